/*
 * Management screen that lists positions and opens PostEditActivity to add one (button) or edit
 * one (row tap). Both launches use request code 100. onActivityResult ignores the code and reloads
 * the list on any RESULT_OK, which the editor sets after a successful add, edit or delete. Loading
 * toggles the progress bar against the list and the add button. The employee label simply closes
 * this screen.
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
import com.brarivo.diandiancaidan.adapter.PostListAdapter;
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetPostListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetPostListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 功能介绍：职位管理
 */

public class PostManagerActivity extends BaseActivity implements GetPostListPresenter.GetPostListView,View.OnClickListener {
    private static final String TAG = "PostManagerActivity";
    private Toolbar toolbar;
    private TextView tv_employee;
    private Button btn_add;
    private ListView list_view;
    private ProgressBar mProgressBar;
    private PostListAdapter mAdapter;
    private GetPostListPresenter mGetPostListPresenter;
    /**
     * Latest response; the row click passes its element at the tapped position to the editor as
     * "data".
     */
    private GetPostListResultBean mPostListBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_post_manager;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_employee = (TextView) findViewById(R.id.tv_employee);
        tv_employee.setOnClickListener(this);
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
        mAdapter=new PostListAdapter(this);
        list_view.setAdapter(mAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                Intent intent=new Intent();
                intent.setClass(PostManagerActivity.this,PostEditActivity.class);
                // With isAdd false the editor reads this serialized position and shows its name,
                // code, switch and permissions.
                intent.putExtra("data",mPostListBean.getResult().getList().get(position));
                intent.putExtra("isAdd",false);
                startActivityForResult(intent,100);
            }
        });

        mGetPostListPresenter=new GetPostListPresenterImpl(this);
        mGetPostListPresenter.getPostList();
    }

    @Override
    public void showGetPostListProgress() {
        // The add button is hidden while loading and shown again together with the list.
        btn_add.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetPostListProgress() {
        list_view.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        btn_add.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPostListSuccess(GetPostListResultBean data) {
        this.mPostListBean=data;
        mAdapter.setItems(data.getResult().getList());
    }

    @Override
    public void onGetPostListFailure(String failureInfo) {
        Tools.showToast(this,failureInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_employee:
                // Closes this screen and returns to the one beneath it.
                finish();
                break;
            case R.id.btn_add:
                Intent intent=new Intent();
                intent.setClass(this,PostEditActivity.class);
                // No "data" extra is sent, so the editor starts with blank fields.
                intent.putExtra("isAdd",true);
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the editor with back keeps the default RESULT_CANCELED, so no reload happens;
        // only a successful add, edit or delete refreshes the list.
        if (resultCode == RESULT_OK) {
            LogUtil.e(TAG,"------刷新列表---------");
            mGetPostListPresenter.getPostList();
        }
    }
}
