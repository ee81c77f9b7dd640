/*
 * Decorates a TextView's text with strikethrough or underline. Two methods replace the view's
 * Paint flags; the other wraps the string in an HTML <u> tag.
 */
package com.net.framework.help.utils;

import android.graphics.Paint;
import android.text.Html;
import android.widget.TextView;

/**
 * 公共的工具类， TextView设置样式的处理
 */
public class TextViewPaint {
	//添加删除线
	public static void paintStrike(TextView view) {
		// setFlags replaces every existing paint flag, so a previous underline is cleared;
		// anti-alias is set again in the same call.
		view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		view.getPaint().setAntiAlias(true);// 抗锯齿
	}
	//添加下划线
	public static void paintuUnderline(TextView view,String str) {
		// str is inserted without escaping, so markup inside it is also parsed.
		view.setText(Html.fromHtml("<u>"+str+"</u>"));
	}
	//添加下划线
	public static void paintuUnderline(TextView view) {
		// This setFlags clears all other flags, including anti-alias and any strikethrough, which
		// is why anti-alias is turned back on in the next line.
		view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		view.getPaint().setAntiAlias(true);// 抗锯齿
	}
}
