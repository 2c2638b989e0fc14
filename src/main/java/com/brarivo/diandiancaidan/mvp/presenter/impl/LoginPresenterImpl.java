/*
 * Validates login input, shows a progress indicator, and hands the credentials to a LoginModelImpl
 * that reports back through this presenter as its listener. On success the token is prefixed, the
 * user is saved through UserUtils and the view is told. Every failure after validation hides the
 * progress before a message goes to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import android.text.TextUtils;

import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.moudle.LoginModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.LoginModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.LoginPresenter;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class LoginPresenterImpl implements LoginPresenter, LoginModel.loginListener {
    private static final String TAG = "LoginPresenterImpl";
    private LoginView mLoginView;
    private LoginModel mLoginModel;

    public LoginPresenterImpl(LoginView loginView) {
        mLoginView = loginView;
        // Passing this registers the presenter as the model's loginListener, so onLoginSuccess and
        // onLoginFailure are how results come back.
        mLoginModel = new LoginModelImpl(this);
    }

    @Override
    public void login(String username, String password) {
        // The username is checked first, so with both fields empty only the username message is
        // shown; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(username)) {
            mLoginView.loginFail("账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mLoginView.loginFail("密码不能为空");
            return;
        }
        //显示进度条
        mLoginView.showLoginProgress();
        //请求登陆
        try {
            // An exception thrown by the model here goes to onLoginFailure, so the progress shown
            // just above is hidden again.
            mLoginModel.login(username, password);
        } catch (Exception e) {
            e.printStackTrace();
            onLoginFailure("登陆失败");
        }
    }

    @Override
    public void onDestroy() {
        mLoginModel.onDestroy();
    }

    //登陆成功
    @Override
    public void onLoginSuccess(UserBean userBean) {
        LogUtil.e(TAG,"result-->>" +userBean);
        //隐藏进度条
        mLoginView.hideLoginProgress();
        //给token加上lmtAuthorization前缀
        String authorization = "lmtAuthorization " + userBean.getResult().getToken();
        // Rewrites the token in place, e.g. "abc" becomes "lmtAuthorization abc"; this happens
        // before saving, so the stored user and the view both get the prefixed value, and it
        // assumes getResult() is non-null.
        userBean.getResult().setToken(authorization);
        //保存数据
        UserUtils.setUserBean(userBean);
        mLoginView.loginSuccess(userBean);
    }

    //登陆失败
    @Override
    public void onLoginFailure(String msg) {
        //隐藏进度条
        mLoginView.hideLoginProgress();
        mLoginView.loginFail(msg);
    }
}
