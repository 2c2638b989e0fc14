/*
 * Creates and edits floor areas through the gateway. saveFloor and addFloor each turn a
 * SaveFloorRequestBean into form fields, attach the session token and the first shop's shop and
 * staff ids, and call their own endpoint. Both report through the same SaveFloorListener, so only
 * the message text tells an add apart from an edit. Requests run on the IO scheduler, and
 * callbacks arrive on the Android main thread. Every subscription is kept in one
 * CompositeSubscription, which onDestroy clears.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.bean.SaveFloorRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.SaveFloorModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SaveFloorModelImpl implements SaveFloorModel {

    private static final String TAG = "SaveFloorModelImpl";
    // 持有 CompositeSubscription 类来实现对网络请求的管理
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 监听对象
    private SaveFloorListener mListener;

    public SaveFloorModelImpl(SaveFloorListener listener) {
        this.mListener = listener;
    }

    /**
     * Edits an existing floor; the map carries every field from the bean, including status, and is
     * passed first to the saveFloor endpoint.
     */
    @Override
    public void saveFloor(SaveFloorRequestBean requestBean) {
        Map<String, String> fields = new HashMap<>();
        // isEmpty is true for both null and "", so a bean with no floor id sends no id key at all.
        if (!TextUtils.isEmpty(requestBean.getFloorid())) {
            fields.put("id", requestBean.getFloorid());
        }
        // Bean getter names differ from the form keys (getFfuwu goes to serviceCharge, getCanju to
        // tableWare, getLow to minMoney); addFloor repeats this mapping, so a change here must be
        // made there too.
        fields.put("floorName", requestBean.getFloorname());
        // status is put only here; addFloor builds the same map without it.
        fields.put("status", requestBean.getState());
        fields.put("order", requestBean.getOrderno());
        fields.put("serviceCharge", requestBean.getFfuwu());
        fields.put("minMoney", requestBean.getLow());
        fields.put("tableWare", requestBean.getCanju());
        fields.put("isPayClear", requestBean.getClear());
        fields.put("isPayBefore", requestBean.getPay());
        fields.put("isCode", requestBean.getCode());

        mCompositeSubscription.add(Network.getGatewayApi()
                .saveFloor(
                        fields,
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
                        // Both methods report the same fixed retry message on any error.
                        mListener.onSaveFloorFailure("编辑区域失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultStringBean result = gson.fromJson(s, ResultStringBean.class);
                        // Unlike most models, both branches use fixed texts, and the server's msg
                        // is dropped even on failure.
                        if (result.getCode().equals("100")) {
                            mListener.onSaveFloorSuccess("修改区域成功");
                        } else {
                            mListener.onSaveFloorFailure("修改区域失败");
                        }
                    }
                }));
    }

    /**
     * Creates a floor; the fields are the same as in saveFloor except that status is never sent,
     * and the id is included only when the bean has a non-empty floor id.
     */
    @Override
    public void addFloor(SaveFloorRequestBean requestBean) {
        Map<String, String> fields = new HashMap<>();
        if (!TextUtils.isEmpty(requestBean.getFloorid())) {
            fields.put("id", requestBean.getFloorid());
        }
        fields.put("floorName", requestBean.getFloorname());
        fields.put("order", requestBean.getOrderno());
        fields.put("serviceCharge", requestBean.getFfuwu());
        fields.put("minMoney", requestBean.getLow());
        fields.put("tableWare", requestBean.getCanju());
        fields.put("isPayClear", requestBean.getClear());
        fields.put("isPayBefore", requestBean.getPay());
        fields.put("isCode", requestBean.getCode());

        mCompositeSubscription.add(Network.getGatewayApi()
                .addFloor(
                        fields,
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
                        // Same fixed error message as saveFloor, so the listener cannot tell which
                        // call failed from this path.
                        mListener.onSaveFloorFailure("编辑区域失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG, "--onNext---->>" + s);
                        Gson gson = new Gson();
                        ResultStringBean result = gson.fromJson(s, ResultStringBean.class);
                        // Only the fixed success and failure texts differ from saveFloor; the
                        // server's msg is not used.
                        if (result.getCode().equals("100")) {
                            mListener.onSaveFloorSuccess("添加区域成功");
                        } else {
                            mListener.onSaveFloorFailure("添加区域失败");
                        }
                    }
                }));
    }

    /**
     * One clear() cancels pending saveFloor and addFloor requests alike, and the composite can
     * still take new ones afterwards.
     */
    @Override
    public void onDestroy() {
        // 终止网络请求
        mCompositeSubscription.clear();
    }

}
