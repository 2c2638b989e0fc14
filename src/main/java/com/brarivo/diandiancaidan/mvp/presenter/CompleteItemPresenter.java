/*
 * Contract for completing an order item and for printing orders to an IP address. Both share one
 * view, which has separate success callbacks but a single failure callback.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface CompleteItemPresenter {
    interface CompleteItemView{
        void showCompleteItemProgress();
        void hideCompleteItemProgress();
        void showProgress();
        void onCompleteItemSuccess(String msg);
        void onPrintSuccess(String msg);
        void onCompleteItemFailure(String msg);
    }

    void completeItem(int orderId, int itemId);

    void printItem(String ipAddress, String orders, int orderCount);

    void onDestroy();
}
