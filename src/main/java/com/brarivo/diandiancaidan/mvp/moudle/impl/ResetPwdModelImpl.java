/*
 * Asks the gateway to reset the password tied to a sale id and reports the result to the
 * ResetPwdListener passed in. The call carries the stored session token and the first shop's shop
 * and staff ids. It runs on the IO scheduler, and the listener is called back on the Android main
 * thread. Subscriptions are held in a shared CompositeSubscription that onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.ResetPwdModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPwdModelImpl implements ResetPwdModel {

    private static final String TAG = "ResetPwdModelImpl";
    // 持有 CompositeSubscription 类来实现对网络请求的管理
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 监听对象
    private ResetPwdListener mListener;

    public ResetPwdModelImpl(ResetPwdListener listener) {
        this.mListener = listener;
    }

    @Override
    public void resetPwd(int sellId) {
        // Credentials come from UserUtils on every call; get(0) throws if the user has no shops.
        mCompositeSubscription.add(Network.getGatewayApi()
                .resetPwd(sellId,
                        UserUtils.getUserInfo().getResult().getToken(),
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
                        // Failures of any kind report one fixed retry message rather than the
                        // exception's message.
                        mListener.onResetPwdFailure("重置密码失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultStringBean result = gson.fromJson(s, ResultStringBean.class);
                        // On code "100" a fixed success text is sent and the server's msg is
                        // ignored; otherwise the server's msg is passed on as the failure reason.
                        if (result.getCode().equals("100")) {
                            mListener.onResetPwdSuccess("重置密码成功！");
                        } else {
                            mListener.onResetPwdFailure(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Unsubscribes any request still in flight; the composite stays reusable after clear().
     */
    @Override
    public void onDestroy() {
        // 终止网络请求
        mCompositeSubscription.clear();
    }


}
