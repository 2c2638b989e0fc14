/*
 * Shows the employee list and is the entry point to EmployeeEditActivity. initData attaches the
 * adapter and starts the first load. The presenter shows the progress bar while loading, then
 * stores the returned bean and gives its list to the adapter. A row tap opens the edit screen in
 * edit mode with that entry; the add button opens it in add mode. Either way, a RESULT_OK coming
 * back reloads the list.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.EmployeeListAdapter;
import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetEmployeeListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetEmployeeListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 管理员工界面
 */

public class EmployeeManagerActivity extends BaseActivity implements GetEmployeeListPresenter.GetEmployeeListView, View.OnClickListener {
    private static final String TAG = "EmployeeManagerActivity";
    private Toolbar toolbar;
    private TextView tv_post;
    private Button btn_add;
    private ListView list_view;
    private ProgressBar mProgressBar;
    private EmployeeListAdapter mAdapter;
    /**
     * The last loaded result. The row-click listener indexes into its list, which is the same list
     * handed to the adapter, so positions line up.
     */
    private GetEmployeeListResultBean mEmployeeBean;
    private GetEmployeeListPresenter mGetEmployeeListPresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_employee_manager;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_post.setOnClickListener(this);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        list_view = (ListView) findViewById(R.id.list_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new EmployeeListAdapter(this);
        list_view.setAdapter(mAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(EmployeeManagerActivity.this, EmployeeEditActivity.class);
                // Assumes a load has already succeeded; rows only exist after
                // onGetEmployeeListSuccess has filled the adapter.
                intent.putExtra("data", mEmployeeBean.getResult().getList().get(position));
                intent.putExtra("isAdd", false);
                startActivityForResult(intent, 100);
            }
        });
        mGetEmployeeListPresenter = new GetEmployeeListPresenterImpl(this);
        mGetEmployeeListPresenter.getEmployeeList();
    }

    @Override
    public void showGetEmployeeListProgress() {
        // The add button and list are hidden while loading and shown again by
        // hideGetEmployeeListProgress.
        btn_add.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetEmployeeListProgress() {
        list_view.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        btn_add.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetEmployeeListSuccess(GetEmployeeListResultBean bean) {
        this.mEmployeeBean = bean;
        mAdapter.setItems(bean.getResult().getList());
    }

    @Override
    public void onGetEmployeeListFailure(String message) {
        Tools.showToast(this, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_post:
                // Opened without a result, so returning from post management does not reload this
                // list.
                openActivity(PostManagerActivity.class);
                break;

            case R.id.btn_add:
                Intent intent = new Intent();
                intent.setClass(this, EmployeeEditActivity.class);
                intent.putExtra("isAdd", true);
                startActivityForResult(intent, 100);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is ignored. Any RESULT_OK, which EmployeeEditActivity sets after a
        // successful add, edit or delete, triggers a reload. A plain back press returns
        // RESULT_CANCELED and keeps the current list.
        if (resultCode == RESULT_OK) {
            LogUtil.e(TAG, "------刷新列表---------");
            mGetEmployeeListPresenter.getEmployeeList();
        }
    }
}
