/*
 * Lets the user pick one or several dining areas and returns them to the caller. Areas already
 * chosen arrive as a FloorBean in the "data" extra and seed mList. The adapter is built with that
 * same FloorBean and the "isSingleChoice" flag, and it reports each check change through its
 * callback, which adds to or removes from mList. GetFloorListPresenter loads the areas, and only
 * those with status 1 are shown. Tapping complete returns mList wrapped in a FloorReturnBean under
 * the "area" extra.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.AreaListAdapter;
import com.brarivo.diandiancaidan.bean.FloorBean;
import com.brarivo.diandiancaidan.bean.FloorReturnBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetFloorListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetFloorListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AreaListActivity extends BaseActivity implements GetFloorListPresenter.GetFloorListView, View.OnClickListener {

    private static final String TAG = "AreaListActivity";
    private Toolbar toolbar;
    private TextView tv_complete;
    private ListView list_view;
    private ProgressBar mProgressBar;
    private AreaListAdapter mAdapter;
    private GetFloorListPresenter mGetFloorListPresenter;
    private GetFloorListResultBean mFloorListResultBean;
    /**
     * Current selection, shared by the adapter callback and the complete button; this is the list
     * that gets returned.
     */
    private List<GetFloorListResultBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_area_list;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);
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
        boolean isSinglChoice = getIntent().getBooleanExtra("isSingleChoice", false);
        FloorBean floorBean = (FloorBean) getIntent().getSerializableExtra("data");
        if (floorBean != null) {
            if (floorBean.getFloors() != null) {
                // Each prior selection becomes a ResultBean holding only a name and an id. floorid
                // is parsed with Integer.valueOf, so it must be numeric text.
                for (FloorBean.Entity entity : floorBean.getFloors()) {
                    GetFloorListResultBean.ResultBean bean = new GetFloorListResultBean.ResultBean();
                    bean.setFloorName(entity.getFloorname());
                    bean.setId(Integer.valueOf(entity.getFloorid()));
                    mList.add(bean);
                }
            }
        }
        mAdapter = new AreaListAdapter(this, floorBean, isSinglChoice, new AreaListAdapter.CallBack() {
            @Override
            public void onClick(boolean isChecked, boolean isSingleChoice, GetFloorListResultBean.ResultBean bean) {
                // In single choice the selection is emptied first, so checking leaves exactly that
                // bean and unchecking leaves none.
                if (isSingleChoice) {
                    //单选
                    mList.clear();
                    if (isChecked) {
                        mList.add(bean);
                    }
                } else {
                    //多选
                    if (isChecked) {
                        mList.add(bean);
                    } else {
                        // Removal matches by id compared as text, not by object identity, because
                        // seeded entries are new ResultBean objects distinct from the adapter's
                        // items. Only the first match is removed.
                        int index = -1;
                        for (int i = 0; i < mList.size(); i++) {
                            if (TextUtils.equals("" + mList.get(i).getId(), "" + bean.getId())) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            mList.remove(index);
                        }
                    }
                }
            }
        });
        list_view.setAdapter(mAdapter);
        mGetFloorListPresenter = new GetFloorListPresenterImpl(this);
        mGetFloorListPresenter.getFloorList();
    }

    @Override
    public void showGetFloorListProgress() {
        list_view.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetFloorListProgress() {
        list_view.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetFloorListSuccess(GetFloorListResultBean bean) {
        mFloorListResultBean = bean;
        List<GetFloorListResultBean.ResultBean> list = new ArrayList<>();
        // Keeps only areas whose status text is "1": a result with statuses 1, 0 and 1 shows two
        // rows. mFloorListResultBean still holds the unfiltered response.
        for (GetFloorListResultBean.ResultBean resultBean : bean.getResult()) {
            if ("1".equals("" + resultBean.getStatus())) {
                list.add(resultBean);
            }
        }
        mAdapter.setItems(list);
    }

    @Override
    public void onGetFloorListFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // Completing needs at least one selected area. Otherwise a toast is shown and the
                // screen stays open.
                if (mList.size() == 0) {
                    Tools.showToast(this, "请选择区域");
                    return;
                }
                FloorReturnBean bean = new FloorReturnBean();
                bean.setList(mList);
                Intent intent = new Intent();
                intent.putExtra("area", bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetFloorListPresenter.onDestroy();
        mGetFloorListPresenter = null;
    }
}
