/*
 * Requests the price information of a bill, identified by rowId and orderId, and returns it to the
 * screen as an order bean. The presenter creates its model with itself as listener and shows
 * progress before each request. In either callback it hides progress and then forwards the bean or
 * the failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillPriceInfoModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetBillPriceInfoModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillPriceInfoPresenter;

public class GetBillPriceInfoPresenterImpl implements GetBillPriceInfoPresenter,GetBillPriceInfoModel.GetBillPriceInfoListener {
    private final static String TAG="GetBillPriceInfoPresenterImpl";
    private GetBillPriceInfoView mGetBillPriceInfoView;
    private GetBillPriceInfoModel mGetBillPriceInfoModel;


    public GetBillPriceInfoPresenterImpl(GetBillPriceInfoView getBillPriceInfoView) {
        mGetBillPriceInfoView=getBillPriceInfoView;
        mGetBillPriceInfoModel=new GetBillPriceInfoModelImpl(this);
    }

    @Override
    public void getBillPriceInfo(int rowId, int orderId) {
        mGetBillPriceInfoView.showGetBillPriceInfoProgress();
        mGetBillPriceInfoModel.getBillPriceInfo(rowId,orderId);
    }

    @Override
    public void onGetBillPriceInfoSuccess(OrderAppBean orderAppBean) {
        mGetBillPriceInfoView.hideGetBillPriceInfoProgress();
        mGetBillPriceInfoView.onGetBillPriceInfoSuccess(orderAppBean);
    }

    @Override
    public void onGetBillPriceInfoFailure(String msg) {
        mGetBillPriceInfoView.hideGetBillPriceInfoProgress();
        mGetBillPriceInfoView.onGetBillPriceInfoFailure(msg);
    }

    @Override
    public void onDestroy() {
        // Each instance owns the model its constructor created, so this ends that model and no
        // other.
        mGetBillPriceInfoModel.onDestroy();
    }
}
