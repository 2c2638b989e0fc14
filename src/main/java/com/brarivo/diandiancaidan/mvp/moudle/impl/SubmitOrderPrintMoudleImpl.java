/*
 * Asks the gateway to print an order, identified by its id and a print type, and tells the
 * listener given at construction whether it worked. The request runs on the IO scheduler with
 * callbacks on the main thread, and onDestroy cancels it if still pending. Both outcomes are
 * reported with fixed texts.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.SubmitOrderPrintMoudle;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubmitOrderPrintMoudleImpl implements SubmitOrderPrintMoudle {
    private SubmitOrderPrintMoudle.onSubmiyOrderPrintListener listener;
    public static String TAG = "SubmitOrderPrintMoudleImpl";
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public SubmitOrderPrintMoudleImpl(onSubmiyOrderPrintListener listener) {
        this.listener = listener;
    }

    /**
     * orderId and type are forwarded unchanged, with no checks here; the token and the first
     * shop's ids are read at call time.
     */
    @Override
    public void print(int orderId, int type) {

        compositeSubscription.add(Network.getGatewayApi()
                .onSubmitOrderPrint(orderId, type, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A network failure reports the same fixed text as a rejected reply below.
                        listener.printFail("打印失败");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        ResultStringBean bean = new Gson().fromJson(s, ResultStringBean.class);
                        // Code "100" reports a fixed success text. Any other code reports the same
                        // fixed failure text as a network error, so the server's msg is dropped
                        // and the two cases look alike to the listener.
                        if (bean.getCode().equals("100")) {
                            listener.printSuccess("打印成功");
                        }else {
                            listener.printFail("打印失败");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes a pending print request so its callback does not reach a listener that is
        // gone.
        compositeSubscription.clear();
    }
}
