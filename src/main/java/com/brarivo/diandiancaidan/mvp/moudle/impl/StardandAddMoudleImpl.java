/*
 * Loads one page of the shop's Stardand list from the gateway and reports it to the listener given
 * at construction. getStardand runs the request off the main thread and parses the reply into a
 * StardandBean. It then picks success or failure from the bean's code, and onDestroy drops any
 * request not yet finished.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.moudle.StardandAddMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StardandAddMoudleImpl implements StardandAddMoudle {
    public static String TAG = "StardandAddMoudleImpl";
    private StardandAddMoudle.onStardandListener onStardandListener;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public StardandAddMoudleImpl(StardandAddMoudle.onStardandListener onStardandListener) {
        this.onStardandListener = onStardandListener;
    }

    /**
     * currPage is passed straight through as the page to fetch, with no bounds check here. The
     * token and the first shop's ids are read fresh on every call, so at least one shop must
     * exist.
     */
    @Override
    public void getStardand(int currPage) {

        compositeSubscription.add(Network.getGatewayApi()
                .getStardandList(currPage, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A failure before any reply arrives gets a fixed retry message.
                        onStardandListener.getStardandFail("查询失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        StardandBean bean = new Gson().fromJson(s, StardandBean.class);
                        // The result is read before the code is checked, and a reply without a
                        // result has none to log, so it is only read when present.
                        LogUtil.e(TAG, "--onNext---->>" + (bean.getResult() == null ? null : bean.getResult().getGoodsSets()));
                        // Code "100" means success, and the whole bean goes to the listener; any
                        // other code forwards the server's msg.
                        if (bean.getCode().equals("100")) {
                            onStardandListener.getStardandSuccess(bean);
                        } else {
                            onStardandListener.getStardandFail(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear() keeps the composite reusable, so getStardand may still be called after onDestroy
        // and its request is tracked again.
        compositeSubscription.clear();
    }
}
