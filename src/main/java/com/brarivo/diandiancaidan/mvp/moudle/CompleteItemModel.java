/*
 * Declares completing an order item and printing content on a given device. Both operations share
 * one listener: it has a separate success callback for each operation and a single failure
 * callback.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface CompleteItemModel {

    void completeItem(int type, int orderId);

    void printItem(String printContent, String equipmentNumber, int foodPrinterType, String mac);

    void onDestroy();

    interface CompleteItemListener {
        void onCompleteItemSuccess(String message);
        void onPrintSuccess(String message);
        void onCompleteItemFailure(String message);
    }

}
