/*
 * Declares clearing a table with shop id, amount, remark, a discount id and a reason code,
 * reporting success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface ClearTableModel {

    void clearTable(int shopId, double amount, String remark, int disId, int reason);
    void onDestroy();

    interface ClearTableListener{
        void onClearTableSuccess(String message);
        void onClearTableFailure(String message);
    }

}
