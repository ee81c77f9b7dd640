/*
 * Text field that shows a clear icon in the right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. Focus changes and
 * text changes both recompute the icon through setClearIconVisible; clearing the text goes back
 * through onTextChanged, which hides the icon again.
 */
package com.net.framework.help.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * 图标取布局里的 drawableRight，没有设置时用系统的清除图标。
 */
public class ClearEditText extends EditText implements TextWatcher {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of getCompoundDrawables is the right slot (the order is left, top, right,
        // bottom).
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // The fallback gets explicit 20dp bounds because setCompoundDrawables draws a drawable
            // at its own bounds, and a freshly loaded one has empty bounds.
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Start hidden; the remembered clearDrawable is what later calls put back into the slot.
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    /**
     * 抬起位置落在清除图标上时清空
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so a tap on that spot while it
        // is hidden is treated as ordinary text input.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit strip runs from where the right drawable region begins (total right padding
            // includes the drawable and its padding) to the inner edge of the plain right padding;
            // the vertical position is not checked.
            int left = getWidth() - getTotalPaddingRight();
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon needs both focus and non-empty text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        setClearIconVisible(isFocused() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Slots 0, 1 and 3 are passed back unchanged so other compound drawables survive the
        // toggling.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
