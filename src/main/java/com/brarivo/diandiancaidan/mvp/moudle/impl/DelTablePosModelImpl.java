/*
 * Asks the gateway API to delete one table of the current user's shop and passes the outcome to a
 * listener supplied at construction. The request runs on an I/O thread and the callbacks are
 * delivered on the Android main thread. Subscriptions are collected in one container, and
 * onDestroy clears it to cancel unfinished requests.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelTablePosModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelTablePosModelImpl implements DelTablePosModel {

    private static final String TAG = "DelTablePosModelImpl";

    private DelTablePosListener mListener;

    /**
     * Stores every request subscription so that onDestroy can cancel them in one step.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelTablePosModelImpl(DelTablePosListener mListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = mListener;
    }
    /**
     * Takes the table id as a String and sends it unchanged with the token, shop id and staff id
     * of the first shop in the stored user info.
     */
    @Override
    public void delTablePos(String postId) {
        mCompositeSubscription.add(
                Network.getGatewayApi().delTablePos(postId, UserUtils.getUserInfo().getResult().getToken(),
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
                                // On a network or parse error the listener receives a fixed retry
                                // text, and the exception message goes only to the log.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelTablePosFailure("删除餐桌失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean result = new Gson().fromJson(object,ResultStringBean.class);
                                // Both outcomes forward the server's msg field, so what the user
                                // sees on success or failure comes from the server.
                                if(result.getCode().equals("100")){
                                    mListener.onDelTablePosSuccess(result.getMsg());
                                }else {
                                    mListener.onDelTablePosFailure(result.getMsg());
                                }
                            }
                        })
        );
    }
    @Override
    public void onDestroy() {
        // clear() cancels pending requests and leaves the container open for later ones.
        mCompositeSubscription.clear();
    }
}
