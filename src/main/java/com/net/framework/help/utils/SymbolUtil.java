/*
 * Classifies single chars by fixed numeric code ranges. isSymbol combines isCnSymbol, isEnSymbol
 * and extra ranges; isPunctuation combines isCjkPunc, isEnPunc and extra values. Each test
 * compares one UTF-16 code unit, and no range covers the surrogate block, so characters outside
 * the Basic Multilingual Plane never match. Code 65381 appears in both isSymbol and isPunctuation,
 * so that char counts as both.
 */
package com.net.framework.help.utils;

public class SymbolUtil {

	/**
	 * String转化为字符数组
	 * @param input 将要转化的String
	 * @return 转化后的字符数组
	 */
	public static char[] toCharArray(String input) {
		// Null input throws NullPointerException.
		return input.toCharArray();
	}


	
	/**
	 * 字符是否是符号
     */
	public static boolean isSymbol(char ch) {
		// Example: isSymbol(45) is true through isEnSymbol's ch == 45, and isSymbol(12288) is true
		// through the final test.
		return isCnSymbol(ch) || isEnSymbol(ch) || (8208 <= ch && ch <= 8215)
				|| (8224 <= ch && ch <= 8231) || ('\u2b00' <= ch && ch <= '\u2bff')
				|| (65283 <= ch && ch <= 65286) || (65288 <= ch && ch <= 65291) || (ch == 65293)
				|| (ch == 65295) || (65308 <= ch && ch <= 65310) || (ch == 65312) ||
				(ch == 65381) || (65339 <= ch && ch <= 65344) || (65371 <= ch && ch <= 65376) || (ch == 65378) || (ch == 65379)
				|| (ch == 12288);
	}




	public static boolean isCnSymbol(char ch) {
		// The two ranges leave out 12317 to 12319, which isCjkPunc covers instead.
		return (12292 <= ch && ch <= 12316) || (12320 <= ch && ch <= 12351);
	}




	public static boolean isEnSymbol(char ch) {
		// Example: ch 36 is true through the range 35 to 38, while 34 is false here and is counted
		// by isEnPunc.
		return (ch == 64) || (ch == 45) || (ch == 47) || (35 <= ch && ch <= 38) || (40 <= ch && ch <= 43) || (60 <= ch && ch <= 62) || (91 <= ch && ch <= 96) || (123 <= ch && ch <= 126);
	}




	public static boolean isPunctuation(char ch) {
		return isCjkPunc(ch) || isEnPunc(ch) || (8216 <= ch && ch <= 8223) || (ch == 65281) || (ch == 65282) || (ch == 65287) || (ch == 65292) || (ch == 65306) || (ch == 65307) || (ch == 65311) || (ch == 65377) || (ch == 65294) || (ch == 65381);
	}


	public static boolean isEnPunc(char ch) {
		// Example: 63 gives true; 35 gives false here, since isEnSymbol owns it.
		return (33 <= ch && ch <= 34) || (ch == 39) || (ch == 44) || (ch == 46) || (ch == 58) || (ch == 59) || (ch == 63);
	}


	public static boolean isCjkPunc(char ch) {
		return (12289 <= ch && ch <= 12291) || (12317 <= ch && ch <= 12319);
	}
}
