/*
 * Submits an order for a table: submitBill checks the serving-time argument, shows progress, logs
 * the goods payload and passes the table id, goods, coupon, serving time and menu id to
 * SubmitBillModelImpl. The model's result bean or failure message comes back through the two
 * listener callbacks, which hide the progress before informing the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import android.text.TextUtils;
import android.util.Log;

import com.brarivo.diandiancaidan.bean.SubmitBillResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SubmitBillModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SubmitBillModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SubmitBillPresenter;

public class SubmitBillPresenterImpl implements SubmitBillPresenter, SubmitBillModel.SubmitBillListener {
    private static final String TAG = "SubmitBillPresenterImpl";
    private SubmitBillView mSubmitBillView;
    private SubmitBillModel mSubmitBillModel;

    public SubmitBillPresenterImpl(SubmitBillView submitBillView) {
        this.mSubmitBillView = submitBillView;
        mSubmitBillModel = new SubmitBillModelImpl(this);
    }

    @Override
    public void submitBill(int tableId, String orderGoods, String coupon, int number, String menuId) {
        //上菜时间
        if (TextUtils.isEmpty(String.valueOf(number))) {
            // This failure goes straight to the view and returns before showSubmitBillProgress, so
            // there is no progress to hide.
            mSubmitBillView.onSubmitBillFailure("请选择上餐时间");
            return;
        }

        mSubmitBillView.showSubmitBillProgress();
        // orderGoods is logged unchanged under the "json" tag just before it is sent, so the exact
        // payload appears in the log.
        Log.e("json",orderGoods);
        mSubmitBillModel.submitBill(tableId, orderGoods,coupon,number,menuId);
    }

    @Override
    public void onSubmitBillSuccess(SubmitBillResultBean submitBillResultBean) {
        mSubmitBillView.hideSubmitBillProgress();
        mSubmitBillView.onSubmitBillSuccess(submitBillResultBean);
    }

    @Override
    public void onSubmitBillFailure(String msg) {
        mSubmitBillView.hideSubmitBillProgress();
        mSubmitBillView.onSubmitBillFailure(msg);
    }

    @Override
    public void onDestroy() {
        mSubmitBillModel.onDestroy();
    }
}
