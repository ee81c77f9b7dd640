/*
 * Shows a confirm dialog for a new version. On confirm it starts UpdateService with the package
 * URL given to the constructor and shows a toast. It does not compare versions itself, so callers
 * show the dialog only when an update exists. The dialog cannot be dismissed by tapping outside
 * it.
 */
package com.melrivan.nisydgk.ui.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrivan.nisydgk.service.UpdateService;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.utils.UIUtils;

/**
 * 版本更新：提示有新版本，确认后由 UpdateService 下载安装包
 * （版本比较由调用方根据 UpgradeVmodel 完成）
 */
public class UpdateManager {
    private Context mContext;
    //安装包地址
    private String apkUrl;

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * 显示更新提示框
     */
    public void showNoticeDialog() {
        AlertDialog dialog = new AlertDialog(mContext);
        // builder() is called before any setter, since the setters configure what it builds.
        dialog.builder();
        dialog.setTitle("版本更新");
        dialog.setMsg("检测到新版本，是否立即更新？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is passed to the service under UpdateService.KEY_URL, and the service
                // does the download.
                Intent intent = new Intent(mContext, UpdateService.class);
                intent.putExtra(UpdateService.KEY_URL, apkUrl);
                mContext.startService(intent);
                UIUtils.shortToast("正在下载新版本");
            }
        });
        // The listener is empty, so "later" does nothing beyond what the dialog itself does when
        // the button is tapped.
        dialog.setNegativeButton("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
