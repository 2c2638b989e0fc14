/*
 * Sends a bill-payment request for one sale to the gateway and reports the result to the
 * PayBillListener given at construction. The request runs on the IO scheduler, and its callbacks
 * are delivered on the Android main thread, so the listener can update UI directly. Each
 * subscription goes into one shared CompositeSubscription, so onDestroy can cancel whatever is
 * still pending.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.PayBillModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PayBillModelImpl implements PayBillModel {

    private static final String TAG = "PayBillModelImpl";
    // 持有 CompositeSubscription 类来实现对网络请求的管理
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 监听对象
    private PayBillListener mListener;

    public PayBillModelImpl(PayBillListener listener) {
        this.mListener = listener;
    }

    @Override
    public void payBill(int sellId, int method, String discount, int moling) {
        // The session token and the shop and staff ids are read fresh from the stored user info on
        // each call. get(0) means the request always acts for the first shop, and it throws if the
        // shop list is empty.
        mCompositeSubscription.add(Network.getGatewayApi()
                .payBill(sellId, method, discount, moling,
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
                        // Any Throwable, network or parsing, becomes the same fixed retry message;
                        // the exception text only reaches the log.
                        mListener.onPayBillFailure("买单失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(s, ResultBean.class);
                        // Only code "100" counts as success; any other code passes the server's
                        // msg to onPayBillFailure.
                        if (result.getCode().equals("100")) {
                            mListener.onPayBillSuccess(result.getMsg());
                        } else {
                            mListener.onPayBillFailure(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * clear() unsubscribes every pending request but keeps the composite usable, so payBill still
     * works after it.
     */
    @Override
    public void onDestroy() {
        // 终止网络请求
        mCompositeSubscription.clear();
    }

}
