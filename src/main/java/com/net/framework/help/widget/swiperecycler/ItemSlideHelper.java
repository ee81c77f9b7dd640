/*
 * Touch listener for a RecyclerView that drags one item left to uncover an action strip, by
 * scrolling that item's view between 0 and the range the Callback reports. onInterceptTouchEvent
 * decides per gesture: it picks the target on down, starts a drag once movement is mostly
 * horizontal, or claims the whole gesture to collapse an open item. onTouchEvent then moves the
 * item and, on release, settles it open or closed through smoothScrollTo. mTargetView stays set
 * while an item is open and is cleared once it closes.
 */
package com.net.framework.help.widget.swiperecycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * RecyclerView 条目侧滑：向左拖动条目露出右侧的操作区（如删除），宽度由 Callback.getHorizontalRange 给出。
 * 同一时间只展开一条；展开时点其它位置先收起，点操作区则照常响应点击并随后收起。
 * 条目靠 itemView.scrollTo 移动，所以操作区要放在 itemView 内容的右侧（屏幕外）。
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {
    /**
     * Settle animation length in milliseconds.
     */
    private static final int DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    /**
     * 正在拖动或已展开的条目
     */
    private View mTargetView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    /**
     * 按下时有条目展开且没点在操作区：本次手势只用来收起，其余事件都吞掉
     */
    private boolean mCollapseOnly;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 动画中、或本次手势只用来收起时吞掉触摸
        if ((mAnimator != null && mAnimator.isRunning())
                || (mCollapseOnly && e.getActionMasked() != MotionEvent.ACTION_DOWN)) {
            // Returning true routes the event to onTouchEvent, which does nothing unless a drag is
            // in progress.
            return true;
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mIsDragging = false;
                mCollapseOnly = false;
                // A press inside the open item's action strip keeps that item as target and lets
                // the touch through, so the strip's buttons get their click.
                if (isExpanded()) {
                    if (!inMenuArea(x, y)) {
                        // 拦截下整个手势，直接收起
                        mCollapseOnly = true;
                        // The collapse starts at once; the rest of the gesture is swallowed by the
                        // check at the top.
                        smoothScrollTo(0);
                        return true;
                    }
                } else {
                    // With nothing open, the target is the item under the finger, which may be
                    // null.
                    mTargetView = mCallback.findTargetView(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // An item whose range is 0, or whose holder cannot be found, never starts a drag.
                if (mTargetView != null && getRange() > 0) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    // With slop 16, dx 30 and dy 10 start a drag, while dx 30 and dy 40 leave the
                    // event to vertical scrolling.
                    if (dx > mTouchSlop && dx > dy) {
                        mIsDragging = true;
                        // mLastX restarts here so the first move only applies distance beyond this
                        // point and the item does not jump by the slop.
                        mLastX = x;
                        // Keeps RecyclerView's parent from taking the gesture away mid-drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // 点击了展开条目的操作区：点击照常分发，之后立即收起（条目可能已被删除并复用）
                if (isExpanded()) {
                    // The reset is posted so that this frame's click handling runs first, and the
                    // view is held locally because mTargetView is cleared at once.
                    final View view = mTargetView;
                    mTargetView = null;
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            view.scrollTo(0, 0);
                        }
                    });
                } else {
                    mTargetView = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel keeps an open item as target so a later down can still collapse it.
                if (!isExpanded()) {
                    mTargetView = null;
                }
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only drags started in onInterceptTouchEvent are handled; every other event routed here
        // is dropped.
        if (mCollapseOnly || !mIsDragging || mTargetView == null) {
            return;
        }
        if (mVelocityTracker == null) {
            // The tracker only sees events from the start of the drag onward.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: at scrollX 50 with mLastX 300 and x 260
                // the new value is 90, which is then clamped to 0..range.
                int scrollX = (int) (mTargetView.getScrollX() + mLastX - x);
                mTargetView.scrollTo(Math.max(0, Math.min(scrollX, getRange())), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocityX = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mIsDragging = false;
                // 快速左滑展开、右滑收起；否则超过一半展开
                boolean expand;
                // Negative x velocity means leftward. For slow releases the half-way test uses
                // integer division: with range 200, scrollX 101 opens and 100 closes.
                if (Math.abs(velocityX) > mMinFlingVelocity) {
                    expand = velocityX < 0;
                } else {
                    expand = mTargetView.getScrollX() > getRange() / 2;
                }
                smoothScrollTo(expand ? getRange() : 0);
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isExpanded() {
        return mTargetView != null && mTargetView.getScrollX() != 0;
    }

    /**
     * (x, y) 是否落在展开条目露出的操作区内
     */
    private boolean inMenuArea(float x, float y) {
        // The strip is the rightmost scrollX pixels of the item in RecyclerView coordinates: at
        // scrollX 120 it spans from right - 120 up to right, within the item's top and bottom.
        return y >= mTargetView.getTop() && y < mTargetView.getBottom()
                && x >= mTargetView.getRight() - mTargetView.getScrollX() && x < mTargetView.getRight();
    }

    private int getRange() {
        // Range is 0 when the view has no holder in the list.
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
        return holder == null ? 0 : mCallback.getHorizontalRange(holder);
    }

    /**
     * 动画滑到 scrollX，收起完成后清空目标条目
     */
    private void smoothScrollTo(final int scrollX) {
        // Held locally so the listeners keep moving this view even if mTargetView changes
        // meanwhile.
        final View view = mTargetView;
        // Each call replaces mAnimator; the intercept check only looks at the latest one.
        mAnimator = ValueAnimator.ofInt(view.getScrollX(), scrollX);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end value is set again in case the last update did not land exactly on it.
                view.scrollTo(scrollX, 0);
                // Cleared only when closed and still the same target, so a newer target is not
                // lost.
                if (scrollX == 0 && mTargetView == view) {
                    mTargetView = null;
                }
            }
        });
        mAnimator.start();
    }

    /**
     * 由适配器实现
     */
    public interface Callback {
        /**
         * 可滑动的距离（操作区宽度）
         */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        /**
         * Holder for an item view, or null; getRange treats null as range 0.
         */
        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /**
         * 坐标 (x, y) 下的条目视图
         */
        View findTargetView(float x, float y);
    }
}
