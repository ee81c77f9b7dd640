/*
 * Decodes a raw resource into a Bitmap using RGB_565, which takes 2 bytes per pixel instead of 4
 * and has no alpha.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 资源图片 转 Bitmap（大图用 RGB_565 省内存）
 */
public class ConversionBitampUtil {

	public static Bitmap conversionBitamp(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			// decodeStream returns null when the data cannot be decoded. The finally block closes
			// the stream either way.
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
