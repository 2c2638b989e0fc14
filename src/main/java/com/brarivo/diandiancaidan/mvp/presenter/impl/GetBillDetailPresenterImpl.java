/*
 * Fetches the detail of one bill by its order id and shows it. getBillDetail shows progress and
 * asks the model, which was created with this presenter as its listener. The success callback
 * passes a result bean and the failure callback a message. Both hide progress before calling the
 * view's GetBillDetailSuccess or GetBillDetailFail.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillDetailModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetBillDetailModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillDetailPresenter;

public class GetBillDetailPresenterImpl implements GetBillDetailPresenter,GetBillDetailModel.GetBillDetailListener {
    private final static String TAG="GetBillDetailPresenterImpl";
    private GetBillDetailView mGetBillDetailView;
    private GetBillDetailModel mGetBillDetailModel;

    public GetBillDetailPresenterImpl(GetBillDetailView getBillDetailView) {
        mGetBillDetailView=getBillDetailView;
        mGetBillDetailModel=new GetBillDetailModelImpl(this);
    }

    @Override
    public void onDestroy() {
        // This presenter created the model in its constructor, so ending it here is left entirely
        // to the model.
        mGetBillDetailModel.onDestroy();
    }

    @Override
    public void onGetBillDetailSuccess(GetBillDetailResultBean getBillDetailResultBean) {
        mGetBillDetailView.hideGetBillDetailProgress();
        mGetBillDetailView.GetBillDetailSuccess(getBillDetailResultBean);
    }

    @Override
    public void onGetBillDetailFailure(String msg) {
        mGetBillDetailView.hideGetBillDetailProgress();
        mGetBillDetailView.GetBillDetailFail(msg);
    }

    @Override
    public void getBillDetail(int orderId) {
        mGetBillDetailView.showGetBillDetailProgress();
        mGetBillDetailModel.getBillDetail(orderId);
    }
}
