/*
 * Keeps an in-memory list of specifications, each with an optional server id, a name and a price,
 * which the user edits before handing the whole list back to the caller. Given an "id" extra it
 * first loads the existing list through StardandAddPresenter; otherwise it starts empty. Adding
 * and editing go through SpecEditActivity with startActivityForResult, and onActivityResult
 * inserts, replaces or removes rows in standardsBeans. Removed rows that have a server id are
 * collected in Delids, and saving returns the list as JSON together with those ids as
 * comma-separated text.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.StardandAdapter;
import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.presenter.StardandAddPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.StardandAddPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加规格
 */
public class StardandEditActivity extends BaseActivity implements StardandAddPresenter.onStardandView {

    private Toolbar toolbar;
    private TextView tv_add, tv_title;
    private RelativeLayout layout_save;
    private RecyclerView startad_recy;
    private StardandAdapter stardandAdapter;
    /**
     * -1 when no "id" extra was passed, which means nothing is loaded and the list starts empty.
     */
    private int id;
    /**
     * Backing list for the adapter; getStardandSuccess hands it to the adapter through setNewData,
     * and the handlers below change it and then call notifyDataSetChanged.
     */
    private List<StardandBean.ResultBean.StandardsBean> standardsBeans = new ArrayList<>();
    private StardandAddPresenter stardandAddPresenter;
    /**
     * Request codes that tell onActivityResult whether a returning SpecEditActivity added a row or
     * edited the row at position_selc.
     */
    public static final int REQUEST_SPEC_ADD = 1002;
    public static final int REQUEST_SPEC_EDIT = 1003;
    /**
     * Index of the row opened for editing; the edit result replaces or removes the row at this
     * index.
     */
    private int position_selc = 0;

    private MyProgressDialog mProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_stardand_layout;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        startad_recy = (RecyclerView) findViewById(R.id.stardad_recy);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_title = (TextView) findViewById(R.id.tv_title);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        tv_title.setText("添加规格");
        // Read here, before initData, which uses it to decide whether to load.
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        stardandAddPresenter = new StardandAddPresenterImpl(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加规格
                Intent intent = new Intent();
                intent.setClass(StardandEditActivity.this,SpecEditActivity.class);
                intent.putExtra("isAdd",true);
                startActivityForResult(intent,REQUEST_SPEC_ADD);
            }
        });
        //如果是编辑进入就请求
        if (id != -1) {
            stardandAddPresenter.getStardand(id);
        }
        layout_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON carries every remaining row, including new ones whose id is null.
                stardand = new Gson().toJson(standardsBeans);
                Intent intent = new Intent();
                intent.putExtra("stardand", stardand);
                StringBuffer stringBuffer = new StringBuffer();
                // Joins deleted ids with commas and no trailing separator: ids 4 and 9 give "4,9",
                // and no deletions give an empty string.
                for (int i = 0; i < Delids.size(); i++) {
                    stringBuffer.append(Delids.get(i));
                    if (i != Delids.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                intent.putExtra("delIds", stringBuffer.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        stardandAdapter = new StardandAdapter(R.layout.add_stardand_item, standardsBeans);
        startad_recy.setLayoutManager(linearLayoutManager);
        startad_recy.setAdapter(stardandAdapter);

        stardandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.stardand_delete:
                        new AlertDialog.Builder(StardandEditActivity.this).setTitle("提示").setMessage("确认删除此规格？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A row with a null id was never stored on the server, so
                                        // it is dropped without being recorded for deletion.
                                        if (standardsBeans.get(position).getId() != null) {
                                            Delids.add(standardsBeans.get(position).getId());
                                        }
                                        // position is captured when the row's delete is tapped,
                                        // and that index is removed once the user confirms.
                                        standardsBeans.remove(position);
                                        stardandAdapter.notifyDataSetChanged();
                                    }
                                }).setNegativeButton("否", null).create().show();
                        break;
                }
            }
        });

        stardandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(StardandEditActivity.this,SpecEditActivity.class);
                intent.putExtra("isAdd",false);
                intent.putExtra("name",standardsBeans.get(position).getName());
                // The price goes to the editor as text and is parsed back with new BigDecimal when
                // the edit returns.
                intent.putExtra("price",standardsBeans.get(position).getPrice() + "");
                position_selc = position;
                // Remembered so that an edited row keeps its server id, or keeps a null id if it
                // was added in this session.
                sel_id = standardsBeans.get(position).getId();
                startActivityForResult(intent,REQUEST_SPEC_EDIT);
            }
        });

    }

    /**
     * Server ids of removed rows, in removal order, returned on save as "delIds".
     */
    private List<Integer> Delids = new ArrayList<>();
    private String id_del = "";
    private String stardand = "";
    // 新添加的规格尚无id，为null
    private Integer sel_id = 0;


    @Override
    public void getStardandSuccess(StardandBean stardandBean) {
        // A null standards list keeps the current list, so setNewData then shows what was already
        // there.
        if (stardandBean.getResult().getStandards() != null) {
            standardsBeans = stardandBean.getResult().getStandards();
        }
        stardandAdapter.setNewData(standardsBeans);
    }

    @Override
    public void getStardandFail(String content) {
        Tools.showToast(this, content);
    }

    @Override
    public void showStardandProgress() {
        // Opened for each load; hide dismisses it and clears the field, so a second hide does
        // nothing.
        mProgressDialog = MyProgressDialog.show(this, "加载中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideStardandProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 规格编辑页返回
        if (resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("info");
            }
            // An added spec gets a null id, which marks it as new for the save JSON and for both
            // delete paths.
            if(requestCode == REQUEST_SPEC_ADD){
                String name = data.getStringExtra("name");
                String price = data.getStringExtra("price");
                StardandBean.ResultBean.StandardsBean standardsBean = new StardandBean.ResultBean.StandardsBean();
                standardsBean.setId(null);
                standardsBean.setName(name);
                // new BigDecimal throws NumberFormatException if the returned price text is not a
                // decimal number.
                standardsBean.setPrice(new BigDecimal(price));
                standardsBeans.add(standardsBean);
                stardandAdapter.notifyDataSetChanged();
            }else if(requestCode == REQUEST_SPEC_EDIT && data.getBooleanExtra("delete", false)){
                // Deleted in the editor, which returns only "delete": removed as the row's delete does.
                if (sel_id != null) {
                    // Same rule as the row's delete button: only a row with a server id is
                    // recorded.
                    Delids.add(sel_id);
                }
                standardsBeans.remove(position_selc);
                stardandAdapter.notifyDataSetChanged();
            }else if(requestCode == REQUEST_SPEC_EDIT){
                String name = data.getStringExtra("name");
                String price = data.getStringExtra("price");
                // A fresh bean replaces the old row and carries over only the id; name and price
                // come from the editor.
                StardandBean.ResultBean.StandardsBean standardsBean = new StardandBean.ResultBean.StandardsBean();
                standardsBean.setId(sel_id);
                standardsBean.setName(name);
                standardsBean.setPrice(new BigDecimal(price));
                standardsBeans.set(position_selc,standardsBean);
                stardandAdapter.notifyDataSetChanged();
            }
        }
    }

}
