/*
 * Fetches the detail of one serial record from the gateway, using a numeric id and a serial id. It
 * parses the reply into a SerialDetailBean and hands either the bean or a failure message to the
 * listener given at construction. The request runs on the IO scheduler, results arrive on the main
 * thread, and onDestroy cancels any request still pending.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.SerialDetailBean;
import com.brarivo.diandiancaidan.mvp.moudle.SerialDetailMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SerialDetailMoudleImpl implements SerialDetailMoudle {
    public static String TAG = "SerialDetailMoudleImpl";
    private SerialDetailMoudle.onGetSerialListener onGetSerialListener;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public SerialDetailMoudleImpl(onGetSerialListener onGetSerialListener) {
        this.onGetSerialListener = onGetSerialListener;
    }

    /**
     * Reads the token and the first shop's shop and staff ids at call time, so a signed-in user
     * with at least one shop is required.
     */
    @Override
    public void onGetSerialDetail(int id,String serialId) {

        compositeSubscription.add(Network.getGatewayApi()
                .getSerialDeatil(id,serialId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A network failure gets a fixed retry message instead of server text.
                        onGetSerialListener.onGetSerialDeatilFail("查询订单信息失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        SerialDetailBean bean = new Gson().fromJson(s, SerialDetailBean.class);
                        // Only code "100" counts as success; otherwise the server's msg is
                        // forwarded.
                        if (bean.getCode().equals("100")) {
                            onGetSerialListener.onGetSerialDetailSuccess(bean);
                        } else {
                            onGetSerialListener.onGetSerialDeatilFail(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes a pending request so no callback fires after the owner is gone.
        compositeSubscription.clear();
    }
}
