/*
 * Draws a rectangle around the whole view after the text, in the current text colour, with a
 * stroke 1dp wide (2 px at density 2), recoloured on every draw so it follows pressed or disabled
 * text colours.
 */
package com.net.framework.help.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带边框的 TextView（如日期选择按钮），边框颜色与文字颜色相同
 */
public class BorderTextView extends TextView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderPaint.setColor(getCurrentTextColor());
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // whole line inside the view: a 2 px stroke gives a 1 px inset.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }
}
