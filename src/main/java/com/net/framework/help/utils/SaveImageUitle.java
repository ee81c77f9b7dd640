/*
 * Writes Bitmaps as JPEG files into a package-named folder on external storage. The file is either
 * kept for the gallery (saveImage, saveFile) or turned into a file Uri for sharing (getUri,
 * convertUri). Both paths get the folder from path(), which caches it in SAVE_ALBUM_PATH on first
 * use. Writing a new file recycles the Bitmap, so it cannot be drawn afterwards. Existing files
 * are never overwritten: saveFile reports the clash with a toast, and convertUri returns the
 * existing file's Uri.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * <p>
 * 功能描述：保存图片的路径和分享 
 * <p>
 */
public class SaveImageUitle {
	/**
	 * Set once by path() and then reused, so later calls with another Context get the same folder.
	 */
	public static String SAVE_ALBUM_PATH = null;

	/**
	 * 保存图片的文件夹路径
	 * 
	 * @param mContext
	 * @return
	 */
	public static String path(Context mContext) {
		if (SAVE_ALBUM_PATH == null) {
			// Ends with '/', so callers append the file name directly.
			SAVE_ALBUM_PATH = Environment.getExternalStorageDirectory()
					.getPath()
					+ "/" + mContext.getPackageName() + "/SaveImge/";
		}
		return SAVE_ALBUM_PATH;
	}

	/**
	 * 保存图片 调用title+type就可以达到每个图片不想同名的效果
	 * @param mContext
	 * @param imagename
	 *            保存图片的命名
	 * @param bitmap
	 */
	public static void saveImage(Context mContext, String imagename,
			Bitmap bitmap) {
		try {
			if (bitmap != null) {
				// ".jpg" is appended to the name. A null bitmap shows a failure toast and writes
				// nothing.
				saveFile(mContext, bitmap, imagename + ".jpg");
			} else {
				UIUtils.shortToast("保存图片失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 保存文件 默认为JPG格式
	public static void saveFile(Context context, Bitmap bm, String fileName) {
		String PATH=path(context);
		File dirFile = new File(PATH);
		if (!dirFile.exists()) { // 如果不存在，那就建立这个文件夹
			// The mkdirs result is not checked. If the folder can't be made, FileOutputStream
			// throws and the catch shows the failure toast.
			dirFile.mkdirs();
		}
		try {
			String pth = PATH + fileName;
			File myCaptureFile = new File(pth);
			if (myCaptureFile.exists()) {// 先判断是否存在以此命名的文件
				UIUtils.shortToast("该图片已存在，无需再保存哦~");
			} else {
				// try-with-resources closes the stream even if compress throws. Quality 100 means
				// the highest JPEG quality.
				try (BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(myCaptureFile))) {
					bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
				}
				if (!bm.isRecycled()) {
					// Recycling frees the pixel memory right after writing, which makes the
					// caller's Bitmap unusable from here on.
					bm.recycle();
				}
				UIUtils.longToast("保存成功，图片位置：" + PATH + fileName);
				// 更新图库
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(new File(pth)));
				// Asks the media scanner to index the new file so it shows up in the gallery.
				context.sendBroadcast(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			UIUtils.shortToast("保存图片失败");
		}
	}

	/**
	 * 转换uri
	 * @param mContext
	 * @param imagename
	 * @param bitmap
	 * @return
	 */
	public static Uri getUri(Context mContext, String imagename, Bitmap bitmap) {
		// A null bitmap gives a null Uri plus a toast.
		Uri uri = null;
			if (bitmap != null) {
				uri = convertUri(mContext, bitmap, imagename + ".jpg");
			} else {
				UIUtils.shortToast("图片分享失败");
			}
		return uri;
	}

	/**
	 * 将bitmap转成uri
	 * @param context
	 * @param bm
	 * @param fileName
	 * @return
	 */
	public static  Uri convertUri(Context context, Bitmap bm, String fileName) {
		Uri uri = null;
		String PATH=path(context);
		File dirFile = new File(PATH);
		if (!dirFile.exists()) { // 如果不存在，那就建立这个文件夹
			dirFile.mkdirs();
		}
		try {
			String pth = PATH + fileName;
			File myCaptureFile = new File(pth);
			// 先判断是否存在以此命名的文件
			if (myCaptureFile.exists()) {
				// An existing file with the same name is returned unchanged. A different bitmap
				// under an old name therefore shares the old image, and the bitmap is not recycled
				// on this path.
				uri = Uri.fromFile(myCaptureFile);
			} else {
				try (BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(myCaptureFile))) {
					bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
				}
				if (!bm.isRecycled()) {
					bm.recycle();
				}
				uri = Uri.fromFile(new File(pth));
			}
		} catch (Exception e) {
			// Failures are printed and the method returns null.
			e.printStackTrace();
		}
		return uri;
	}
}
