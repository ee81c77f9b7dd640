/*
 * Started service that logs the "payload" extra of each intent it receives and then stops, without
 * keeping any state.
 */
package com.melrivan.nisydgk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.net.framework.help.utils.LogUtils;

/**
 * 个推消息接收服务（MainActivity 通过 PushManager.registerPushIntentService 注册），
 * 收到的透传消息在 extra "payload" 中
 */
public class IntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            LogUtils.d("IntentService", "收到推送消息:" + intent.getStringExtra("payload"));
        }
        // stopSelf(startId) stops only if no newer start has arrived, and START_NOT_STICKY means
        // the service is not restarted after the system kills it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
