/*
 * Sends an order id and a status to the gateway's print endpoint and reports the outcome to an
 * onOrderPrintListener. onOrderPrint adds the stored token, shop id and staff id of the first
 * shop. It then subscribes on an IO thread and observes on the main thread. Success and failure
 * both deliver a plain message string rather than a bean. onDestroy clears the
 * CompositeSubscription holding pending requests.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.OrderPrintMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderPrintMoudleImpl implements OrderPrintMoudle{
    public static String TAG="OrderPrintMoudleImpl";
    private onOrderPrintListener onOrderPrintListener;
    /**
     * Every onOrderPrint request is added here, so several prints in flight are cancelled together
     * by onDestroy.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public OrderPrintMoudleImpl(onOrderPrintListener onOrderPrintListener) {
        this.onOrderPrintListener = onOrderPrintListener;
    }

    @Override
    public void onOrderPrint(int orderId,int status) {
        // orderId and status are forwarded unchanged ahead of the identity values, which are read
        // from shops element 0 before subscribing.
        compositeSubscription.add(Network.getGatewayApi()
                .onOrderPrint(orderId,status, UserUtils.getUserInfo().getResult().getToken(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On error the failure goes to the log and the listener's fail callback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        // Unlike the other requests, the raw exception message is passed on, so
                        // the listener may receive null if the exception carries none.
                        onOrderPrintListener.onOrderPrintFail(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        ResultStringBean bean = new Gson().fromJson(s,ResultStringBean.class);
                        // With code "100" the server's msg is delivered as the success text;
                        // otherwise the same field becomes the failure text, so the listener only
                        // receives strings.
                        if (bean.getCode().equals("100")){
                            onOrderPrintListener.onOrderPrintSuccess(bean.getMsg());
                        }else {
                            onOrderPrintListener.onOrderPrintFail(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending print requests and keeps the container reusable for later
        // onOrderPrint calls.
        compositeSubscription.clear();
    }
}
