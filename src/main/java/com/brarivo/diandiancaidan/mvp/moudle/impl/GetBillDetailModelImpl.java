/*
 * Loads the details of one bill by id from the gateway API and hands the parsed
 * GetBillDetailResultBean to the GetBillDetailListener given at construction. The request carries
 * the logged-in user's token and the shop and staff ids of the user's first shop. It runs on the
 * IO scheduler and calls back on the Android main thread. Reply code "100" passes the whole bean
 * to onGetBillDetailSuccess and any other code passes its msg to onGetBillDetailFailure. Transport
 * or parsing errors give a fixed retry message.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillDetailModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetBillDetailModelImpl implements GetBillDetailModel {
    private static final String TAG = "GetBillDetailModelImpl";
    private GetBillDetailListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetBillDetailModelImpl(GetBillDetailListener listener) {
        mListener = listener;
    }

    @Override
    public void getBillDetail(int billId) {
        // billId is the only request-specific value; the other three arguments identify the caller
        // and its shop, and an empty shops list makes get(0) throw before the request is built.
        mCompositeSubscription.add(Network.getGatewayApi().getBillDetail(
                billId,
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
                        // Fixed "getting order details failed, please retry" text is used for
                        // failures that never produce a reply.
                        mListener.onGetBillDetailFailure("获取订单详情失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        GetBillDetailResultBean mData = new Gson().fromJson(jsonObject, GetBillDetailResultBean.class);
                        if (mData.getCode().equals("100")) {
                            // The full bean is passed on so the listener gets the bill detail
                            // data, not just a status message.
                            mListener.onGetBillDetailSuccess(mData);
                        } else {
                            mListener.onGetBillDetailFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing unsubscribes a pending detail request so its reply is dropped instead of
        // reaching a listener whose screen has been destroyed.
        mCompositeSubscription.clear();
    }
}
