/*
 * Static date helpers built on SimpleDateFormat, using the default locale and time zone.
 */
package com.net.framework.help.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 按 format 格式化时间
	 */
	public static String formatTime(Date date, String format) {
		// A fresh SimpleDateFormat is made on each call, so no formatter state is shared between
		// callers.
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 按 format 格式化时间
	 */
	public static String getFormatDateTime(Date date, String format) {
		return formatTime(date, format);
	}

	/**
	 * 当前时间，yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDateTime() {
		return formatTime(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 本月第一天 00:00:00，按 sdf 格式化
	 */
	public static String getFirstDateOfMouth(SimpleDateFormat sdf) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Milliseconds are not reset, so the result keeps the current millisecond; formats without
		// milliseconds do not show it.
		return sdf.format(calendar.getTime());
	}

	/**
	 * 本月最后一天，按 sdf 格式化
	 */
	public static String getLastDateOfMouth(SimpleDateFormat sdf) {
		Calendar calendar = Calendar.getInstance();
		// Only the day changes and the time of day stays the current one. In February of a leap
		// year getActualMaximum gives 29.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return sdf.format(calendar.getTime());
	}

	/**
	 * yyyy-MM-dd 日期转为秒，格式不对时返回 0
	 */
	public static Long formatTosecond(String date) {
		try {
			// Gives local midnight of that day in seconds since the epoch. For example, 1970-01-02
			// in UTC+8 gives 57600.
			return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0L;
		}
	}

	/**
	 * yyyy-MM-dd HH:mm:ss 时间转为 MM月dd日
	 */
	public static String getMonthDate(String date) throws ParseException {
		// A string that does not match yyyy-MM-dd HH:mm:ss throws ParseException to the caller,
		// unlike formatTosecond.
		return formatTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date), "MM月dd日");
	}
}
