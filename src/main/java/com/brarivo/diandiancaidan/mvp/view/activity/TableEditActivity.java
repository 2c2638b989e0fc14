/*
 * Edits one table or private room passed in the Intent's "data" extra. Its values are shown in
 * text views and switches. Tapping a row opens an input screen, or AreaListActivity for the area,
 * through startActivityForResult with one of the TYPE_* request codes, and onActivityResult writes
 * the returned value back into the matching view. save() then reads everything back from those
 * views, checks it, builds an EditTablePosRequestBean and hands it to the presenter. Apart from
 * tableNo, qrCode, mFloorid and mFloorBean, the views are the only place edited values live. The
 * presenter's callbacks show and hide a progress dialog and, on success, return RESULT_OK and
 * finish.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.FloorReturnBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.EditTablePosPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.EditTablePosPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.PermissionUtils;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐桌编辑页面
 */
public class TableEditActivity extends BaseActivity implements EditTablePosPresenter.EditTablePosView,
        View.OnClickListener{

    private static final String TAG = "TableEditActivity";

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private RelativeLayout layout_name;//餐桌名称或包间名称的布局
    private RelativeLayout layout_people_num;//容纳人数布局
    private RelativeLayout layout_qr_code;//绑定二维码布局
    private RelativeLayout layout_save;//保存布局
    private RelativeLayout layout_fee;//服务费的布局
    private RelativeLayout layout_area;//区域的布局
    private RelativeLayout layout_canju;//餐具费的布局
    private RelativeLayout layout_low;//最低消费的布局
    private TextView tv_name;//餐桌名称或包间名称
    private TextView tv_qr_code;//二维码
    private TextView tv_fee;//服务费
    private TextView tv_area;//区域
    private TextView tv_canju;//餐具费
    private TextView tv_low;//最低消费
    private TextView tv_name_left;//名称标签，区分餐桌还是包间

    private TextView tv_people_num;//容纳人数
    private Switch switch_valid;//有效无效
    private Switch switch_clear;//会自动清台
    private Switch switch_code;//是否绑定二维码
    private Switch switch_pay;//是否必须提前支付

    /**
     * Set once in initData from the "data" extra and stays null without it. onClick,
     * onActivityResult and save read it to tell rooms from tables and to get the id.
     */
    private GetTablePosListResultBean.ResultBean mTableBean;
    /**
     * Holds the full scanned string, while tv_qr_code shows only the part after the last '='.
     */
    private String qrCode;
    /**
     * Starts as the table id as a string; for a non-room table, the TYPE_NAME result replaces it
     * with the entered name.
     */
    private String tableNo;
    private EditTablePosPresenter mEditTablePosPresenter;
    private MyProgressDialog mProgressDialog;
    /**
     * Holds one id from the bean at first, or the comma-joined ids returned by the area screen.
     */
    private String mFloorid;//要编辑的区域的id

    /**
     * Request codes for the launched screens, matched in onActivityResult to decide which view
     * gets the returned value; each has a distinct value.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_NUM = 200;
    private static final int TYPE_QR_CODE = 300;
    private static final int TYPE_FEE = 400;
    private static final int TYPE_AREA = 500;
    private static final int TYPE_CANJU = 600;
    private static final int TYPE_LOW = 700;

    /**
     * Passed to AreaListActivity for preselection. initFloorBean fills it with the table's current
     * floor, and an area result replaces it.
     */
    private FloorBean mFloorBean = new FloorBean();//区域信息

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title view is looked up inside the toolbar, not in the whole layout.
        mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_qr_code = (TextView) findViewById(R.id.tv_qr_code);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_name_left = (TextView) findViewById(R.id.tv_name_left);
        layout_people_num = (RelativeLayout) findViewById(R.id.layout_people_num);
        layout_people_num.setOnClickListener(this);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        switch_valid = (Switch) findViewById(R.id.switch_valid);
        layout_qr_code = (RelativeLayout) findViewById(R.id.layout_qr_code);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);
        layout_fee = (RelativeLayout) findViewById(R.id.layout_fee);
        layout_fee.setOnClickListener(this);
        layout_area = (RelativeLayout) findViewById(R.id.layout_area);
        layout_area.setOnClickListener(this);
        layout_canju = (RelativeLayout) findViewById(R.id.layout_canju);
        layout_canju.setOnClickListener(this);
        tv_canju = (TextView) findViewById(R.id.tv_canju);
        layout_low = (RelativeLayout) findViewById(R.id.layout_low);
        layout_low.setOnClickListener(this);
        tv_low = (TextView) findViewById(R.id.tv_low);
        switch_clear = (Switch) findViewById(R.id.switch_clear);
        switch_clear.setOnClickListener(this);
        switch_code = (Switch) findViewById(R.id.switch_code);
        switch_code.setOnClickListener(this);
        switch_pay = (Switch) findViewById(R.id.switch_pay);
        switch_pay.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_table_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Guards against an Intent with no extras; mTableBean then stays null and no fields are
        // filled.
        if(getIntent().getExtras() != null){
            mTableBean = (GetTablePosListResultBean.ResultBean) getIntent().getExtras().getSerializable("data");
        }
        if(mTableBean != null){
            // Both branches set the same title and name; only the label differs, and save later
            // reuses that label as the prefix of its empty-name toast.
            if(mTableBean.getIsRoom() == 0){//非包间
                mTitleTextView.setText(mTableBean.getTableName());
                tv_name.setText(mTableBean.getTableName());
                tv_name_left.setText("餐桌名称");
            }else {//包间
                mTitleTextView.setText(mTableBean.getTableName());
                tv_name.setText(mTableBean.getTableName());
                tv_name_left.setText("包间名称");
            }
            tableNo = String.valueOf(mTableBean.getId());
            tv_people_num.setText(String.valueOf(mTableBean.getGalleryful()));
            // Each flag counts as on only when it equals 1; any other value leaves the switch off.
            switch_valid.setChecked(mTableBean.getEnable() == 1);
            switch_code.setChecked(mTableBean.getIsCode() == 1);
            switch_clear.setChecked(mTableBean.getIsPayClear() == 1);
            switch_pay.setChecked(mTableBean.getIsPayBefore() == 1);
            if(mTableBean.getMoney() != null){
                tv_low.setText(mTableBean.getMinMoney() + "");
            }
            qrCode = mTableBean.getQrCode();
            tv_qr_code.setText(qrCode);
            tv_area.setText(mTableBean.getFloorName());
            // A null charge is shown as "0", so save's empty checks pass without user input; for
            // example, a null serviceCharge saves as "0".
            tv_fee.setText(mTableBean.getServiceCharge() == null ? "0" : mTableBean.getServiceCharge() + "");
            // tv_low ends up with this value, with null shown as "0", whatever the line above
            // wrote.
            tv_low.setText(mTableBean.getMinMoney() == null? "0" : mTableBean.getMinMoney() + "");
            tv_canju.setText(mTableBean.getTableWare() != null ? mTableBean.getTableWare() + "" : "0");
            mFloorid = mTableBean.getFloorId() + "";
        }
        mEditTablePosPresenter = new EditTablePosPresenterImpl(this);
        // Runs after mTableBean is read, because it copies the table's floor name and id.
        initFloorBean();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_area:
                Intent intent1 = new Intent();
                intent1.setClass(TableEditActivity.this, AreaListActivity.class);
                //是否是单选区域，这里是单选，所以传递true
                intent1.putExtra("isSingleChoice", true);
                // Sends the current selection so the area list can show it as already chosen.
                intent1.putExtra("data", mFloorBean);
                startActivityForResult(intent1, TYPE_AREA);
                break;
            case R.id.layout_canju:
                // The three money rows allow decimal input, such as "12.5".
                beginToModifyPrice("餐具费", tv_canju.getText().toString(),
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_CANJU);
                break;
            case R.id.layout_fee:
                beginToModifyPrice("服务费", tv_fee.getText().toString(),
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_FEE);
                break;
            case R.id.layout_low:
                beginToModifyPrice("最低消费", tv_low.getText().toString(),
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_LOW);
                break;
            case R.id.layout_name:
                // A room name accepts free text, while a table name uses numeric input and passes
                // the extra argument 3.
                if(mTableBean.getIsRoom() == 1){//包间
                    beginToModify(tv_name_left.getText().toString(), tv_name.getText().toString(),
                            InputType.TYPE_CLASS_TEXT, TYPE_NAME);
                }else{
                    beginToModify(tv_name_left.getText().toString(), tv_name.getText().toString(),
                            InputType.TYPE_CLASS_NUMBER, TYPE_NAME, 3);
                }
                break;
            case R.id.layout_people_num:
                beginToModify("容纳人数", tv_people_num.getText().toString(),
                        InputType.TYPE_CLASS_NUMBER, TYPE_NUM, 3);
                break;
            case R.id.layout_qr_code:
                if(PermissionUtils.checkCameraPermission(this)){
                    // When the camera permission is later granted, onRequestPermissionsResult with
                    // code REQUEST_CAMERA starts the scan instead.
                    beginGetQrCode();
                }
                break;
            case R.id.layout_save:
                save();
                break;
        }
    }

    /**
     * 开始获取二维码
     */
    public void beginGetQrCode(){
        // The scanned text comes back in onActivityResult under request code TYPE_QR_CODE and
        // extra "result".
        startActivityForResult(new Intent(), TYPE_QR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionUtils.REQUEST_CAMERA){
            // grantResults can be empty when the permission request is interrupted, so the length
            // is checked before index 0 is read.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                beginGetQrCode();
            }else{
                new AlertDialog.Builder(this).setMessage("拍照权限被拒绝，请手动开启拍照权限").setPositiveButton("确定", null).create().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and the views keep their previous values.
        if(resultCode == RESULT_OK){
            // Stays "" when no Intent comes back; the screens report their value under the "info"
            // extra.
            String result = "";
            if(data != null){
                result = data.getStringExtra("info");
            }
            switch (requestCode){
                case TYPE_NAME:
                    if(mTableBean.getIsRoom() == 1){
                        tv_name.setText(result);
                    }else{
                        // For a table, tableNo follows the number entered as its name.
                        tableNo = result;
                        tv_name.setText(result);
                    }
                    break;
                case TYPE_NUM:
                    tv_people_num.setText(result);
                    break;
                case TYPE_QR_CODE:
                    if(data != null){
                        qrCode = data.getStringExtra("result");
                        LogUtil.e(TAG, "qrCode--->>" + qrCode);
                        // Shows the text after the last '='; for example, "...?code=A1" shows
                        // "A1", and a string without '=' is shown whole because lastIndexOf
                        // returns -1.
                        tv_qr_code.setText(qrCode.substring(qrCode.lastIndexOf("=") + 1, qrCode.length()));
                        Tools.showToast(this, "绑定二维码成功");
                    }
                    break;
                case TYPE_FEE:
                    tv_fee.setText(result);
                    break;
                case TYPE_AREA:
                    if(data != null && data.getExtras() != null){
                        FloorReturnBean floorReturnBean = (FloorReturnBean) data.getExtras().getSerializable("area");
                        if(floorReturnBean != null){
                            // Builds names and ids in step; for example, floors (1, 一楼) and (2,
                            // 二楼) give "一楼,二楼" and "1,2".
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb1 = new StringBuilder();//选中的地区的id
                            for(GetFloorListResultBean.ResultBean bean : floorReturnBean.getList()){
                                sb.append(bean.getFloorName());
                                sb.append(",");
                                sb1.append(bean.getId());
                                sb1.append(",");
                            }
                            // The trailing comma is removed only when something was appended, so
                            // an empty selection leaves both strings empty.
                            if(sb.length() > 0){
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            if(sb1.length() > 0){
                                sb1.deleteCharAt(sb1.length() - 1);
                            }
                            mFloorid = sb1.toString();
                            tv_area.setText(sb.toString());
                            // Keeps the new selection so the next area screen opens with it
                            // preselected.
                            mFloorBean = Tools.updateFloorBean(floorReturnBean);
                        }
                    }
                    break;
                case TYPE_CANJU:
                    tv_canju.setText(result);
                    break;
                case TYPE_LOW:
                    tv_low.setText(result);
                    break;
            }
        }
    }

    /**
     * 保存编辑的内容
     */
    private void save() {
        // Values are taken from the views, so they are what the user sees, including the "0"
        // defaults.
        String tableName = tv_name.getText().toString();
        String peopleNum = tv_people_num.getText().toString();
        String fee = tv_fee.getText().toString();//服务费
        String canju = tv_canju.getText().toString();//餐具费
        String low = tv_low.getText().toString();//最低消费
        String clear = switch_clear.isChecked() ? "1" : "0";//会自动清台
        String code = switch_code.isChecked() ? "1" : "0";//是否绑定二维码
        String pay = switch_pay.isChecked() ? "1" : "0";//是否必须提前支付
        String state = switch_valid.isChecked() ? "1" : "0";//是否有效

        // Checks run in order, and the first failing field shows a toast and stops the save.
        if(TextUtils.isEmpty(tableName)){
            Tools.showToast(this, tv_name_left.getText().toString() + "不能为空");
            return;
        }
        if(TextUtils.isEmpty(peopleNum)){
            Tools.showToast(this, "容纳人数不能为空");
            return;
        }else{
            // "0" is rejected, and text that is not an integer, or is outside int range, raises
            // NumberFormatException; for example, "abc" gives the format-error toast.
            try{
                if(Integer.parseInt(peopleNum) == 0){
                    Tools.showToast(this, "容纳人数不能为0");
                    return;
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
                Tools.showToast(this, "容纳人数格式错误");
                return;
            }
        }
        // The money fields are only checked for being non-empty, not parsed.
        if(TextUtils.isEmpty(fee)){
            Tools.showToast(this, "服务费不能为空");
            return;
        }
        if(TextUtils.isEmpty(canju)){
            Tools.showToast(this, "餐具费不能为空");
            return;
        }
        if(TextUtils.isEmpty(low)){
            Tools.showToast(this, "最低消费不能为空");
            return;
        }

        // Switch states travel as "1" or "0" strings, and the table key comes from the original
        // bean's id, not from the edited name.
        EditTablePosRequestBean bean = new EditTablePosRequestBean();
        bean.setEnable(mTableBean.getIsRoom()+"");
        bean.setPeopleNum(peopleNum);
        bean.setTfuwu(fee);
        bean.setTableposkey(String.valueOf(mTableBean.getId()));
        bean.setLow(low);
        bean.setCanju(canju);
        bean.setClear(clear);
        bean.setFloorid(mFloorid);
        bean.setCode(code);
        bean.setPay(pay);
        bean.setTableName(tableName);
        bean.setState(state);

        LogUtil.e(TAG, "request-->>" + bean);

        mEditTablePosPresenter.editTablePos(bean);
    }

    @Override
    public void showEditTablePosProgress() {
        // The dialog cannot be dismissed by touching outside it while the edit request runs.
        mProgressDialog = MyProgressDialog.show(this, "编辑中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditTablePosProgress() {
        // Dismisses only a dialog that is still showing, then clears the reference so repeated
        // calls do nothing.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog =null;
        }
    }

    @Override
    public void onEditTablePosSuccess(String result) {
        Tools.showToast(this, "桌位更新成功");
        // RESULT_OK tells the launching screen that the table changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onEditTablePosFailure(String error) {
        Tools.showToast(this, error);
    }

    private void initFloorBean() {
        // Builds a one-entry floor list from the table's current floor so the area screen opens
        // with it selected; nothing is built when there was no "data" extra.
        if(mFloorBean != null && mTableBean !=null){
            List<FloorBean.Entity> floors = new ArrayList<>();
            FloorBean.Entity entity = new FloorBean.Entity();
            entity.setFloorname(mTableBean.getFloorName());
            entity.setFloorid(mTableBean.getFloorId() + "");
            floors.add(entity);
            mFloorBean.setFloors(floors);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter that the view is gone, then drops the reference.
        mEditTablePosPresenter.onDestroy();
        mEditTablePosPresenter = null;
    }
}
