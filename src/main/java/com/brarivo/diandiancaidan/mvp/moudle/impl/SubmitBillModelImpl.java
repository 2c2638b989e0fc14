/*
 * Submits an order's bill details (staff, customer name, customer count and phone) to the gateway.
 * It reports the parsed SubmitBillResultBean, or a failure message, to the listener given at
 * construction. The request runs on the IO scheduler with callbacks on the main thread, and
 * onDestroy unsubscribes it if it is still pending.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.SubmitBillResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SubmitBillModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubmitBillModelImpl implements SubmitBillModel {
    private static final String TAG = "SubmitBillModelImpl";
    private SubmitBillListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public SubmitBillModelImpl(SubmitBillListener listener) {
        this.mListener = listener;
    }

    /**
     * The gateway call takes customer_count before customer_name, so the arguments go in a
     * different order from this method's parameters; keep that order when editing either side.
     */
    @Override
    public void submitBill(int orderId, String staff, String customer_name, int customer_count, String customer_phone) {
        mCompositeSubscription.add(Network.getGatewayApi().submitBill(orderId, staff, customer_count, customer_name, customer_phone, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // A network failure gives a fixed message, while server rejections below
                        // forward the server's msg instead.
                        mListener.onSubmitBillFailure("提交订单失败");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        SubmitBillResultBean bean = new Gson().fromJson(s, SubmitBillResultBean.class);
                        // Code "100" marks success, and the full bean is handed on so the caller
                        // can read its result.
                        if (bean.getCode().equals("100")) {
                            mListener.onSubmitBillSuccess(bean);
                        } else {
                            mListener.onSubmitBillFailure(bean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Unsubscribes a pending submit so no callback reaches a listener that is gone.
        mCompositeSubscription.clear();
    }
}
