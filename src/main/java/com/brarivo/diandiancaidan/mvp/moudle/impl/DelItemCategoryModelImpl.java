/*
 * Sends a request to the gateway API to delete one dish category for the current user's shop and
 * reports the answer to a listener passed in at construction. Work happens on an I/O thread and
 * callbacks run on the Android main thread. A single subscription container tracks the requests so
 * that onDestroy can cancel any that are unfinished.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelItemCategoryModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelItemCategoryModelImpl implements DelItemCategoryModel {

    private static final String TAG = "DelItemCategoryModelImpl";

    private DelItemCategoryListener mListener;

    /**
     * Tracks every delete request started by this object so that onDestroy can drop them together.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelItemCategoryModelImpl(DelItemCategoryListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        mListener = listener;
    }

    /**
     * Passes the category key along with the token, shop id and staff id of the first shop in the
     * stored user info, so the user must be logged in with shop data loaded.
     */
    @Override
    public void delItemCategory(int Key) {
        mCompositeSubscription.add(
                Network.getGatewayApi().delItemCategory(Key, UserUtils.getUserInfo().getResult().getToken(),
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
                                // For a transport or parse error the listener receives a fixed
                                // retry text. The exception is only written to the log.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelItemCategoryFailure("删除菜品分类失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean resultStringBean = new Gson().fromJson(object,ResultStringBean.class);
                                // Unlike the other delete models, both branches pass the reply's
                                // result field rather than msg. A code other than "100" is
                                // reported as failure with whatever the server put there.
                                if(resultStringBean.getCode().equals("100")){
                                    mListener.onDelItemCategorySuccess(resultStringBean.getResult());
                                }else {
                                    mListener.onDelItemCategoryFailure(resultStringBean.getResult());
                                }
                            }
                        })
        );
    }
    @Override
    public void onDestroy() {
        // Cancels unfinished requests while the container stays open for further use.
        mCompositeSubscription.clear();
    }
}
