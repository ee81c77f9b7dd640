/*
 * Shows a non-cancelable "new version" dialog on the current top activity. On confirm it starts
 * UpdateService with the download URL. show stores the URL and builds a fresh dialog, and onClick
 * reads both, so onClick relies on show having run first. getInstance always returns the same
 * shared instance.
 */
package com.melrivan.nisydgk.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.application.MyApplication;
import com.net.framework.help.dialog.CustomDialogBuilder;

/**
 * 升级服务完善
 */

public class UpdateManage implements View.OnClickListener {
    /**
     * Created eagerly when the class loads. Each call to show reuses this instance but replaces
     * its dialog and URL.
     */
    private static final UpdateManage INSTANCE = new UpdateManage();
    private TextView tvUpdateMsg;
    private View view;
    private CustomDialogBuilder updateDialog;
    private UpdateManage updateManage;
    private String url;

    /**
     * 单例
     */
    public static UpdateManage getInstance() {
        return INSTANCE;
    }

    /**
     * 弹框显示
     */
    public void show(String url) {
        // Saved so that onClick can pass it to UpdateService when the user confirms.
        this.url = url;
        Activity activity = MyApplication.getTopActivity();
        updateDialog = new CustomDialogBuilder(activity)
                .builder().isCancelable(false);
        updateDialog.setMessage("有新版本是否更新");
        updateDialog.setOkButton("确认", this);
        updateDialog.setCancelButton("取消", this);
        updateDialog.show();
    }


    private static class SingletonHolder {
    }

    @Override
    public void onClick(View v) {
        // button1 starts the download service and closes the dialog; button2 only closes it; any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.button1: {
                // The URL travels as the UpdateService.KEY_URL extra, using the view's context to
                // start the service.
                v.getContext().startService(new Intent(v.getContext(), UpdateService.class).putExtra(UpdateService.KEY_URL, url));
                updateDialog.dismiss();
            }
            break;
            case R.id.button2:
                updateDialog.dismiss();
                break;
        }
    }
}
