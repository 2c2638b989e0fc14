/*
 * Declares renaming an existing item category by cuisine id, name, shop id and type, reporting
 * success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface EditItemCategoryModel {

    void editItemCategory(int cuisineId,String name, int shopId, int type);
    void onDestroy();

    interface EditItemCategoryListener{
        void onEditItemCategorySuccess(String message);
        void onEditItemCategoryFailure(String message);
    }

}
