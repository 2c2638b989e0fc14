/*
 * Loads a filtered, paged list from the gateway for a shop and reports it to a
 * GetShopAccountByShopListener. getShopAccountByShop forwards the caller's filters together with
 * the stored token, shop id and staff id of the first shop. The reply is parsed on the main
 * thread, and its code chooses success or failure. Subscriptions accumulate in one
 * CompositeSubscription cleared by onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopAccountByShopModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetShopAccountByShopModelImpl implements GetShopAccountByShopModel{

    private static final String TAG = "GetShopAccountByShopModelImpl";
    private GetShopAccountByShopListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetShopAccountByShopModelImpl(GetShopAccountByShopListener listener){
        this.mListener = listener;
    }

    @Override
    public void getShopAccountByShop(int status, int shopId, Integer agentType, Integer payType, int index, int pageSize, int type) {
        // The seven caller parameters go first, in declaration order, followed by token, stored
        // shop id and staff id. The API method invoked is getShopAccountByAgent, not a method
        // named after this class.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getShopAccountByAgent(status,shopId,agentType,payType,index,pageSize,type, UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        // Any transport or parse error is reported with this fixed message; the
                        // cause is only logged.
                        mListener.onGetShopAccountByShopFailure("获取流水列表失败，请重试。");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetShopAccountByShopResultBean resultBean = new Gson().fromJson(s,GetShopAccountByShopResultBean.class);
                        // Success requires the code to equal "100"; other codes pass the response
                        // msg to onGetShopAccountByShopFailure.
                        if (resultBean.getCode().equals("100")){
                            mListener.onGetShopAccountByShopSuccess(resultBean);
                        }else {
                            mListener.onGetShopAccountByShopFailure(resultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every pending call so results arriving after destruction are dropped.
        mCompositeSubscription.clear();
    }
}
