/*
 * Converts dp to pixels using the display density, and reads the screen width in pixels.
 */
package com.net.framework.help.utils;

import android.content.Context;

/**
 * 尺寸换算、屏幕尺寸
 */
public class MeasureUtil {

	/**
	 * dp 转 px（四舍五入）
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 屏幕宽度 px
	 */
	public static int displayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
