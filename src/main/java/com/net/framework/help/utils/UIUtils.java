/*
 * Reads resources and shows toasts through the application context from BaseApplication, so no
 * activity is needed; inflate takes the caller's context instead.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.net.framework.help.application.BaseApplication;

/**
 * 界面工具：资源、布局、Toast
 */
public class UIUtils {

	private static Context getContext() {
		return BaseApplication.getApplication();
	}

	public static String getString(int resId) {
		return getContext().getString(resId);
	}

	public static int getColor(int resId) {
		return ContextCompat.getColor(getContext(), resId);
	}

	public static View inflate(Context context, int layoutId) {
		// With a null root, the layout's root layout params are not applied until the view is
		// added to a parent.
		return View.inflate(context, layoutId, null);
	}

	public static void shortToast(String msg) {
		// Toast.show needs a thread with a Looper, normally the main thread.
		Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void shortToast(int resId) {
		shortToast(getString(resId));
	}

	public static void longToast(String msg) {
		Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
	}
}
