/*
 * Loads one order's details by id. getOrderInfo shows progress, then asks the model. The model
 * reports to this presenter, which it was built with as listener. Success and failure both hide
 * progress first and then pass the bean or message to the view. onDestroy forwards teardown to the
 * model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetOrderInfoResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetOrderInfoModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetOrderInfoModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetOrderInfoPresenter;

public class GetOrderInfoPresenterImpl implements GetOrderInfoPresenter, GetOrderInfoModel.GetOrderInfoListener {
    private static final String TAG = "GetOrderInfoPresenterImpl";

    private GetOrderInfoModel mGetOrderInfoModel;

    private GetOrderInfoView mGetOrderInfoView;

    public GetOrderInfoPresenterImpl(GetOrderInfoView getOrderInfoView) {
        mGetOrderInfoView = getOrderInfoView;
        // Constructing the model with this presenter is what lets its callbacks reach the view
        // below.
        mGetOrderInfoModel = new GetOrderInfoModelImpl(this);

    }

    @Override
    public void getOrderInfo(int orderId) {
        mGetOrderInfoView.showGetOrderInfoProgress();
        // The order id is passed through as given; progress is shown before the call so a quick
        // reply can still hide it.
        mGetOrderInfoModel.getOrderInfo(orderId);
    }

    @Override
    public void onGetOrderInfoSuccess(GetOrderInfoResultBean bean) {
        mGetOrderInfoView.hideGetOrderInfoProgress();
        mGetOrderInfoView.onGetOrderInfoSuccess(bean);
    }

    @Override
    public void onGetOrderInfoFailure(String error) {
        mGetOrderInfoView.hideGetOrderInfoProgress();
        mGetOrderInfoView.onGetOrderInfoFailure(error);
    }

    @Override
    public void onDestroy() {
        mGetOrderInfoModel.onDestroy();
    }
}
