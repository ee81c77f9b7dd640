/*
 * Application subclass that installs the crash handler at start-up. It caches itself and the main
 * thread's Handler, Looper, Thread and thread id in static fields for global access. It also
 * offers a press-twice-to-exit helper, and a full exit that finishes the activities on
 * ActivityStackManager's stack before ending the process.
 */
package com.net.framework.help.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.net.framework.help.catchexception.CatchException;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.utils.LogUtils;
import com.net.framework.help.utils.UIUtils;

public class BaseApplication extends Application {
	/**
	 * Double-press window in milliseconds: 2 * 1000 = 2000.
	 */
	private static long DELAYTIME = 2 * 1000;//退出
	private long exitTime = 0;
	private static BaseApplication mContext = null;
	private static Handler mMainThreadHandler = null;
	private static int mMainTheadId;
	private static Looper mMainThreadLooper = null;
	private static Thread mMainThead = null;

	@Override
	public void onCreate() {
		super.onCreate();
		initCatchException();
		mContext = this;
		// A no-argument Handler binds to the calling thread's looper, and onCreate runs on the
		// main thread, so this handler posts to the main thread.
		mMainThreadHandler = new Handler();
		mMainThreadLooper = getMainLooper();
		mMainThead = Thread.currentThread();
		mMainTheadId = android.os.Process.myTid();
	}

	public static BaseApplication getApplication(){
		return mContext;
	}

	public static Handler getMainHandler() {
		return mMainThreadHandler;
	}

	public static Looper getMainThreadLooper() {
		return mMainThreadLooper;
	}

	public static Thread getMainThread() {
		return mMainThead;
	}

	public static int getMainThreadId() {
		return mMainTheadId;
	}
	
	/**
	 * 连续两次点击退出应用
	 */
	public void dblclickExit(){
		// exitTime starts at 0, so the first press always shows the toast. A second press 1500 ms
		// later exits, while one 2500 ms later shows the toast again and restarts the window.
		if (System.currentTimeMillis() - exitTime > DELAYTIME) {
			UIUtils.shortToast("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			systemExit();
		}
	}
	/**
	 * 系统退出
	 */
	public void systemExit(){
	    try {
			// Activities are finished before System.exit(0) ends the process, and any exception
			// from either step is ignored.
			ActivityStackManager.getInstance().finishAll();
	    	System.exit(0);
		} catch (Exception e) {

		}
	}

	
	/**
	 * 初始化异常拦截
	 */
	private void initCatchException(){
		LogUtils.println("初始化异常拦截========================");
		CatchException mCatchException = CatchException.getInstance();
		mCatchException.init();
	}

	
}
