/*
 * Sends ordelid and proid to the gateway's confirmGood call and reports the result to the
 * CompleteItemListener given at construction. The request adds the token and the first shop's shop
 * id and staff id from the stored user info. The call runs on the IO scheduler with callbacks on
 * the main thread. Its Subscription is tracked in a CompositeSubscription that onDestroy clears,
 * so replies after teardown are dropped.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.CompleteItemModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CompleteItemModelImpl implements CompleteItemModel {

    private static final String TAG = "CompleteItemModelImpl";

    private CompleteItemListener mListener;

    /**
     * Collects each request's Subscription; clear() unsubscribes them all yet keeps accepting new
     * ones, so the model stays usable after onDestroy.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public CompleteItemModelImpl(CompleteItemListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void completeItem(int ordelid, int proid) {
        // Needs stored user info with at least one shop; the first shop's ids are used even if the
        // user has several.
        Subscription sub = Network.getGatewayApi()
                .confirmGood(ordelid, proid, UserUtils.getUserInfo().getResult().getToken(),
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
                        // Errors give the listener a fixed message; the exception text only goes
                        // to the log.
                        mListener.onCompleteItemFailure("操作失败");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultStringBean mResultBean = new Gson().fromJson(response, ResultStringBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            mListener.onCompleteItemSuccess(mResultBean.getMsg());
                        } else {
                            mListener.onCompleteItemFailure(mResultBean.getMsg());
                        }
                    }


                });
        mCompositeSubscription.add(sub);
    }

    @Override
    public void printItem(String name, String body, int num, String time) {

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
