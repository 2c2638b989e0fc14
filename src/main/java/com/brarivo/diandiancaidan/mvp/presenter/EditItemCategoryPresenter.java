/*
 * Contract for editing an item category, taking a staff id, a string id, getItemCategoryId and a
 * shop id, with progress and result callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface EditItemCategoryPresenter {
    interface EditItemCategoryView{
        void showEditItemCategoryProgress();
        void hideEditItemCategoryProgress();
        void onEditItemCategorySuccess(String msg);
        void onEditItemCategoryFailure(String msg);
    }

    void editItemCategory( int staffId, String id, int getItemCategoryId,int shopId);

    void onDestroy();
}
