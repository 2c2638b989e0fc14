/*
 * Fetches the full dish list for a shop from the gateway API, filtered by a name and a state, and
 * passes the parsed GetItemListResultBean to the GetAllMealListener. Unlike the other models here,
 * it sends no token or staff id. The caller supplies shopId directly instead of it being read from
 * UserUtils. The request runs on the IO scheduler, results arrive on the Android main thread, and
 * onDestroy clears pending subscriptions.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetAllMealModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetAllMealModelImpl implements GetAllMealModel {
    private static final String TAG = "GetAllMealModelImpl";
    private GetAllMealListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetAllMealModelImpl(GetAllMealListener listener) {
        mListener = listener;
    }

    @Override
    public void getAllMeal(String name, int shopId, int state) {
        // name, shopId and state are forwarded as given, so the caller decides the filter.
        mCompositeSubscription.add(Network.getGatewayApi().getAllMeal(name, shopId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Prints the full stack trace besides the short log line, so the failure
                        // cause is visible while debugging.
                        e.printStackTrace();
                        // Fixed "getting all dishes failed, please retry" text is used for any
                        // transport or parsing error.
                        mListener.onGetAllMealFailure("获取全部菜品失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        LogUtil.e(TAG, "--onNext---->>" + 2);
                        GetItemListResultBean mData = new Gson().fromJson(jsonObject, GetItemListResultBean.class);
                        if (mData.getCode().equals("100")) {
                            // Success hands over the whole parsed bean rather than a message, so
                            // the listener reads the dish data from it directly.
                            mListener.onGetAllMealSuccess(mData);
                        } else {
                            mListener.onGetAllMealFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
