/*
 * Stand-in for the Umeng share SDK (not served by any registry): the screen WeChat returns to after a
 * share, which the app's ui/wxapi/WXEntryActivity extends unchanged. There is no WeChat client or
 * share server here, so it has no result to handle and closes at once, leaving the user where the
 * share started.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
