/*
 * Asks the gateway API to delete one area of the current user's shop and reports the result to a
 * listener given at construction. The call runs on an I/O thread and its callbacks are delivered
 * on the Android main thread. Its subscription is kept in a container that onDestroy clears, so
 * pending requests stop reporting once the owner is gone.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelFloorModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelFloorModelImpl implements DelFloorModel {

    private static final String TAG = "DelFloorModelImpl";

    private DelFloorListener mListener;

    /**
     * Keeps each request's subscription so that onDestroy can cancel all of them.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelFloorModelImpl(DelFloorListener mListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = mListener;
    }
    /**
     * Takes the id as a String and forwards it as is, together with the token, shop id and staff
     * id read from the first shop of the stored user info.
     */
    @Override
    public void delFloor(String postId) {
        mCompositeSubscription.add(
                Network.getGatewayApi().delFloor(postId, UserUtils.getUserInfo().getResult().getToken(),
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
                                // Errors from the network or from parsing reach the listener only
                                // as a fixed retry message. The exception message is logged.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelFloorFailure("删除区域失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean result = new Gson().fromJson(object,ResultStringBean.class);
                                // Both branches forward the server's msg field, so even on success
                                // the listener receives the server's text rather than a fixed one.
                                if(result.getCode().equals("100")){
                                    mListener.onDelFloorSuccess(result.getMsg());
                                }else {
                                    mListener.onDelFloorFailure(result.getMsg());
                                }
                            }
                        })
        );
    }
    @Override
    public void onDestroy() {
        // clear() stops delivery for unfinished requests and still allows new ones to be added.
        mCompositeSubscription.clear();
    }
}
