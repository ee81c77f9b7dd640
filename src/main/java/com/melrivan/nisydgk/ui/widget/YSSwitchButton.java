/*
 * Draws a pill-shaped on/off switch. The track color blends from light gray to the theme color,
 * and a white round knob slides across as spotPosition moves from 0 to 1. A click flips toggleOn,
 * animates through takeEffect and then calls the registered OnToggleChanged. setToggleOn and
 * setToggleOff use the same takeEffect path but make no callback. onDraw reads only spotPosition,
 * so a state change shows on screen only after takeEffect moves it.
 */
package com.melrivan.nisydgk.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melrivan.nisydgk.R;

/**
 * 开关按钮（是/否）：圆角底 + 圆形滑块，开为主题色。
 * 点击切换并回调 OnToggleChanged；setToggleOn / setToggleOff 只改状态不回调。
 */
public class YSSwitchButton extends View implements View.OnClickListener {
    /**
     * Logical state; while an animation runs it is already final, while spotPosition is still
     * moving toward it.
     */
    private boolean toggleOn;
    /**
     * 滑块位置 0（关）~ 1（开）
     */
    private float spotPosition;
    private int onColor;
    private int offColor = Color.parseColor("#DDDDDD");
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Kept so the next toggle can cancel a running animation before starting its own.
     */
    private ValueAnimator animator;
    private OnToggleChanged onToggleChanged;

    public YSSwitchButton(Context context) {
        this(context, null);
    }

    public YSSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.theme_color);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    /**
     * @param animate 是否动画
     */
    public void setToggleOn(boolean animate) {
        toggleOn = true;
        takeEffect(animate);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        takeEffect(animate);
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before takeEffect so the animation heads to the new target; the
        // listener is called as the animation starts, not when it ends.
        toggleOn = !toggleOn;
        takeEffect(true);
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleOn);
        }
    }

    /**
     * Cancelling first stops two animators from both writing spotPosition. Animating starts from
     * the current spotPosition, not from 0 or 1, so a quick second click reverses the knob
     * mid-way: if it is at 0.4, it runs 0.4 to 0 in a fixed 150 ms.
     */
    private void takeEffect(boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        float target = toggleOn ? 1 : 0;
        if (!animate) {
            spotPosition = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(spotPosition, target);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spotPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * wrap_content 时默认 50dp x 30dp
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the exact size when one is given, caps the default at an AT_MOST limit,
        // and uses the default when unspecified. Example at density 2: 100 x 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        // Gap between the knob and the track edge: at least 2 px, otherwise height/15. Example:
        // height 60 gives border 4 and a knob radius of 26.
        float border = Math.max(2, height / 15);
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        // 底色在关、开两色之间过渡
        paint.setColor(blendColor(offColor, onColor, spotPosition));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The knob center runs from one radius inside the left edge to one radius inside the right
        // edge. Example: width 100 and radius 30 move cx from 30 at 0 to 70 at 1, plus left
        // padding.
        float cx = getPaddingLeft() + radius + (width - radius * 2) * spotPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, getPaddingTop() + radius, radius - border, paint);
    }

    /**
     * Linear interpolation per RGB channel; Color.rgb returns an opaque color, so any alpha in the
     * inputs is dropped. Example: ratio 0.5 between 221 and 0 gives 110.
     */
    private static int blendColor(int from, int to, float ratio) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
