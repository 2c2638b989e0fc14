/*
 * Loads the shop's employee list through the gateway and reports it to the listener passed to the
 * constructor. The caller supplies no arguments: the token and the first shop's ids come from the
 * stored user, and the last two arguments are fixed. The request runs on the IO scheduler with
 * callbacks on the main thread. Code "100" means success, and any other code, or an error, means
 * failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetEmployeeListModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetEmployeeListModelImpl implements GetEmployeeListModel {
    private static final String TAG = "GetEmployeeListModelImpl";
    private final CompositeSubscription mCompositeSubscription;
    private GetEmployeeListListener mListener;

    public GetEmployeeListModelImpl(GetEmployeeListListener listener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = listener;
    }

    @Override
    public void getEmployeeList() {
        // The trailing 1 and 100 are constants, so repeated calls always send the same request.
        // Changing what is fetched means changing this line or the method signature.
        mCompositeSubscription.add(Network.getGatewayApi().getEmployeeList(UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId(),1,100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "---onError--->>"+e.getMessage());
                        mListener.onGetEmployeeListFailure("获取员工列表失败，请重试。");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LogUtil.e(TAG, "--onNext---->>"+jsonObject);
                        // A new Gson instance parses the JSON tree into the result bean, and
                        // fields absent from the JSON keep their default values.
                        GetEmployeeListResultBean getEmployeeResultBean = new Gson().fromJson(jsonObject,GetEmployeeListResultBean.class);
                        if(getEmployeeResultBean.getCode().equals("100")){
                            mListener.onGetEmployeeListSuccess(getEmployeeResultBean);
                        }else {
                            mListener.onGetEmployeeListFailure(getEmployeeResultBean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
    }
}
