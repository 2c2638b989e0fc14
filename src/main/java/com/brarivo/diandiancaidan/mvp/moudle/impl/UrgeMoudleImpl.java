/*
 * Asks the gateway to urge one food item on an order, passing the order id, food id and quantity
 * with the first shop's token, shop id and staff id. The request runs on the IO scheduler and its
 * callbacks run on the main thread. Outcomes go to onUrgeListener as fixed strings only, and the
 * parsed UrgeBean is not forwarded. A server rejection and a transport error give slightly
 * different failure texts.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.UrgeBean;
import com.brarivo.diandiancaidan.mvp.moudle.UrgeMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UrgeMoudleImpl implements UrgeMoudle {
    public static String TAG = "UrgeMoudleImpl";
    private onUrgeListener onUrgeListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public UrgeMoudleImpl(UrgeMoudle.onUrgeListener onUrgeListener) {
        this.onUrgeListener = onUrgeListener;
    }

    @Override
    public void onUrge(int orderId, int foodId, int foodNum) {
        // Credentials come from the first shop of the stored user info; the three ids are sent
        // unchecked.
        mCompositeSubscription.add(Network.getGatewayApi()
                .urgeFood(orderId, foodId, foodNum,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        onUrgeListener.onUrgeFail("催菜失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        Gson gson = new Gson();
                        UrgeBean bean = gson.fromJson(jsonObject, UrgeBean.class);
                        // Only the string code "100" is success; any other code gives the shorter
                        // failure text without the retry hint.
                        if(bean.getCode().equals("100")){
                            onUrgeListener.onUrgeSuccess("催菜成功");
                        }else{
                            onUrgeListener.onUrgeFail("催菜失败");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Drops a pending urge request so no callback reaches the listener after destroy.
        mCompositeSubscription.clear();
    }
}
