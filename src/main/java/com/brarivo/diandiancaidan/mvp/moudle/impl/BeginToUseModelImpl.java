/*
 * Sends a begin-to-use request for a table through the gateway API and reports the parsed
 * ResultBean outcome to the BeginToUseListener given at construction. Unlike the calls that read
 * stored user info, shopId and userId come from the caller, and no token is added here. The call
 * runs on the IO scheduler and answers on the main thread. It is tracked in a
 * CompositeSubscription that onDestroy clears, so late replies are ignored.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.BeginToUseModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BeginToUseModelImpl implements BeginToUseModel {

    private static final String TAG = "BeginToUseModelImpl";

    private BeginToUseListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BeginToUseModelImpl(BeginToUseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void beginToUse(int shopId, int tableId, String billNo, int peopleNum, int userId) {
        Subscription sub = Network.getGatewayApi()
                .beginToUse(shopId, tableId, billNo, peopleNum, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Network or parse failures give the listener a fixed retry message; the
                        // exception message is only logged.
                        mListener.onBeginToUseFailure("开桌失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            mListener.onBeginToUseSuccess(mResultBean.getMsg());
                        } else {
                            mListener.onBeginToUseFailure(mResultBean.getMsg());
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
