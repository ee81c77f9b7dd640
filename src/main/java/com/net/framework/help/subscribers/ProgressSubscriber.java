/*
 * RxJava subscriber base that checks the network when it starts, shows a progress dialog through
 * ProgressDialogHandler while the request runs and turns errors into toasts. The dialog is
 * dismissed on completion or error. Subclasses override onNext to handle the data.
 */
package com.net.framework.help.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.net.framework.help.progress.ProgressCancelListener;
import com.net.framework.help.progress.ProgressDialogHandler;
import com.net.framework.help.utils.LogUtils;
import com.net.framework.help.utils.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * Null when no progress was requested and after the first dismiss, which makes later show and
     * dismiss calls no-ops.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;
    public ProgressSubscriber(Context context, boolean isShowProgress) {
        this.context = context;
        LogUtils.println("isShowProgress========"+isShowProgress);
        if (isShowProgress) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        // With no network the subscription is cut, a toast is shown and the dialog is never
        // opened, so neither onCompleted nor onError has one to close.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
            Toast.makeText(context, "没有网络连接，请检查后重试！", Toast.LENGTH_SHORT).show();
        }else{
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections get fixed Chinese messages; any other error shows its
        // own message text.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "请求超时，请重试~", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.println("错误消息===="+e.getMessage());
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {

    }

    /**
     * Called through ProgressCancelListener; the isUnsubscribed check keeps a second cancel from
     * unsubscribing twice.
     */
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
