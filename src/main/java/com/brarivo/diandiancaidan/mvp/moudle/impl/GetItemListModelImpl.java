/*
 * Fetches one page of items for a category through the gateway's getItemList call and reports the
 * parsed FoodItemBean to the constructor's listener. Besides the two caller arguments, the request
 * carries the stored user's token and the first shop's shop and staff ids. The request runs on the
 * IO scheduler, and results come back on the main thread. Code "100" means success, and other
 * codes or errors mean failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetItemListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetItemListModelImpl implements GetItemListModel {

    private static final String TAG = "GetItemListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetItemListListener mListener;

    public GetItemListModelImpl(GetItemListListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    /**
     * Callers pass categoryId first, but the gateway receives page first; for example,
     * getItemList(7, 2) sends page 2 and category 7.
     */
    @Override
    public void getItemList(int categoryId, int page) {
        // The API takes the two arguments in reverse order
        mCompositeSubscription.add(Network.getGatewayApi().getItemList(page,categoryId,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetItemListFailure("获取菜品列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        // A new Gson instance maps the JSON tree onto FoodItemBean, and fields
                        // missing from the reply are left at their defaults.
                        FoodItemBean foodItemBean = new Gson().fromJson(jsonObject,FoodItemBean.class);
                        if(foodItemBean.getCode().equals("100")) {
                            mListener.onGetItemListSuccess(foodItemBean);
                        }else {
                            // The message from a non-success reply is forwarded unchanged, so the
                            // listener receives whatever text the server returns.
                            mListener.onGetItemListFailure(foodItemBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
