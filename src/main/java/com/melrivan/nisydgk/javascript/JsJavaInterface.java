/*
 * Gives page script a single call that finishes the CtcWebActivity this object was built with.
 */
package com.melrivan.nisydgk.javascript;

import android.webkit.JavascriptInterface;

import com.melrivan.nisydgk.ui.activity.web.CtcWebActivity;

/**
 * 传染病JS交互
 * H5页面调用 JsCallAndroid 关闭页面
 */
public class JsJavaInterface {

    private CtcWebActivity activity;

    public JsJavaInterface(CtcWebActivity activity) {
        this.activity = activity;
    }

    /**
     * On Android 4.2 and later, only methods with this annotation can be called from page
     * JavaScript.
     */
    @JavascriptInterface
    public void JsCallAndroid() {
        activity.finish();
    }

}
