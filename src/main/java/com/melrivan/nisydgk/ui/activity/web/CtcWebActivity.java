/*
 * A web page with a fixed title that registers a JavaScript bridge named "android" before loading.
 */
package com.melrivan.nisydgk.ui.activity.web;

import com.melrivan.nisydgk.javascript.JsJavaInterface;

/**
 * 传染病管理（上报）网页
 * extras: urlKey 网页地址；页面通过 window.android.JsCallAndroid() 关闭本页
 */
public class CtcWebActivity extends WebCustomActivity {

    @Override
    protected void loadPage(String title, String url) {
        // The bridge is added before loadUrl so it exists when the page's scripts first run.
        webView.addJavascriptInterface(new JsJavaInterface(this), "android");
        super.loadPage("传染病管理", url);
    }
}
