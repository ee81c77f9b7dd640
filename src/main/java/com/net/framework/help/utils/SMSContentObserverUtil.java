/*
 * ContentObserver that, on each change notice, reads the newest unread inbox message from an
 * address matching sendNumber. If the body contains smsTag, it fills an EditText with the text
 * that StringUtil.cuttingBetween extracts between str_start and str_end. Notices are dispatched
 * through the Handler given to the constructor. The configuration fields are set only in the
 * constructor.
 */
package com.net.framework.help.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

/**
 * <p>
 * 短信读取实现类，该类实现核心算法，重写父类onChange()方法， 当短信箱发生变化时，该方法执行，并对短信进行相关处理。
 * <p>
 */
public class SMSContentObserverUtil extends ContentObserver {
	private Activity activity = null;
	private EditText verifyCodeEditText = null;
	/**
	 * Holds the last extracted code, so it is overwritten on each matching message.
	 */
	private String SmsContent = "";
	private String sendNumber = "";
	private String smsTag="";
	private String str_start = "";
	private String str_end = "";
	
	/**
	 * 短信读取的构造方法,初始化操作
	 * @param activity 短信接收到后，对activity操作
	 * @param handler
	 * @param editText 接收验证码的填充框
	 * @param sendNumber 发送的号码
	 * @param smsTag 验证码所在短信识别的标记，
	 * @param str_start 验证码在短信内开始切割的字符
	 * @param str_end 验证码在短信内结束切割的字符
	 */
	public SMSContentObserverUtil(Activity activity, Handler handler,
			EditText editText,String sendNumber,String smsTag,String str_start,String str_end) {
		super(handler);
		this.activity = activity;
		this.verifyCodeEditText = editText;
		this.sendNumber = sendNumber;
		this.smsTag = smsTag;
		this.str_start=str_start;
		this.str_end=str_end;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Any exception, such as a SecurityException when SMS read permission is missing, is
		// swallowed silently and the field is left as it was.
		try {
			// sendNumber is used as a LIKE pattern, so '%' in it acts as a wildcard. Only unread
			// rows (read=0) are selected. Sorting by date descending puts the newest message
			// first, and managedQuery ties the cursor's lifecycle to the activity.
			Cursor cursor = activity.managedQuery(Uri
					.parse("content://sms/inbox"), new String[] { "_id",
					"address", "body", "read" }, "address like ? and read=?",
					new String[] { sendNumber, "0" }, "date desc");
			if (cursor != null) {
				cursor.moveToFirst();
				// moveToFirst returns false for an empty result, so no unread message from the
				// sender leaves the field untouched.
				if (cursor.moveToFirst()) {
					String str = cursor.getString(cursor
							.getColumnIndex("body"));
					if (str.contains(smsTag)) {
						SmsContent =StringUtil.cuttingBetween(str,str_start,str_end);
						verifyCodeEditText.setText(SmsContent);
						// Moves the caret to the end of the inserted code.
						verifyCodeEditText.setSelection(SmsContent.length());
					}else{
						// If the newest unread message lacks the tag, the field is cleared rather
						// than left with an older code.
						verifyCodeEditText.setText("");
					}

				}
			}
		} catch (Exception e) {
		}
	}
}
