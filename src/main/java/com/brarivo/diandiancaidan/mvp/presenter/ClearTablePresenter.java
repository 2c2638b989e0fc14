/*
 * Contract for clearing a table with an amount and remark for a shop and staff; amount is a boxed
 * Double, so null can be passed.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface ClearTablePresenter {
    interface ClearTableView{
        void showClearTableProgress();
        void hideClearTableProgress();
        void onClearTableSuccess(String msg);
        void onClearTableFailure(String msg);
    }

    void clearTable(int tableId, Double amount, String remark,int shopId,int staffId);

    void onDestroy();
}
