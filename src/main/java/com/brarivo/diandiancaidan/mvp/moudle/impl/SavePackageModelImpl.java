/*
 * Sends a package record to the gateway, either as an update of an existing one or as a new one,
 * and reports the outcome to the listener given at construction. saveItem and addItem each flatten
 * a PackageAddBean into a string map. They attach the signed-in user's token and the first shop's
 * shop and staff ids, run the request on the IO scheduler and deliver results on the Android main
 * thread. Every request subscription goes into one CompositeSubscription, so onDestroy can cancel
 * whatever is still in flight.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.PackageAddBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SavePackageModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SavePackageModelImpl implements SavePackageModel {
    private static final String TAG = "SaveItemModelImpl";
    /**
     * Both saveItem and addItem report through these same two callbacks, so the listener cannot
     * tell which request a result belongs to.
     */
    private SavePackageModel.SaveItemListener mListener;

    /**
     * Holds every request subscription made by this instance; clear() in onDestroy unsubscribes
     * them all and leaves the composite usable for later requests.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public SavePackageModelImpl(SavePackageModel.SaveItemListener listener) {
        this.mListener = listener;
    }


    /**
     * Updates an existing record by sending the same fields as addItem plus the id through
     * savePackage. Needs a signed-in user with at least one shop, because the shop and staff ids
     * are read from get(0).
     */
    @Override
    public void saveItem(PackageAddBean bean) {
        LogUtil.e(TAG, "bean-->>" + bean);
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", bean.getCategoryId() + "");
        params.put("name", bean.getName());
        params.put("brief", bean.getBrief());
        params.put("price", bean.getPrice() + "");
        // The null test must come first: null concatenated with "" gives the text "null", which
        // isEmpty would accept, so a missing promotion price would otherwise be sent as that word.
        if (bean.getPromotionPrice() != null && !TextUtils.isEmpty(bean.getPromotionPrice() + "")) {
            params.put("promotionPrice", bean.getPromotionPrice() + "");
        }
        params.put("isPromote", bean.getIsPromote() + "");
        params.put("enable", bean.getEnable() + "");
        params.put("proUnit", bean.getProUnit());
        params.put("isMust", bean.getIsMust() + "");
        params.put("isWeight", bean.getIsWeight() + "");
        params.put("minNum", bean.getMinNum() + "");
        params.put("goodSetJson", bean.getGoodSetJson());
        if (!TextUtils.isEmpty(bean.getId() + "")) {
            params.put("id", bean.getId() + "");
        }
        // The network call runs on the IO scheduler and the callbacks run on the main thread, so
        // the listener may touch views directly; the returned subscription is stored so onDestroy
        // can cancel it.
        mCompositeSubscription.add(Network.getGatewayApi().savePackage(params, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A failure before any reply is parsed gets a fixed retry message rather
                        // than server text.
                        mListener.onSaveItemFailure("编辑菜品失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        ResultBean bean = new Gson().fromJson(s,ResultBean.class);
                        // Code "100" is treated as success; any other code passes the server's own
                        // msg to the failure callback.
                        if (bean.getCode().equals("100")){
                            mListener.onSaveItemSuccess(bean);
                        }else {
                            mListener.onSaveItemFailure(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Creates a new record through addPackage with the same fields as saveItem except id, and
     * reports to the same listener callbacks.
     */
    @Override
    public void addItem(PackageAddBean bean) {
        LogUtil.e(TAG, "bean-->>" + bean);
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", bean.getCategoryId() + "");
        params.put("name", bean.getName());
        params.put("brief", bean.getBrief());
        params.put("price", bean.getPrice() + "");
        if (bean.getPromotionPrice() != null && !TextUtils.isEmpty(bean.getPromotionPrice() + "")) {
            params.put("promotionPrice", bean.getPromotionPrice() + "");
        }
        params.put("isPromote", bean.getIsPromote() + "");
        params.put("goodSetJson", bean.getGoodSetJson());
        params.put("enable", bean.getEnable() + "");
        params.put("proUnit", bean.getProUnit());
        params.put("isMust", bean.getIsMust() + "");
        params.put("isWeight", bean.getIsWeight() + "");
        params.put("minNum", bean.getMinNum() + "");
        mCompositeSubscription.add(Network.getGatewayApi().addPackage(params, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        mListener.onSaveItemFailure("编辑菜品失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        ResultBean bean = new Gson().fromJson(s,ResultBean.class);
                        if (bean.getCode().equals("100")){
                            mListener.onSaveItemSuccess(bean);
                        }else {
                            mListener.onSaveItemFailure(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending requests so their callbacks no longer reach the listener once the
        // owner is gone.
        mCompositeSubscription.clear();
    }

}
