/*
 * Stand-in for the Youzan shop SDK (not served by any registry): the shop sign-in HomeFragment calls
 * before opening the shop page. There is no Youzan server here: the user is kept in memory as the
 * signed-in shop user and OnRegister.onSuccess is called on the main thread; a user without an id
 * gets onFailed.
 */
package com.youzan.sdk;

import android.os.Handler;
import android.os.Looper;

import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

public class YouzanSDK {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // 当前登录商城的用户
    private static YouzanUser sUser;

    private YouzanSDK() {
    }

    /**
     * 异步登录商城用户，结果在主线程回调。
     */
    public static void asyncRegisterUser(final YouzanUser user, final OnRegister callback) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (user.getUserId() == null || user.getUserId().length() == 0) {
                    callback.onFailed(new QueryError("用户id为空"));
                } else {
                    sUser = user;
                    callback.onSuccess();
                }
            }
        });
    }
}
