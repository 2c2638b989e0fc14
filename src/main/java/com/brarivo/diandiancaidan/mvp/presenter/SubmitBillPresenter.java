/*
 * Declares bill submission for a table id with member phone, food string, leader int and used
 * string; the view toggles progress and receives a SubmitBillResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.SubmitBillResultBean;

public interface SubmitBillPresenter {

    void submitBill(int tableId, String memberPhone, String food, int leader, String used);

    void onDestroy();

    interface SubmitBillView {

        void showSubmitBillProgress();

        void hideSubmitBillProgress();

        void onSubmitBillSuccess(SubmitBillResultBean bean);

        void onSubmitBillFailure(String message);

    }
}
