/*
 * Puts one drawable, at its minimum size, on a chosen side of a TextView and clears the other
 * three sides.
 */
package com.net.framework.help.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 给 TextView 设置一张文字旁边的图片（其余方向清空）
 */
public class TextViewCompoundDrawablesUtil {

	/**
	 * @param textView    文字视图
	 * @param resId       图片资源
	 * @param textGravity 图片在文字的哪一边
	 */
	public static void setCompoundDrawables(TextView textView, int resId, TextGravity textGravity) {
		Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
		// 按图片自身大小显示
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// setCompoundDrawables uses the bounds set above and replaces all four sides on each call.
		// A null textGravity throws at the switch, and a value with no case leaves the view
		// unchanged.
		switch (textGravity) {
			case LEFT:
				textView.setCompoundDrawables(drawable, null, null, null);
				break;
			case TOP:
				textView.setCompoundDrawables(null, drawable, null, null);
				break;
			case RIGHT:
				textView.setCompoundDrawables(null, null, drawable, null);
				break;
			case BOTTOM:
				textView.setCompoundDrawables(null, null, null, drawable);
				break;
		}
	}
}
