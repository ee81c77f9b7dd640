/*
 * Reads this app's PackageInfo with no extra flags, and returns null if the lookup throws
 * NameNotFoundException.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前应用的包信息（versionCode、versionName）
 */
public class PackageInfoUtil {

	/**
	 * 取不到时返回 null（自身包名总能取到）
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
