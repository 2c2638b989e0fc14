/*
 * Declares adding an item category by name, shop id and type, with a nested listener for success
 * or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface AddItemCategoryModel {

    void addItemCategory(String name, int shopId, int type);
    void onDestroy();

    interface AddItemCategoryListener{
        void onAddItemCategorySuccess(String message);
        void onAddItemCategoryFailure(String message);
    }

}
