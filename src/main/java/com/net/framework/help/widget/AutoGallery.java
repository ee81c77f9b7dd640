/*
 * Gallery that moves to the next item every 4 seconds while started, pauses while a finger is
 * down, and moves exactly one item per fling. start() posts the repeating runnable only when
 * length is above 1, stop() cancels it, and running records whether a touch release should restart
 * the timer. Each path removes pending callbacks before posting, so at most one scroll is queued
 * at a time.
 */
package com.net.framework.help.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 自动轮播的 Gallery（首页广告）。适配器返回很大的条目数实现循环，
 * length 为真实的图片数，position % length 即第几张。
 */
public class AutoGallery extends Gallery {
    /**
     * 轮播间隔 毫秒
     */
    private static final int INTERVAL = 4000;
    /**
     * 真实的图片数量
     */
    private int length;
    /**
     * True only from a start() with length above 1 until stop().
     */
    private boolean running;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // 选中下一张（图片占满宽度，下一张尚未排版，按方向键滑不过去）
            setSelection(getSelectedItemPosition() + 1, true);
            // Reposts itself, so the loop keeps going until its callback is removed.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoGallery(Context context) {
        super(context);
        setSoundEffectsEnabled(false);
    }

    public AutoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSoundEffectsEnabled(false);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * 开始（重新计时）轮播；只有一张图时不滚动
     */
    public void start() {
        removeCallbacks(scrollRunnable);
        // With length 0 or 1, running stays false, so no timer is posted and later touches do not
        // start one.
        running = length > 1;
        if (running) {
            postDelayed(scrollRunnable, INTERVAL);
        }
    }

    /**
     * 停止轮播
     */
    public void stop() {
        running = false;
        removeCallbacks(scrollRunnable);
    }

    /**
     * 一次手势只滑动一张
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Turns the fling into a single direction key. Positive velocityX, with the finger moving
        // right, selects the previous item; otherwise it selects the next. Returning true consumes
        // the fling, so no free scroll follows.
        onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    /**
     * 手指按住时暂停，抬起后重新计时
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    removeCallbacks(scrollRunnable);
                    postDelayed(scrollRunnable, INTERVAL);
                }
                break;
        }
        // super still handles every touch, so taps and drags keep working while the timer is
        // paused.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending scroll so it does not run on a detached view. running keeps its
        // value, so start() has to be called again to resume.
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
