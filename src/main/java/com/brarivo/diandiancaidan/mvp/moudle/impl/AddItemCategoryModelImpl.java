/*
 * Sends an add-item-category request through the gateway API and turns the JSON reply into a
 * callback on the AddItemCategoryListener given at construction. addItemCategory reads the token,
 * and the shop id and staff id of the first shop, from the stored user info. It runs the call on
 * the IO scheduler and delivers results on the Android main thread, so the listener may touch
 * views. Each call's Subscription goes into one CompositeSubscription, which onDestroy clears so
 * replies arriving after the screen is gone are dropped.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.AddItemCategoryModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddItemCategoryModelImpl implements AddItemCategoryModel {

    private static final String TAG = "AddItemCategoryModelImpl";

    private AddItemCategoryListener mListener;

    /**
     * Holds every in-flight request; clear() in onDestroy unsubscribes them but leaves the
     * container usable for later calls.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public AddItemCategoryModelImpl(AddItemCategoryListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void addItemCategory(String name, int togoodptypeSeq, int id) {
        // Requires a logged-in user whose shop list has at least one entry, since get(0) is read
        // for both shop id and staff id.
        Subscription sub = Network.getGatewayApi()
                .addItemCategory(name, togoodptypeSeq, id, UserUtils.getUserInfo().getResult().getToken(),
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
                        // Network or parse errors reach the listener only as a fixed message; the
                        // exception text goes to the log.
                        mListener.onAddItemCategoryFailure("添加菜品分类失败");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultStringBean mResultBean = new Gson().fromJson(response, ResultStringBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            // Code "100" is success; both branches forward the server's msg to the
                            // listener.
                            mListener.onAddItemCategorySuccess(mResultBean.getMsg());
                        } else {
                            mListener.onAddItemCategoryFailure(mResultBean.getMsg());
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
