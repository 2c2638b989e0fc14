/*
 * Shows the logged-in account's shop name and role, and opens the password, YszcActivity and
 * logout flows. initData fills views that initViews looks up, so initViews has to run first.
 * Logout asks for confirmation in a dialog. It then clears the stored user from the database and
 * from memory, closes every activity and starts LoginActivity.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.app.AppManager;
import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.db.DaoUtils;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.UserUtils;

/**
 * 账号信息
 */

public class AccountInfoActivity extends BaseActivity {
    private static final String TAG = "AccountInfoActivity";

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private TextView tv_username;
    private TextView tv_post_name;
    private MyProgressDialog mProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_post_name = (TextView) findViewById(R.id.tv_post_name);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTextView.setText("账号信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both labels read shop index 0 of the cached user info. An empty shop list throws
        // IndexOutOfBoundsException here, and only the first shop is shown when there are several.
        tv_username.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getShopName());
        tv_post_name.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getRoleName());
    }

    //账户安全
    public void modifyPwd(View view) {
        openActivity(ModifyPwdActivity.class);
    }

    public void openYszc(View view) {
        openActivity(YszcActivity.class);

    }

    public void showLogoutDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要退出当前账号吗?");
        // Not cancelable, so only the two buttons close the dialog. The negative button has no
        // listener and just dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        }).setNegativeButton("取消", null).create().show();
    }

    private void logout() {
        mProgressDialog = MyProgressDialog.show(this, "正在退出", true,  null);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The user is removed from the database and from the in-memory bean before any screen
        // closes, so the login screen starts with no session.
        new DaoUtils(MyApplication.getContext()).deleteUser();
        UserUtils.setUserBean(null);
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // All activities are finished first and LoginActivity is opened after, so the login screen
        // is the only one left on the stack.
        AppManager.getAppManager().finishAllActivities();
        openActivity(LoginActivity.class);
    }
}
