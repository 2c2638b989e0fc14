/*
 * Requests the item category list from the gateway using only the stored user's token and the
 * first shop's ids, then reports the parsed bean to the listener given at construction. Each call
 * adds a subscription to the shared composite, and calls are not deduplicated. Two quick calls
 * therefore produce two requests and two callbacks, in whatever order the responses arrive. Errors
 * and codes other than "100" go to the failure callback, and onDestroy stops pending callbacks.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetItemCategoryListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetItemCategoryListModelImpl implements GetItemCategoryListModel {

    private static final String TAG = "GetItemCategoryListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetItemCategoryListListener mListener;

    public GetItemCategoryListModelImpl(GetItemCategoryListListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getItemCategoryList() {
        // getUserInfo() is called three times while the arguments are built, and getShops() must
        // return at least one shop because only entry 0 is read.
        mCompositeSubscription.add(Network.getGatewayApi().getItemCategoryList(UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, which string concatenation logs as the word
                        // null.
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetItemCategoryListFailure("获取菜品分类列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        GetItemCategoryListResultBean getItemCategoryListResultBean = new Gson().fromJson(jsonObject,GetItemCategoryListResultBean.class);
                        // Only the exact code "100" succeeds, and a response without a code fails
                        // on this equals call.
                        if(getItemCategoryListResultBean.getCode().equals("100")){
                            mListener.onGetItemCategoryListSuccess(getItemCategoryListResultBean);
                        }else {
                            mListener.onGetItemCategoryListFailure(getItemCategoryListResultBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
