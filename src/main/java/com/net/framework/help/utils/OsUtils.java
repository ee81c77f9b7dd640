/*
 * Looks up the process name for a pid by scanning ActivityManager.getRunningAppProcesses(). It
 * returns null when the system gives no list or no entry matches.
 */
package com.net.framework.help.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class OsUtils {

	/*
	 * 输入processID，查找processName
	 */
	public static String getProcessName(Context cxt, int pid) {
		ActivityManager am = (ActivityManager) cxt
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
		if (runningApps == null) {
			return null;
		}
		// The first entry whose pid matches is returned.
		for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
			if (procInfo.pid == pid) {
				return procInfo.processName;
			}
		}
		return null;
	}

}
