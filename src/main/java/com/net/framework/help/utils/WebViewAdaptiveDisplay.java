/*
 * Makes a WebView visible and configures it to fit page content to the screen width before loading
 * url. Before KitKat it uses the SINGLE_COLUMN layout algorithm; from KitKat on it uses a wide
 * viewport. Both cases then get overview mode with zoom turned off.
 */
package com.net.framework.help.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

/**
 * <p>功能描述：使WebView内容自适应屏幕显示<p>
 */
public class WebViewAdaptiveDisplay {
	/**
	 * Lint's NewApi warning is silenced because the version check is done at runtime below.
	 */
	@SuppressLint("NewApi")
	public static void webImage(WebView webView, String url) {
		webView.setVisibility(View.VISIBLE);
		WebSettings settings = webView.getSettings();
		// 解决4.4以前没有自适应
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			settings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		} else {
			settings.setUseWideViewPort(true);// 4.4以上加载会根据参数自适应
		}
		// Zooms out to fit the page width in both branches; with the wide viewport this is what
		// scales the content to the screen.
		settings.setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		try {
			// An exception from loadUrl is printed and swallowed, and the view stays visible.
			webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
