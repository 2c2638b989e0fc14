/*
 * Declares deleting an item category by its id, with a listener for success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelItemCategoryModel {

    void delItemCategory(int itemCategoryId);
    void onDestroy();

    interface DelItemCategoryListener{
        void onDelItemCategorySuccess(String message);
        void onDelItemCategoryFailure(String message);
    }

}
