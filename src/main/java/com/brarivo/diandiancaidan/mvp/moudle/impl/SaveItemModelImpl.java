/*
 * Creates and edits menu dishes through the gateway. saveItem and addItem each flatten a
 * FoodItemBean.ResultBean into a map of string form fields, add the session token and the first
 * shop's shop and staff ids, and call their own endpoint. Both report to one SaveItemListener with
 * identical callbacks. On success the listener receives the whole parsed ResultBean rather than a
 * message. Requests run on the IO scheduler, callbacks arrive on the Android main thread, and a
 * shared CompositeSubscription lets onDestroy cancel both kinds.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SaveItemModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SaveItemModelImpl implements SaveItemModel {

    private static final String TAG = "SaveItemModelImpl";
    // 持有 CompositeSubscription 类来实现对网络请求的管理
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 监听对象
    private SaveItemListener mListener;

    public SaveItemModelImpl(SaveItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Edits an existing dish. The whole bean is logged first, then the fields are built, and the
     * map is passed ahead of the credentials to the saveItem endpoint.
     */
    @Override
    public void saveItem(FoodItemBean.ResultBean requestBean) {
        LogUtil.e(TAG, "bean-->>" + requestBean);
        Map<String, String> fields = new HashMap<>();
        // Concatenating with "" turns each non-string getter value into its string form, because
        // the map accepts only String values.
        fields.put("categoryId", requestBean.getCategoryId() + "");
        fields.put("name", requestBean.getName());
        fields.put("brief", requestBean.getBrief());
        fields.put("price", requestBean.getPrice() + "");
        if (!TextUtils.isEmpty(requestBean.getPromotionPrice() + "")) {
            fields.put("promotionPrice", requestBean.getPromotionPrice() + "");
        }
        fields.put("isPromote", requestBean.getIsPromote() + "");
        fields.put("enable", requestBean.getEnable() + "");
        // name, brief and proUnit are already strings and are copied with no conversion.
        fields.put("proUnit", requestBean.getProUnit());
        fields.put("isMust", requestBean.getIsMust() + "");
        fields.put("isWeight", requestBean.getIsWeight() + "");
        fields.put("minNum", requestBean.getMinNum() + "");
        // The id key is what this method adds beyond addItem's map; addItem otherwise builds the
        // same keys in the same order.
        if (!TextUtils.isEmpty(requestBean.getId() + "")) {
            fields.put("id", requestBean.getId() + "");
        }

        // The credentials are read from UserUtils on each call; get(0) throws if the user has no
        // shops.
        mCompositeSubscription.add(Network.getGatewayApi()
                .saveItem(
                        fields,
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
                        // Any error, network or parsing, becomes one fixed retry message shared
                        // with addItem.
                        mListener.onSaveItemFailure("编辑菜品失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(s, ResultBean.class);
                        // Only code "100" is treated as success; the full result object goes to
                        // the listener, while a failure passes just the server's msg.
                        if (result.getCode().equals("100")) {
                            mListener.onSaveItemSuccess(result);
                        } else {
                            mListener.onSaveItemFailure(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Creates a dish with the same field conversion as saveItem but never puts an id; it calls the
     * addItem endpoint and uses the same listener callbacks.
     */
    @Override
    public void addItem(FoodItemBean.ResultBean requestBean) {
        LogUtil.e(TAG, "bean-->>" + requestBean);
        Map<String, String> fields = new HashMap<>();
        fields.put("categoryId", requestBean.getCategoryId() + "");
        fields.put("name", requestBean.getName());
        fields.put("brief", requestBean.getBrief());
        fields.put("price", requestBean.getPrice() + "");
        if (!TextUtils.isEmpty(requestBean.getPromotionPrice() + "")) {
            fields.put("promotionPrice", requestBean.getPromotionPrice() + "");
        }
        fields.put("isPromote", requestBean.getIsPromote() + "");
        fields.put("enable", requestBean.getEnable() + "");
        fields.put("proUnit", requestBean.getProUnit());
        fields.put("isMust", requestBean.getIsMust() + "");
        fields.put("isWeight", requestBean.getIsWeight() + "");
        fields.put("minNum", requestBean.getMinNum() + "");

        mCompositeSubscription.add(Network.getGatewayApi()
                .addItem(
                        fields,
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
                        // Same fixed message as saveItem's error path, so the listener cannot tell
                        // an add failure from an edit failure.
                        mListener.onSaveItemFailure("编辑菜品失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(s, ResultBean.class);
                        // Handled the same way as saveItem: the parsed result goes to the listener
                        // on "100", and the server's msg on any other code.
                        if (result.getCode().equals("100")) {
                            mListener.onSaveItemSuccess(result);
                        } else {
                            mListener.onSaveItemFailure(result.getMsg());
                        }
                    }
                }));
    }

    /**
     * Cancels every pending saveItem and addItem request; clear() leaves the composite usable for
     * later calls.
     */
    @Override
    public void onDestroy() {
        // 终止网络请求
        mCompositeSubscription.clear();
    }

}
