/*
 * Scrolls a horizontal strip so that a chosen item in its single child container comes into view.
 * resetScrollWidth measures the items at their wrapped size and adds up the widths before the
 * target to find the target's left and right edges. After half a second it then smooth-scrolls
 * back to the start if the target's right edge already fits the view's width. Otherwise it scrolls
 * just far enough to line that edge up with the view's right edge.
 */
package com.melrivan.nisydgk.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class CarHorizontalScrollView extends HorizontalScrollView {
    public CarHorizontalScrollView(Context context) {
        super(context);
    }

    public CarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resetScrollWidth(int position) {
        // Assumes the first child is a ViewGroup holding the items; a position outside 0..count-1
        // does nothing.
        final ViewGroup childView = (ViewGroup) getChildAt(0);
        if (position >= 0 && position < childView.getChildCount()) {
            int left = 0;
            for (int i = 0; i < position; i++) {
                View view = childView.getChildAt(i);
                view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                left += view.getMeasuredWidth();
            }
            View view = childView.getChildAt(position);
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int right = left + view.getMeasuredWidth();
            // Example: item widths 100, 120 and 80, position 2, view width 250; left is 220 and
            // right is 300, so the strip scrolls to 50.
            if (right < getWidth()) {
                // A Handler built with no arguments uses the calling thread's looper, so this must
                // run on a thread that has one, such as the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(0, 0);
                    }
                }, 500);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(right - getWidth(), 0);
                    }
                }, 500);
            }
        }

    }
}
