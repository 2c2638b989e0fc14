/*
 * Submits an edit of a staff position (id, name, sort order and an enable string) to the gateway
 * API with the logged-in user's token and the first shop's shop and staff ids, and reports the
 * result to the EditPostListener given at construction. Work runs on the IO scheduler with
 * callbacks on the Android main thread. Reply code "100" passes the server's msg to
 * onEditPostSuccess, any other code passes it to onEditPostFailure, and transport or parsing
 * errors give a fixed retry message. onDestroy clears outstanding subscriptions.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditPostModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditPostModelImpl implements EditPostModel {
    private static final String TAG = "EditPostModelImpl";
    private EditPostListener mListener;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public EditPostModelImpl(EditPostListener listener) {
        mListener = listener;
    }

    @Override
    public void editPost(int postId, String postName, int sort, String enable) {
        // enable stays a String and postId, sort stay ints, exactly as the API method takes them;
        // nothing is converted or checked here.
        mCompositeSubscription.add(Network.getGatewayApi().editPost(
                postId,
                postName,
                sort,
                enable,
                UserUtils.getUserInfo().getResult().getToken(),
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
                        // Fixed "edit position failed, please retry" text, used only when the
                        // request or parsing throws.
                        mListener.onEditPostFailure("编辑职位失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        ResultStringBean mData = new Gson().fromJson(jsonObject, ResultStringBean.class);
                        if (mData.getCode().equals("100")) {
                            mListener.onEditPostSuccess(mData.getMsg());
                        } else {
                            mListener.onEditPostFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing drops pending replies so onEditPost* is not called after the owner goes away.
        mCompositeSubscription.clear();
    }
}
