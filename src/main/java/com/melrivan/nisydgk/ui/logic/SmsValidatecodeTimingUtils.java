/*
 * Runs a 60-second resend countdown on a TextView through a self-reposting Handler, with
 * mCurrentTime holding the seconds left.
 */
package com.melrivan.nisydgk.ui.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.net.framework.help.utils.KCStringUtils;
import com.net.framework.help.utils.UIUtils;

/**
 * @description 获取短信验证码计时器
 */
public class SmsValidatecodeTimingUtils
{
    /** 当前在等待获取验证码的秒数 */
    private int mCurrentTime = 0;
    private Context context;
    private TextView varietyView;

    public void startCountdown(Context context, TextView varietyView)
    {
        this.context = context;
        mCurrentTime = 60;
        // The message is only queued, so when this is called on the Handler's thread, varietyView
        // is already set by the time handleMessage reads it.
        mHandler.sendEmptyMessage(0);
        this.varietyView = varietyView;
    };

    /** 计时器的Handler */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // From 60, ticks show 59 down to 1 a second apart; the tick that finds 1 restores the
            // resend label, re-enables the view and stops reposting.
            if (mCurrentTime == 1)
            {
                varietyView.setText(UIUtils.getString(R.string.register_resend_captcha));
                varietyView.setTextColor(UIUtils.getColor(R.color.theme_color));
                varietyView.setEnabled(true);
            }
            else
            {
                mCurrentTime--;
                varietyView.setText(KCStringUtils.getTextString(context, R.string.wait_captcha_text, String.valueOf(mCurrentTime)));
                varietyView.setTextColor(UIUtils.getColor(R.color.gray));
                varietyView.setEnabled(false);

                // Dropping any pending tick first keeps a single chain running if startCountdown
                // is called again mid-countdown.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

}
