/*
 * Requests the getOrderApp response for one order, sending orderId and actionType with the stored
 * user's token and the first shop's shop and staff ids. The work runs on the IO scheduler, and
 * results return on the main thread to the listener given to the constructor. Code "100" yields
 * onGetBillPriceInfoSuccess with the parsed OrderAppBean. Other codes pass the server's message to
 * the failure callback, and transport or stream errors send a fixed message. onDestroy cancels
 * whatever is still pending.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillPriceInfoModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetBillPriceInfoModelImpl implements GetBillPriceInfoModel {
    private static final String TAG = "GetBillPriceInfoModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetBillPriceInfoListener mListener;

    public GetBillPriceInfoModelImpl(GetBillPriceInfoListener getBillPriceInfoListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = getBillPriceInfoListener;
    }

    @Override
    public void getBillPriceInfo(int orderId, int actionType) {
        mCompositeSubscription.add(Network.getGatewayApi().getOrderApp(orderId,actionType,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        // This runs on a network or stream failure, when no response body exists,
                        // so a fixed text stands in for the server message that onNext would
                        // forward.
                        mListener.onGetBillPriceInfoFailure("获取订单支付金额失败");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        OrderAppBean getBillPriceInfoResultBean = new Gson().fromJson(jsonObject,OrderAppBean.class);
                        if(getBillPriceInfoResultBean.getCode().equals("100")){
                            mListener.onGetBillPriceInfoSuccess(getBillPriceInfoResultBean);
                        }else {
                            mListener.onGetBillPriceInfoFailure(getBillPriceInfoResultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every pending request, so no listener callback fires afterwards, but
        // the composite stays usable for later calls.
        mCompositeSubscription.clear();
    }

}
