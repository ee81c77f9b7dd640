/*
 * A vertical LinearLayoutManager that measures its own height when the RecyclerView height is not
 * fixed. It measures every adapter item and adds up their heights and vertical margins plus the
 * padding. It clamps the sum to the limit under AT_MOST and keeps it whole when unspecified, which
 * lets the list grow to show all rows inside a scrolling parent.
 */
package com.melrivan.nisydgk.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 竖向 LinearLayoutManager：RecyclerView 高度不是固定值时，逐个测量全部条目，
 * 高度为所有条目之和（嵌在可滚动的布局里时全部展开显示）。
 */
public class MeasuredLinearLayoutManager extends LinearLayoutManager {

    public MeasuredLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 关闭自动测量，RecyclerView 才会调用下面的 onMeasure
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto measure off, RecyclerView calls the layout manager's onMeasure instead of its
        // own measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // A fixed height is honoured as given, with no item measuring.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // The sum starts from the vertical padding so the content does not overlap it.
        int height = getPaddingTop() + getPaddingBottom();
        // Every item is created and measured each time, so the cost grows with the item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin, p.width);
            // Height is measured with no limit, so each item reports its natural height, and a
            // fixed height in its layout params still wins.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    p.topMargin + p.bottomMargin, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            height += view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // Each view goes back to the recycler so layout can reuse it.
            recycler.recycleView(view);
        }
        // For example, items totalling 500 px with an AT_MOST limit of 300 give 300; an
        // UNSPECIFIED spec keeps 500.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        // The width is taken from the spec size whatever its mode.
        setMeasuredDimension(width, height);
    }
}
