package com.melrivan.nisydgk.ui.widget.wheelview;

/**
 * 文字工具
 */
public class TextUtil {

	/**
	 * null 或 "" 为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
