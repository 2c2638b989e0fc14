/*
 * Presenter contract for adding an item category; its nested view receives success or failure
 * messages and is told to show and hide a progress indicator.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface AddItemCategoryPresenter {

    void addItemCategory(String name, int shopId, int type);

    void onDestroy();

    interface AddItemCategoryView{
        void onAddItemCategorySuccess(String message);
        void onAddItemCategoryFailure(String message);
        void showAddItemCategoryProgress();
        void hideAddItemCategoryProgress();
    }

}
