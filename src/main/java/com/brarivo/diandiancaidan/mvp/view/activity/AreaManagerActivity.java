/*
 * Lists every dining area and opens AreaEditActivity to add or edit one. GetFloorListPresenter
 * loads the list, and FloorListAdapter shows it unfiltered. The full response is kept so that an
 * item click can pass the tapped ResultBean as the "data" extra. Both add and edit start the
 * editor for a result, and any RESULT_OK triggers a fresh load.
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

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.FloorListAdapter;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetFloorListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetFloorListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;

import java.io.Serializable;

public class AreaManagerActivity extends BaseActivity implements GetFloorListPresenter.GetFloorListView, View.OnClickListener {

    private static final String TAG = "AreaManagerActivity";
    private Toolbar toolbar;
    private Button btn_add;
    private ListView list_view;
    private ProgressBar mProgressBar;
    private FloorListAdapter mAdapter;
    private GetFloorListPresenter mGetFloorListPresenter;
    private GetFloorListResultBean mFloorListResultBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_area_manager;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        list_view = (ListView) findViewById(R.id.list_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter = new FloorListAdapter(this);
        list_view.setAdapter(mAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(AreaManagerActivity.this, AreaEditActivity.class);
                // Position i indexes the stored response directly. This matches the rows because
                // the adapter was given that same result list, in the same order, in
                // onGetFloorListSuccess.
                intent.putExtra("data", (Serializable) mFloorListResultBean.getResult().get(i));
                intent.putExtra("isAdd", false);
                startActivityForResult(intent, 100);
            }
        });
        mGetFloorListPresenter = new GetFloorListPresenterImpl(this);
        mGetFloorListPresenter.getFloorList();
    }

    @Override
    public void showGetFloorListProgress() {
        // The add button is hidden together with the list while loading, and both come back in
        // hideGetFloorListProgress.
        btn_add.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetFloorListProgress() {
        list_view.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        btn_add.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetFloorListSuccess(GetFloorListResultBean bean) {
        mFloorListResultBean = bean;
        mAdapter.setItems(bean.getResult());
    }

    @Override
    public void onGetFloorListFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Intent intent = new Intent();
                intent.setClass(AreaManagerActivity.this, AreaEditActivity.class);
                intent.putExtra("isAdd", true);
                // Add and edit share request code 100, and onActivityResult does not check the
                // request code.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every successful add, edit or delete in AreaEditActivity returns RESULT_OK. The list is
        // then reloaded through the same presenter call used at startup, which replaces the stored
        // response and the adapter items.
        if (resultCode == RESULT_OK) {
            LogUtil.e(TAG, "------刷新列表---------");
            mGetFloorListPresenter.getFloorList();
        }
    }
}
