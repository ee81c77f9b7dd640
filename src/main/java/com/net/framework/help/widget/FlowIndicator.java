/*
 * Draws a row of count dots centred in the view, with the dot at the selected index in the
 * selected colour and the others in half-transparent white. Radius and spacing are scaled by
 * density, and the view measures itself from count.
 */
package com.net.framework.help.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点指示器
 */
public class FlowIndicator extends View {
    private int count;
    private int seleted;
    /**
     * 圆点半径、间距 px
     */
    private float radius;
    private float space;
    /**
     * An alpha of 0x80 on white is about 50% opacity.
     */
    private int normalColor = 0x80FFFFFF;
    private int selectedColor = Color.WHITE;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        space = 8 * density;
    }

    /**
     * 圆点个数
     */
    public void setCount(int count) {
        this.count = count;
        // The width depends on count, so a layout pass is requested as well as a redraw; a
        // selection change only alters colours and just invalidates.
        requestLayout();
        invalidate();
    }

    /**
     * 选中第几个
     */
    public void setSeletion(int index) {
        // An index outside 0..count-1 leaves every dot in the normal colour.
        this.seleted = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameters plus the gaps between them, plus padding, rounded by +0.5. At density 2
        // (radius 7, space 16) five dots need 5*14 + 4*16 = 134 px, while zero dots leave only the
        // padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 2 + Math.max(count - 1, 0) * space + 0.5f);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 0.5f);
        // resolveSize lets an exact or smaller parent size override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 整体居中
        float total = count * radius * 2 + Math.max(count - 1, 0) * space;
        // x starts at the first dot's centre: a 134 px row in a 200 px view gives x = 33 + 7 = 40.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == seleted ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
