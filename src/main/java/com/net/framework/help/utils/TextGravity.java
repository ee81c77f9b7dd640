package com.net.framework.help.utils;

/** 
 * <p>功能描述：设置图片基本的方向 <p>
 */
public enum  TextGravity{
	/**
	 * Declaration order sets ordinal(), so reordering changes those values.
	 */
	LEFT,//图片在文字左边
	TOP,//图片在文字上面
	RIGHT,//图片在文字右边
	BOTTOM,//图片在文字下面
}
