/*
 * Asks the gateway API to delete one employee of the current user's shop and reports the outcome
 * to a listener supplied at construction. The request runs on an I/O thread and its callbacks
 * arrive on the Android main thread, which lets the listener update views directly. Any request
 * still pending is cancelled by onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.DelEmployeeModel;
import com.brarivo.diandiancaidan.network.Network;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *  删除员工Model层实现类
 */

public class DelEmployeeModelImpl implements DelEmployeeModel {

    private static final String TAG = "DelEmployeeModelImpl";

    private DelEmployeeListener mListener;

    /**
     * Holds the subscription of each delete request so that onDestroy can cancel them together.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DelEmployeeModelImpl(DelEmployeeListener mListener) {
        mCompositeSubscription = new CompositeSubscription();
        this.mListener = mListener;
    }

    /**
     * Sends the employee id with the token, shop id and staff id of the first shop in the stored
     * user info, so login data must exist before this is called.
     */
    @Override
    public void delEmployee(int employeeId) {
        mCompositeSubscription.add(
                Network.getGatewayApi().delEmployee(employeeId, UserUtils.getUserInfo().getResult().getToken(),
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
                                // Network and parse failures give the listener a fixed retry
                                // message. The exception text goes only to the log.
                                LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                                mListener.onDelEmployeeFailure("删除员工失败，请重试。");
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                LogUtil.e(TAG,"--onNext---->>"+object);
                                ResultStringBean result = new Gson().fromJson(object,ResultStringBean.class);
                                // A code of "100" produces a fixed success text. Any other code
                                // passes the server's msg field to the listener unchanged.
                                if(result.getCode().equals("100")){
                                    mListener.onDelEmployeeSuccess("删除员工成功");
                                }else {
                                    mListener.onDelEmployeeFailure(result.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending requests while keeping the container reusable for later calls.
        mCompositeSubscription.clear();
    }
}
