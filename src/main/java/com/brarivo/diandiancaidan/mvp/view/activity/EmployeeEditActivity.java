/*
 * Lets the user add a new employee or edit, delete, reset the password of, and enable or disable
 * an existing one, depending on the "isAdd" extra. In edit mode the employee passed under "data"
 * fills the fields. Tapping a row opens a sub-screen for a result. onActivityResult writes the
 * returned value into the matching TextView, and save() reads only those TextViews. save() checks
 * the fields and sends a SavEmpRequestBean to the add or edit presenter. Presenter callbacks share
 * one progress dialog, and a successful add, edit or delete returns RESULT_OK and closes the
 * screen.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.bean.SavEmpRequestBean;
import com.brarivo.diandiancaidan.mvp.presenter.DelEmployeePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.EditEmployeePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.ResetPwdPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelEmployeePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.EditEmployeePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.ResetPwdPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 员工管理编辑界面
 */

public class EmployeeEditActivity extends BaseActivity implements ResetPwdPresenter.ResetPwdView, EditEmployeePresenter.EditEmployeeView, DelEmployeePresenter.DelEmployeeView, View.OnClickListener {
    private static final String TAG = "EmployeeEditActivity";
    private Toolbar toolbar;
    private RelativeLayout layout_save, rela_enable;
    private RelativeLayout layout_name, layout_post, layout_phone, layout_code, layout_reset_pwd;
    private TextView tv_title, tv_name, tv_post, tv_area, tv_phone, tv_code;
    private ImageView iv_delete;
    /**
     * True when creating a new employee. It picks which rows are visible in initData, whether
     * save() checks the phone, and the progress dialog text.
     */
    private boolean isAdd = false;

    private View view_code, view_reset;

    private ResetPwdPresenter mResetPwdPresenter;
    private EditEmployeePresenter mEditEmployeePresenter;
    private DelEmployeePresenter mDelEmployeePresenter;

    private MyProgressDialog mProgressDialog;

    /**
     * The employee being edited, read from the "data" extra; it stays null in add mode. Its id is
     * used for delete, password reset and the memberkey sent on edit.
     */
    private GetEmployeeListResultBean.ResultBean.ListBean mEmployeeBean;
    private GetPostListResultBean.ResultBean.ListBean mPostBean;
    private Switch switch_valid;

    /**
     * Post id sent by save(). In add mode it stays 0 until a post is picked, but save() already
     * refuses an empty post label, so a saved new employee always carries a picked id.
     */
    private int postkey;
    private String mAreaIds = "";

    /**
     * Request codes passed to the sub-screens, so onActivityResult can tell which field a returned
     * result belongs to.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_POST = 200;
    private static final int TYPE_CODE = 300;
    private static final int TYPE_PHONE = 400;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_employee_edit;
    }

    @Override
    protected void initViews() {
        // Looks up the views and makes this activity the click listener for the row layouts and
        // the delete icon. initData uses these fields, so it must run after this method.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        rela_enable = (RelativeLayout) findViewById(R.id.rela_enable);
        layout_save.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        layout_post = (RelativeLayout) findViewById(R.id.layout_post);
        layout_post.setOnClickListener(this);
        layout_phone = (RelativeLayout) findViewById(R.id.layout_phone);
        layout_phone.setOnClickListener(this);
        layout_reset_pwd = (RelativeLayout) findViewById(R.id.layout_reset_pwd);
        layout_reset_pwd.setOnClickListener(this);
        layout_code = (RelativeLayout) findViewById(R.id.layout_code);
        layout_code.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_post = (TextView) findViewById(R.id.tv_post);
        view_code = findViewById(R.id.view_code);
        view_reset = findViewById(R.id.view_reset);
        switch_valid = (Switch) findViewById(R.id.switch_valid);
        findViewById(R.id.layout_area).setOnClickListener(this);
        tv_area = (TextView) findViewById(R.id.tv_area);
    }

    private FloorBean mFloorBean = new FloorBean();

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both launches from EmployeeManagerActivity put "isAdd" into the extras; a missing key
        // falls back to edit mode.
        Bundle bundle = getIntent().getExtras();
        isAdd = bundle.getBoolean("isAdd", false);

        // Add mode hides delete, password reset and the enable switch but keeps the phone row.
        // Edit mode hides the phone row, so tv_phone stays empty and save() skips the phone
        // checks.
        if (isAdd) {
            tv_title.setText("添加员工");
            iv_delete.setVisibility(View.GONE);
            layout_reset_pwd.setVisibility(View.GONE);
            view_reset.setVisibility(View.GONE);
            rela_enable.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑员工");
            iv_delete.setVisibility(View.VISIBLE);
            layout_phone.setVisibility(View.GONE);
            layout_reset_pwd.setVisibility(View.VISIBLE);
            layout_code.setVisibility(View.VISIBLE);
            view_code.setVisibility(View.VISIBLE);
            view_reset.setVisibility(View.VISIBLE);
            mEmployeeBean = (GetEmployeeListResultBean.ResultBean.ListBean) bundle.getSerializable("data");
            if (mEmployeeBean != null) {
                tv_name.setText(mEmployeeBean.getName());
                tv_code.setText(mEmployeeBean.getCode());
                tv_post.setText(mEmployeeBean.getPostName());
                // An enable value of 1 turns the switch on; any other value leaves it off.
                switch_valid.setChecked(mEmployeeBean.getEnable() == 1);
                // postkey starts as the employee's post id and changes only when a post is picked
                // from PostListActivity.
                postkey = mEmployeeBean.getPostId();
            }
        }
        // Each presenter gets this activity as its view and reports back through the interface
        // callbacks below.
        mResetPwdPresenter = new ResetPwdPresenterImpl(this);
        mEditEmployeePresenter = new EditEmployeePresenterImpl(this);
        mDelEmployeePresenter = new DelEmployeePresenterImpl(this);
    }

    //弹出删除的确认提示框并处理点击事件
    private void showDeleteDialog() {
        // Not cancelable, so only the buttons close it. The null listener on the negative button
        // just dismisses the dialog.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage("确认要删除？");
        build.setCancelable(false);
        build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only reachable in edit mode, because the delete icon is hidden when adding, so
                // mEmployeeBean comes from the "data" extra here.
                mDelEmployeePresenter.delEmployee(mEmployeeBean.getId());
            }
        })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    //弹出重置密码的确认提示框并处理点击事件
    private void showResetDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage("是否确认将密码重置为：" + "123456？");
        build.setCancelable(false);
        build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reset row is hidden in add mode, so this also runs only for an existing
                // employee.
                mResetPwdPresenter.resetPwd(mEmployeeBean.getId());
            }
        })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                showDeleteDialog();
                break;

            case R.id.layout_save:
                save();
                break;

            case R.id.layout_code:
                // beginToModify is inherited. It gets a title, the current text, a mode value
                // passed through unchanged, and the request code. The edited text comes back in
                // onActivityResult as the "info" extra under that same code.
                beginToModify("员工编号", tv_code.getText().toString(), 2, TYPE_CODE);
                break;

            case R.id.layout_name:
                beginToModify("员工名称", tv_name.getText().toString(), 1, TYPE_NAME);
                break;

            case R.id.layout_phone:
                beginToModify("员工手机号", tv_phone.getText().toString(), 2, TYPE_PHONE);
                break;

            case R.id.layout_post:
                // The post picker is expected to return the chosen post as a serializable "post"
                // extra under TYPE_POST.
                Intent intent = new Intent();
                intent.setClass(this, PostListActivity.class);
                startActivityForResult(intent, TYPE_POST);
                break;

            case R.id.layout_reset_pwd:
                showResetDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. Each branch only needs a non-null intent, so backing out
        // without a result intent leaves the field as it was.
        if (requestCode == TYPE_NAME && data != null) {
            tv_name.setText(data.getStringExtra("info"));
        }
        if (requestCode == TYPE_CODE && data != null) {
            tv_code.setText(data.getStringExtra("info"));
        }
        if (requestCode == TYPE_PHONE && data != null) {
            tv_phone.setText(data.getStringExtra("info"));
        }
        if (requestCode == TYPE_POST && data != null) {
            // Updates the label and postkey together, so the post shown and the id sent by save()
            // match.
            mPostBean = (GetPostListResultBean.ResultBean.ListBean) data.getSerializableExtra("post");
            tv_post.setText(mPostBean.getPostName());
            postkey = mPostBean.getId();
        }
    }

    private void save() {
        String name = tv_name.getText().toString();
        String post = tv_post.getText().toString();
        String code = tv_code.getText().toString();
        String phone = tv_phone.getText().toString();
        // The switch state becomes the string "1" or "0" for the request.
        String enable = (switch_valid.isChecked()) ? "1" : "0";
        // Checks run in order, and the first failure shows a toast and stops. The two phone checks
        // apply only when adding; in edit mode an empty phone passes both.
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "员工姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(post)) {
            Tools.showToast(this, "员工职位不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Tools.showToast(this, "员工编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone) && isAdd) {
            Tools.showToast(this, "员工手机号不能为空");
            return;
        }
        // An empty phone in add mode is already rejected by the previous check, so this only
        // judges non-empty input.
        if (!checkPhone(phone) && isAdd) {
            Tools.showToast(this, "员工手机号格式错误，请重新填写");
            return;
        }
        SavEmpRequestBean requestBean = new SavEmpRequestBean();
        requestBean.setEmpname(name);
        requestBean.setEnable(enable);
        requestBean.setCode(code);
        requestBean.setPhone(phone);
        // Sent as a string; for example, an unset postkey becomes "0".
        requestBean.setPostkey("" + postkey);
        if (isAdd) {
            mEditEmployeePresenter.AddEmployee(requestBean);
        } else {
            // If no employee was passed in, the edit request is sent without a memberkey.
            if (mEmployeeBean != null) {
                requestBean.setMemberkey("" + mEmployeeBean.getId());
            }
            mEditEmployeePresenter.editEmployee(requestBean);
        }
    }

    @Override
    public void showResetPwdProgress() {
        // Reset, edit and delete all store their dialog in the one mProgressDialog field. Each
        // hide method checks for null and that the dialog is showing, then clears the reference.
        mProgressDialog = MyProgressDialog.show(this, "重置密码中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideResetPwdProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onResetPwdSuccess(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public void onResetPwdFailure(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public void showEditEmployeeProgress() {
        // The dialog text follows the mode: adding or editing.
        mProgressDialog = MyProgressDialog.show(this, isAdd ? "添加中" : "编辑中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditEmployeeProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onEditEmployeeSuccess(String message) {
        Tools.showToast(this, message);
        // RESULT_OK with an empty intent makes EmployeeManagerActivity reload its list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onEditEmployeeFailure(String message) {
        Tools.showToast(this, message);
    }

    public static boolean checkPhone(String value) {
        // Matches exactly 11 digits: a three-digit prefix from the listed sets followed by 8
        // digits. For example, 138 and then eight digits matches through 13[0-9], while a number
        // starting 184 fails because 184 is not among 180, 182, 183 or 185–189. The pattern is
        // compiled again on each call.
        Pattern pattern = Pattern.compile("^(13[0-9]|15[0-9]|153|15[6-9]|180|18[23]|18[5-9])\\d{8}$");
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showDelEmployeeProgress() {
        mProgressDialog = MyProgressDialog.show(this, "删除中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelEmployeeProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDelEmployeeSuccess(String message) {
        Tools.showToast(this, message);
        // Same hand-back as a successful edit, so the list reloads without the deleted employee.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDelEmployeeFailure(String message) {
        Tools.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is released and its field nulled when the screen is destroyed.
        mResetPwdPresenter.onDestroy();
        mResetPwdPresenter = null;
        mEditEmployeePresenter.onDestroy();
        mEditEmployeePresenter = null;
        mDelEmployeePresenter.onDestroy();
        mDelEmployeePresenter = null;
    }
}
