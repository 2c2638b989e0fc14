/*
 * Sends a password change with the old and new password through the gateway API and reports the
 * outcome to the ChangePwdListener supplied at construction. The request adds the token and the
 * first shop's shop id and staff id from the stored user info. Work runs on the IO scheduler with
 * callbacks on the main thread. The Subscription is held in a CompositeSubscription that onDestroy
 * clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.ChangePwdModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChangePwdModelImpl implements ChangePwdModel {

    private static final String TAG = "ChangePwdModelImpl";

    private ChangePwdListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public ChangePwdModelImpl(ChangePwdListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void changePwd(String oldPwd, String newpwd) {
        // Requires stored user info with at least one shop, because get(0) is read twice, for shop
        // id and staff id.
        Subscription sub = Network.getGatewayApi()
                .changePwd(oldPwd, newpwd, UserUtils.getUserInfo().getResult().getToken(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Errors reach the listener only as a fixed retry message, not as the
                        // exception text.
                        mListener.onChangePwdFailure("修改密码失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultStringBean mResultBean = new Gson().fromJson(response, ResultStringBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            mListener.onChangePwdSuccess(mResultBean.getMsg());
                        } else {
                            mListener.onChangePwdFailure(mResultBean.getMsg());
                        }
                    }


                });
        mCompositeSubscription.add(sub);
    }




    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
