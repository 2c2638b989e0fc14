/*
 * Fetches one page of bills from the gateway and hands the parsed result to the listener supplied
 * at construction. getBillList sends its own arguments together with the stored user's token and
 * the first shop's shop and staff ids. The request runs on the IO scheduler, and callbacks arrive
 * on the Android main thread. A reply whose code is "100" goes to the success callback, while any
 * other code or a stream error goes to the failure callback. Each request's subscription is kept
 * in one composite so that onDestroy can cancel them all together.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetBillListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetBillListModelImpl implements GetBillListModel {

    private static final String TAG = "GetBillListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetBillListModel.GetBillListListener mListener;

    public GetBillListModelImpl(GetBillListModel.GetBillListListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getBillList(int type, Integer startTime, Integer endTime, String keyword, int page, int pageSize) {
        // The session values are read on the calling thread as this line runs, before subscribeOn
        // has any effect, so an exception thrown while reading them reaches the caller instead of
        // onError. The shop list must hold at least one entry, because index 0 is read.
        mCompositeSubscription.add(Network.getGatewayApi().getBillList(type, startTime, endTime, keyword, page, pageSize,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        mListener.onGetBillListFailure("获取订单列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        GetBillListResultBean getBillListResultBean = new Gson().fromJson(jsonObject, GetBillListResultBean.class);
                        // Only the exact string "100" counts as success, and the code must be
                        // present because equals is called on it.
                        if (getBillListResultBean.getCode().equals("100")) {
                            mListener.onGetBillListSuccess(getBillListResultBean);
                        } else {
                            mListener.onGetBillListFailure(getBillListResultBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
