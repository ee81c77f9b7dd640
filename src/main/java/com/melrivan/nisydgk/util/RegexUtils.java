package com.melrivan.nisydgk.util;

/**
 * 正则校验
 */
public class RegexUtils {

	/**
	 * 是否为手机号码: 1 开头的 11 位数字, 第二位 3-9
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
	}
}
