/*
 * A generic WebView screen. afterCreate configures the view and then hands the title and URL
 * extras to loadPage, which subclasses override to add a bridge or to replace the title and
 * address. Back navigates within the page history before it closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;

/**
 * 通用网页
 * extras: urlKey 网页地址, titleKey 标题
 */
public class WebCustomActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_custom;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webview);
        // Scripts and DOM storage are enabled for pages that need them; wide viewport with
        // overview mode fits the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        // Called last, after the WebView is configured, so an overriding loadPage can use the
        // ready webView.
        loadPage(getIntent().getStringExtra("titleKey"), getIntent().getStringExtra("urlKey"));
    }

    /**
     * 设置标题并打开网页
     */
    protected void loadPage(String title, String url) {
        steToolBarTitle(title);
        webView.loadUrl(url);
    }

    //网页可以后退时先后退
    @Override
    public void onBackPressed() {
        // The screen closes only when the page has no earlier history entry.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
