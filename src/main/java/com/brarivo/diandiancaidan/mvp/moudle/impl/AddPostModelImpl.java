/*
 * Sends an add-post request through the gateway API and reports the outcome to the AddPostListener
 * passed in. The request carries the token and the first shop's shop id and staff id from the
 * stored user info. The call runs on the IO scheduler and answers on the main thread. Its
 * Subscription is kept in a CompositeSubscription that onDestroy clears, so late replies are
 * dropped.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.AddPostModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddPostModelImpl implements AddPostModel {

    private static final String TAG = "AddPostModelImpl";

    private AddPostListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public AddPostModelImpl(AddPostListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void addPost(String name, int togoodptypeSeq, String id) {
        Subscription sub = Network.getGatewayApi()
                .addPost(name, togoodptypeSeq, id, UserUtils.getUserInfo().getResult().getToken(),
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
                        LogUtil.e(TAG, "---onError--->>" + e.getMessage());
                        // Transport or parse errors reach the listener only as a fixed retry
                        // message; the exception text goes only to the log.
                        mListener.onAddPostFailure("添加职位失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        LogUtil.e(TAG, "--onNext---->>" + response);

                        ResultStringBean mResultBean = new Gson().fromJson(response, ResultStringBean.class);
                        // 单独处理100返回情况
                        if (mResultBean.getCode().equals("100")) {
                            // Success sends a fixed text rather than the server's msg, while the
                            // failure branch below forwards the reply's result field; any code
                            // other than "100" counts as failure.
                            mListener.onAddPostSuccess("添加成功");
                        } else {
                            mListener.onAddPostFailure(mResultBean.getResult());
                        }
                    }


                });
        mCompositeSubscription.add(sub);
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
