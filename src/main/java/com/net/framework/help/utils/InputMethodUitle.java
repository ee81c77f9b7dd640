/*
 * Hides the soft keyboard for the focused view's window, or focuses an EditText and asks for the
 * keyboard on a later pass of the UI queue.
 */
package com.net.framework.help.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘 显示 隐藏
 */
public class InputMethodUitle {

	/**
	 * 隐藏软键盘（当前获得焦点的视图所在窗口）
	 */
	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token, so nothing is hidden.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 输入框获取焦点并弹出软键盘；界面刚创建时视图还未挂到窗口上，所以放到消息队列里执行
	 */
	public static void showSoftKeyboard(final EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		editText.post(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the
				// system may decline to show the keyboard.
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}
}
