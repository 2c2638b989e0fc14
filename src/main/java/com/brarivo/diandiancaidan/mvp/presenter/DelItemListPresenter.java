/*
 * Contract for deleting an item by its id, with progress and success or failure message callbacks
 * on the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelItemListPresenter {
    interface DelItemListView{
        void showDelItemListProgress();
        void hideDelItemListProgress();
        void onDelItemListSuccess(String msg);
        void onDelItemListFailure(String msg);
    }

    void delItemList(int itemId);

    void onDestroy();
}
