/*
 * Fetches the shop's area list via the gateway's getAreaList call and reports it to the listener
 * set in the constructor. The token, shop id and staff id come from the caller and go straight
 * into the request. Network work runs on the IO scheduler and callbacks on the main thread. Code
 * "100" triggers onGetFloorListSuccess, while other codes and errors trigger
 * onGetFloorListFailure.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetFloorListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetFloorListModelImpl implements GetFloorListModel {

    private static final String TAG = "GetFloorListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetFloorListListener mListener;

    public GetFloorListModelImpl(GetFloorListListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getFloorList(String token, int shopId, int staffId) {
        // No values are validated here, so whatever ids the caller passes reach the server, and
        // the server's reply code decides success.
        mCompositeSubscription.add(Network.getGatewayApi().getAreaList(token,shopId,staffId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetFloorListFailure("获取商户区域列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        GetFloorListResultBean getFloorListResultBean = new Gson().fromJson(jsonObject, GetFloorListResultBean.class);
                        if(getFloorListResultBean.getCode().equals("100")){
                            mListener.onGetFloorListSuccess(getFloorListResultBean);
                        }else {
                            mListener.onGetFloorListFailure(getFloorListResultBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        // clear cancels any request still in flight so that neither callback fires afterwards.
        // Unlike unsubscribe, it keeps the composite open for new calls.
        mCompositeSubscription.clear();
    }
}
