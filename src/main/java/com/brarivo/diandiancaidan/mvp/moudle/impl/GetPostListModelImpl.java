/*
 * Fetches a list from the gateway for the signed-in user's first shop and hands the parsed result
 * to a listener. getPostList builds the request from stored user info, runs it on an IO thread and
 * delivers callbacks on the Android main thread. The response code then picks the success or
 * failure callback. Each in-flight request is held in one CompositeSubscription so onDestroy can
 * cancel them together.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetPostListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetPostListModelImpl implements GetPostListModel{

    private static final String TAG = "GetPostListModelImpl";
    private GetPostListListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public GetPostListModelImpl(GetPostListListener listener){
        this.mListener = listener;
    }

    @Override
    public void getPostList() {
        // Token, shop id and staff id come from element 0 of the shops list, so only the first
        // shop is queried. These arguments are evaluated on the calling thread before subscribing,
        // so an empty shops list throws here and never reaches onError. The literals 1 and 100 are
        // passed unchanged as the last two arguments.
        mCompositeSubscription.add(Network.getGatewayApi()
                .getPostList(UserUtils.getUserInfo().getResult().getToken(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId(),1,100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        // The exception text only goes to the log; the listener always gets this
                        // fixed message.
                        mListener.onGetPostListFailure("获取职位列表失败，请重试。");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        GetPostListResultBean bean = new Gson().fromJson(s,GetPostListResultBean.class);
                        // Only the code string "100" means success; any other code, for example
                        // "101", passes that response's msg to the failure callback.
                        if (bean.getCode().equals("100")){
                            mListener.onGetPostListSuccess(bean);
                        }else {
                            mListener.onGetPostListFailure(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes pending requests so no late callback reaches the listener, and leaves
        // the container usable for another getPostList call.
        mCompositeSubscription.clear();
    }
}
