/*
 * Frame that holds the activity's content and lets a ViewDragHelper drag it right from the enabled
 * edge. Each position the helper reports updates mContentLeft and mScrollPercent, which drive
 * layout, the scrim and finishing. On release the content settles either off screen or back to 0,
 * computeScroll keeps that settle running, and reaching full width finishes the activity with no
 * transition.
 */
package com.net.view.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回：从屏幕边缘拖动界面，松手时超过阈值（或快速滑动）则滑出并关闭 Activity。
 * attachToActivity 把 DecorView 的内容放进本布局。
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 从左边缘拖动
     */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    /**
     * 松手时超过宽度的这个比例就关闭
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * 内容左边阴影区域的最大透明度
     */
    private static final int SCRIM_MAX_ALPHA = 0x99;

    private Activity mActivity;
    private View mContentView;
    private ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    private int mEdgeFlag = EDGE_LEFT;
    /**
     * Current left offset of the content, kept so that a new layout pass does not put a dragged
     * view back at 0.
     */
    private int mContentLeft;
    /**
     * left / width, from 0 when closed to 1 when fully out.
     */
    private float mScrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Releases slower than 400dp/s reach onViewReleased with a velocity of 0.
        mDragHelper.setMinVelocity(400 * getResources().getDisplayMetrics().density);
        setEdgeTrackingEnabled(EDGE_LEFT);
    }

    /**
     * 是否可以手势滑动返回
     */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public boolean ismEnable() {
        return mEnable;
    }

    /**
     * 可拖动的边缘，ViewDragHelper.EDGE_* 的组合
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlag = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * 把 Activity 的界面包进本布局
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme sets no background resource.
        int background = a.getResourceId(0, 0);
        a.recycle();

        // 窗口背景设为透明（滑动时露出下层界面），背景改由内容自己画
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.setBackgroundDrawable(null);
        // The decor's first child holds all of the window content; it takes the theme background
        // so the screen looks unchanged while the window itself is transparent.
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // Resulting tree: decor, then this layout, then the former content.
        decor.addView(this);
    }

    /**
     * 界面滑出屏幕后关闭 Activity（返回键用）
     */
    public void scrollToFinishActivity() {
        // smoothSlideViewTo needs a measured width to slide to.
        if (mContentView == null || getWidth() == 0) {
            // 还没布局，无法滑动，直接关闭
            finishActivity();
            return;
        }
        // smoothSlideViewTo returns false when the content is already at the target and no
        // position change would come; otherwise the settle runs and onViewPositionChanged finishes
        // at full width.
        if (mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0)) {
            invalidate();
        } else {
            finishActivity();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 多指操作时 ViewDragHelper 可能越界
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        // Returning true claims every event so the helper sees the whole drag.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the content child is laid out, at its tracked offset.
        if (mContentView != null) {
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle one frame at a time until the helper reports it is done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 内容左侧露出的区域画一层渐淡的阴影
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // Drawn only while dragging or settling, over the strip to the left of the content.
        if (child == mContentView && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // Fades from 0x99 to 0 as the content leaves: at 50% the alpha is 153 * 0.5 = 76.
            int alpha = (int) (SCRIM_MAX_ALPHA * (1 - mScrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Shifting the alpha into the top byte gives black with that alpha.
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return ret;
    }

    private void finishActivity() {
        // The isFinishing check stops a second finish when both the position updates and
        // scrollToFinishActivity get here.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // (0, 0) turns off the closing animation, because the content has already slid out.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only the content, and only when the touch began on the enabled edge.
            return child == mContentView && mDragHelper.isEdgeTouched(mEdgeFlag, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range marks the content as horizontally draggable for ViewDragHelper's
            // touch-slop check.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and one full width to the right.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            mScrollPercent = (float) left / changedView.getWidth();
            invalidate();
            // 完全滑出后关闭
            if (mScrollPercent >= 1) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward velocity closes, and a zero velocity closes past 30% (width 1080 with
            // left 400 gives 0.37); a leftward fling always returns to 0.
            int left = xvel > 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
