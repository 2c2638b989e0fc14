/*
 * Lets the user fill in one new dining table or private room and sends it to an add-table
 * presenter. initViews attaches the click listener to each row, and onClick opens an editor, area
 * picker or scanner with a request code. onActivityResult matches that code and writes the
 * returned text into the matching TextView or field. save reads those TextViews and the switches,
 * checks them, builds an EditTablePosRequestBean and passes it to the presenter, which reports
 * back through the progress, success and failure callbacks. The presenter is created in initData
 * and released in onDestroy, so save relies on initData having run first.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.FloorReturnBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.AddTablePosPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.AddTablePosPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.activity.AreaListActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.TableAddActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.PermissionUtils;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * Serves as the presenter's view, the click handler for every row and the checked-change listener
 * for the room switch.
 */
public class TableAddSingleFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, AddTablePosPresenter.AddTablePosView, View.OnClickListener {

    private static final String TAG = "TableAddSingleFragment";
    private RelativeLayout layout_name;
    private RelativeLayout layout_save;
    private RelativeLayout layout_area;
    private RelativeLayout layout_qr_code;
    private RelativeLayout layout_people_num;
    private Switch switch_room;
    private TextView tv_name;
    private TextView tv_name_left;
    private TextView tv_people_num;
    private TextView tv_qr_code;
    // 服务费
    private RelativeLayout layout_fee;
    private TextView tv_fee;
    //区域
    private TextView tv_area;
    // 餐具
    private TextView tv_canju;
    // 最低消费
    private TextView tv_low;
    // 翻台清台
    private Switch switch_clear;
    // 支持二维码
    private Switch switch_code;
    // 支持先付款
    private Switch switch_pay;

    private RelativeLayout layout_canju;
    private RelativeLayout layout_low;

    /**
     * Set only from name results while the room switch is off; save reads the name from tv_name
     * instead.
     */
    private String tableNo;
    /**
     * Raw scan text; only the part after its last '=' is displayed.
     */
    private String qrCode;
    private AddTablePosPresenter mEditTablePosPresenter;
    private MyProgressDialog mProgressDialog;
    /**
     * Current area selection, handed to AreaListActivity on each open and replaced by each
     * returned pick.
     */
    private FloorBean mFloorBean = new FloorBean();
    /**
     * Comma-joined ids of the picked areas; stays null until an area is picked.
     */
    private String mFloorid;
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so each value
     * must stay distinct.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_NUM = 200;
    private static final int TYPE_QR_CODE = 300;
    private static final int TYPE_FEE = 400;
    private static final int TYPE_AREA = 500;
    private static final int TYPE_CANJU = 600;
    private static final int TYPE_LOW = 700;

    @Override
    protected void initViews(View view) {
        layout_name = view.findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        tv_name = view.findViewById(R.id.tv_name);
        tv_qr_code = view.findViewById(R.id.tv_qr_code);
        tv_name_left = view.findViewById(R.id.tv_name_left);
        layout_people_num = view.findViewById(R.id.layout_people_num);
        layout_people_num.setOnClickListener(this);
        tv_people_num = view.findViewById(R.id.tv_people_num);
        switch_room = view.findViewById(R.id.switch_room);
        // The room switch is the only view with a checked-change listener, so onCheckedChanged
        // fires just for it.
        switch_room.setOnCheckedChangeListener(this);
        layout_qr_code = view.findViewById(R.id.layout_qr_code);
        layout_qr_code.setOnClickListener(this);

        layout_save = view.findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);
        layout_fee = view.findViewById(R.id.layout_fee);
        layout_fee.setOnClickListener(this);
        layout_area = view.findViewById(R.id.layout_area);
        layout_area.setOnClickListener(this);
        tv_fee = view.findViewById(R.id.tv_fee);
        tv_area = view.findViewById(R.id.tv_area);
        layout_canju = view.findViewById(R.id.layout_canju);
        layout_canju.setOnClickListener(this);
        tv_canju = view.findViewById(R.id.tv_canju);
        layout_low = view.findViewById(R.id.layout_low);
        layout_low.setOnClickListener(this);
        tv_low = view.findViewById(R.id.tv_low);
        switch_clear = view.findViewById(R.id.switch_clear);
        switch_clear.setOnClickListener(this);
        switch_code = view.findViewById(R.id.switch_code);
        switch_code.setOnClickListener(this);
        switch_pay = view.findViewById(R.id.switch_pay);
        switch_pay.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter holds this fragment as its view until onDestroy releases it.
        mEditTablePosPresenter = new AddTablePosPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the area list in single-choice mode, seeded with the current selection; the
            // result returns under TYPE_AREA.
            case R.id.layout_area: {
                Intent intent = new Intent();
                intent.setClass(mActivity, AreaListActivity.class);
                intent.putExtra("isSingleChoice", true);
                intent.putExtra("data", mFloorBean);
                startActivityForResult(intent, TYPE_AREA);
            }
            break;
            case R.id.layout_canju: {
                String left = "餐具费";
                String right = tv_canju.getText().toString();
                // Number input with the decimal flag, so amounts such as 2.5 can be entered.
                int type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                beginToModifyPrice(left, right, type, TYPE_CANJU);
            }
            break;
            case R.id.layout_fee: {
                String left = "服务费";
                String right = tv_fee.getText().toString();
                int type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                beginToModifyPrice(left, right, type, TYPE_FEE);
            }
            break;
            case R.id.layout_low: {
                String left = "最低消费";
                String right = tv_low.getText().toString();
                int type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                beginToModifyPrice(left, right, type, TYPE_LOW);
            }
            break;
            // 桌台名称
            case R.id.layout_name:
                // Room names get text input with a limit argument of 8, table names number input
                // with a limit argument of 3; both results return under TYPE_NAME.
                if (switch_room.isChecked()) {
                    beginToModify(tv_name_left.getText().toString(), tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME, 8);
                } else {
                    beginToModify(tv_name_left.getText().toString(), tv_name.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_NAME, 3);
                }
                break;
            case R.id.layout_people_num:
                beginToModify("容纳人数", tv_people_num.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_NUM, 3);
                break;
            case R.id.layout_qr_code:
                // The scanner opens only when the permission check returns true.
                if (PermissionUtils.checkCameraPermission(mActivity))
                    beginGetQrCode();
                break;
            case R.id.layout_save:
                save();
                break;
            default:
                break;
        }
    }

    public void beginGetQrCode() {
        // The scan result returns under TYPE_QR_CODE, with its text in the "result" extra.
        startActivityForResult(new Intent(), TYPE_QR_CODE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_room:
                // Changing between table and room resets the name, because the two kinds use
                // different input types (digits or text).
                if (b) {
                    tv_name_left.setText("包间名称");
                    tv_name.setText("");
                } else {
                    tv_name_left.setText("餐桌名称");
                    tv_name.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored and the fields keep their previous values.
        if (resultCode == Activity.RESULT_OK) {
            // Starts empty, so a result that carries no Intent still gives a string to the
            // handlers below.
            String strInfo = "";
            if (data != null) {
                strInfo = data.getStringExtra("info");
            }
            switch (requestCode) {
                case TYPE_NAME:
                    // For a room only the shown name changes; tableNo is updated only for numbered
                    // tables.
                    if (switch_room.isChecked()) {
                        tv_name.setText(strInfo);
                    } else {
                        tableNo = strInfo;
                        tv_name.setText(strInfo);
                    }
                    break;
                case TYPE_NUM:
                    tv_people_num.setText(strInfo);
                    break;
                case TYPE_QR_CODE:
                    if (data != null) {
                        qrCode = data.getStringExtra("result");
                        LogUtil.e(TAG, "qrCode--->>" + qrCode);
                        // Shows the text after the last '=': for example "x?id=42" shows "42". A
                        // result with no '=' shows in full, because lastIndexOf gives -1 and the
                        // substring starts at 0.
                        tv_qr_code.setText(qrCode.substring(qrCode.lastIndexOf("=") + 1, qrCode.length()));
                        Tools.showToast(mActivity, "绑定二维码成功");
                    }
                    break;
                case TYPE_FEE:
                    tv_fee.setText(strInfo);
                    break;
                case TYPE_AREA: {
                    if (null != data && null != data.getExtras()) {
                        FloorReturnBean floorReturnBean = (FloorReturnBean) data.getExtras().getSerializable("area");
                        if (null != floorReturnBean) {
                            // Builds two parallel comma lists, one of names and one of ids: floors
                            // A (id 3) and B (id 7) give "A,B" and "3,7".
                            StringBuilder stringBuilder = new StringBuilder();
                            StringBuilder stringBuilder1 = new StringBuilder();
                            for (GetFloorListResultBean.ResultBean result : floorReturnBean.getList()) {
                                stringBuilder.append(result.getFloorName()).append(",");
                                stringBuilder1.append(result.getId()).append(",");
                            }
                            // Removes the trailing comma. An empty list leaves both strings empty,
                            // so mFloorid becomes "" rather than staying null.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            if (stringBuilder1.length() > 0) {
                                stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                            }
                            mFloorid = stringBuilder1.toString();
                            tv_area.setText(stringBuilder.toString());
                            // Stores the returned selection so the next time the picker opens it
                            // starts from it.
                            mFloorBean = Tools.updateFloorBean(floorReturnBean);
                        }
                    }
                }
                break;
                case TYPE_CANJU:
                    tv_canju.setText(strInfo);
                    break;
                case TYPE_LOW:
                    tv_low.setText(strInfo);
                    break;
                default:
                    break;
            }
        }
    }

    private void save() {
        String name = tv_name.getText().toString();
        String peopleNum = tv_people_num.getText().toString();
        String fee = tv_fee.getText().toString();
        String canju = tv_canju.getText().toString();
        String low = tv_low.getText().toString();
        // Each switch is sent as "1" when checked and "0" otherwise; enable carries the room
        // switch.
        String enable = switch_room.isChecked() ? "1" : "0";
        String clear = switch_clear.isChecked() ? "1" : "0";
        String code = switch_code.isChecked() ? "1" : "0";
        String pay = switch_pay.isChecked() ? "1" : "0";
        // Checks stop at the first empty or invalid field and show a toast; in that case no
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(mActivity, tv_name_left.getText().toString() + "不能为空");
            return;
        }
        if (TextUtils.isEmpty(peopleNum)) {
            Tools.showToast(mActivity, "容纳人数不能为空");
            return;
        }
        try {
            // A people count of 0 is rejected. Text that does not parse as an int, such as
            // "9999999999" beyond int range, throws and shows the format message.
            if (Integer.parseInt(peopleNum) == 0) {
                Tools.showToast(mActivity, "容纳人数不能为0");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Tools.showToast(mActivity, "容纳人数格式错误");
            return;
        }
        if (TextUtils.isEmpty(fee)) {
            Tools.showToast(mActivity, "服务费不能为空");
            return;
        }
        if (TextUtils.isEmpty(fee)) {
            Tools.showToast(mActivity, "服务费不能为空");
            return;
        }
        if (TextUtils.isEmpty(canju)) {
            Tools.showToast(mActivity, "餐具费不能为空");
            return;
        }
        if (TextUtils.isEmpty(low)) {
            Tools.showToast(mActivity, "最低消费不能为空");
            return;
        }
        // The bean takes the TextView text as shown; AddType is always "0" from this screen.
        EditTablePosRequestBean editTablePosRequestBean = new EditTablePosRequestBean();
        editTablePosRequestBean.setEnable(enable);
        editTablePosRequestBean.setAddType("0");
        editTablePosRequestBean.setPeopleNum(peopleNum);
        editTablePosRequestBean.setTfuwu(fee);
        editTablePosRequestBean.setLow(low);
        editTablePosRequestBean.setCanju(canju);
        editTablePosRequestBean.setClear(clear);
        // Sent as the comma-joined id list, or null if no area was ever picked.
        editTablePosRequestBean.setFloorid(mFloorid);
        editTablePosRequestBean.setCode(code);
        editTablePosRequestBean.setPay(pay);
        editTablePosRequestBean.setTableName(name);
        // The presenter then calls showEditTablePosProgress, hideEditTablePosProgress and the
        // success or failure callback below.
        mEditTablePosPresenter.editTablePos(editTablePosRequestBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table_add_single;
    }

    @Override
    public void showEditTablePosProgress() {
        // The dialog is kept open against touches outside it while the request runs.
        mProgressDialog = MyProgressDialog.show(mActivity, "添加中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditTablePosProgress() {
        // The guard lets hide be called more than once without harm. Clearing the field means the
        // next show creates a new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onEditTablePosSuccess(String msg) {
        Tools.showToast(mActivity, msg);
        ((TableAddActivity) mActivity).onFinishAdd();
    }

    @Override
    public void onEditTablePosFailure(String error) {
        Tools.showToast(mActivity, error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter clean up, then drops the reference so it is not used after the
        // fragment is destroyed.
        mEditTablePosPresenter.onDestroy();
        mEditTablePosPresenter = null;
    }
}
