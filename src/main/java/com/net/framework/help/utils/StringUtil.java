/*
 * String checks and slicing. Every method except isBlank dereferences its input, so a null string
 * throws NullPointerException.
 */
package com.net.framework.help.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * null、空串或只有空白时为 true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 手机号：1 开头的 11 位数字
	 */
	public static boolean isMobileNO(String mobile) {
		// matches requires the whole string to fit the pattern, so 12 digits or a leading + fails.
		return mobile.matches("1\\d{10}");
	}

	/**
	 * 是否为 http/https 地址
	 */
	public static boolean isUrl(String url) {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	/**
	 * 数量：非负整数或小数；空串不在这里判断（由调用者判空）
	 */
	public static boolean issum(String str) {
		// The outer group is optional, so an empty string matches, while "1." or ".5" does not.
		return str.matches("(\\d+(\\.\\d+)?)?");
	}

	/**
	 * 去掉所有空白字符
	 */
	public static String remove(String str) {
		return str.replaceAll("\\s", "");
	}

	/**
	 * 截取 start 与 end 之间的内容
	 */
	public static String cuttingBetween(String str, String start, String end) {
		// For "a[b]c" with "[" and "]", begin is 2 and the result is "b". If end is not found
		// after begin, indexOf returns -1 and substring throws.
		int begin = str.indexOf(start) + start.length();
		return str.substring(begin, str.indexOf(end, begin));
	}
}
