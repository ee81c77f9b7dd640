/*
 * Stand-in for the GridPasswordView widget library (not served by any registry): the 6-cell code
 * entry of VerityCodeActivity (layout tag com.jungly.gridpasswordview.GridPasswordView). Typing goes
 * into a hidden numeric EditText inside it; the cells show the typed digits, or "●" while the code is
 * hidden (the start state; togglePasswordVisibility() switches). Tapping the cells brings up the
 * keyboard. getPassWord() returns what was typed.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private final EditText mInputView;
    private final TextView[] mCells = new TextView[PASSWORD_LENGTH];
    private boolean mPasswordVisible = false;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;

        // 接收输入的编辑框，不可见
        mInputView = new EditText(context);
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInputView.setBackgroundColor(Color.TRANSPARENT);
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setCursorVisible(false);
        addView(mInputView, new LayoutParams(1, 1));

        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight((int) (48 * density));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            cell.setBackgroundDrawable(border);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCells();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 已输入的验证码。
     */
    public String getPassWord() {
        return mInputView.getText().toString();
    }

    /**
     * 切换明文/密文显示。
     */
    public void togglePasswordVisibility() {
        mPasswordVisible = !mPasswordVisible;
        refreshCells();
    }

    private void refreshCells() {
        String text = getPassWord();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i >= text.length()) {
                mCells[i].setText("");
            } else {
                mCells[i].setText(mPasswordVisible ? String.valueOf(text.charAt(i)) : "●");
            }
        }
    }
}
