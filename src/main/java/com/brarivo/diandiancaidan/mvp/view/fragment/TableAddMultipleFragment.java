/*
 * Collects settings for adding a batch of tables (start number, quantity, seating capacity, three
 * price fields, an area and three on/off options), checks them, and sends one
 * EditTablePosRequestBean through AddTablePosPresenter. Row taps reach onClick, which either opens
 * AreaListActivity or hands the field to beginToModify or beginToModifyPrice with a request code.
 * onActivityResult writes the returned value into the matching TextView, so those TextViews hold
 * the form's state. save reads that state back, and the presenter answers through the
 * AddTablePosView callbacks, with success passed on to the hosting TableAddActivity.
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
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the click listener, the checked-change listener and the presenter's view, so
 * both UI events and presenter results arrive here.
 */
public class TableAddMultipleFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, AddTablePosPresenter.AddTablePosView, View.OnClickListener {

    private Switch switch_no_three;
    private Switch switch_no_four;
    private Switch switch_valid;
    private Switch switch_clear;
    private Switch switch_code;
    private Switch switch_pay;

    private RelativeLayout layout_table_start;
    private RelativeLayout layout_num;
    private TextView tv_table_start;
    private TextView tv_num;
    private RelativeLayout layout_people_num;
    private TextView tv_people_num;
    private TextView tv_fee;
    private RelativeLayout layout_fee;
    private RelativeLayout layout_area;
    private TextView tv_area;
    private RelativeLayout layout_canju;
    private TextView tv_canju;
    private RelativeLayout layout_low;
    private TextView tv_low;
    private RelativeLayout layout_save;

    private List<Switch> switches = new ArrayList<Switch>();
    /**
     * Starts empty, is sent to AreaListActivity as the "data" extra, and is replaced after every
     * area result that carries a non-null FloorReturnBean.
     */
    private FloorBean mFloorBean = new FloorBean();

    /**
     * Request codes shared by onClick and onActivityResult, where each code picks the TextView a
     * returned value is written to; TYPE_TABLE_NUM belongs to the quantity row and TYPE_NUM to the
     * capacity row.
     */
    private static final int TYPE_TABLE_START = 100;
    private static final int TYPE_TABLE_NUM = 200;
    private static final int TYPE_NUM = 300;
    private static final int TYPE_FEE = 400;
    private static final int TYPE_AREA = 500;
    private static final int TYPE_CANJU = 600;
    private static final int TYPE_LOW = 700;

    /**
     * Comma-joined ids of the chosen areas, built in onActivityResult; it stays null until an area
     * result arrives, and save then sends "0" instead.
     */
    private String mFloorid;

    /**
     * Set by showEditTablePosProgress and set back to null by hideEditTablePosProgress.
     */
    private MyProgressDialog mProgressDialog;

    /**
     * Created in initData and released and nulled in onDestroy.
     */
    private AddTablePosPresenter mEditTablePosPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_table_add_multiple;
    }

    @Override
    protected void initViews(View v) {
        layout_table_start = v.findViewById(R.id.layout_table_start);
        layout_table_start.setOnClickListener(this);
        tv_table_start = v.findViewById(R.id.tv_table_start);

        layout_num = v.findViewById(R.id.layout_num);
        layout_num.setOnClickListener(this);
        tv_num = v.findViewById(R.id.tv_num);

        // These two digit-rule switches get no listener; save reads their checked state directly.
        switch_no_three = v.findViewById(R.id.switch_no_three);
        switch_no_four = v.findViewById(R.id.switch_no_four);
        switches.add(switch_no_three);
        switches.add(switch_no_four);

        layout_people_num = v.findViewById(R.id.layout_people_num);
        layout_people_num.setOnClickListener(this);
        tv_people_num = v.findViewById(R.id.tv_people_num);

        switch_valid = v.findViewById(R.id.switch_valid);
        switch_valid.setOnCheckedChangeListener(this);

        layout_save = v.findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);

        layout_fee = v.findViewById(R.id.layout_fee);
        layout_fee.setOnClickListener(this);

        layout_area = v.findViewById(R.id.layout_area);
        layout_area.setOnClickListener(this);

        tv_fee = v.findViewById(R.id.tv_fee);
        tv_area = v.findViewById(R.id.tv_area);

        layout_canju = v.findViewById(R.id.layout_canju);
        layout_canju.setOnClickListener(this);

        tv_canju = v.findViewById(R.id.tv_canju);

        layout_low = v.findViewById(R.id.layout_low);
        layout_low.setOnClickListener(this);
        tv_low = v.findViewById(R.id.tv_low);

        // The clear, code and pay switches register this fragment as click listener, but onClick
        // has no case for their ids, so a tap only toggles them and save reads the result.
        switch_clear = v.findViewById(R.id.switch_clear);
        switch_clear.setOnClickListener(this);

        switch_code = v.findViewById(R.id.switch_code);
        switch_code.setOnClickListener(this);

        switch_pay = v.findViewById(R.id.switch_pay);
        switch_pay.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment passes itself as the view, so progress and result callbacks come back to
        // the methods below.
        mEditTablePosPresenter = new AddTablePosPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_area: {
                Intent intent = new Intent();
                // The single-choice flag and the current mFloorBean go along as extras; the answer
                // comes back under TYPE_AREA.
                intent.setClass(mActivity, AreaListActivity.class);
                intent.putExtra("isSingleChoice", true);
                intent.putExtra("data", mFloorBean);
                startActivityForResult(intent, TYPE_AREA);
                break;
            }

            case R.id.layout_canju: {
                // The text now shown is passed as the starting value, and TYPE_CANJU is the code
                // onActivityResult uses to write the edited value back to tv_canju; price fields
                // allow a decimal point.
                beginToModifyPrice("餐具费", tv_canju.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_CANJU);
                break;
            }

            case R.id.layout_fee: {
                beginToModifyPrice("服务费", tv_fee.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_FEE);
                break;
            }

            case R.id.layout_low: {
                beginToModifyPrice("最低消费", tv_low.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_LOW);
                break;
            }

            case R.id.layout_num: {
                // Whole-number fields pass 3 as the last argument and use the number input type
                // without a decimal flag; TYPE_TABLE_NUM routes the result to tv_num.
                beginToModify("添加数量", tv_num.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_TABLE_NUM, 3);
                break;
            }

            case R.id.layout_people_num: {
                beginToModify("容纳人数", tv_people_num.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_NUM, 3);
                break;
            }

            case R.id.layout_save: {
                save();
                break;
            }

            case R.id.layout_table_start: {
                beginToModify("开始桌号", tv_table_start.getText().toString(), InputType.TYPE_CLASS_NUMBER, TYPE_TABLE_START, 3);
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_no_three: {

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves every field as it was. Without an Intent the value
        // is "", which blanks the targeted field; getStringExtra returns null when "info" is
        // missing.
        if (resultCode == Activity.RESULT_OK) {
            String value = "";
            if (data != null) {
                value = data.getStringExtra("info");
            }

            switch (requestCode) {
                case TYPE_TABLE_START: {
                    tv_table_start.setText(value);
                    break;
                }

                case TYPE_TABLE_NUM: {
                    tv_num.setText(value);
                    break;
                }

                case TYPE_NUM: {
                    tv_people_num.setText(value);
                    break;
                }

                case TYPE_FEE: {
                    tv_fee.setText(value);
                    break;
                }

                case TYPE_CANJU: {
                    tv_canju.setText(value);
                    break;
                }

                case TYPE_LOW: {
                    tv_low.setText(value);
                    break;
                }

                case TYPE_AREA: {
                    if (data != null && data.getExtras() != null) {
                        // The picker's answer is read from the "area" extra; when it is absent,
                        // the area text, mFloorid and mFloorBean all stay unchanged.
                        FloorReturnBean floorReturnBean = (FloorReturnBean) data.getExtras().getSerializable("area");
                        if (floorReturnBean != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            StringBuilder stringBuilder1 = new StringBuilder();
                            // Names and ids are appended in the same order, each followed by a
                            // comma; for example floors (A, id 2) and (B, id 5) give "A,B" and
                            // "2,5" once the trailing comma is removed.
                            for (GetFloorListResultBean.ResultBean resultBean : floorReturnBean.getList()) {
                                stringBuilder.append(resultBean.getFloorName()).append(",");
                                stringBuilder1.append(resultBean.getId()).append(",");
                            }
                            // The length check keeps an empty list from calling deleteCharAt(-1),
                            // which would throw; an empty list yields empty strings instead.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }

                            if (stringBuilder1.length() > 0) {
                                stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                            }

                            mFloorid = stringBuilder1.toString();
                            tv_area.setText(stringBuilder.toString());

                            // Stored so that it is sent back as the "data" extra on the next area
                            // pick.
                            mFloorBean = Tools.updateFloorBean(floorReturnBean);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, so a tap
     * shows at most one message. Start, quantity and capacity must be non-empty and non-zero; the
     * three price fields only need to be non-empty and are sent as text. A NumberFormatException
     * from any parseInt is caught below and turned into one toast.
     */
    private void save() {
        try {
            String start = tv_table_start.getText().toString();
            String num = tv_num.getText().toString();
            String peopleNum = tv_people_num.getText().toString();
            String fee = tv_fee.getText().toString();
            String canju = tv_canju.getText().toString();
            String low = tv_low.getText().toString();

            // Each switch state becomes the string "1" or "0" for the request.
            String clear = switch_clear.isChecked() ? "1" : "0";
            String code = switch_code.isChecked() ? "1" : "0";
            String pay = switch_pay.isChecked() ? "1" : "0";

            // Digits selected by the "no 3" / "no 4" switches, comma separated
            String rule = "";
            // At most one of the three branches matches; with neither switch on, rule stays "",
            // and with both on it is "3,4" in that order.
            if (switch_no_four.isChecked() && switch_no_three.isChecked()) {
                rule = "3,4";
            }

            if (switch_no_four.isChecked() && !switch_no_three.isChecked()) {
                rule = "4";
            }

            if (!switch_no_four.isChecked() && switch_no_three.isChecked()) {
                rule = "3";
            }


            if (TextUtils.isEmpty(start)) {
                Tools.showToast(mActivity, "请输入开始桌号");
            } else {
                // Parsing comes after the empty check, so an empty field gets its own message,
                // while text such as "1a" goes to the catch block.
                if (Integer.parseInt(start) == 0) {
                    Tools.showToast(mActivity, "开始桌号不能为0");
                } else {
                    if (TextUtils.isEmpty(num)) {
                        Tools.showToast(mActivity, "请输入添加数量");
                    } else {
                        if (Integer.parseInt(num) == 0) {
                            Tools.showToast(mActivity, "添加数量不能为0");
                        } else {
                            if (TextUtils.isEmpty(peopleNum)) {
                                Tools.showToast(mActivity, "请输入容纳人数");
                            } else {
                                if (Integer.parseInt(peopleNum) == 0) {
                                    Tools.showToast(mActivity, "容纳人数不能为0");
                                } else {
                                    if (TextUtils.isEmpty(fee)) {
                                        Tools.showToast(mActivity, "服务费不能为空");
                                    } else {
                                        if (TextUtils.isEmpty(canju)) {
                                            Tools.showToast(mActivity, "餐具费不能为空");
                                        } else {
                                            if (TextUtils.isEmpty(low)) {
                                                Tools.showToast(mActivity, "最低消费不能为空");
                                            } else {
                                                EditTablePosRequestBean requestBean = new EditTablePosRequestBean();
                                                // Every request from this fragment carries AddType
                                                // "1".
                                                requestBean.setAddType("1");
                                                requestBean.setStart(start);
                                                requestBean.setNum(num);
                                                requestBean.setPeopleNum(peopleNum);
                                                requestBean.setTfuwu(fee);
                                                // With no area chosen, floorid is sent as "0"; the
                                                // field itself is set to "0", so later saves reuse
                                                // that value until an area result replaces it.
                                                if (mFloorid == null) mFloorid = "0";
                                                requestBean.setFloorid(mFloorid);
                                                requestBean.setLow(low);
                                                requestBean.setCanju(canju);
                                                requestBean.setClear(clear);
                                                requestBean.setCode(code);
                                                requestBean.setPay(pay);
                                                requestBean.setRule(rule);

                                                // From here the presenter drives the rest through
                                                // the progress and success or failure callbacks
                                                // below.
                                                mEditTablePosPresenter.editTablePos(requestBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Tools.showToast(mActivity, "数字格式错误");
        }
    }

    @Override
    public void showEditTablePosProgress() {
        // Outside touches do not close the dialog, so it stays until hideEditTablePosProgress
        // runs.
        mProgressDialog = MyProgressDialog.show(mActivity, "添加中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditTablePosProgress() {
        // The null and isShowing checks make a second hide, or a hide with no prior show, do
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onEditTablePosSuccess(String msg) {
        Tools.showToast(mActivity, msg);
        // The host must be a TableAddActivity; any other activity makes this cast throw
        // ClassCastException.
        TableAddActivity tableAddActivity = (TableAddActivity) mActivity;
        tableAddActivity.onFinishAdd();
    }

    @Override
    public void onEditTablePosFailure(String msg) {
        // Only a toast is shown; the form keeps its values, so saving again sends the same data.
        Tools.showToast(mActivity, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds, then drops the reference once the fragment is
        // destroyed.
        mEditTablePosPresenter.onDestroy();
        mEditTablePosPresenter = null;
    }
}
