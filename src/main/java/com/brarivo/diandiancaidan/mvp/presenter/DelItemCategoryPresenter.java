/*
 * Contract for deleting an item category; its only argument is named shopId, and the view gets
 * progress and result callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelItemCategoryPresenter {
    interface DelItemCategoryView{
        void showDelItemCategoryProgress();
        void hideDelItemCategoryProgress();
        void onDelItemCategorySuccess(String msg);
        void onDelItemCategoryFailure(String msg);
    }

    void delItemCategory(int shopId);

    void onDestroy();
}
