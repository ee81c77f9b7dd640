/*
 * Stand-in for the Getui push SDK (not served by any registry): the two calls MainActivity makes.
 * There is no Getui server here, so no message ever arrives: initialize() starts the app's own push
 * service (as the real SDK runs its service in the app), and registerPushIntentService() keeps the
 * app's message-receiving service class.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    // 接收推送消息的服务
    private Class<? extends Service> mIntentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * 注册接收推送消息的服务。
     */
    public void registerPushIntentService(Context context, Class<? extends Service> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
    }

    /**
     * 以应用自定义的推送服务初始化：启动该服务。
     */
    public void initialize(Context context, Class<? extends Service> pushServiceClass) {
        context.startService(new Intent(context, pushServiceClass));
    }
}
