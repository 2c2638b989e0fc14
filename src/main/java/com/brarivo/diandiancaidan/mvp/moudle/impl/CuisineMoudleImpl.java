/*
 * Fetches paged statistics from the gateway API for the current user's shop and passes the parsed
 * result to a listener given at construction. Both query methods build their request from the
 * stored login info, run it on an I/O thread and deliver callbacks on the Android main thread.
 * They share one listener and one subscription container, and onDestroy cancels whatever is still
 * pending in it.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;
import com.brarivo.diandiancaidan.mvp.moudle.CuisineMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 统计点餐业务处理类
 */
public class CuisineMoudleImpl implements CuisineMoudle{

    public static String TAG = "CuisineMoudleImpl";

    /**
     * Receives the outcome of both query methods. It is the only way results get back to the
     * caller and is dereferenced in every callback.
     */
    private onGetCuisineListener onGetCuisineListener;

    /**
     * Collects the subscription of each request started here so that onDestroy can cancel all of
     * them at once.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();


    public CuisineMoudleImpl(CuisineMoudle.onGetCuisineListener onGetCuisineListener) {
        this.onGetCuisineListener = onGetCuisineListener;
    }

    /**
     * Sends page, rows, order and sort unchanged, together with the token, shop id and staff id of
     * the first shop in the stored user info, so login data must be present before calling. Each
     * call starts an independent request, and two quick calls can both report to the listener.
     */
    @Override
    public void onGetCuisine(int page, int rows, String order, int sort) {

        compositeSubscription.add(
                Network.getGatewayApi()
                        .getAppGppdStatistics(page,rows,order,sort,
                                UserUtils.getUserInfo().getResult().getToken(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<JsonObject>() {
                            @Override
                            public void onCompleted() {

                            }
                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                onGetCuisineListener.onGetCuisineFail("获取失败");
                            }

                            @Override
                            public void onNext(JsonObject o) {
                                LogUtil.e(TAG,"--onNext---->>"+o);
                                CuisineStatisticsBean bean = new Gson().fromJson(o,CuisineStatisticsBean.class);
                                // Only a code of "100" counts as success. Any other code reaches
                                // the listener as the same fixed failure text as a network or
                                // parse error, so the caller cannot tell these cases apart.
                                if(bean.getCode().equals("100")){
                                    onGetCuisineListener.onGetCuisineSuccess(bean);
                                }else {
                                    onGetCuisineListener.onGetCuisineFail("获取失败");
                                }
                            }
                        }));
    }

    /**
     * Follows the same flow as onGetCuisine but calls the category statistics endpoint. The reply
     * is parsed into the same bean and reported through the same callbacks, so the listener cannot
     * tell which query answered.
     */
    @Override
    public void onGetCateCuisine(int page, int rows, String order, int sort) {

        compositeSubscription.add(
                Network.getGatewayApi()
                        .getAppCateStatistics(page,rows,order,sort,
                                UserUtils.getUserInfo().getResult().getToken(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<JsonObject>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                onGetCuisineListener.onGetCuisineFail("获取失败");
                            }

                            @Override
                            public void onNext(JsonObject o) {
                                LogUtil.e(TAG,"--onNext---->>"+o);
                                CuisineStatisticsBean bean = new Gson().fromJson(o,CuisineStatisticsBean.class);
                                if(bean.getCode().equals("100")){
                                    onGetCuisineListener.onGetCuisineSuccess(bean);
                                }else {
                                    onGetCuisineListener.onGetCuisineFail("获取失败");
                                }
                            }
                        }));
    }


    @Override
    public void onDestroy() {
        // clear() unsubscribes every pending request but leaves the container usable, so new
        // requests can still be added afterwards.
        compositeSubscription.clear();
    }
}
