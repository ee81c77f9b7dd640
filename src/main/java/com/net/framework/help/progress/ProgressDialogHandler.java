/*
 * Handler that shows or closes a LoadProgressDialog on the main thread when it receives
 * SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG, so code on any thread can drive the dialog by
 * sending a message. When cancelable is true, cancelling the dialog calls the listener's
 * onCancelProgress. One LoadProgressDialog instance serves every show and close.
 */
package com.net.framework.help.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.net.framework.help.dialog.LoadProgressDialog;

/**
 * 在主线程显示 / 关闭请求进度框：消息 1 显示，2 关闭
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadProgressDialog loadProgressDialog = new LoadProgressDialog();
    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        loadProgressDialog.showProgress(context);
        // myProgressDialog is read right after showProgress, which must have created it.
        loadProgressDialog.myProgressDialog.setCancelable(cancelable);
        if (cancelable) {
            // 取消进度框即取消请求
            loadProgressDialog.myProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mProgressCancelListener.onCancelProgress();
                }
            });
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                loadProgressDialog.closeProgress();
                break;
        }
    }
}
