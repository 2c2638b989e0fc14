/*
 * Starts use of a shop with a chosen shop type and area type. beginToUse shows progress, reads the
 * token and the first shop's shop and staff ids from the stored user info, and hands all five
 * values to a model. The model reports through onBeginToUseSuccess or onBeginToUseFailure, which
 * hide progress and call the view's beginToUseSuccess or beginToUseFail.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.moudle.BeginToUseModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.BeginToUseModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.BeginToUsePresenter;
import com.brarivo.diandiancaidan.utils.UserUtils;

/**
 * Presenter层 开始使用
 */
public class BeginToUsePresenterImpl implements
        BeginToUsePresenter, BeginToUseModel.BeginToUseListener {

    private static final String TAG = "BeginToUsePresenterImpl";

    private BeginToUseView mBeginToUseView;
    private BeginToUseModel mBeginToUseModel;

    public BeginToUsePresenterImpl(BeginToUseView changePwdView) {
        this.mBeginToUseView = changePwdView;
        this.mBeginToUseModel = new BeginToUseModelImpl(this);
    }

    @Override
    public void onBeginToUseSuccess(String result) {
        mBeginToUseView.hideBeginToUseProgress();
        mBeginToUseView.beginToUseSuccess(result);
    }

    @Override
    public void onBeginToUseFailure(String error) {
        mBeginToUseView.hideBeginToUseProgress();
        mBeginToUseView.beginToUseFail(error);
    }

    @Override
    public void beginToUse(int shopType, int areaType) {
        mBeginToUseView.showBeginToUseProgress();
        // The stored user info must hold a result with a token and at least one shop, since only
        // the entry at index 0 is read, for both the shop id and the staff id.
        String token = UserUtils.getUserInfo().getResult().getToken();
        int shopId = ((UserBean.ResultBean.ShopsBean) UserUtils.getUserInfo().getResult().getShops().get(0)).getShopId();
        int staffId = ((UserBean.ResultBean.ShopsBean) UserUtils.getUserInfo().getResult().getShops().get(0)).getStaffId();
        mBeginToUseModel.beginToUse(shopType, areaType, token, shopId,staffId);
    }

    @Override
    public void onDestroy() {
        mBeginToUseModel.onDestroy();
    }
}
