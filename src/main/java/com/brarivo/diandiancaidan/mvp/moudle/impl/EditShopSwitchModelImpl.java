/*
 * Changes one shop setting, given by opKey and opValue with a state and an authority level,
 * through the gateway API and reports the result to the EditShopSwitchListener given at
 * construction. The call carries the logged-in user's token and the first shop's shop and staff
 * ids. It runs on the IO scheduler and reports on the Android main thread. Reply code "100" gives
 * a fixed "changed successfully" message, other codes forward the server's msg, and errors give a
 * fixed retry message.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditShopSwitchModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditShopSwitchModelImpl implements EditShopSwitchModel {
    private static final String TAG = "EditShopSwitchModelImpl";
    private EditShopSwitchListener mListener;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public EditShopSwitchModelImpl(EditShopSwitchListener listener) {
        mListener = listener;
    }

    @Override
    public void editShopSwitch(String opKey, String opValue, int state, int authority) {
        // The four setting values are passed through unchanged; the caller decides what key,
        // value, state and authority mean.
        mCompositeSubscription.add(Network.getGatewayApi().editShopSwitch(
                opKey,
                opValue,
                state,
                authority,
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
                        // Fixed "changing permission failed, please retry" text for transport or
                        // parsing errors.
                        mListener.onEditShopSwitchFailure("修改权限失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>" + jsonObject);
                        ResultStringBean mData = new Gson().fromJson(jsonObject, ResultStringBean.class);
                        if (mData.getCode().equals("100")) {
                            // Success uses a fixed message rather than the server's msg, which is
                            // read only on the failure branch.
                            mListener.onEditShopSwitchSuccess("修改成功");
                        } else {
                            mListener.onEditShopSwitchFailure(mData.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
