/*
 * Wraps pinyin4j with one shared output format and turns a single character into the spelling of
 * its first reading.
 */
package com.melrivan.nisydgk.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 单个字符转拼音(小写, 不带声调)
 */
public class PinyinString {

	private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public PinyinString() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as the letter v, so 绿 gives "lv".
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * 汉字返回第一个读音的拼音, 其他字符原样返回
	 */
	public String getPinyin(char c) {
		try {
			// pinyin4j returns null for characters that are not Chinese, which then fall through
			// to the character itself. For characters with several readings only the first is
			// kept.
			String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			if (pinyins != null && pinyins.length > 0) {
				return pinyins[0];
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// On a format error the character is returned unchanged.
			e.printStackTrace();
		}
		return String.valueOf(c);
	}
}
