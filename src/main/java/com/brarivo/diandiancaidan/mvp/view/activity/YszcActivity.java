/*
 * Static policy screen. BaseActivity inflates activity_yszc, initViews finds the toolbar, and
 * initData sets its title and makes its navigation button close the screen.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;

/**
 * 隐私政策: the policy text (string privacy_policy) under a toolbar.
 */
public class YszcActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_yszc;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("隐私政策");
        // The toolbar's navigation button finishes this activity and returns to the screen below
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
