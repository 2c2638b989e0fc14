/*
 * Serves as the view side of ChangePwdPresenter: the submit button passes both field texts to the
 * presenter, which answers through the progress and success/failure callbacks. On success a fixed
 * toast is shown, while on failure the presenter's message is shown and the form stays open. The
 * presenter is created in initData and released in onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.presenter.ChangePwdPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.ChangePwdPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 修改密码: the old password and the new one go to passwordUpdate; success closes the screen.
 */
public class ModifyPwdActivity extends BaseActivity implements ChangePwdPresenter.ChangePwdView {

    private Toolbar toolbar;
    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private MyProgressDialog mProgressDialog;
    private ChangePwdPresenter mChangePwdPresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("修改密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChangePwdPresenter = new ChangePwdPresenterImpl(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made here, so empty fields go on as empty strings.
                mChangePwdPresenter.changePwd(et_old_pwd.getText().toString(), et_new_pwd.getText().toString());
            }
        });
    }

    @Override
    public void showChangePwdProgress() {
        // Kept in a field so hideChangePwdProgress can dismiss it; taps outside do not close it.
        mProgressDialog = MyProgressDialog.show(this, "正在修改", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideChangePwdProgress() {
        // Guarded, so a hide with no prior show, or a second hide, does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onChangePwdSuccess(String msg) {
        Tools.showToast(this, "修改密码成功");
        finish();
    }

    @Override
    public void onChangePwdFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone, after the base class teardown.
        mChangePwdPresenter.onDestroy();
    }
}
