/*
 * Fetches today's revenue summary for the logged-in user's first shop from the gateway API and
 * reports the outcome to the listener passed to the constructor. The request is subscribed on the
 * IO scheduler and its callbacks run on the Android main thread. The subscription is kept in a
 * CompositeSubscription so onDestroy can cancel it. A transport error and a response code other
 * than "100" both end in onGetTodayFail with the same fixed message.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.TodayAccountBean;
import com.brarivo.diandiancaidan.mvp.moudle.TodayAccountMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TodayAccountMoudleImpl implements TodayAccountMoudle {
    public static String TAG = "TodayAccountMoudleImpl";
    private onGetTodatAccountListener onGetTodatAccountListener;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();


    public TodayAccountMoudleImpl(onGetTodatAccountListener onGetTodatAccountListener) {
        this.onGetTodatAccountListener = onGetTodatAccountListener;
    }

    @Override
    public void onGetTodayAccount() {
        // Token, shop id and staff id all come from the first entry of the stored user's shop
        // list, so this assumes UserUtils already holds a logged-in result with at least one shop.
        compositeSubscription.add(Network.getGatewayApi()
                .onGetTodayAccount(UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        onGetTodatAccountListener.onGetTodayFail("更新营业额失败");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        Gson gson = new Gson();
                        // Gson maps the whole JSON reply onto TodayAccountBean. Only the string
                        // code "100" counts as success, and the bean is then passed on unchanged.
                        TodayAccountBean bean = gson.fromJson(jsonObject, TodayAccountBean.class);
                        if (bean.getCode().equals("100")) {
                            onGetTodatAccountListener.onGetTodaySuccess(bean);
                        } else {
                            onGetTodatAccountListener.onGetTodayFail("更新营业额失败");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes any request still in flight, so the listener gets no callback after
        // destroy. Unlike unsubscribe(), it leaves the composite usable for a later call.
        compositeSubscription.clear();
    }
}
