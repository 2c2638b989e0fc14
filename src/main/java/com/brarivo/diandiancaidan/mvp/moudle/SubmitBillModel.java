/*
 * Submits a bill from shop id, ordelId, pay type, people count and money text; SubmitBillListener
 * returns a SubmitBillResultBean or a failure text.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.SubmitBillResultBean;

public interface SubmitBillModel {

    void submitBill(int shopId, String ordelId, String payType, int peopleNum, String money);

    void onDestroy();

    // 添加监听器
    interface SubmitBillListener {
        void onSubmitBillSuccess(SubmitBillResultBean msg);

        void onSubmitBillFailure(String msg);
    }
}
