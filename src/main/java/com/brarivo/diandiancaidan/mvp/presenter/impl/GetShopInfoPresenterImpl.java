/*
 * Loads the current shop's information for a view. getShopInfo shows progress and calls the model
 * with no arguments, and the model replies through this presenter's listener methods. Each reply
 * hides progress before passing the bean or message to the view. onDestroy tears down the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetShopInfoResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopInfoModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetShopInfoModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopInfoPresenter;

public class GetShopInfoPresenterImpl implements GetShopInfoPresenter,GetShopInfoModel.GetShopInfoListener{
    private static final String TAG = "GetShopInfoPresenterImpl";

    private GetShopInfoModel mGetShopInfoModel;

    private GetShopInfoView mGetShopInfoView;

    public GetShopInfoPresenterImpl(GetShopInfoView getShopInfoView) {
        mGetShopInfoView = getShopInfoView;
        // Registering this as listener lets the model's callbacks update the view.
        mGetShopInfoModel = new GetShopInfoModelImpl(this);
    }

    @Override
    public void onGetShopInfoSuccess(GetShopInfoResultBean bean) {
        mGetShopInfoView.hideGetShopInfoProgress();
        mGetShopInfoView.onGetShopInfoSuccess(bean);
    }

    @Override
    public void onGetShopInfoFailure(String error) {
        mGetShopInfoView.hideGetShopInfoProgress();
        mGetShopInfoView.onGetShopInfoFailure(error);
    }

    @Override
    public void getShopInfo() {
        mGetShopInfoView.showGetShopInfoProgress();
        // No shop id is passed, so which shop is loaded is decided inside the model.
        mGetShopInfoModel.getShopInfo();
    }

    @Override
    public void onDestroy() {
        mGetShopInfoModel.onDestroy();
    }

}
