/*
 * Declares printing of an order chosen by id and an int type, with a view contract that toggles
 * progress and gets a success or error message string.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface OrderPrintPresent {


    void onOrderPrint(int orderId, int type);
    void onDestroy();

    interface onOrderPrintView {

        void showOrderPrintProgress();


        void hideOrderPrintProgress();

        void onOrderPrintSuccess(String message);


        void onOrderPrintFail(String errorMessage);

    }
}
