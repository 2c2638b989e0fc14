/*
 * Requests deletion of one dish through the gateway API for the current user's shop and reports
 * the outcome to a listener supplied at construction. The call is made on an I/O thread and its
 * callbacks are delivered on the Android main thread. Subscriptions are kept in one container that
 * onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelItemListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelItemListModelImpl implements DelItemListModel {

    private static final String TAG = "DelItemListModelImpl";

    private DelItemListListener mListener;

    /**
     * Gathers every request subscription so that onDestroy can cancel all of them in one call.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelItemListModelImpl(DelItemListListener DelItemListListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = DelItemListListener;
    }

    @Override
    public void delItemList(int Key) {
        // Logs the key before the request is built, so it is recorded even when reading the login
        // data fails.
        LogUtil.e(TAG,"itemkey-->>"+Key);

        // Sends the key, a fixed -1 as the second argument, and the token, shop id and staff id
        // from the first shop in the stored user info.
        mCompositeSubscription.add(
                Network.getGatewayApi().delItem(Key, -1, UserUtils.getUserInfo().getResult().getToken(),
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
                                // On a network or parse error the listener gets a fixed retry
                                // message. The exception text only goes to the log.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelItemListFailure("删除菜品失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean resultStringBean = new Gson().fromJson(object,ResultStringBean.class);
                                // The two branches read different fields: success forwards the
                                // reply's msg, while any code other than "100" forwards its result
                                // field.
                                if(resultStringBean.getCode().equals("100")){
                                    mListener.onDelItemListSuccess(resultStringBean.getMsg());
                                }else {
                                    mListener.onDelItemListFailure(resultStringBean.getResult());
                                }
                            }
                        })
        );
    }
    @Override
    public void onDestroy() {
        // Stops pending requests from reporting, and the container can still accept new ones.
        mCompositeSubscription.clear();
    }
}
