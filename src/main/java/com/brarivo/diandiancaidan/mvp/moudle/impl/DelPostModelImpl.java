/*
 * Asks the gateway API to delete one position of the current user's shop and reports the result to
 * a listener given at construction. The request runs on an I/O thread and its callbacks run on the
 * Android main thread. Its subscription is held in a container that onDestroy clears, so pending
 * requests are cancelled when the owner ends.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelPostModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelPostModelImpl implements DelPostModel {

    private static final String TAG = "DelPostModelImpl";

    private DelPostListener mListener;

    /**
     * Holds each request's subscription so that onDestroy can cancel them together.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelPostModelImpl(DelPostListener mListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = mListener;
    }
    /**
     * Sends the position id with the token, shop id and staff id of the first shop in the stored
     * user info, so this needs login data to be loaded first.
     */
    @Override
    public void delPost(int postId) {
        mCompositeSubscription.add(
                Network.getGatewayApi().delPost(postId, UserUtils.getUserInfo().getResult().getToken(),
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
                                // Transport and parse errors reach the listener as a fixed retry
                                // message, and the exception text is logged.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelPostFailure("删除职位失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean result = new Gson().fromJson(object,ResultStringBean.class);
                                // Code "100" yields a fixed success text and ignores the server's
                                // msg. Any other code hands that msg to the listener as the
                                // failure reason.
                                if(result.getCode().equals("100")){
                                    mListener.onDelPostSuccess("删除成功");
                                }else {
                                    mListener.onDelPostFailure(result.getMsg());
                                }
                            }
                        })
        );
    }
    @Override
    public void onDestroy() {
        // Unsubscribes pending requests while keeping the container usable.
        mCompositeSubscription.clear();
    }
}
