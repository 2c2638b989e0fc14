/*
 * Flips one menu item between enabled and disabled on the server, and mirrors the change in the
 * item bean once the server accepts it. foodop reads the item's id and state and sends the
 * opposite state with the session's token, shop id and staff id. The reply is parsed on the main
 * thread. Every request's subscription goes into one composite so that onDestroy can cancel
 * whatever is still running.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.presenter.FoodOpPresenter;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FoodOpPresenterImpl implements FoodOpPresenter {

    private FoodOpView foodOpView;
    private final static String TAG = "FoodOpPresenterImpl";
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public FoodOpPresenterImpl(FoodOpView foodOpView) {
        this.foodOpView = foodOpView;
    }

    @Override
    public void foodop(final FoodItemBean.ResultBean resultBean) {
        // A null item returns at once, so no progress is shown and no request is sent.
        if (resultBean == null) {
            return;
        }
        int id = resultBean.getId();
        int enable = resultBean.getEnable();

        // Only 1 maps to 0; any other value, such as 0 or 2, maps to 1. For an item with enable 1,
        // the request sends 0.
        if (enable == 1) {
            enable = 0;
        } else {
            enable = 1;
        }

        foodOpView.showProgress("操作中...");
        // Reads the first shop of the logged-in user, so the session must hold at least one shop
        // entry. The call runs on an io thread and delivers its results on the Android main
        // thread.
        mCompositeSubscription.add(Network.getGatewayApi().updateItemState(enable, id, UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        foodOpView.hideProgress();
                        foodOpView.onFail("失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        ResultStringBean bean = new Gson().fromJson(jsonObject, ResultStringBean.class);
                        foodOpView.hideProgress();
                        // A code of "100" counts as success. Only then is the bean's state flipped
                        // in place, so onOpSuccess receives the caller's own item object carrying
                        // its new state.
                        if (bean.getCode().equals("100")) {
                            if (resultBean.getEnable() == 1) {
                                resultBean.setEnable(0);
                            } else {
                                resultBean.setEnable(1);
                            }
                            foodOpView.onOpSuccess(resultBean);
                        } else {
                            foodOpView.onFail(bean.getMsg());
                        }
                    }
                }));


    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }

}
