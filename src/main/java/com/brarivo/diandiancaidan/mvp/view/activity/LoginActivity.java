/*
 * Shows a phone-and-password login form and passes the typed values to a login presenter, which
 * reports back through the LoginView callbacks. A modal progress dialog covers the request. A
 * failure is shown as a toast, while success opens the main screen and finishes this one. The
 * presenter is created in initData and released in onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.mvp.presenter.LoginPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.LoginPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView,View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private LoginPresenter mLoginPresenter;

    private EditText mPhoneEdit;
    private EditText mPwdEdit;
    private Button mLoginBtn;

    private MyProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mPhoneEdit = (EditText) findViewById(R.id.et_phone);
        mPwdEdit = (EditText) findViewById(R.id.et_pwd);
        mLoginBtn = (Button) findViewById(R.id.btn_login);

        mLoginBtn.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLoginPresenter=new LoginPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                // The text is passed exactly as typed, empty strings included, so any checking is
                // left to the presenter.
                mLoginPresenter.login(mPhoneEdit.getText().toString(),mPwdEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginProgress() {
        // Touching outside does not close the dialog, so the form cannot be used while a login is
        // running.
        mProgressDialog=MyProgressDialog.show(this, "登录中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoginProgress() {
        // Clearing the reference after dismissing makes a second hide call do nothing.
        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    @Override
    public void loginSuccess(UserBean result) {
        // Finishing removes the login screen from the back stack, so pressing Back on the main
        // screen does not return here.
        openActivity(MainActivity.class);
        this.finish();
    }

    @Override
    public void loginFail(String err) {
        ToastUtils.show(err);
    }

    /**
     * Releases the presenter after the base teardown and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginPresenter.onDestroy();
        mLoginPresenter=null;
    }
}
