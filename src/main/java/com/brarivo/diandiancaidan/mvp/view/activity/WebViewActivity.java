/*
 * Shows a web page under a toolbar titled 会员营销. BaseActivity's onCreate sets activity_web_view,
 * then calls initViews to find the toolbar and WebView, then initData to set up the toolbar and
 * load the page.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;

/**
 * A web page inside the app (会员营销): loads the extra "url" in a WebView; the toolbar's back closes it.
 */
public class WebViewActivity extends BaseActivity {

    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("会员营销");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript and DOM storage are switched on before loadUrl, so they already apply to the
        // first page that loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is read from the launching intent's "url" extra, so the caller must put it
        // there.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // webView is assigned in initViews during onCreate. It is destroyed here so the loaded
        // page does not outlive the activity.
        webView.destroy();
        super.onDestroy();
    }
}
