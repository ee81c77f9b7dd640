/*
 * Application subclass that, when the process starts, stores itself as a static singleton, sets up
 * the global image loader with gray placeholder options, and then starts the RongIM client and the
 * app's RongCloudEvent hooks. Static accessors return that instance, the top activity from the
 * activity stack, and one shared DisplayImageStyle.
 */
package com.melrivan.nisydgk.application;

import android.app.Activity;

import com.melrivan.nisydgk.R;
import com.net.framework.help.application.BaseApplication;
import com.net.framework.help.manager.ActivityStackManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.rong.imkit.RongIM;

/**
 * 应用入口：初始化图片加载和融云
 */
public class MyApplication extends BaseApplication {
	private static MyApplication instance;
	/**
	 * Created when the class loads, so getDisplayImageStyle works even before onCreate has run.
	 */
	private static final DisplayImageStyle displayImageStyle = new DisplayImageStyle();

	@Override
	public void onCreate() {
		super.onCreate();
		// instance stays null until onCreate runs, so any getInstance call made before then gets
		// null.
		instance = this;
		// 图片加载（各界面通过 ImageLoader.getInstance() 使用）
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(displayImageStyle.garyDisplayImageOptions()).build());
		// 融云：初始化，并注册用户、群组信息提供者和会话界面监听
		RongIM.init(this);
		RongCloudEvent.init(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * 当前栈顶的 Activity
	 */
	public static Activity getTopActivity() {
		return ActivityStackManager.getInstance().currentActivity();
	}

	public static DisplayImageStyle getDisplayImageStyle() {
		return displayImageStyle;
	}

	/**
	 * 图片显示样式
	 */
	public static class DisplayImageStyle {
		/**
		 * 加载中、地址为空、加载失败时显示灰色，缓存到内存和磁盘
		 */
		public DisplayImageOptions garyDisplayImageOptions() {
			// Builds a new options object on every call, and the loading, empty-address and
			// failure states all use the same color resource.
			return new DisplayImageOptions.Builder()
					.showImageOnLoading(R.color.gray)
					.showImageForEmptyUri(R.color.gray)
					.showImageOnFail(R.color.gray)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.build();
		}
	}
}
