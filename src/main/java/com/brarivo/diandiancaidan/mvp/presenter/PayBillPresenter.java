/*
 * Declares paying a bill by order id, order type, an amount passed as a String and an instruct
 * code, with view callbacks for progress and text results.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface PayBillPresenter {

    void payBill(int orderId, int orderType, String nowMoney, int instruct);

    void onDestroy();

    interface PayBillView {

        void showPayBillProgress();

        void hidePayBillProgress();

        void onPayBillSuccess(String message);

        void onPayBillFailure(String message);

    }
}
