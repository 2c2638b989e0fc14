/*
 * Fetches a table instance's current bill directly from the gateway API, with no separate model.
 * The request runs on an IO thread and its reply is handled on the Android main thread. There the
 * JSON is parsed into an OrderAppBean and routed to the view's success or failure method by its
 * code. Each request's subscription is kept in a composite that onDestroy clears, so replies
 * arriving later no longer reach the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetTableBillDetailPresenter;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetTableBillDetailPresenterImpl implements GetTableBillDetailPresenter {
    private static final String TAG = "GetTableBillDetailPresenterImpl";

    /**
     * Holds the subscription of every request started here; clear() unsubscribes them all and
     * leaves the composite usable for later requests.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private GetTableBillDetailPresenter.GetBillDetailView mGetBillDetailView;

    public GetTableBillDetailPresenterImpl(GetTableBillDetailPresenter.GetBillDetailView getBillDetailView) {
        mGetBillDetailView = getBillDetailView;
    }

    @Override
    public void onDestroy() {
        // Clearing cancels any request still in flight, so its onNext or onError will not touch a
        // view that is being destroyed.
        mCompositeSubscription.clear();
    }

    @Override
    public void getBillDetail(Integer tableInstanceId, int chargeEntityType) {
        // A null id sends no request, so no progress is shown for it.
        if (tableInstanceId != null) {
            mGetBillDetailView.showGetTablePosCurrentBillDetailProgress();
            // The token, shop id and staff id come from the first shop in the user info; an empty
            // shop list makes get(0) throw after progress is already shown.
            Subscription subscription = Network.getGatewayApi()
                    .getOrderApp(chargeEntityType, tableInstanceId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                            // On a request error, progress is hidden and the view gets a fixed
                            // message; the exception text is only logged.
                            mGetBillDetailView.hideGetTablePosCurrentBillDetailProgress();
                            mGetBillDetailView.onGetTablePosCurrentBillDetailFailure("失败，请重试。");
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                            mGetBillDetailView.hideGetTablePosCurrentBillDetailProgress();
                            // Progress is hidden before parsing, so it is cleared whichever branch
                            // below is taken.
                            OrderAppBean bean = new Gson().fromJson(jsonObject, OrderAppBean.class);
                            // Only code "100" counts as success; any other code, for example
                            // "200", sends the server's msg to the failure callback.
                            if (bean.getCode().equals("100")) {
                                mGetBillDetailView.onGetTablePosCurrentBillDetailSuccess(bean);
                            } else {
                                mGetBillDetailView.onGetTablePosCurrentBillDetailFailure(bean.getMsg());
                            }
                        }
                    });
            // Adding the subscription is what lets onDestroy cancel it. Calling getBillDetail
            // again adds another, so several requests can be in flight at once.
            mCompositeSubscription.add(subscription);
        }
    }
}
