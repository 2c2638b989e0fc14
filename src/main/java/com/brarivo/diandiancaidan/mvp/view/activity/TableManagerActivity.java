/*
 * Serves as the view of GetTablePosListPresenter: initData builds a three-column grid over mList
 * and requests the tables, and the success callback swaps the list contents and refreshes the
 * adapter. Each cell opens TableEditActivity with its own table, and the add, delete and area
 * buttons open their screens under one request code. The delete screen receives the whole last
 * response rather than the list. The presenter is released and nulled in onDestroy.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetTablePosListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetTablePosListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐桌管理：店铺的全部餐桌，点击餐桌进入编辑；添加、批量删除餐桌和区域管理。
 * 任一页面返回 RESULT_OK 时重新加载列表。
 */
public class TableManagerActivity extends BaseActivity implements GetTablePosListPresenter.GetTablePosListView, View.OnClickListener {
    private static final String TAG = "TableManagerActivity";
    /** Every screen opened here shares one request code; any RESULT_OK reloads the list. */
    private static final int REQUEST_CHANGE = 100;

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private CommonAdapter<GetTablePosListResultBean.ResultBean> mAdapter;
    /** The adapter's list; refilled from each load. */
    private List<GetTablePosListResultBean.ResultBean> mList = new ArrayList<>();
    /** Last loaded response, handed whole to TableDeleteActivity; null until the first load succeeds. */
    private GetTablePosListResultBean mTableListBean;
    private GetTablePosListPresenter mGetTablePosListPresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_table_manager;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_area).setOnClickListener(this);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recycler_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTextView.setText("餐桌管理");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three tables per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CommonAdapter<GetTablePosListResultBean.ResultBean>(this, R.layout.item_table_list, mList) {
            @Override
            public void convert(ViewHolder holder, final GetTablePosListResultBean.ResultBean bean) {
                holder.setText(R.id.tv_table_name_first, bean.getTableName());
                // A table with no floor name shows an empty second line.
                holder.setText(R.id.tv_table_name_last, bean.getFloorName() == null ? "" : bean.getFloorName());
                // Seat count followed by "人"; when enable is not 1, " 无效" is appended, so a
                // disabled four-seat table shows "4人 无效".
                holder.setText(R.id.tv_time, bean.getGalleryful() + "人" + (bean.getEnable() == 1 ? "" : " 无效"));
                // The money field of the cell layout is hidden on this screen.
                holder.setVisible(R.id.tv_money, false);
                holder.setOnClickListener(R.id.layout_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TableManagerActivity.this, TableEditActivity.class);
                        // bean is final, so each listener sends the table its cell was bound for.
                        intent.putExtra("data", bean);
                        startActivityForResult(intent, REQUEST_CHANGE);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mGetTablePosListPresenter = new GetTablePosListPresenterImpl(this);
        mGetTablePosListPresenter.getTablePosList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                startActivityForResult(new Intent(this, TableAddActivity.class), REQUEST_CHANGE);
                break;
            case R.id.tv_delete:
                Intent intent = new Intent(this, TableDeleteActivity.class);
                // Before the first successful load, this sends null.
                intent.putExtra("data", mTableListBean);
                startActivityForResult(intent, REQUEST_CHANGE);
                break;
            case R.id.tv_area:
                startActivityForResult(new Intent(this, AreaManagerActivity.class), REQUEST_CHANGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, since every screen opened here shares it.
        if (resultCode == RESULT_OK) {
            LogUtil.e(TAG, "------刷新列表---------");
            mGetTablePosListPresenter.getTablePosList();
        }
    }

    @Override
    public void showGetTablePosListProgress() {
        // The spinner and the grid swap visibility while a load runs.
        mProgressBar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideGetTablePosListProgress() {
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetTablePosListSuccess(GetTablePosListResultBean bean) {
        mTableListBean = bean;
        mList.clear();
        // A null result empties the grid rather than keeping the old tables.
        if (bean.getResult() != null) {
            mList.addAll(bean.getResult());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTablePosListFailure(String message) {
        // On failure the previous list stays shown.
        Tools.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetTablePosListPresenter.onDestroy();
        // Released after the base class teardown, then the field is cleared.
        mGetTablePosListPresenter = null;
    }
}
