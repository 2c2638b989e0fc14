/*
 * Sends a request to take back part of an ordered item. It turns a RetreatFoodRequestBean into a
 * map of form fields, adds the session credentials and reports the outcome to the
 * RetreatFoodListener given at construction. The network call runs on the IO scheduler, and the
 * callbacks arrive on the Android main thread. All requests share one CompositeSubscription, which
 * onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.bean.RetreatFoodRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.RetreatFoodModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RetreatFoodModelImpl implements RetreatFoodModel {

    private static final String TAG = "RetreatFoodModelImpl";
    // 持有 CompositeSubscription 类来实现对网络请求的管理
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 监听对象
    private RetreatFoodListener mListener;

    public RetreatFoodModelImpl(RetreatFoodListener listener) {
        this.mListener = listener;
    }

    @Override
    public void retreatFood(RetreatFoodRequestBean requestBean) {
        // The map keys are the server's form field names; string values from the bean are copied
        // as they are, with no checks.
        Map<String, String> fields = new HashMap<>();
        fields.put("json", requestBean.getJson());
        // Concatenating with "" converts the detail id to a String, because the map holds only
        // strings.
        fields.put("orderDetailId", "" + requestBean.getOrderDetailId());
        fields.put("number", requestBean.getNumber());
        fields.put("reason", requestBean.getReason());
        // remark is optional: TextUtils.isEmpty treats null and "" alike, so in either case the
        // key is left out entirely.
        if (!TextUtils.isEmpty(requestBean.getRemark())) {
            fields.put("remark", requestBean.getRemark());
        }

        // In this endpoint the credentials come before the field map; they are the token plus the
        // first shop's shop and staff ids.
        mCompositeSubscription.add(Network.getGatewayApi()
                .retreatFood(
                        UserUtils.getUserInfo().getResult().getToken(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId(),
                        fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Any error, network or parsing, gives a fixed retry message; the
                        // exception text goes only to the log.
                        mListener.onRetreatFoodFailure("退单失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultStringBean result = gson.fromJson(s, ResultStringBean.class);
                        // Code "100" means success, and in both branches the listener gets the
                        // server's own msg.
                        if (result.getCode().equals("100")) {
                            mListener.onRetreatFoodSuccess(result.getMsg());
                        } else {
                            mListener.onRetreatFoodFailure(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // 终止网络请求
        mCompositeSubscription.clear();
    }

}
