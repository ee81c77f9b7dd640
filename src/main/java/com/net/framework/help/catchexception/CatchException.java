/*
 * Uncaught-exception handler that writes a crash report to a log file on external storage and then
 * hands control to a callback. getInstance returns one shared instance, and init installs it as
 * the default handler for all threads. setContext supplies the Context and callback and fixes the
 * log folder; the crash path uses all three. The report gathers app version, device details, a
 * timestamp and the stack trace with its chain of causes.
 */
package com.net.framework.help.catchexception;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.net.framework.help.utils.PackageInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 捕捉到应用异常的时候 把它写入到SD 卡中。
 * 只捕捉该应用产生的异常，别的应用程序产生的异常则不捕捉
 * 
 */
public class CatchException implements Thread.UncaughtExceptionHandler{

	private Context context;
	private CatchExceptionCallback catchExceptionCallback;
	
	/**
	 * This pattern gives only digits and dashes, so the timestamp can go straight into the file
	 * name.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	public static String SAVE_LOG_PATH;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context,CatchExceptionCallback catchExceptionCallback) {
		this.context = context;
		this.catchExceptionCallback = catchExceptionCallback;
		// Folder is the external storage root, then the package name, then "/ERRORLOG/". Because
		// the field is static, the latest setContext call sets it.
		SAVE_LOG_PATH = Environment.getExternalStorageDirectory().getPath()+ "/" + context.getPackageName() + "/ERRORLOG/";
	}

	private static CatchException mUncaughtException;// 单例
	
	
	private CatchException(){}

	/**
	 * synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized CatchException getInstance() {
		if (mUncaughtException == null) 
			mUncaughtException = new CatchException();

		return mUncaughtException;
	}

	/**
	 * 初始化, 设置该CrashHandler为程序的默认处理器
	 * */
	public void init() {
		// Installs the singleton field, which getInstance has already set by the time init can be
		// reached.
		Thread.setDefaultUncaughtExceptionHandler(mUncaughtException);
	}

	private Map<String, String> infos = new HashMap<>();

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
			// The report is written before the callback runs, so it reaches storage even if the
			// callback ends the process.
			saveCrashInfo2File(ex);  //保存到文件
			catchExceptionCallback.collapseException();
	}


	private String saveCrashInfo2File(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		String time = formatter.format(new Date());
		sb.append("-------App version-------\n");
		sb.append("VersionCode："+ PackageInfoUtil.getPackageInfo(context).versionCode +"\n");
		sb.append("VersionName："+ PackageInfoUtil.getPackageInfo(context).versionName +"\n");
		sb.append("-------Mobile phone models-------\n");
		sb.append("manufacturer："+ Build.MANUFACTURER +"\n");
		sb.append("PhoneModel："+ Build.MODEL+"\n");
		sb.append("PhoneBrand："+ Build.BRAND+"\n");
		sb.append("SystemVersion："+ Build.VERSION.RELEASE+"\n");
		sb.append("SystemVersionNumber："+android.os.Build.VERSION.SDK_INT+"\n");
		sb.append("-------Exception content----------\n");
		sb.append(time+"\n");
		// Extra key=value lines from infos follow the timestamp; the map starts empty.
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// After the top-level trace, each nested cause is printed in turn by walking getCause
		// until it returns null.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		String fileName = null;
		try {
			// Name is versionCode, "_", then the formatted time and ".log"; for versionCode 12 it
			// starts "12_". No device or subscriber id: the folder is shared storage.
			fileName=PackageInfoUtil.getPackageInfo(context).versionCode+"_"+time+".log";
  			// Nothing is written unless external storage is mounted. A missing folder is created
  			// on first use. The file opens in append mode, so two crashes within the same second
  			// land in one file.
  			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(SAVE_LOG_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(SAVE_LOG_PATH
						+ fileName, true);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			// Any failure while naming or writing the file is swallowed and reported as a null
			// name. When storage is not mounted, the name is returned even though nothing was
			// written.
			fileName = null;
		}
		
		return fileName;
	}
	
	
	/**
	 * Called after the crash report has been saved, once for each uncaught exception handled.
	 */
	public interface  CatchExceptionCallback{
		void collapseException();
	}
	
}
