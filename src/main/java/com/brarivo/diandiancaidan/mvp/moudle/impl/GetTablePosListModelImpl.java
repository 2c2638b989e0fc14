/*
 * Requests the table list for the signed-in user's first shop and delivers it to a
 * GetTablePosListListener. getTablePosList subscribes on an IO thread and observes on the main
 * thread. The JSON reply is converted to a result bean and routed by its code. Subscriptions are
 * collected in a CompositeSubscription, which onDestroy clears to stop callbacks after teardown.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetTablePosListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetTablePosListModelImpl implements GetTablePosListModel{

    private static final String TAG = "GetTablePosListModelImpl";
    private GetTablePosListListener mListener;
    /**
     * Collects the subscriptions from getTablePosList calls; being final, it is the same instance
     * that onDestroy clears.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetTablePosListModelImpl(GetTablePosListListener listener){
        this.mListener = listener;
    }

    @Override
    public void getTablePosList() {
        // Token, shop id and staff id are taken from the first shop only and read synchronously
        // before the request is built.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getTablePosList(UserUtils.getUserInfo().getResult().getToken(),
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
                        // Transport or conversion errors are reduced to this fixed text; the
                        // details remain in the log.
                        mListener.onGetTablePosListFailure("获取餐桌列表失败");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetTablePosListResultBean resultBean = new Gson().fromJson(s,GetTablePosListResultBean.class);
                        // The string code "100" selects the success path; every other code sends
                        // the response's msg to the failure callback.
                        if (resultBean.getCode().equals("100")){
                            mListener.onGetTablePosListSuccess(resultBean);
                        }else {
                            mListener.onGetTablePosListFailure(resultBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Drops all pending requests, so a reply arriving later triggers no listener call.
        mCompositeSubscription.clear();
    }
}
