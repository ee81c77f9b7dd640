/*
 * Opens the device's mail composer addressed to a given email. It first asks PackageManager
 * whether any Activity handles a mailto: URI, and shows a short toast instead when none does.
 */
package com.melrivan.nisydgk.ui.logic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.net.framework.help.utils.UIUtils;

import java.util.List;

public class OpenEmailUtil {

    private static final boolean isInstallEmail(Context context) {
        Intent it = new Intent();
        Uri mUri = Uri.parse("mailto:");
        it.setData(mUri);
        // With flags 0 every matching Activity is listed; an empty result is what makes openEmail
        // fall back to the toast.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(it, 0);
        if (resInfo.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public static final void openEmail(Context context, String email) {
        if (isInstallEmail(context)) {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:" + email));
            data.putExtra(Intent.EXTRA_SUBJECT, "");
            data.putExtra(Intent.EXTRA_TEXT, "");
            context.startActivity(data);
        } else {
            UIUtils.shortToast("检测到你的手机上没有安装邮箱客户端，请先安装");
        }
    }
}
