/*
 * Sends a login name and password to the login gateway and tells a loginListener whether login
 * succeeded. Unlike the other requests, it uses LoginNetwork and sends no token, shop id or staff
 * id. The reply is parsed into a UserBean on the main thread and checked for code "100". Pending
 * requests are held in a CompositeSubscription cleared by onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.moudle.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.moudle.LoginModel;
import com.brarivo.diandiancaidan.network.LoginNetwork;
import com.brarivo.diandiancaidan.utils.LogUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginModelImpl implements LoginModel{

    private static final String TAG = "LoginModelImpl";
    private loginListener mListener;
    /**
     * Keeps the login subscription so it can be cancelled if the screen is destroyed while the
     * request is pending.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public LoginModelImpl(loginListener listener){
        this.mListener = listener;
    }

    @Override
    public void login(String loginName, String password) {
        // loginName and password are passed to the API unchanged; the request runs on the IO
        // scheduler and results arrive on the main thread.
        mCompositeSubscription.add(LoginNetwork
                .getGatewayApi()
                .login(loginName,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,"---onError--->>"+e.getMessage());
                        //登录失败
                        mListener.onLoginFailure("登录失败，请重试。");
                    }
                    @Override
                    public void onNext(JsonObject s) {
                        LogUtil.e(TAG,"--onNext---->>"+s);
                        // On code "100" the whole parsed UserBean goes to onLoginSuccess; any
                        // other code passes only the server's msg to onLoginFailure.
                        UserBean loginBean = new Gson().fromJson(s,UserBean.class);
                        if (loginBean.getCode().equals("100")){
                            mListener.onLoginSuccess(loginBean);
                        }else {
                            mListener.onLoginFailure(loginBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels an unfinished login request so no success or failure reaches the listener after
        // destruction.
        mCompositeSubscription.clear();
    }
}
