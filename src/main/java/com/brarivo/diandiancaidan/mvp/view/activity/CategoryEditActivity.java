/*
 * Lets the user add a new item category or edit or delete an existing one, depending on the
 * "isAdd" boolean extra. In edit mode the category arrives as the serializable "data" extra and
 * fills in the name, the order and the enable switch. Tapping the name or order row calls
 * beginToModify with request code TYPE_NAME or TYPE_ORDER, and onActivityResult writes the
 * returned "info" text back into the matching field. Save validates the fields and then calls the
 * add or edit presenter, while delete asks for confirmation and then calls the delete presenter.
 * All three presenters report back through progress and success/failure callbacks that share one
 * progress dialog, and any success sets RESULT_OK and finishes.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.AddItemCategoryPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.DelItemCategoryPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.EditItemCategoryPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.AddItemCategoryPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.DelItemCategoryPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.EditItemCategoryPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

public class CategoryEditActivity extends BaseActivity implements DelItemCategoryPresenter.DelItemCategoryView,
        AddItemCategoryPresenter.AddItemCategoryView, EditItemCategoryPresenter.EditItemCategoryView, View.OnClickListener {
    private Toolbar              toolbar;
    private TextView             tv_title, tv_delete;
    private RelativeLayout       layout_save, layout_name, layout_order, rela_valid;
    /**
     * Read once from the intent in initData and decides add versus edit mode for the whole screen.
     */
    private boolean              isAdd   = false;
    /**
     * Assigned only in edit mode, where it supplies the id for edit and delete calls; in add mode
     * it stays null.
     */
    private GetItemCategoryListResultBean.ResultBean mBean;
    /**
     * Request codes given to beginToModify; onActivityResult uses them to route the returned text,
     * so the two values must differ.
     */
    private static final int     TYPE_NAME  = 100;
    private static final int     TYPE_ORDER = 200;
    private DelItemCategoryPresenter mDelItemCategoryPresenter;
    private AddItemCategoryPresenter mAddItemCategoryPresenter;
    private EditItemCategoryPresenter mEditItemCategoryPresenter;
    /**
     * Shared by the progress callbacks of all three presenters; each hide method dismisses it and
     * resets it to null.
     */
    private MyProgressDialog         mProgressDialog;
    private TextView tv_name;
    private TextView tv_order;
    private Switch   switch_valid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_category_edit;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        layout_save = (RelativeLayout) findViewById(R.id.layout_save);
        layout_save.setOnClickListener(this);
        layout_name = (RelativeLayout) findViewById(R.id.layout_name);
        rela_valid = (RelativeLayout)findViewById(R.id.rela_valid);
        layout_name.setOnClickListener(this);
        layout_order = (RelativeLayout) findViewById(R.id.layout_order);
        layout_order.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_order = (TextView) findViewById(R.id.tv_order);
        switch_valid =  (Switch) findViewById(R.id.switch_valid);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent must carry extras; without them bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        isAdd = bundle.getBoolean("isAdd", false);
        if (isAdd) {
            tv_title.setText("添加分类");
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑分类");
            tv_delete.setVisibility(View.VISIBLE);
            // The enable row is made visible only in edit mode; add mode leaves it as the layout
            // declares it.
            rela_valid. setVisibility(View.VISIBLE);
            mBean = (GetItemCategoryListResultBean.ResultBean) bundle.getSerializable("data");
            tv_name.setText(mBean.getName());
            tv_order.setText(String.valueOf(mBean.getSort()));
            // An enable value of 1 checks the switch and any other value leaves it unchecked,
            // matching the 1/0 that save sends.
            switch_valid.setChecked(mBean.getEnable() == 1? true :false);

        }
        // Each presenter gets this activity as its view and is released again in onDestroy.
        mDelItemCategoryPresenter = new DelItemCategoryPresenterImpl(this);
        mAddItemCategoryPresenter = new AddItemCategoryPresenterImpl(this);
        mEditItemCategoryPresenter = new EditItemCategoryPresenterImpl(this);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only the two buttons close it;
     * only the positive button deletes, using mBean's id. It is reachable only in edit mode
     * because tv_delete is hidden when adding.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDelItemCategoryPresenter.delItemCategory(mBean.getId());
            }
        })
                .setNegativeButton("取消", null)
                .create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_name:
                // The current text is passed along with TYPE_NAME as the request code, so the
                // edited value comes back through onActivityResult.
                beginToModify("菜品名称", tv_name.getText().toString(), 1, TYPE_NAME);
                break;
            case R.id.layout_order:
                // Same hand-off for the order field, using TYPE_ORDER and one extra argument that
                // the name row does not pass.
                beginToModify("分类排序", tv_order.getText().toString(), 2, TYPE_ORDER, 3);
                break;
            case R.id.layout_save:
                save();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a null data intent sets the target field to an empty
        // string, which save then rejects.
        if (resultCode == RESULT_OK) {
            String string;
            if (data != null) {
                string = data.getStringExtra("info");
            } else {
                string = "";
            }
            // Request codes other than the two constants are ignored.
            switch (requestCode) {
                case TYPE_NAME:
                    tv_name.setText(string);
                    break;
                case TYPE_ORDER:
                    tv_order.setText(string);
                    break;
            }
        }
    }

    private void save() {
        String name = tv_name.getText().toString();
        String order = tv_order.getText().toString();
        // The switch is sent as 1 when on and 0 when off.
        int valid = (switch_valid.isChecked())? 1:0;

        // Checks run in order: empty name, empty order, then numeric order. For example "abc"
        // fails parsing and shows the format toast, "-1" is rejected, and "0" passes.
        if (TextUtils.isEmpty(name)) {
            Tools.showToast(this, "分类名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(order)) {
            Tools.showToast(this, "分类排序不能为空");
            return;
        }
        try {
            if (Integer.parseInt(order) < 0) {
                Tools.showToast(this, "分类排序不能为0");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Tools.showToast(this, "分类排序数据格式错误");
            return;
        }
        // The order string has already parsed successfully, so Integer.valueOf here cannot throw.
        if (isAdd) {
            Log.e("enable",""+valid);
            mAddItemCategoryPresenter.addItemCategory(name, Integer.valueOf(order), valid);
        } else {
            // Edit reuses the original category's id with the new name, order and enable values.
            mEditItemCategoryPresenter.editItemCategory(mBean.getId(), name, Integer.valueOf(order), valid);
        }
    }

    @Override
    public void showDelItemCategoryProgress() {
        mProgressDialog = MyProgressDialog.show(this, "删除中...", true, null);
        // The dialog cannot be dismissed by touching outside it, which keeps the user from acting
        // while the request runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideDelItemCategoryProgress() {
        // The null and isShowing check makes repeated hide calls harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDelItemCategorySuccess(String result) {
        Tools.showToast(this, "删除分类成功");
        // An empty intent with RESULT_OK tells the caller that a change happened.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDelItemCategoryFailure(String message) {
        // The failure message is ignored and a fixed text is shown, whereas the add and edit
        // failures show the message they receive.
        Tools.showToast(this, "删除分类失败");
    }

    @Override
    public void showAddItemCategoryProgress() {
        mProgressDialog = MyProgressDialog.show(this, "添加中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideAddItemCategoryProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onAddItemCategorySuccess(String result) {
        Tools.showToast(this, "保存分类成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onAddItemCategoryFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showEditItemCategoryProgress() {
        mProgressDialog = MyProgressDialog.show(this, "修改中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideEditItemCategoryProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onEditItemCategorySuccess(String result) {
        Tools.showToast(this, "修改分类成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onEditItemCategoryFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter's onDestroy runs before the reference is cleared, for all three
        // presenters.
        mDelItemCategoryPresenter.onDestroy();
        mDelItemCategoryPresenter = null;
        mAddItemCategoryPresenter.onDestroy();
        mAddItemCategoryPresenter = null;
        mEditItemCategoryPresenter.onDestroy();
        mEditItemCategoryPresenter = null;
    }
}
