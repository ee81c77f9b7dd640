package com.melrivan.nisydgk.util;

/**
 * 汉字转拼音, 用于按首字母排序
 */
public class CharacterParser {

	private PinyinString pinyinString = new PinyinString();

	/**
	 * 把字符串转换成拼音, 非汉字原样保留, 如 "内科" 转为 "neike"
	 */
	public String getSelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		for (char c : chs.toCharArray()) {
			buffer.append(pinyinString.getPinyin(c));
		}
		return buffer.toString();
	}
}
