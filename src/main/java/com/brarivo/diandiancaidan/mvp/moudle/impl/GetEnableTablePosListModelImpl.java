/*
 * Loads a page of tables for a shop through the gateway's getTableList call and passes the parsed
 * result to the constructor's listener. The caller supplies the token and ids, so nothing is read
 * from stored user state. The request runs on the IO scheduler, and callbacks arrive on the main
 * thread. Code "100" is success, and other codes or stream errors are failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetEnableTablePosListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetEnableTablePosListModelImpl implements GetEnableTablePosListModel {
    private static final String TAG = "GetEnableTablePosListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private getTablePosLististener mListener;

    public GetEnableTablePosListModelImpl(getTablePosLististener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getTablePosList(int pageSize, int pageNo, String token, int shopId, int staffId) {
        // Logs the ids as shopId|staffId under the tag "shopId" before the request starts; for
        // example, shopId 12 and staffId 5 log as 12|5.
        LogUtil.e("shopId",shopId+"|"+staffId);
        // pageSize and pageNo are passed in the order they arrive, after the three credentials.
        mCompositeSubscription.add(Network.getGatewayApi().getTableList(token,shopId,staffId,pageSize,pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetTablePosListFailure("获取餐桌列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        GetEnableTablePosListResultBean getTablePosListResultBean = new Gson().fromJson(jsonObject,GetEnableTablePosListResultBean.class);
                        if(getTablePosListResultBean.getCode().equals("100")){
                            mListener.onGetTablePosListSuccess(getTablePosListResultBean);
                        }else {
                            mListener.onGetTablePosListFailure(getTablePosListResultBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
