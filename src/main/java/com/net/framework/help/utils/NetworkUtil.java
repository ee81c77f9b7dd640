/*
 * Reports whether the active network is connected, using the application context from
 * BaseApplication.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.net.framework.help.application.BaseApplication;

/**
 * 网络工具
 */
public class NetworkUtil {

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// When there is no active network, info is null and the result is false.
		return info != null && info.isConnected();
	}
}
