/*
 * Shows one table and lets staff open it, lock or clear it, or go on to choosing dishes. The table
 * bean, a "haveware" string and an "isOpen" flag come in through the launching Intent in initData,
 * which also decides once whether a guest-count dialog is needed. Clicks record which button
 * started the action in mType, then call one of two presenters, sometimes after the guest-count
 * dialog. The presenters call back into the progress, success and failure methods, and the success
 * handlers read mType to pick the next screen.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.ChooseNumAdapter;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.BeginToUsePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.ClearTablePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.BeginToUsePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.ClearTablePresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.brarivo.diandiancaidan.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters, which report back through the show and hide progress
 * methods and the success and failure methods below.
 */
public class EmptyTableMainActivity extends BaseActivity implements BeginToUsePresenter.BeginToUseView,
        ClearTablePresenter.ClearTableView, View.OnClickListener {

    private GetEnableTablePosListResultBean.ResultBean mTableBean;
    private BeginToUsePresenter mBeginToUsePresenter;
    private ClearTablePresenter mClearTablePresenter;
    private MyProgressDialog mProgressDialog;
    private Button btn_open_or_clear;
    private Button btn_choose;
    private TextView btn_code_text;
    private static final int TYPE_NUM = 200;
    private Dialog dialog;
    private ChooseNumAdapter adapter;
    private List<Integer> mPeopleNumList = new ArrayList<>();
    /**
     * Zero means no guest count has been picked yet, and the confirm button refuses it.
     */
    private int mChooseNum = 0;//选择就餐人数
    /**
     * Computed once at the end of initData from the bean and haveware, and then only read by
     * onClick.
     */
    private boolean mNeedChooseNum = true;//是否需要重新选择就餐人数
    /**
     * Set to 1 by the open or clear button and to 2 by the choose button. The success callbacks
     * use it to pick navigation, and the dialog uses it to hide the no-choose button.
     */
    private int mType;
    private String haveware;
    /**
     * Defaults to false when the extra is missing. It sets the first button's label and whether
     * that button clears the table or opens it.
     */
    private boolean isOpen;

    @Override
    protected void initViews() {
        btn_open_or_clear = (Button)findViewById(R.id.btn_open_or_clear);
        btn_open_or_clear.setOnClickListener(this);
        btn_choose = (Button)findViewById(R.id.btn_choose);
        btn_choose.setOnClickListener(this);
        btn_code_text = (TextView)findViewById(R.id.btn_code_text);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras, mTableBean stays null and the early return below leaves both presenters
        // and the toolbar handler unset.
        if (getIntent() != null && getIntent().getExtras() != null){
            mTableBean = (GetEnableTablePosListResultBean.ResultBean) getIntent().getExtras().getSerializable("data");
            haveware = getIntent().getStringExtra("haveware");
            isOpen = getIntent().getBooleanExtra("isOpen",false);
        }
        if (mTableBean == null){
            return;
        }
        // The code line is shown only when the code is non-null and its text is non-empty, for
        // example code 1234 shows "验证码：1234".
        if (mTableBean.getCode() != null && !"".equals(mTableBean.getCode().toString())){
            btn_code_text.setVisibility(View.VISIBLE);
            btn_code_text.setText("验证码："+mTableBean.getCode());
        }else {
            btn_code_text.setVisibility(View.GONE);
        }
        mBeginToUsePresenter = new BeginToUsePresenterImpl(this);
        mClearTablePresenter = new ClearTablePresenterImpl(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        if (mTableBean.getIsRoom() == 0){
            toolbar_title.setText(mTableBean.getTableName());
        }else {
            toolbar_title.setText(mTableBean.getTableName());
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isOpen){
            btn_open_or_clear.setText("锁桌");
        }else {
            btn_open_or_clear.setText("开桌");
        }
        // Must run after mTableBean and haveware are read, because checkNeedChooseNum depends on
        // both.
        mNeedChooseNum = checkNeedChooseNum();
    }

    //开桌接口回调 start

    @Override
    public void showBeginToUseProgress() {
        // Both progress dialogs share mProgressDialog, so the open and clear flows each replace
        // the same field.
        mProgressDialog = MyProgressDialog.show(this, "正在开桌", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideBeginToUseProgress() {
        // Nulling the field after dismiss makes a repeated hide call a no-op.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void beginToUseSuccess(String info) {
        Tools.showToast(this,"开桌成功");
        // With mType 1, MainActivity is brought forward with CLEAR_TOP, removing activities above
        // it, and this screen finishes. With mType 2, ChooseMealActivity opens with the same bean
        // and this screen stays on the stack.
        if (mType == 1){
            Intent intent = new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (mType == 2){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",mTableBean);
            openActivity(ChooseMealActivity.class,bundle);
        }
    }

    @Override
    public void beginToUseFail(String info) {
        Tools.showToast(this, info);
    }

    //开桌接口回调 end

    //清桌接口回调 start

    @Override
    public void showClearTableProgress() {
        mProgressDialog = MyProgressDialog.show(this, "锁桌中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideClearTableProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onClearTableSuccess(String info) {
        Tools.showToast(this,"清桌成功");
        // Uses the same mType routing as beginToUseSuccess, so either operation from the same
        // button ends on the same screen.
        if (mType == 1){
            Intent intent = new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (mType == 2){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",mTableBean);
            openActivity(ChooseMealActivity.class,bundle);
        }
    }

    @Override
    public void onClearTableFailure(String info) {
        Tools.showToast(this,info);
    }

    //清桌接口回调 end

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_open_or_clear:
                mType = 1;
                if (isOpen){
                    //清桌
                    if (mTableBean.getNeedMoney() == null){
                        // A null amount due is sent as 0. The token, shop id and staff id all come
                        // from the first shop in the stored user info.
                        mClearTablePresenter.clearTable(mTableBean.getId(),0D,
                                UserUtils.getUserInfo().getResult().getToken(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                    }else {
                        mClearTablePresenter.clearTable(mTableBean.getId(),mTableBean.getNeedMoney().doubleValue(),
                                UserUtils.getUserInfo().getResult().getToken(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                    }
                }else {
                    if (mNeedChooseNum){
                        showChooseNumDialog();
                    }else{
                        // When no guest count is required, the table is opened with a count of 1.
                        mBeginToUsePresenter.beginToUse(mTableBean.getId(),1);
                    }
                }
                break;
            case R.id.btn_choose:
                mType = 2;
                // From this button the dialog's confirm still calls beginToUse, and because mType
                // is 2 the success callback then opens the meal screen.
                if (mNeedChooseNum){
                    showChooseNumDialog();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",mTableBean);
                    openActivity(ChooseMealActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * 显示选择就餐人数dialog
     */
    private void showChooseNumDialog() {
        // Resets the selection so a count picked in an earlier dialog cannot be confirmed again
        // without a new pick.
        mChooseNum = 0;
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_choose_num, null);
        MyGridView gridView = (MyGridView) v.findViewById(R.id.grid_view);
        adapter = new ChooseNumAdapter(this, new ChooseNumAdapter.CallBack() {
            @Override
            public void onChoose(int num) {
                if ("...".equals(num)) {
                    mPeopleNumList = buildLongList();
                    adapter.setItems(mPeopleNumList);
                } else {
                    // Stores the tapped number for the confirm button to read.
                    mChooseNum = num;
                }
            }
        });
        // The grid starts with the counts 1 to 15.
        mPeopleNumList = buildShortList();
        adapter.setItems(mPeopleNumList);
        gridView.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, only the close, no-choose and confirm buttons
        // dismiss it.
        builder.setCancelable(false)
                .setView(v);
        dialog = builder.create();
        if (mType == 2){
            // In the meal-choosing path, the no-choose option is hidden so a guest count must be
            // confirmed.
            v.findViewById(R.id.btn_no_choose).setVisibility(View.GONE);
        }
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        v.findViewById(R.id.btn_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Skipping the choice opens the table with a guest count of 0.
                mBeginToUsePresenter.beginToUse(mTableBean.getId(), 0);
            }
        });
        v.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, confirming right after the dialog opens shows the prompt, because
                // mChooseNum was reset to 0.
                if (mChooseNum == 0) {
                    Tools.showToast(EmptyTableMainActivity.this, "请选择就餐人数");
                } else {
                    dismissDialog();
                    mBeginToUsePresenter.beginToUse(mTableBean.getId(), mChooseNum);
                }
            }
        });
        dialog.show();
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // The field is nulled after dismiss, so a later call does nothing until a new dialog is
        // built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 创建选择就餐人数列表(简单)
     */
    private List<Integer> buildShortList() {
        List<Integer> list = new ArrayList<>();
        // Produces the 15 values 1 through 15.
        for (int i = 1; i <= 15; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * 创建选择就餐人数列表(完整)
     */
    private List<Integer> buildLongList() {
        List<Integer> list = new ArrayList<>();
        // Produces the 24 values 1 through 24.
        for (int i = 1; i <= 24; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * 判断是否需要重新选择就餐人数
     */
    private boolean checkNeedChooseNum() {
        // Returns false only when haveware is "0", or when haveware is positive and the table
        // already has a positive guest count. Every other case asks for a count. For example,
        // haveware "2" with 4 guests gives false, and haveware "2" with 0 guests gives true.
        if (mTableBean == null) {
            return true;
        }
        if ("0".equals(haveware)){
            return false;
        }
        // haveware is parsed as an integer here, so a negative value skips the block and reaches
        // the final return of true.
        if (Integer.valueOf(haveware) > 0){
            if (mTableBean.getPeoples() == 0) {
                return true;
            }
            try {
                int peopleNum = mTableBean.getPeoples();
                if (peopleNum > 0) {
                    return false;
                } else if (peopleNum == 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected int getLayoutResID() {
        // Supplies the layout resource for BaseActivity to inflate.
        return R.layout.activity_empty_table_main;
    }

    @Override
    protected void onDestroy() {
        // Releases the open-table presenter and drops the reference to it.
        super.onDestroy();
        // the presenter is only created when table data was passed in
        if (mBeginToUsePresenter != null) {
            mBeginToUsePresenter.onDestroy();
        }
        mBeginToUsePresenter = null;
    }
}
