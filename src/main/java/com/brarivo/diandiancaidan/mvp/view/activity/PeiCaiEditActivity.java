/*
 * Edits the list of side-dish items for one dish and hands the result back to the screen that
 * opened it. When an "id" extra is given, the presenter loads the existing items and
 * getStardandSuccess puts them in the list. Items are added, edited or deleted through
 * AddprosEditActivity, whose results arrive in onActivityResult. Before a row is edited, its
 * position and id are stored in position_selc and sel_id, and the result is applied using them.
 * Save serializes the whole list to JSON as "stardand" and joins the ids of removed items into
 * "delIds", then returns RESULT_OK.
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
import com.brarivo.diandiancaidan.adapter.AddProsAdapter;
import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.presenter.StardandAddPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.StardandAddPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PeiCaiEditActivity extends BaseActivity implements StardandAddPresenter.onStardandView {
    /**
     * Request code for adding a new item; onActivityResult appends the item the editor returns.
     */
    public static final int REQUEST_SPEC_ADD=1002;
    /**
     * Request code for editing a row; onActivityResult replaces or removes the row at
     * position_selc.
     */
    public static final int REQUEST_SPEC_EDIT=1003;

    private Toolbar toolbar;
    private RecyclerView startad_recy;//配餐item列表
    private TextView tv_add;//增加配餐item
    /**
     * The adapter displays this same list, so after changing it a notifyDataSetChanged call is
     * enough to refresh the screen. getStardandSuccess swaps in the loaded list and passes it to
     * setNewData, so the adapter and this field keep pointing at one list.
     */
    private List<StardandBean.ResultBean.addprosBean> addprosBeans = new ArrayList<>();
    private AddProsAdapter addProsAdapter;
    private TextView tv_title;
    private int id;//页面默认id为-1
    private StardandAddPresenter stardandAddPresenter;
    private MyProgressDialog mProgressDialog;
    private RelativeLayout layout_save;
    private int position_selc=0;//当前编辑的item在列表中的位置
    /**
     * Only items that have an id are recorded here. Items added during this session have a null id
     * and are never added.
     */
    private List<Integer> Delids=new ArrayList<>();//删除的id
    private String id_del="";
    private String stardand="";
    private Integer sel_id=0;//保存当前修改的id，新增的配菜为null
    @Override
    protected void initViews() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        startad_recy=(RecyclerView)findViewById(R.id.stardad_recy);
        tv_add=(TextView)findViewById(R.id.tv_add);
        tv_title=(TextView)findViewById(R.id.tv_title);
        layout_save=(RelativeLayout)findViewById(R.id.layout_save);
        tv_title.setText("添加配菜");
        // -1 means no existing record was passed, and initData skips loading in that case.
        id=getIntent().getIntExtra("id",-1);



    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        stardandAddPresenter=new StardandAddPresenterImpl(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent();
                intent.setClass(PeiCaiEditActivity.this,AddprosEditActivity.class);
                intent.putExtra("isAdd",true);
                startActivityForResult(intent,REQUEST_SPEC_ADD);


            }
        });
//        有id就去加载相应的数据
        if(id!=-1){
            // The loaded items arrive in getStardandSuccess, which replaces the list.
            stardandAddPresenter.getStardand(id);
        }
        //点击保存
        layout_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole current list is serialized, including new items whose id is null.
                stardand=new Gson().toJson(addprosBeans);
                Intent intent=new Intent();
                intent.putExtra("stardand",stardand);

                StringBuffer stringBuffer=new StringBuffer();
                // For example, Delids [3, 7] gives "3,7". An empty Delids gives "".
                for(int i=0;i<Delids.size();i++) {
//                    将删除的item的id拼成以逗号分割的字符串
                    stringBuffer.append(Delids.get(i));
                    if (i!=Delids.size()-1)
                        stringBuffer.append(",");
                }
                intent.putExtra("delIds",stringBuffer.toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // The adapter is built on the same list instance that the click and result handlers
        // change.
        addProsAdapter=new AddProsAdapter(R.layout.add_addpros_item,addprosBeans);
        startad_recy.setLayoutManager(linearLayoutManager);
        startad_recy.setAdapter(addProsAdapter);
        addProsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch(view.getId()){
                        case R.id.stardand_delete:
                            new AlertDialog.Builder(PeiCaiEditActivity.this)
                                    .setTitle("提示")
                                    .setMessage("确认删除此配菜？")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
//                                            新增未保存的配菜没有id，无需记录删除
                                            Integer delId=addprosBeans.get(position).getId();
                                            if(delId!=null)
                                                Delids.add(delId);
                                            addprosBeans.remove(position);
//                                            删除后刷新列表
                                            addProsAdapter.notifyDataSetChanged();
                                        }
                                    }).setNegativeButton("否",null)
                                    .create().show();
                            break;
                    }



            }
        });
        addProsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                点击item进入编辑页面
//                intent去传递值
                Intent intent = new Intent();
                intent.setClass(PeiCaiEditActivity.this, AddprosEditActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("name", addprosBeans.get(position).getName());
                // The price goes to the editor as text. The text that comes back is parsed again
                // with new BigDecimal.
                intent.putExtra("price", addprosBeans.get(position).getPrice() + "");
                // Both values are stored for the REQUEST_SPEC_EDIT result. sel_id is null for an
                // item added in this session, and that null is carried into the edited item.
                position_selc = position;
                sel_id=addprosBeans.get(position).getId();
                startActivityForResult(intent, REQUEST_SPEC_EDIT);

            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_stardand_layout;
    }

    @Override
    public void getStardandSuccess(StardandBean stardandBean) {
        if(stardandBean.getResult().getAddpros()!=null){
//            将加载到的数据放入到RecyclerView中去，成功渲染到界面
            addprosBeans=stardandBean.getResult().getAddpros();
            addProsAdapter.setNewData(addprosBeans);
        }
    }

    @Override
    public void getStardandFail(String error) {
        Tools.showToast(this,error);
    }

    @Override
    public void showStardandProgress() {
        // Touching outside does not close the dialog; only hideStardandProgress dismisses it.
        mProgressDialog=MyProgressDialog.show(this,"加载中",true,null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideStardandProgress() {
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            // The reference is cleared, so a second hide call does nothing.
            mProgressDialog=null;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the editor with back, leaves the list
        // unchanged.
        switch(resultCode){
            case RESULT_OK:
//                当intent传递值存在时，才获取值
                if(data!=null)
                {
                    String info=data.getStringExtra("info");
                }
                switch (requestCode)
                {
                    case REQUEST_SPEC_ADD:
                        // An add result must include "name" and "price". price must be decimal
                        // text that BigDecimal can parse, otherwise a NumberFormatException is
                        // thrown.
                        String name=data.getStringExtra("name");
                        String price=data.getStringExtra("price");
                        StardandBean.ResultBean.addprosBean msg=new StardandBean.ResultBean.addprosBean();
//                        添加配菜的时候id为null
                        msg.setId(null);
                        msg.setName(name);

                        // For example, "12.50" becomes a BigDecimal with scale 2, which keeps the
                        // trailing zero in the JSON.
                        msg.setPrice(new BigDecimal(price));
                        addprosBeans.add(msg);
                        addProsAdapter.notifyDataSetChanged();
                        break;
                    case REQUEST_SPEC_EDIT:
                        // Deleted in the editor, which returns only "delete": removed as the row's delete does.
                        if (data.getBooleanExtra("delete", false)) {
                            if (sel_id != null)
                                Delids.add(sel_id);
                            // position_selc is the row index stored in onItemClick when this edit
                            // began.
                            addprosBeans.remove(position_selc);
                            addProsAdapter.notifyDataSetChanged();
                            break;
                        }
                        String name_edit=data.getStringExtra("name");
                        String price_edit=data.getStringExtra("price");
                        StardandBean.ResultBean.addprosBean msg_edit=new StardandBean.ResultBean.addprosBean();
                        // The remembered id is reused, so the saved JSON still ties the edited
                        // item to its original record instead of treating it as new.
                        msg_edit.setId(sel_id);
                        msg_edit.setName(name_edit);
                        msg_edit.setPrice(new BigDecimal(price_edit));
//                        这里要对对应的list进行替换
                        addprosBeans.set(position_selc,msg_edit);
                        addProsAdapter.notifyDataSetChanged();
                        break;
                }
                break;

        }
    }
}
