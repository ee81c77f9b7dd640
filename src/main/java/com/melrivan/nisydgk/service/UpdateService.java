/*
 * Downloads an update package with the system DownloadManager and opens the installer when it
 * finishes. onCreate registers a completion receiver, and each onStartCommand queues the address
 * from KEY_URL and stores the returned id. The receiver reacts only to that id, starts the install
 * screen if the file is present, and stops the service, which unregisters the receiver in
 * onDestroy.
 */
package com.melrivan.nisydgk.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

/**
 * 下载新版本安装包：intent 带下载地址 KEY_URL，
 * 下载进度显示在通知栏，下载完成后打开安装界面
 */
public class UpdateService extends Service {
    public static final String KEY_URL = "url";
    private DownloadManager downloadManager;
    /**
     * -1 until a download is queued; each new start overwrites it, so only the most recent
     * download is tracked.
     */
    private long downloadId = -1;

    //下载完成
    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts arrive for every download on the device, so any id other than
            // ours is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Null when the download failed, in which case no installer opens but the service
            // still stops.
            Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is needed to start an activity from a service, and the read grant lets
                // the installer open the file.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // RECEIVER_EXPORTED exists only from API 33, so older releases use the form without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(completeReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(completeReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(intent.getStringExtra(KEY_URL)));
        request.setTitle("感控助手");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves to the app's own external Downloads folder under one fixed file name.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "nisydgk.apk");
        downloadId = downloadManager.enqueue(request);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate; the service is stopped by the receiver or by
        // the system.
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
