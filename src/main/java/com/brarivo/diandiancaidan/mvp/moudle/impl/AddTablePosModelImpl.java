/*
 * Builds a parameter map from an EditTablePosRequestBean and posts it as an add-table request
 * through the gateway API, with the token and the first shop's shop id and staff id from the
 * stored user info. The call runs on the IO scheduler and is observed on the main thread. Its
 * reply is parsed as a ResultBean and reported through the AddTablePosListener's onEditTablePos
 * callbacks. Each Subscription joins a CompositeSubscription that onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.AddTablePosModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddTablePosModelImpl implements AddTablePosModel {

    private static final String TAG = "EditTablePosModelImpl";

    private AddTablePosListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public AddTablePosModelImpl(AddTablePosListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void editTablePos(EditTablePosRequestBean bean) {

        // Text fields that are null or empty are left out of the map, so the server gets no key
        // for them. The eight fields put unconditionally below are added even when null, since
        // HashMap accepts null values. Example: enable "", tableName "A", start "1", num "5" and
        // rule null give tableName, beginNum and count, but no isRoom or rule.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(bean.getEnable())) {
            params.put("isRoom", bean.getEnable());
        }
        if (!TextUtils.isEmpty(bean.getTableName())) {
            params.put("tableName", bean.getTableName());
        }
        if (!TextUtils.isEmpty(bean.getStart())) {
            params.put("beginNum", bean.getStart());
        }
        if (!TextUtils.isEmpty(bean.getNum())) {
            params.put("count", bean.getNum());
        }
        if (!TextUtils.isEmpty(bean.getRule())) {
            params.put("rule", bean.getRule());
        }
        params.put("galleryful", bean.getPeopleNum());
        params.put("tableWare", bean.getCanju());
        // A floor id of null or "0" is treated as no floor and the floorId key is omitted; any
        // other value, including an empty string, is sent.
        if (bean.getFloorid() != null && !bean.getFloorid().equals("0")) {
            params.put("floorId", bean.getFloorid());
        }
        params.put("type", bean.getAddType());
        params.put("isCode", bean.getCode());
        params.put("minMoney", bean.getLow());
        params.put("isPayClear", bean.getClear());
        params.put("isPayBefore", bean.getPay());
        params.put("serviceCharge", bean.getTfuwu());

        // Logs each key and value at debug level; HashMap iteration order is unspecified, so the
        // log order may differ from insertion order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            LogUtil.d(TAG, entry.getKey() + " = " + entry.getValue());
        }

        Subscription sub = Network.getGatewayApi()
                .addTablePos(params, UserUtils.getUserInfo().getResult().getToken(),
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
                        mListener.onEditTablePosFailure("添加餐桌失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultBean mResultBean = new Gson().fromJson(response, ResultBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            mListener.onEditTablePosSuccess(mResultBean.getMsg());
                        } else {
                            mListener.onEditTablePosFailure(mResultBean.getMsg());
                        }
                    }


                });
        mCompositeSubscription.add(sub);
    }


    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
