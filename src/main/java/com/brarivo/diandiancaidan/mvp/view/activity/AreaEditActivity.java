/*
 * Screen for creating or editing one dining area. It fills a form from an optional serialized
 * ResultBean and lets each field be changed in a separate editor screen, whose answer comes back
 * through onActivityResult. On save it packs the displayed text and switch states into a
 * SaveFloorRequestBean. The isAdd flag, read in initData, decides between addFloor and saveFloor,
 * and whether delete and the validity switch are offered. SaveFloorPresenter and DelFloorPresenter
 * report back through the view callbacks, which show and hide one shared progress dialog and, on
 * success, return RESULT_OK and close so the caller can reload. The presenters are created in
 * initData and released in onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.bean.SaveFloorRequestBean;
import com.brarivo.diandiancaidan.mvp.presenter.DelFloorPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.SaveFloorPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelFloorPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SaveFloorPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

public class AreaEditActivity extends BaseActivity implements SaveFloorPresenter.SaveFloorView,
        DelFloorPresenter.DelFloorView, View.OnClickListener {

    /**
     * Request codes for the field editor screens. onActivityResult matches the returned
     * requestCode against them to pick which TextView receives the "info" extra, so they must stay
     * distinct from each other.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_CODE = 200;
    private static final int TYPE_SERVICE_CHARGE = 300;
    private static final int TYPE_CANJU = 600;
    private static final int TYPE_LOW = 700;
    private static final String TAG = "AreaEditActivity";

    private Toolbar toolbar;
    private ImageView iv_delete;
    private RelativeLayout layout_save;
    private RelativeLayout layout_name;
    private RelativeLayout layout_code;
    private RelativeLayout layout_service_charge;
    private RelativeLayout layout_valid;
    private RelativeLayout layout_canju;
    private RelativeLayout layout_low;
    private TextView tv_name;
    private TextView tv_code;
    private TextView tv_service_charge;
    private TextView tv_canju;
    private TextView tv_low;
    private TextView tv_title;
    private Switch switch_valid;
    private Switch switch_clear;
    private Switch switch_code;
    private Switch switch_pay;

    private MyProgressDialog mProgressDialog;
    /**
     * True when creating a new area. It is set from the "isAdd" extra, or forced true when the
     * intent carries no extras at all. False means mFloorBean is expected to hold the area being
     * edited.
     */
    private boolean isAdd = false;
    private SaveFloorPresenter mSaveFloorPresenter;
    private DelFloorPresenter mDelFloorPresenter;
    /**
     * Area being edited, taken from the "data" extra. It stays null when adding, and its id is
     * what save and delete send.
     */
    private GetFloorListResultBean.ResultBean mFloorBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_area_edit;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_valid = (RelativeLayout) findViewById(R.id.layout_valid);
        layout_save.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        layout_service_charge = (RelativeLayout) findViewById(R.id.layout_service_charge);
        layout_service_charge.setOnClickListener(this);
        layout_code = (RelativeLayout) findViewById(R.id.layout_code);
        layout_code.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_service_charge = (TextView) findViewById(R.id.tv_service_charge);
        switch_valid = (Switch) findViewById(R.id.switch_valid);

        layout_canju = (RelativeLayout) findViewById(R.id.layout_canju);
        layout_canju.setOnClickListener(this);
        tv_canju = (TextView) findViewById(R.id.tv_canju);
        layout_low = (RelativeLayout) findViewById(R.id.layout_low);
        layout_low.setOnClickListener(this);
        tv_low = (TextView) findViewById(R.id.tv_low);
        // Taps on these switches are routed to onClick, which has no case for them, so their
        // checked state only matters when save reads it.
        switch_clear = (Switch) findViewById(R.id.switch_clear);
        switch_clear.setOnClickListener(this);

        switch_code = (Switch) findViewById(R.id.switch_code);
        switch_code.setOnClickListener(this);
        switch_pay = (Switch) findViewById(R.id.switch_pay);
        switch_pay.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With no extras the screen defaults to add mode. With extras but no "isAdd" key,
        // getBoolean falls back to false, which means edit mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isAdd = bundle.getBoolean("isAdd", false);
        } else {
            isAdd = true;
        }

        if (isAdd) {
            tv_title.setText("添加区域");
            iv_delete.setVisibility(View.GONE);
            // The validity switch row is hidden in add mode, but save still reads the switch, so a
            // new area is sent with whatever state the layout gives it.
            layout_valid.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑区域");
            iv_delete.setVisibility(View.VISIBLE);
            if (bundle != null) {
                mFloorBean = (GetFloorListResultBean.ResultBean) bundle.getSerializable("data");
                if (mFloorBean != null) {
                    tv_name.setText(mFloorBean.getFloorName());
                    tv_code.setText("" + mFloorBean.getOrder());
                    // Null service, minimum and tableware charges are shown as "0", so a freshly
                    // loaded form never shows blank charge fields.
                    tv_service_charge.setText(mFloorBean.getServiceCharge() == null ? "0" : "" + mFloorBean.getServiceCharge());
                    tv_low.setText(mFloorBean.getMinMoney() == null ? "0" : "" + mFloorBean.getMinMoney());
                    tv_canju.setText(mFloorBean.getTableWare() == null ? "0" : "" + mFloorBean.getTableWare());
                    // Status is compared as text against "1", which works whether getStatus yields
                    // a number or a string. The three option flags are compared as integers equal
                    // to 1.
                    switch_valid.setChecked("1".equals("" + mFloorBean.getStatus()));
                    switch_code.setChecked(mFloorBean.getIsCode() == 1);
                    switch_clear.setChecked(mFloorBean.getIsPayClear() == 1);
                    switch_pay.setChecked(mFloorBean.getIsPayBefore() == 1);
                }
            }
        }
        // This listener is registered after the initial setChecked calls, so loading the bean does
        // not trigger it. Turning the switch off while getIsUsing() is 1 shows a toast and forces
        // the switch back on. That fires this listener again with b true, where it stops.
        switch_valid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    if (mFloorBean.getIsUsing() == 1) {
                        Tools.showToast(AreaEditActivity.this, "该区域有餐桌正在使用");
                        switch_valid.setChecked(true);
                    }
                }
            }
        });
        // Both presenters take this activity as their view and call back into the show, hide,
        // success and failure methods below.
        mSaveFloorPresenter = new SaveFloorPresenterImpl(this);
        mDelFloorPresenter = new DelFloorPresenterImpl(this);
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by back or an outside tap. Only
     * the positive button starts the delete request, which identifies the area by its id as text.
     * The delete icon that opens this dialog is hidden in add mode.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDelFloorPresenter.delFloor("" + mFloorBean.getId());
            }
        }).setNegativeButton("取消", null).create().show();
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
            case R.id.layout_name:
                // Each row opens an editor with a title, the current text, an input type and a
                // request code. Money rows use beginToModifyPrice with decimal number input. The
                // request code chosen here routes the edited text back in onActivityResult.
                beginToModify("区域名称", tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME);
                break;
            case R.id.layout_code:
                beginToModify("区域序号", tv_code.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_CODE);
                break;
            case R.id.layout_service_charge:
                beginToModifyPrice("服务费", tv_service_charge.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_SERVICE_CHARGE);
                break;
            case R.id.layout_canju:
                beginToModifyPrice("餐具费", tv_canju.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_CANJU);
                break;
            case R.id.layout_low:
                beginToModifyPrice("最低消费", tv_low.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_LOW);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates a field, so a cancelled editor leaves the previous text. The
        // returned text is placed as it is: request code 300 with info "5.5" sets the service
        // charge text to 5.5.
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_NAME) {
                tv_name.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_CODE) {
                tv_code.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_SERVICE_CHARGE) {
                tv_service_charge.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_CANJU) {
                tv_canju.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_LOW) {
                tv_low.setText(data.getStringExtra("info"));
            }
        }
    }

    /**
     * Reads the form as displayed, not mFloorBean, so the values from the editor screens are what
     * gets sent. Each switch maps to "1" or "0" text.
     */
    private void save() {
        String name = tv_name.getText().toString();
        String codeStr = tv_code.getText().toString();
        String serviceCharge = tv_service_charge.getText().toString();
        String validState = switch_valid.isChecked() ? "1" : "0";

        String canju = tv_canju.getText().toString();
        String low = tv_low.getText().toString();

        String clear = switch_clear.isChecked() ? "1" : "0";
        String code = switch_code.isChecked() ? "1" : "0";
        String pay = switch_pay.isChecked() ? "1" : "0";

        // Only name, order number and service charge are required. The tableware and minimum spend
        // texts are sent even when empty. The first empty required field stops the save with a
        // toast.
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "区域名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(codeStr)) {
            Tools.showToast(this, "区域序号不能为空");
            return;
        }
        if (TextUtils.isEmpty(serviceCharge)) {
            Tools.showToast(this, "服务费不能为空");
            return;
        }
        SaveFloorRequestBean bean = new SaveFloorRequestBean();
        bean.setFfuwu(serviceCharge);
        bean.setFloorname(name);
        bean.setOrderno(codeStr);

        bean.setLow(low);
        bean.setCanju(canju);
        bean.setClear(clear);
        bean.setCode(code);
        bean.setPay(pay);

        bean.setState(validState);
        // Editing adds the existing area id and calls saveFloor. Adding leaves the id unset and
        // calls addFloor.
        if (!isAdd) {
            //编辑
            bean.setFloorid("" + mFloorBean.getId());
            mSaveFloorPresenter.saveFloor(bean);
        } else {
            //添加
            mSaveFloorPresenter.addFloor(bean);
        }
    }


    @Override
    public void showSaveFloorProgress() {
        // Save and delete share mProgressDialog, and the title follows add or edit mode. Cancel on
        // outside touch is turned off so the dialog stays until the matching hide callback.
        mProgressDialog = MyProgressDialog.show(this, isAdd ? "添加中" : "编辑中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideSaveFloorProgress() {
        // Dismisses the dialog only while it is showing, then clears the reference. A dialog that
        // is no longer showing keeps its reference.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onSaveFloorSuccess(String msg) {
        Tools.showToast(this, msg);
        // An empty RESULT_OK intent tells the caller to reload its list, which AreaManagerActivity
        // does in onActivityResult.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSaveFloorFailure(String msg) {
        // On failure the screen stays open with the form intact, so the user can retry.
        Tools.showToast(this, msg);
    }

    @Override
    public void showDelFloorProgress() {
        mProgressDialog = MyProgressDialog.show(this, "删除中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelFloorProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDelFloorSuccess(String msg) {
        Tools.showToast(this, msg);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDelFloorFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters after the activity's own teardown. This relies on initData
        // having created them.
        mSaveFloorPresenter.onDestroy();
        mSaveFloorPresenter = null;
        mDelFloorPresenter.onDestroy();
        mDelFloorPresenter = null;
    }


}
