/*
 * Wraps one reusable spinner ProgressDialog: showProgress creates it on first use and then either
 * shows it or changes its text, and closeProgress dismisses it.
 */
package com.net.framework.help.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.net.framework.help.R;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;

public class LoadProgressDialog {
    public ProgressDialog myProgressDialog;

    public void showProgress(Context context) {
        showProgress(context, UIUtils.getString(R.string.load_message));
    }

    /**
     * context must be an Activity, since it is cast to one. While the dialog is already showing or
     * the Activity is finishing, only the message changes, and it is set as given rather than
     * through the blank fallback.
     */
    public void showProgress(Context context, String loadStr) {
        if (myProgressDialog == null) {
            myProgressDialog = new ProgressDialog(context);
            myProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            setMessage(loadStr);
            myProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!myProgressDialog.isShowing()&&!((Activity)context).isFinishing()) {
            setMessage(loadStr);
            myProgressDialog.show();
        } else {
            myProgressDialog.setMessage(loadStr);
        }
    }

    /**
     * Requires the dialog to exist already; a blank message falls back to the load_message string
     * resource.
     */
    public void setMessage(String load_message) {
        if (StringUtil.isBlank(load_message)) {
            myProgressDialog.setMessage(UIUtils.getString(R.string.load_message));
        } else {
            myProgressDialog.setMessage(load_message);
        }
    }

    public void closeProgress() {
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
