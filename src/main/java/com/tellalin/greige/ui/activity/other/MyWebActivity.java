/*
 * Shows the intent's "name" extra in the title bar and loads its "url" extra into the WebView; the
 * title bar's back image finishes the screen.
 */
package com.tellalin.greige.ui.activity.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.view.TitleBuilderView;

/**
 * Web page "url" with the title "name".
 */
public class MyWebActivity extends MyBaseActivity {
    private WebView mWebView;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.id_web_view);
        // Links open in this page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(getIntent().getStringExtra("name"))
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // No WebView settings are changed here, so pages load with the WebView's default settings.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {

    }
}
