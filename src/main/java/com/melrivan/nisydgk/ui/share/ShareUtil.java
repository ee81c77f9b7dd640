/*
 * Shares a subject and a text through the system share chooser, with the text built from a
 * description and a link. sharecircle delegates to share unchanged.
 */
package com.melrivan.nisydgk.ui.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：调用系统分享，内容为描述加链接
 */
public class ShareUtil {

    /**
     * 分享链接
     *
     * @param activity 当前界面
     * @param title    标题
     * @param text     描述
     * @param url      链接
     */
    public void share(Activity activity, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        // The chooser always lets the user pick the target app instead of using a saved default.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 分享应用下载链接（朋友圈等）
     */
    public void sharecircle(Activity activity, String title, String desc, String url) {
        // It has the same behaviour as share, with the same subject, text and chooser.
        share(activity, title, desc, url);
    }
}
