/*
 * Sends employee edits and new-employee records to the gateway API and reports each outcome to the
 * one EditEmployeeListener given at construction. Each call copies fields from a SavEmpRequestBean
 * into a string map. It then adds the logged-in user's token and the shop and staff ids of the
 * user's first shop, runs the request on the IO scheduler and delivers the reply on the Android
 * main thread. A reply whose code equals "100" counts as success. Any other code forwards the
 * server's msg as a failure, and a transport or parsing error gives a fixed retry message.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.EmployeeNewBean;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.bean.SavEmpRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditEmployeeModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditEmployeeModelImpl implements EditEmployeeModel {
    private static final String TAG = "EditEmployeeModelImpl";
    private EditEmployeeListener mListener;
    /**
     * Holds every in-flight request started by this instance so onDestroy can cancel them
     * together.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public EditEmployeeModelImpl(EditEmployeeListener listener) {
        mListener = listener;
    }

    @Override
    public void editEmployee(final SavEmpRequestBean mRequest) {
        // The map carries "id" (from getMemberkey) to select the employee being edited, where
        // AddEmployee sends "phone" in its place; the other four keys are the same in both
        // methods.
        Map<String, String> map = new HashMap<>();
        map.put("name", mRequest.getEmpname());
        map.put("enable", mRequest.getEnable());
        map.put("id",mRequest.getMemberkey());
        map.put("postId", mRequest.getPostkey());
        map.put("code", mRequest.getCode());
        LogUtil.e(TAG, "request--->>" + new Gson().toJson(map));
        // An empty shops list makes get(0) throw IndexOutOfBoundsException here, before any
        // subscription is made.
        mCompositeSubscription.add(Network.getGatewayApi().editEmployee(
                map,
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
                        // Transport and parsing errors end here with a fixed "edit employee
                        // failed, please retry" text instead of any server message.
                        mListener.onEditEmployeeFailure("编辑员工失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        ResultStringBean mData = new Gson().fromJson(jsonObject, ResultStringBean.class);
                        // Success reports a fixed "employee edited" text rather than the server's
                        // msg.
                        if (mData.getCode().equals("100")) {
                            mListener.onEditEmployeeSuccess("编辑员工成功");
                        } else {
                            mListener.onEditEmployeeFailure(mData.getMsg());
                        }
                    }
                }));
    }

    /**
     * Reports through the same onEditEmployeeSuccess and onEditEmployeeFailure callbacks as
     * editEmployee, so a listener can tell adding from editing only by the message text.
     */
    @Override
    public void AddEmployee(SavEmpRequestBean mRequest) {
        Map<String, String> map = new HashMap<>();
        map.put("name", mRequest.getEmpname());
        map.put("enable", mRequest.getEnable());
        map.put("phone", mRequest.getPhone());
        map.put("postId", mRequest.getPostkey());
        map.put("code", mRequest.getCode());
        LogUtil.e(TAG, "request--->>" + new Gson().toJson(map));
        mCompositeSubscription.add(Network.getGatewayApi().addEmployee(
                map,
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
                        mListener.onEditEmployeeFailure("添加员工失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        // The reply is parsed as EmployeeNewBean rather than ResultStringBean,
                        // though only its code and msg are read here.
                        EmployeeNewBean mData = new Gson().fromJson(jsonObject, EmployeeNewBean.class);
                        if (mData.getCode().equals("100")) {
                            mListener.onEditEmployeeSuccess("添加员工成功");
                        } else {
                            mListener.onEditEmployeeFailure(mData.getMsg());
                        }
                    }
                }));
    }

    /**
     * clear() unsubscribes all pending requests so no callback reaches the listener after the
     * owner is torn down, and the composite stays usable for later calls.
     */
    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
