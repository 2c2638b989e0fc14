/*
 * Shows and saves shop function settings: two on/off flags (isPayBefore and isPayClear) and two
 * text values (tableware and minimum money). On start, GetShopInfoPresenter fetches the current
 * values. Its show and hide callbacks swap a progress bar for the form and save area, and
 * onGetShopInfoSuccess fills the controls. save reads the controls and sends them through
 * EditShopSwitchPresenter, whose callbacks show a blocking dialog and then a toast. Both
 * presenters are released in onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetShopInfoResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.EditShopSwitchPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopInfoPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.EditShopSwitchPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetShopInfoPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

public class PermissionManagementActivity extends BaseActivity implements GetShopInfoPresenter.GetShopInfoView,EditShopSwitchPresenter.EditShopSwitchView{
    private Toolbar toolbar;
    private Switch switch_beforemeal;
    private Switch switch_clear;
    private EditText edit_ware;
    private EditText edit_lowprice;
    private TextView mTitleTextView;
    private GetShopInfoPresenter mGetShopInfoPresenter;
    private EditShopSwitchPresenter mEditShopSwitchPresenter;

    private LinearLayout layout_permission;
    private ProgressBar progressbar;
    private RelativeLayout layout_save;

    private MyProgressDialog mProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_permission_management_new;
    }

    @Override
    protected void initViews() {
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        mTitleTextView= (TextView) toolbar.findViewById(R.id.toolbar_title);
        switch_beforemeal= (Switch)findViewById(R.id.switch_beforemeal);
        switch_clear= (Switch)findViewById(R.id.switch_clear);
        edit_ware= (EditText)findViewById(R.id.edit_ware);
        edit_lowprice= (EditText)findViewById(R.id.edit_lowprice);
        layout_permission= (LinearLayout) findViewById(R.id.layout_permission);
        layout_save= (RelativeLayout) findViewById(R.id.layout_save);
        progressbar= (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTextView.setText("功能设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGetShopInfoPresenter=new GetShopInfoPresenterImpl(this);
        mEditShopSwitchPresenter=new EditShopSwitchPresenterImpl(this);
        // The controls stay empty until onGetShopInfoSuccess runs.
        mGetShopInfoPresenter.getShopInfo();
    }

    @Override
    public void showGetShopInfoProgress() {
        progressbar.setVisibility(View.VISIBLE);
        // The form and save area stay hidden while loading, so no values can be saved before the
        // current ones arrive.
        layout_permission.setVisibility(View.GONE);
        layout_save.setVisibility(View.GONE);
    }

    @Override
    public void hideGetShopInfoProgress() {
        progressbar.setVisibility(View.GONE);
        layout_permission.setVisibility(View.VISIBLE);
        layout_save.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetShopInfoSuccess(GetShopInfoResultBean bean) {
        // The flags are read as 1 or 0. Any other value leaves the switch as it already was.
        if(bean.getResult().getIsPayBefore()==1){
            switch_beforemeal.setChecked(true);
        }else if(bean.getResult().getIsPayBefore()==0){
            switch_beforemeal.setChecked(false);
        }
        if(bean.getResult().getIsPayClear()==1){
            switch_clear.setChecked(true);
        }else if(bean.getResult().getIsPayClear()==0){
            switch_clear.setChecked(false);
        }
        // A null value is shown as an empty field, and save sends an empty field as "0.00".
        if(bean.getResult().getTableWare()==null){
            edit_ware.setText("");
        }else{
            // Adding "" turns the value into its text form for the field.
            edit_ware.setText(bean.getResult().getTableWare()+"");
        }
        if(bean.getResult().getMinMoney()==null){
            edit_lowprice.setText("");
        }else{
            edit_lowprice.setText(bean.getResult().getMinMoney()+"");
        }
    }

    @Override
    public void onGetShopInfoFailure(String msg) {
        Tools.showToast(this,msg);
    }

    @Override
    public void showEditShopSwitchProgress() {
        mProgressDialog=MyProgressDialog.show(this,"保存中...",true,null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditShopSwitchProgress() {
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    @Override
    public void onEditShopSwitchSuccess(String msg) {
        Tools.showToast(this,msg);
    }

    @Override
    public void onEditShopSwitchFailure(String msg) {
        Tools.showToast(this,msg);
    }

    /**
     * This method is not called from the code here. Its single View parameter is the form of a
     * click handler.
     */
    public void save(View view){
        // The switch state is mapped back to the same 1/0 values that onGetShopInfoSuccess reads.
        int isPayBefore=switch_beforemeal.isChecked()?1:0;
        int isPayClear=switch_clear.isChecked()?1:0;
        String ware=edit_ware.getText().toString();
        // An empty field is sent as "0.00". For example, clearing the minimum money field sends
        // "0.00", not an empty string.
        if(ware.equals("")||ware==null){
            ware="0.00";
        }
        String minMoney=edit_lowprice.getText().toString();
        if(minMoney.equals("")||minMoney==null){
            minMoney="0.00";
        }
        // Both amounts are passed as the text typed in the fields.
        mEditShopSwitchPresenter.editShopSwitch(ware,minMoney,isPayBefore,isPayClear);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter gets its onDestroy call and is then set to null.
        mGetShopInfoPresenter.onDestroy();
        mGetShopInfoPresenter=null;
        mEditShopSwitchPresenter.onDestroy();
        mEditShopSwitchPresenter=null;
    }
}
