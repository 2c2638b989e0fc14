/*
 * Lets the user create a new staff position, or edit or delete an existing one, with the mode
 * chosen by the "isAdd" extra read in initData. initData builds the selectable permissions from
 * two string-array resources. In edit mode it also fills the name, code, enabled switch and
 * selected permission codes from the serialized position passed as "data". The name is edited in
 * another screen and comes back through onActivityResult, while the permission dialog writes
 * straight into mSelectPowerCodeList. save validates and joins the codes and hands them to the add
 * or edit presenter; the presenters call back the progress and result methods, which share one
 * progress dialog field, and each success returns RESULT_OK and closes the screen.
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
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.bean.GetPowerResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.AddPostPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.DelPostPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.EditPostPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.AddPostPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelPostPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.EditPostPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：职位编辑
 */

public class PostEditActivity extends BaseActivity implements AddPostPresenter.AddPostView, EditPostPresenter.EditPostView, DelPostPresenter.DelPostView, View.OnClickListener {
    private static final String TAG = "PostEditActivity";
    /**
     * Request code passed to beginToModify for the name field; onActivityResult does not check it,
     * so any RESULT_OK result overwrites the name.
     */
    private static final int TYPE_NAME = 100;
    private Toolbar toolbar;
    private TextView tv_title;
    private ImageView iv_delete;
    private RelativeLayout layout_save;
    private RelativeLayout layout_name;
    private TextView tv_name;
    private RelativeLayout layout_power;
    private RelativeLayout layout_code;
    private TextView tv_code;
    private Switch switch_valid;
    private View view_code;
    /**
     * True when creating a new position; set from the "isAdd" extra, it decides which rows
     * initData shows and whether save adds or edits.
     */
    private boolean isAdd = false;
    private AddPostPresenter mAddPostPresenter;
    private EditPostPresenter mEditPostPresenter;
    /**
     * The position being edited, set only in edit mode; its id is sent with edit and delete
     * requests, so it stays null while isAdd is true.
     */
    private GetPostListResultBean.ResultBean.ListBean mPostBean;
    /**
     * One dialog shared by the add, edit and delete flows; each hide method dismisses it and
     * clears the field.
     */
    private MyProgressDialog mProgressDialog;
    private DelPostPresenter mDelPostPresenter;
    /**
     * Permission codes currently selected: seeded from the position's comma-separated modules in
     * edit mode, toggled by the permission dialog, then joined in save.
     */
    private List<String> mSelectPowerCodeList;
    /**
     * Selectable permissions, pairing the i-th entry of the powername resource array with the i-th
     * entry of the powercode array.
     */
    private List<GetPowerResultBean.ResultEntity> resultEntities = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_post_edit;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        layout_power = (RelativeLayout) findViewById(R.id.layout_power);
        layout_power.setOnClickListener(this);
        layout_code = (RelativeLayout) findViewById(R.id.layout_code);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        view_code = findViewById(R.id.view_code);
        switch_valid = (Switch) findViewById(R.id.switch_valid);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSelectPowerCodeList=new ArrayList<>();
        // The launching intent must carry extras, because bundle is used without a null check;
        // PostManagerActivity always puts "isAdd".
        Bundle bundle=getIntent().getExtras();
        isAdd=bundle.getBoolean("isAdd",false);

        String[] powername = getResources().getStringArray(R.array.powername);
        for (int i = 0; i < powername.length; i++) {
            GetPowerResultBean.ResultEntity resultEntity = new GetPowerResultBean.ResultEntity();
            resultEntity.setPowerName(powername[i]);
            resultEntities.add(resultEntity);
        }

        // Codes are matched to names by index, so the powercode array must not have more entries
        // than powername, or get(i) throws IndexOutOfBoundsException.
        String[] powercode = getResources().getStringArray(R.array.powercode);
        for (int i = 0; i < powercode.length; i++) {
            resultEntities.get(i).setPowerCode(powercode[i]);
        }

        // Add mode hides the delete icon and the code row, as a new position has no stored id or
        // code to show.
        if(isAdd){
            tv_title.setText("添加职位");
            iv_delete.setVisibility(View.GONE);
            layout_code.setVisibility(View.GONE);
            view_code.setVisibility(View.GONE);
        }else{
            tv_title.setText("编辑职位");
            iv_delete.setVisibility(View.VISIBLE);
            layout_code.setVisibility(View.VISIBLE);
            view_code.setVisibility(View.VISIBLE);
            mPostBean= (GetPostListResultBean.ResultBean.ListBean) bundle.getSerializable("data");
            tv_name.setText(mPostBean.getPostName());
            tv_code.setText(mPostBean.getPostCode());
            // Only an enable value of 1 turns the switch on; any other value shows it off.
            switch_valid.setChecked(mPostBean.getEnable() == 1);

            // Example: modules "A,,B" splits into "A", "" and "B"; the empty check drops the
            // middle entry, so only A and B start selected.
            String[] modules = mPostBean.getModules().split(",");
            for(int i=0;i<modules.length;i++){
                if(!TextUtils.isEmpty(modules[i])){
                    mSelectPowerCodeList.add(modules[i]);
                }
            }
        }
        // Each presenter gets this activity as its view, so its callbacks land in the methods
        // below.
        mAddPostPresenter=new AddPostPresenterImpl(this);
        mEditPostPresenter=new EditPostPresenterImpl(this);
        mDelPostPresenter=new DelPostPresenterImpl(this);
    }


    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must pick confirm or
     * cancel; it is reachable only in edit mode, where mPostBean is set.
     */
    private void showDeleteDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("确认要删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDelPostPresenter.delPost(mPostBean.getId());
            }
        }).setNegativeButton("取消",null).create().show();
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
                // The result comes back through onActivityResult with TYPE_NAME as the request
                // code.
                beginToModify("职位名称", tv_name.getText().toString(), 1, TYPE_NAME);
                break;
            case R.id.layout_power:
                if(resultEntities!=null){
                    showPowerDialog(resultEntities);
                }else {
                    showPowerDialog(resultEntities);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result sets the name from the "info" extra, whatever the request code.
        if (resultCode == RESULT_OK) {
            tv_name.setText(data.getStringExtra("info"));
        }
    }

    /**
     * 保存
     */
    private void save(){
        // The switch state is sent as 1 for enabled and 0 for disabled.
        String postName=tv_name.getText().toString();
        int enable=switch_valid.isChecked()?1:0;
        // The name is checked first, then the permissions; the first failure shows a toast and
        // nothing is sent.
        if(TextUtils.isEmpty(postName)){
            Tools.showToast(this,"职位名称不能为空");
            return;
        }
        if(mSelectPowerCodeList.isEmpty()){
            Tools.showToast(this,"功能权限不能为空");
            return;
        }
        // Example: codes [A, B] build "A,B,", and deleteCharAt removes the trailing comma to give
        // "A,B"; the empty check above guarantees at least one character to delete.
        StringBuilder selectPowerCodeBuilder = new StringBuilder();
        for(String code:mSelectPowerCodeList){
            selectPowerCodeBuilder.append(code).append(",");
        }
        String powerCodeStr = selectPowerCodeBuilder.deleteCharAt(selectPowerCodeBuilder.length() - 1).toString();
        LogUtil.e(TAG,"powerCodeStr---->>"+ powerCodeStr);

        // Only edit sends the id, taken from mPostBean, which exists only in edit mode.
        if(isAdd){
            mAddPostPresenter.addPost(postName,enable,powerCodeStr);
        }else {
            mEditPostPresenter.editPost(mPostBean.getId(),postName,enable,powerCodeStr);
        }
    }

    @Override
    public void showAddPostProgress() {
        // Tapping outside does not dismiss the dialog while the request runs.
        mProgressDialog=MyProgressDialog.show(this,"添加中",true,null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideAddPostProgress() {
        // The guard makes hide a no-op when no dialog is showing, so repeated or early calls do
        // nothing.
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    @Override
    public void onAddPostSuccess(String successInfo) {
        Tools.showToast(this,successInfo);
        // RESULT_OK makes PostManagerActivity reload its list.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onAddPostFailure(String failureInfo) {
        Tools.showToast(this,failureInfo);
    }

    @Override
    public void showEditPostProgress() {
        mProgressDialog=MyProgressDialog.show(this,"编辑中",true,null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditPostProgress() {
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    @Override
    public void onEditPostSuccess(String successInfo) {
        Tools.showToast(this,successInfo);
        // Same contract as add: the caller reloads on RESULT_OK.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onEditPostFailure(String failureInfo) {
        Tools.showToast(this,failureInfo);
    }

    @Override
    public void showDelPostProgress() {
        mProgressDialog=MyProgressDialog.show(this,"删除中",true,null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelPostProgress() {
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    @Override
    public void onDelPostSuccess(String successInfo) {
        Tools.showToast(this,successInfo);
        // After a delete the caller reloads, so the removed position disappears from its list.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onDelPostFailure(String failureInfo) {
        // On failure the screen stays open with its input kept, so the user can retry.
        Tools.showToast(this,failureInfo);
    }

    /**
     * Builds three parallel arrays by index (code, display name, and checked state), where an item
     * starts checked if its code is already in mSelectPowerCodeList.
     */
    private void showPowerDialog(List<GetPowerResultBean.ResultEntity> data) {
        int length = data.size();
        final String[] mPowerCodeArray = new String[length];
        String[] mPowerInfo = new String[length];
        boolean[] checkedState= new boolean[length];
        for (int i = 0; i < length; i++) {
            mPowerCodeArray[i]=data.get(i).getPowerCode();
            mPowerInfo[i] = data.get(i).getPowerName();
            if (mSelectPowerCodeList.contains(data.get(i).getPowerCode())) {
                checkedState[i] = true;
            } else {
                checkedState[i] = false;
            }
        }

        new AlertDialog.Builder(this)
                .setTitle("选择功能权限")
                .setMultiChoiceItems(mPowerInfo, checkedState,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // The selection changes live on each toggle, so it stands however the
                            // dialog is closed; unchecking removes one matching code with
                            // List.remove(Object).
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                if (isChecked) {
                                    mSelectPowerCodeList.add(mPowerCodeArray[which]);
                                } else {
                                    mSelectPowerCodeList.remove(mPowerCodeArray[which]);
                                }

                            }
                        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // The presenters are released and the fields cleared after the activity is torn down.
            mAddPostPresenter.onDestroy();
            mAddPostPresenter=null;

        mEditPostPresenter.onDestroy();
        mEditPostPresenter=null;

        mDelPostPresenter.onDestroy();
        mDelPostPresenter=null;
    }
}
