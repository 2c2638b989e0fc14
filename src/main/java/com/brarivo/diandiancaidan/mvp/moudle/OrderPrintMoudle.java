/*
 * Declares printing an order by order id and print type, reporting a message string on success or
 * failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface OrderPrintMoudle {
    void onOrderPrint(int orderId, int printType);
    void onDestroy();

    interface onOrderPrintListener{
        void onOrderPrintSuccess(String msg);
        void onOrderPrintFail(String msg);
    }
}
