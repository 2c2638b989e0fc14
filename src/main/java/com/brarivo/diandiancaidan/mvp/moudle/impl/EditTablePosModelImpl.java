/*
 * Builds a string map of table settings from an EditTablePosRequestBean, sends it to the gateway
 * API with the logged-in user's token and first shop's shop and staff ids, and reports the result
 * to the EditTablePosListener. Some fields are added only when non-empty, and floorId only when it
 * is not "0", so the server receives a sparse form. The request runs on the IO scheduler with
 * callbacks on the Android main thread. Reply code "100" forwards the server's msg as success and
 * other codes as failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditTablePosModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditTablePosModelImpl implements EditTablePosModel {
    private static final String TAG = "EditTablePosModelImpl";
    private EditTablePosListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public EditTablePosModelImpl(EditTablePosListener listener) {
        mListener = listener;
    }

    @Override
    public void editTablePos(EditTablePosRequestBean requestBean) {
        LogUtil.e(TAG, "request-->>" + requestBean);
        Map<String, String> mRequest = new HashMap<>();
        // Bean field names and form keys differ: getEnable fills "isRoom" and getState fills
        // "enable", so a change to one mapping must keep the other in step.
        if (!TextUtils.isEmpty(requestBean.getEnable()))
            mRequest.put("isRoom", requestBean.getEnable());
        if (!TextUtils.isEmpty(requestBean.getTableName()))
            mRequest.put("tableName", requestBean.getTableName());
        if (!TextUtils.isEmpty(requestBean.getState()))
            mRequest.put("enable", requestBean.getState());
        // The fields from here down to serviceCharge are put even when empty or null; a HashMap
        // accepts null values, so no exception is raised here.
        mRequest.put("galleryful", requestBean.getPeopleNum());
        mRequest.put("tableWare", requestBean.getCanju());
        // Floor id "0" is left out of the form entirely, for example "0" sends no floorId key
        // while "3" sends floorId=3; a null floor id would throw here, so callers must set it.
        if (!requestBean.getFloorid().equals("0"))
            mRequest.put("floorId", requestBean.getFloorid());
        mRequest.put("isCode", requestBean.getCode());
        mRequest.put("minMoney", requestBean.getLow());
        mRequest.put("isPayClear", requestBean.getClear());
        mRequest.put("isPayBefore", requestBean.getPay());
        mRequest.put("serviceCharge", requestBean.getTfuwu());
        // "id" is sent only when the table key is non-empty, so with an empty key the request
        // carries no id at all.
        if (!TextUtils.isEmpty(requestBean.getTableposkey()))
            mRequest.put("id", requestBean.getTableposkey());
        // Logs each form entry at debug level before sending, so the exact keys that went out can
        // be checked.
        for (Map.Entry<String, String> entry : mRequest.entrySet()) {
            LogUtil.d(TAG, entry.getKey() + " = " + entry.getValue());
        }
        mCompositeSubscription.add(Network.getGatewayApi().editTablePos(
                mRequest,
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
                        mListener.onEditTablePosFailure("编辑餐桌失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        // Parsed as ResultBean, unlike the ResultStringBean used by the sibling
                        // models; only code and msg are read.
                        ResultBean mData = new Gson().fromJson(jsonObject, ResultBean.class);
                        if (mData.getCode().equals("100")) {
                            mListener.onEditTablePosSuccess(mData.getMsg());
                        } else {
                            mListener.onEditTablePosFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
