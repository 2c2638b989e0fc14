/*
 * Drives bill payment: payBill shows the view's progress and passes the bill id, amount, amount
 * string and order id to PayBillModelImpl. Its success or failure callback hides the progress and
 * forwards the message, and onDestroy only delegates to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.PayBillModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.PayBillModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.PayBillPresenter;

public class PayBillPresenterImpl implements PayBillPresenter, PayBillModel.PayBillListener {
    private static final String TAG = "PayBillPresenterImpl";
    private PayBillView mPayBillView;
    private PayBillModel mPayBillModel;
    public PayBillPresenterImpl(PayBillView payBillView){
        this.mPayBillView = payBillView;
        mPayBillModel =  new PayBillModelImpl(this);
    }

    @Override
    public void payBill(int billId, int amount, String amount_str, int orderId) {
        mPayBillView.showPayBillProgress();
        // Neither amount nor amount_str is checked or reconciled here; both reach the model
        // exactly as given.
        mPayBillModel.payBill(billId, amount, amount_str, orderId);
    }

    @Override
    public void onPayBillSuccess(String msg) {
        mPayBillView.hidePayBillProgress();
        mPayBillView.onPayBillSuccess(msg);
    }

    @Override
    public void onPayBillFailure(String msg) {
        mPayBillView.hidePayBillProgress();
        mPayBillView.onPayBillFailure(msg);
    }

    @Override
    public void onDestroy() {
        mPayBillModel.onDestroy();
    }
}
