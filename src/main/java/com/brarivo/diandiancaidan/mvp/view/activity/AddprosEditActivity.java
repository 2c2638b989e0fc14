/*
 * Lets the user add or edit one side dish (配菜) and returns the result to the caller. The boolean
 * extra "isAdd" picks the title and delete icon; in edit mode "name" and "price" extras prefill
 * the labels. Tapping the name or price row calls beginToModify with TYPE_NAME or TYPE_PRICE, and
 * an "info" result for those codes replaces the label text. Save sends back name and price, and
 * confirming delete sends back only "delete"=true. Both use RESULT_OK.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 添加/编辑配菜
 */

public class AddprosEditActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tv_title;
    private ImageView iv_delete;
    private RelativeLayout layout_save;
    private RelativeLayout layout_name;//配菜名称
    private RelativeLayout layout_price;//配菜单价
    private TextView tv_name;
    private TextView tv_price;

    private boolean isAdd = false;//true-添加配菜 false-编辑配菜

    /**
     * Request codes passed to the modify calls and matched in onActivityResult. They must differ
     * from each other.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_PRICE = 200;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_addpros;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        layout_name.setOnClickListener(this);
        layout_price = (RelativeLayout) findViewById(R.id.layout_price);
        layout_price.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras() is dereferenced directly, so the caller must start this screen with at least
        // one extra. A missing isAdd falls back to edit mode.
        isAdd = getIntent().getExtras().getBoolean("isAdd", false);
        if (isAdd) {
            tv_title.setText("添加配菜");
            iv_delete.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑配菜");
            iv_delete.setVisibility(View.VISIBLE);
            // Name and price arrive as String extras and are shown unchanged. A missing one leaves
            // its label empty.
            tv_name.setText(getIntent().getStringExtra("name"));
            tv_price.setText(getIntent().getStringExtra("price"));
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This result carries no name or price, so the caller must check the delete flag
                // before reading those keys.
                Intent intent = new Intent();
                intent.putExtra("delete", true);
                AddprosEditActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete://删除
                showDeleteDialog();
                break;
            case R.id.layout_name://配菜名称
                // Name uses plain text input. Price combines the number class with the decimal
                // flag, allowing digits with a decimal point.
                beginToModify("配菜名称", tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME);
                break;
            case R.id.layout_price://配菜单价
                beginToModifyPrice("配菜单价", tv_price.getText().toString(), InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_PRICE);
                break;
            case R.id.layout_save://保存
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the labels as they were, and data is read only when the result
        // is RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_NAME) {//配菜名称
                tv_name.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_PRICE) {//配菜单价
                tv_price.setText(data.getStringExtra("info"));
            }
        }
    }

    private void save() {
        String name = tv_name.getText().toString();
        String price = tv_price.getText().toString();
        // Both fields are required: the first empty one shows a toast and returns without a
        // result. Price is never parsed, so any non-empty text passes.
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "配菜名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            Tools.showToast(this, "配菜单价不能为空");
            return;
        }
        Intent intent = new Intent();
        // The keys match the ones used to prefill edit mode, so the caller can feed this result
        // straight back in.
        intent.putExtra("name", name);
        intent.putExtra("price", price);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
