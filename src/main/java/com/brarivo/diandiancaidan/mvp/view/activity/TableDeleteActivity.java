/*
 * Shows the tables passed in the launching Intent's "data" extra as a three-column grid and lets
 * the user mark tables for deletion, one by one or all at once. Marked tables are kept as string
 * ids in mDeleteList. The grid adapter reads that list to pick each cell's background, so every
 * change to the list is followed either by notifyDataSetChanged or by a direct background update
 * of the tapped cell. The delete button joins the ids into one comma-separated string for the
 * presenter. The presenter's view callbacks show and hide a progress dialog and, on success,
 * return RESULT_OK and close the screen.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.DelTablePosPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelTablePosPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class TableDeleteActivity extends BaseActivity implements
        DelTablePosPresenter.DelTablePosView, View.OnClickListener {
    private static final String TAG = "TableDeleteActivity";

    private Toolbar toolbar;
    private RelativeLayout layout_delete;
    private RecyclerView mRecyclerView;

    /**
     * Replaced by the bean's result list when the "data" extra holds a bean; otherwise it stays
     * this empty list and the grid shows no cells.
     */
    private List<GetTablePosListResultBean.ResultBean> mList = new ArrayList<>();
    /**
     * Ids are stored as strings, so contains and remove compare by value; for example, id 12 is
     * kept as "12".
     */
    private List<String> mDeleteList;
    private DelTablePosPresenter mDelTablePosPresenter;
    private MyProgressDialog mProgressDialog;

    private TextView tv_select_all;
    /**
     * True while the button offers "全选" (select all); each tap on tv_select_all flips it together
     * with the button text.
     */
    private boolean isShowSelectAll = true;//是否显示全选
    private CommonAdapter mCommonAdapter;

    @Override
    protected void initViews() {
        tv_select_all = (TextView) findViewById(R.id.tv_select_all);
        tv_select_all.setOnClickListener(this);
        layout_delete = (RelativeLayout)findViewById(R.id.layout_delete);
        layout_delete.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recycler_view);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_table_delete;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        GetTablePosListResultBean bean = (GetTablePosListResultBean) b.getSerializable("data");
        if(bean != null){
            mList = bean.getResult();
        }
        refreshRecyclerView();

        mDeleteList = new ArrayList<>();

        mDelTablePosPresenter = new DelTablePosPresenterImpl(this);
    }

    private void refreshRecyclerView(){
        // ViewHolders are recycled across cells, so convert sets the background in both branches
        // from mDeleteList rather than keeping whatever an earlier bind left.
        mCommonAdapter = new CommonAdapter<GetTablePosListResultBean.ResultBean>(this, R.layout.item_table_list, mList) {
            @Override
            public void convert(final ViewHolder holder, final GetTablePosListResultBean.ResultBean bean) {
                if(bean.getIsRoom() == 0){
                    holder.setText(R.id.tv_table_name_first, bean.getTableName());
                    holder.getView(R.id.tv_table_name_last).setVisibility(View.GONE);
                }else{
                    holder.setText(R.id.tv_table_name_first, bean.getTableName());
                    holder.getView(R.id.tv_table_name_last).setVisibility(View.GONE);
                }
                if(mDeleteList.contains(String.valueOf(bean.getId()))){
                    holder.setBackgroundRes(R.id.layout_bg, R.mipmap.open_not_choose);
                }else{
                    holder.setBackgroundRes(R.id.layout_bg, R.mipmap.empty_table);
                }

                // A tap toggles only this cell: it changes the background directly and edits
                // mDeleteList, so no adapter refresh is needed.
                holder.setOnClickListener(R.id.layout_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mDeleteList.contains(String.valueOf(bean.getId()))){
                            holder.setBackgroundRes(R.id.layout_bg, R.mipmap.empty_table);
                            // remove(Object) with a String removes the matching value, not an
                            // index.
                            mDeleteList.remove(String.valueOf(bean.getId()));
                        }else{
                            holder.setBackgroundRes(R.id.layout_bg, R.mipmap.open_not_choose);
                            mDeleteList.add(String.valueOf(bean.getId()));
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_delete:
                // Besides warning the user, this early return keeps deleteCharAt below from being
                // called with index -1 on an empty builder.
                if(mDeleteList.size() == 0){
                    Tools.showToast(this,"您尚未选择任何餐桌");
                    return;
                }else{
                    StringBuilder sb = new StringBuilder();
                    for(String id : mDeleteList){
                        sb.append(id);
                        sb.append(",");
                    }
                    // Drops the trailing comma; for example, ids "3" and "7" build "3,7," and
                    // become "3,7".
                    sb.deleteCharAt(sb.length() - 1);
                    mDelTablePosPresenter.delTablePos(sb.toString());
                }
                break;
            case R.id.tv_select_all:
                if(isShowSelectAll){//点击的是全选
                    // Clearing first keeps ids from being added twice when some cells were already
                    // marked by hand.
                    mDeleteList.clear();
                    for(GetTablePosListResultBean.ResultBean bean : mList){
                        mDeleteList.add(String.valueOf(bean.getId()));
                    }
                    // Rebinds every cell so convert redraws all backgrounds from the new list.
                    mCommonAdapter.notifyDataSetChanged();
                    tv_select_all.setText("取消全选");
                    isShowSelectAll = false;
                }else{
                    mDeleteList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                    tv_select_all.setText("全选");
                    isShowSelectAll = true;
                }
                break;
        }
    }

    @Override
    public void showDelTablePosProgress() {
        // The dialog cannot be dismissed by touching outside it, so the user waits for the delete
        // call to finish.
        mProgressDialog = MyProgressDialog.show(this, "删除中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelTablePosProgress() {
        // Dismisses only a dialog that is still showing, then drops the reference so a later call
        // does nothing.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog =null;
        }
    }

    @Override
    public void onDelTablePosSuccess(String result) {
        Tools.showToast(this,result);
        // RESULT_OK tells the launching screen that tables were removed.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onDelTablePosFailure(String error) {
        Tools.showToast(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone, then clears the reference.
        mDelTablePosPresenter.onDestroy();
        mDelTablePosPresenter = null;
    }
}
