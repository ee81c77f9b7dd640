/*
 * Handler that reacts to two messages whose ids are looked up by name. A restart re-arms scanning,
 * and a decode success goes to the listener only while armed; after that, further successes are
 * ignored until the next restart.
 */
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zbar.lib.GetResources;
import com.zbar.lib.listener.DecodeListener;

/**
 * 扫描消息处理：restart_preview 重新扫描，decode_succeeded 把识别结果交给 DecodeListener
 */
public final class CaptureActivityHandler extends Handler
{
	private final Activity activity;

	private final DecodeListener listener;

	// 是否在扫描
	private boolean isPreview = true;

	public CaptureActivityHandler(Activity activity, DecodeListener listener)
	{
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message message)
	{
		if (message.what == GetResources.getIdResIDByName(activity, "restart_preview"))
		{
			isPreview = true;
		}
		else if (isPreview && message.what == GetResources.getIdResIDByName(activity, "decode_succeeded"))
		{
			isPreview = false;
			// message.obj is expected to hold the decoded text as a String.
			listener.decodeSucceeded((String) message.obj);
		}
	}

	// 停止：丢弃未处理的消息
	public void quitSynchronously()
	{
		isPreview = false;
		// A null token removes every pending message and callback.
		removeCallbacksAndMessages(null);
	}
}
