/*
 * A horizontal row of text segments inside a themed border, where one segment at most is
 * highlighted at a time. setContent rebuilds the segments, and setIndex selects one with no
 * callback. A tap on a different segment selects it and then notifies the listener, which is the
 * only path that calls it. updateSegments repaints every segment from the current index after each
 * change.
 */
package com.melrivan.nisydgk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;

/**
 * 分段选择（如 单间/床旁/否）：横排几段文字，点哪段选中哪段。
 * 只有点击改变选中时才回调 OnIndexChangedListener，setIndex 不回调。
 */
public class SegmentView extends LinearLayout implements View.OnClickListener {
    /**
     * -1 means no segment is selected; any index outside the children also highlights nothing.
     */
    private int index = -1;
    private int themeColor;
    private OnIndexChangedListener onIndexChangedListener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMeasureWithLargestChildEnabled(true); // 各段等宽，取最宽一段的宽度，文字不被截断
        themeColor = ContextCompat.getColor(context, R.color.theme_color);
        // 外边框，各段在边框以内
        int stroke = Math.max(1, (int) getResources().getDisplayMetrics().density);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(stroke, themeColor);
        setBackgroundDrawable(border);
        // Padding equal to the stroke keeps the segment backgrounds inside the border line.
        setPadding(stroke, stroke, stroke, stroke);
    }

    /**
     * 设置各段的文字（段数即文字个数）
     */
    public void setContent(String... contents) {
        // Old segments are removed, but index is kept, so the same position stays selected if it
        // still exists.
        removeAllViews();
        // 10 dp of horizontal padding and 5 dp of vertical padding in pixels; for example, density
        // 3.0 gives 30 px and 15 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (String content : contents) {
            TextView tv = new TextView(getContext());
            tv.setText(content);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setPadding(padding, padding / 2, padding, padding / 2);
            tv.setOnClickListener(this);
            // Zero width with weight 1 gives each segment an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateSegments();
    }

    /**
     * 选中第 index 段（不回调监听）
     */
    public void setIndex(int index) {
        // No range check is made; the value is stored and painted as it is.
        this.index = index;
        updateSegments();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    public void onClick(View v) {
        // The segment's index comes from its place among the children, which is the order of the
        // strings passed to setContent.
        int clicked = indexOfChild(v);
        // Tapping the selected segment does nothing and sends no callback.
        if (clicked == index) {
            return;
        }
        // The selection is updated before the listener runs, so the listener sees the new state.
        setIndex(clicked);
        if (onIndexChangedListener != null) {
            onIndexChangedListener.onChanged(this, clicked);
        }
    }

    /**
     * 选中段主题色底白字，其余白底主题色字
     */
    private void updateSegments() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == index;
            // Unselected segments are transparent, so the white border background shows through
            // them.
            tv.setBackgroundColor(selected ? themeColor : Color.TRANSPARENT);
            tv.setTextColor(selected ? Color.WHITE : themeColor);
        }
    }

    public interface OnIndexChangedListener {
        void onChanged(SegmentView view, int index);
    }
}
