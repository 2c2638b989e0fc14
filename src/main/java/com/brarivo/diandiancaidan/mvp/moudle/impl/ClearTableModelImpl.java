/*
 * Sends a clear-table request with table id, money, pay type, type and ordelid through the gateway
 * API and reports the result to the ClearTableListener passed in. No token or shop data from
 * stored user info is added, so the caller supplies everything the request carries. The call runs
 * on the IO scheduler and callbacks come on the main thread. Its Subscription is kept in a
 * CompositeSubscription that onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.ClearTableModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ClearTableModelImpl implements ClearTableModel {

    private static final String TAG = "ClearTableModelImpl";

    private ClearTableListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public ClearTableModelImpl(ClearTableListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void clearTable(int tableId, double money, String paytype, int type, int ordelid) {
        Subscription sub = Network.getGatewayApi()
                .clearTable(tableId, money, paytype, type, ordelid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Any error, whether from the network or from parsing, gives the listener
                        // a fixed retry message.
                        mListener.onClearTableFailure("清桌失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultStringBean mResultBean = new Gson().fromJson(response, ResultStringBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            mListener.onClearTableSuccess(mResultBean.getMsg());
                        } else {
                            mListener.onClearTableFailure(mResultBean.getMsg());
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
