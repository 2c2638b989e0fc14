/*
 * Sends a dish-category update (key, name, sort order and state) to the gateway API with the
 * logged-in user's token and the first shop's shop and staff ids, then reports the result to the
 * EditItemCategoryListener passed in. The request runs on the IO scheduler and the listener is
 * called on the Android main thread. Reply code "100" forwards the server's msg as success, any
 * other code forwards it as failure, and errors give a fixed retry message. onDestroy clears the
 * pending subscription.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditItemCategoryModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditItemCategoryModelImpl implements EditItemCategoryModel {
    private static final String TAG = "EditItemCategoryModelImpl";
    private EditItemCategoryListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public EditItemCategoryModelImpl(EditItemCategoryListener listener) {
        mListener = listener;
    }
    @Override
    public void editItemCategory(int kindKey, String kindName, int sort, int state) {
        // No check is made on kindName, sort or state; they go to the API unchanged and in this
        // order, ahead of the token, shop id and staff id.
        mCompositeSubscription.add(Network.getGatewayApi().editItemCategory(
                kindKey,
                kindName,
                sort,
                state,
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
                        // Fixed text used when the call itself fails ("changing dish category
                        // failed, please retry"), as opposed to a server-side rejection.
                        mListener.onEditItemCategoryFailure("修改菜品分类失败，请重试");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        ResultStringBean mData = new Gson().fromJson(jsonObject, ResultStringBean.class);
                        if (mData.getCode().equals("100")) {
                            // Both branches pass the server's msg, so the success text shown comes
                            // from the reply, not from this class.
                            mListener.onEditItemCategorySuccess(mData.getMsg());
                        } else {
                            mListener.onEditItemCategoryFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
