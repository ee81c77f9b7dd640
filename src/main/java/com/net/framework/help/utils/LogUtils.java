/*
 * Sends debug messages to Android's Log and plain messages to standard output.
 */
package com.net.framework.help.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * 输出到控制台
	 */
	public static void println(String msg) {
		System.out.println(msg);
	}
}
