/*
 * Looks up one order through the gateway's getPaywaysApp call and reports the parsed
 * GetOrderInfoResultBean to the listener set in the constructor. The order id comes from the
 * caller, and the token and the first shop's ids come from the stored user. The request runs on
 * the IO scheduler with callbacks on the main thread. Code "100" calls onGetOrderInfoSuccess,
 * other codes pass the server's message to onGetOrderInfoFailure, and errors send a fixed message.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetOrderInfoResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetOrderInfoModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetOrderInfoModelImpl implements GetOrderInfoModel {
    private static final String TAG = "GetOrderInfoModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    /**
     * This field is set once in the constructor and is never null-checked before the callbacks use
     * it.
     */
    private GetOrderInfoListener mListener;

    public GetOrderInfoModelImpl(GetOrderInfoListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getOrderInfo(int orderId) {
        // orderId is sent without any check, and the server's reply code decides whether it is
        // accepted.
        mCompositeSubscription.add(Network.getGatewayApi().getPaywaysApp(orderId,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetOrderInfoFailure("查询订单信息失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        GetOrderInfoResultBean getOrderInfoResultBean = new Gson().fromJson(jsonObject,GetOrderInfoResultBean.class);
                        if(getOrderInfoResultBean.getCode().equals("100")){
                            mListener.onGetOrderInfoSuccess(getOrderInfoResultBean);
                        }else {
                            mListener.onGetOrderInfoFailure(getOrderInfoResultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // After clear, pending requests deliver nothing, but the model can still issue new lookups
        // because the composite is not unsubscribed.
        mCompositeSubscription.clear();
    }

}
