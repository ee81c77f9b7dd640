/*
 * Writes a bitmap as a PNG into the app's external cache directory and returns a file: Uri to it.
 */
package com.melrivan.nisydgk.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.melrivan.nisydgk.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 把拍照/裁剪得到的图片存为 png 文件（应用外部缓存目录），用于上传头像
     *
     * @return 文件的 Uri（file:）
     */
    public static Uri saveBitmap(Bitmap bitmap) {
        // The current milliseconds in the name keep repeated saves from overwriting each other.
        File file = new File(MyApplication.getInstance().getExternalCacheDir(), "head_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Uri is returned even when writing failed, because the IOException is only printed.
        return Uri.fromFile(file);
    }
}
