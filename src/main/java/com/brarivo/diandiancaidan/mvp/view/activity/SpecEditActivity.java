/*
 * Edits one specification's name and unit price and hands the result back to the screen that
 * started it, saving nothing itself. The "isAdd" extra picks add mode, with empty fields and no
 * delete icon, or edit mode, with the passed name and price filled in and deletion offered.
 * Tapping a row opens a separate editor whose returned "info" text fills the matching field. Save
 * and delete both finish with RESULT_OK and an Intent for the caller to read.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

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
 * 添加、编辑规格
 */
public class SpecEditActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tv_title;
    private ImageView iv_delete;
    private RelativeLayout layout_save;

    private RelativeLayout layout_name;
    private RelativeLayout layout_price;

    private TextView tv_name;
    private TextView tv_price;

    /**
     * Fixed in initData from the launching Intent; it sets the title, the delete icon's visibility
     * and whether the fields are prefilled.
     */
    private boolean isAdd = false;
    /**
     * Request codes for the field editors; onActivityResult uses them to pick which TextView
     * receives the returned text.
     */
    private static final int TYPE_NAME = 100;
    private static final int TYPE_PRICE = 200;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_spec;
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
        // getExtras() is called without a null check, so callers must put at least one extra; a
        // missing "isAdd" key means edit mode.
        isAdd = getIntent().getExtras().getBoolean("isAdd", false);
        if (isAdd) {
            tv_title.setText("添加规格");
            iv_delete.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑规格");
            iv_delete.setVisibility(View.VISIBLE);
            // In edit mode name and price arrive as strings, and the price is shown exactly as
            // passed.
            tv_name.setText(getIntent().getStringExtra("name"));
            tv_price.setText(getIntent().getStringExtra("price"));
        }
    }


    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要删除？");
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                // The delete result carries no name or price, so the caller has to check "delete"
                // before reading them.
                intent.putExtra("delete", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                showDeleteDialog();
                break;
            case R.id.layout_name:
                beginToModify("规格名称", tv_name.getText().toString(), InputType.TYPE_CLASS_TEXT, TYPE_NAME);
                break;
            case R.id.layout_price:
                // The price editor takes decimal number input, and whatever text it returns is
                // what save hands back.
                beginToModifyPrice("规格单价", tv_price.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, TYPE_PRICE);
                break;
            case R.id.layout_save:
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改页返回
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return updates a field, so backing out of an editor keeps the old
            // value.
            if (requestCode == TYPE_NAME) {
                tv_name.setText(data.getStringExtra("info"));
            } else if (requestCode == TYPE_PRICE) {
                tv_price.setText(data.getStringExtra("info"));
            }
        }
    }

    private void save(){
        String name = tv_name.getText().toString();
        String price = tv_price.getText().toString();
        // Both fields must be non-empty; the price gets no other check here, and the caller turns
        // it into a BigDecimal.
        if(TextUtils.isEmpty(name)){
            Tools.showToast(this,"规格名称不能为空");
            return;
        }
        if(TextUtils.isEmpty(price)){
            Tools.showToast(this,"规格单价不能为空");
            return;
        }
        // The result holds both values as strings, under "name" and "price".
        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("price",price);
        setResult(RESULT_OK,intent);
        finish();
    }



    /**
     * 当Activity销毁的时候回调
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
