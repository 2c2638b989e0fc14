/*
 * Retrieves the shop information for the current user's first shop and passes it to a
 * GetShopInfoListener. getShopInfo logs the call, then subscribes to the gateway request on an IO
 * thread with results observed on the main thread. A code of "100" yields the parsed bean and
 * anything else the server message. onDestroy clears the CompositeSubscription that holds pending
 * requests.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetShopInfoResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopInfoModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetShopInfoModelImpl implements GetShopInfoModel{

    private static final String TAG = "GetShopInfoModelImpl";
    private GetShopInfoListener mListener;
    /**
     * Holds every subscription created by getShopInfo so that onDestroy can cancel them in one
     * step.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetShopInfoModelImpl(GetShopInfoListener listener){
        this.mListener = listener;
    }

    @Override
    public void getShopInfo() {
        LogUtil.e(TAG,"----getShopInfo-----");
        // The three identity values are read from user info before subscribing, so if the shops
        // list is empty the exception is thrown to the caller of getShopInfo.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getShopInfo(UserUtils.getUserInfo().getResult().getToken(),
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
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        // Failures before a parsed reply exists use this fixed text; the exception
                        // message is only logged.
                        mListener.onGetShopInfoFailure("获取商户信息失败");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetShopInfoResultBean shopInfoResultBean = new Gson().fromJson(s,GetShopInfoResultBean.class);
                        // A reply whose code is not "100", for example an error code from the
                        // server, is reported through the failure callback with its msg.
                        if (shopInfoResultBean.getCode().equals("100")){
                            mListener.onGetShopInfoSuccess(shopInfoResultBean);
                        }else {
                            mListener.onGetShopInfoFailure(shopInfoResultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests without disposing of the container, so getShopInfo still works
        // if called again.
        mCompositeSubscription.clear();
    }
}
