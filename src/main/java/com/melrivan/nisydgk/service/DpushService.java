/*
 * Service whose only code refuses binding: onBind returns null, so it can only be started.
 */
package com.melrivan.nisydgk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务（MainActivity 通过 PushManager.initialize 指定），
 * 默认 START_STICKY，被系统回收后重新启动以保持推送连接
 */
public class DpushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
