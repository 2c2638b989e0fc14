/*
 * Base of the app's activities. onCreate registers each one with AppManager, sets the layout named
 * by getLayoutResID, then calls initViews and initData in that order, so initData can use the
 * views initViews found. onDestroy removes it from AppManager again. openActivity starts another
 * screen with optional extras, and the beginToModify methods start EditInfoActivity for a result
 * in its PLAIN, PRICE or BIG mode.
 */
package com.brarivo.diandiancaidan.mvp.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brarivo.diandiancaidan.app.AppManager;
import com.brarivo.diandiancaidan.mvp.view.activity.EditInfoActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResID());
        // initViews must come after setContentView, because findViewById needs the inflated
        // layout.
        initViews();
        initData(savedInstanceState);
    }

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle data) {
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /** Edits one field in EditInfoActivity; the text comes back in onActivityResult as the extra "info". */
    public void beginToModify(String title, String text, int inputType, int requestCode) {
        // Passes a maxLength of 0, the same value the price and big variants pass.
        beginToModify(title, text, inputType, requestCode, 0);
    }

    public void beginToModify(String title, String text, int inputType, int requestCode, int maxLength) {
        startActivityForResult(EditInfoActivity.intent(this, title, text, inputType, maxLength, EditInfoActivity.PLAIN), requestCode);
    }

    /** As beginToModify, for money: at most two decimals. */
    public void beginToModifyPrice(String title, String text, int inputType, int requestCode) {
        startActivityForResult(EditInfoActivity.intent(this, title, text, inputType, 0, EditInfoActivity.PRICE), requestCode);
    }

    /** As beginToModify, for a longer text on several lines. */
    public void beginToModifyBig(String title, String text, int inputType, int requestCode) {
        startActivityForResult(EditInfoActivity.intent(this, title, text, inputType, 0, EditInfoActivity.BIG), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
