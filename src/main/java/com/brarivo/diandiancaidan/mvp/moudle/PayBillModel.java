/*
 * Declares paying a bill by order id, pay type, auth code and discount id, reporting success or
 * failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface PayBillModel {

    void payBill(int orderId, int payType, String authCode,
                 int discountId);
    void onDestroy();

    interface PayBillListener {
        void onPayBillSuccess(String message);

        void onPayBillFailure(String message);
    }

}
