/*
 * Shows the positions fetched through GetPostListPresenter and returns the tapped one to the
 * caller. initData attaches the adapter and click listener, then starts the request. The presenter
 * switches between the progress bar and the list and delivers the response to
 * onGetPostListSuccess, which keeps the whole bean so a row click can index into it. Tapping row i
 * puts the i-th position under "post" and finishes with RESULT_OK.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SelectPostListAdapter;
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetPostListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetPostListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 功能介绍：职位列表
 */

public class PostListActivity extends BaseActivity implements GetPostListPresenter.GetPostListView {

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private ListView list_view;
    private ProgressBar mProgressBar;
    private SelectPostListAdapter mAdapter;
    private GetPostListPresenter mGetPostListPresenter;
    /**
     * Last loaded response; it is set in the same call that fills the adapter, so row positions
     * line up with its list.
     */
    private GetPostListResultBean mBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_post_list;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        list_view = (ListView) findViewById(R.id.list_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTextView.setText("员工职位");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter=new SelectPostListAdapter(this);
        list_view.setAdapter(mAdapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
                // Rows exist only after onGetPostListSuccess has set mBean, so the index always
                // matches the adapter's item.
                intent.putExtra("post",mBean.getResult().getList().get(i));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        mGetPostListPresenter=new GetPostListPresenterImpl(this);
        // The request starts after the adapter is attached, so the success callback has somewhere
        // to put the items.
        mGetPostListPresenter.getPostList();

    }

    @Override
    public void showGetPostListProgress() {
        // The progress bar and the list are never shown together.
        mProgressBar.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
    }

    @Override
    public void hideGetPostListProgress() {
        mProgressBar.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPostListSuccess(GetPostListResultBean data) {
        mBean=data;
        mAdapter.setItems(data.getResult().getList());
    }

    @Override
    public void onGetPostListFailure(String failureInfo) {
        // On failure the list stays empty and only a toast is shown.
        Tools.showToast(this,failureInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the screen is torn down.
        mGetPostListPresenter.onDestroy();
        mGetPostListPresenter=null;
    }
}
