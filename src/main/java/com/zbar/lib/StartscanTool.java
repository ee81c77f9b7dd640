/*
 * Keeps scan state in static fields shared across the process: one CaptureActivityHandler, a
 * capture flag and a crop rectangle. initScan builds the handler once, stopScan quits it and
 * clears it, and restartScan posts a message to it. Before initScan or after stopScan, getHandler
 * returns null and restartScan does nothing.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zbar.lib.decode.CaptureActivityHandler;
import com.zbar.lib.listener.DecodeListener;

public class StartscanTool
{
	private static boolean isNeedCapture = false;

	private static CaptureActivityHandler handler;

	public static boolean isNeedCapture()
	{
		return isNeedCapture;
	}

	public static void setNeedCapture(boolean isNeedCapture)
	{
		StartscanTool.isNeedCapture = isNeedCapture;
	}

	public static Handler getHandler()
	{
		return handler;
	}

	// 扫描起始点X坐标
	private static int x = 0;

	// 扫描起始点Y坐标
	private static int y = 0;

	// 扫描宽度
	private static int cropWidth = 0;

	// 扫描高度
	private static int cropHeight = 0;

	public static int getX()
	{
		return x;
	}

	public static void setX(int x)
	{
		StartscanTool.x = x;
	}

	public static int getY()
	{
		return y;
	}

	public static void setY(int y)
	{
		StartscanTool.y = y;
	}

	public static int getCropWidth()
	{
		return cropWidth;
	}

	public static void setCropWidth(int cropWidth)
	{
		StartscanTool.cropWidth = cropWidth;
	}

	public static int getCropHeight()
	{
		return cropHeight;
	}

	public static void setCropHeight(int cropHeight)
	{
		StartscanTool.cropHeight = cropHeight;
	}

	// 初始化
	public static void initScan(Activity activity, DecodeListener listener)
	{
		// A second call while a handler exists keeps the first activity and listener.
		if (handler == null)
		{
			handler = new CaptureActivityHandler(activity, listener);
		}
	}

	// 停止
	public static void stopScan()
	{
		if (handler != null)
		{
			handler.quitSynchronously();
			// Clearing the field lets the next initScan build a new handler.
			handler = null;
		}
	}

	// 重新扫描
	public static void restartScan(Context context)
	{
		if (handler == null)
		{
			return;
		}
		// The message's what value is the resource id found by the name restart_preview.
		handler.sendEmptyMessage(GetResources.getIdResIDByName(context,
				"restart_preview"));
	}
}
