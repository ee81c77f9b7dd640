/*
 * Builds the dialog layout in code with no XML: a white rounded vertical panel holding a title, a
 * message, a hairline and a row of two equal-width buttons split by a 1-px divider. builder()
 * creates the views and the Dialog that every setter touches. The setters reveal their parts and
 * record which buttons were set. show() then picks which buttons and whether the divider appear.
 * Each button wraps the caller's listener in DismissClickListener.
 */
package com.net.framework.help.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、左（取消）右（确认）两个按钮，白色圆角。
 * 用法：new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show();
 * 点按钮先执行监听再关闭；一个按钮都没设置时显示一个“确定”按钮。
 */
public class AlertDialog {
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int BUTTON_COLOR = Color.parseColor("#1E88E5");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private Context context;
    private Dialog dialog;
    /**
     * Read once and used by dp() for all sizes.
     */
    private float density;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    /**
     * The button setters set these flags and show() reads them; the buttons themselves start GONE
     * in createButton.
     */
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 创建视图，必须先调用
     */
    public AlertDialog builder() {
        LinearLayout lLayout_bg = new LinearLayout(context);
        lLayout_bg.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        lLayout_bg.setBackgroundDrawable(bg);

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextColor(TEXT_COLOR);
        txt_title.setTextSize(18);
        txt_title.setTypeface(Typeface.DEFAULT_BOLD);
        txt_title.setPadding(dp(15), dp(15), dp(15), 0);
        // Hidden until setTitle, so a dialog with only a message has no empty gap.
        txt_title.setVisibility(View.GONE);
        lLayout_bg.addView(txt_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txt_msg = new TextView(context);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setTextColor(TEXT_COLOR);
        txt_msg.setTextSize(15);
        txt_msg.setPadding(dp(15), dp(12), dp(15), dp(15));
        txt_msg.setVisibility(View.GONE);
        lLayout_bg.addView(txt_msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        // Always 1 px high, whatever the density.
        lLayout_bg.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn_neg = createButton();
        img_line = new View(context);
        img_line.setBackgroundColor(LINE_COLOR);
        img_line.setVisibility(View.GONE);
        btn_pos = createButton();
        btn_pos.setTypeface(Typeface.DEFAULT_BOLD);
        // Width 0 with weight 1 splits the row evenly; when one button is GONE the other takes the
        // full width.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(img_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(45), 1));
        lLayout_bg.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 宽度为屏幕宽的 85%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        // Example: a 1080 px wide screen gives a 918 px panel.
        dialog.setContentView(lLayout_bg, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The transparent window lets the rounded corners show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setVisibility(View.VISIBLE);
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 右边的确认按钮
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(text);
        btn_pos.setOnClickListener(new DismissClickListener(listener));
        return this;
    }

    /**
     * 左边的取消按钮
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(text);
        btn_neg.setOnClickListener(new DismissClickListener(listener));
        return this;
    }

    /**
     * 取消按钮，文字为“取消”
     */
    public AlertDialog setNegativeButton(final View.OnClickListener listener) {
        return setNegativeButton("取消", listener);
    }

    public void show() {
        // 按已设置的按钮决定显示一个还是两个
        if (!showPosBtn && !showNegBtn) {
            // This default button has a null listener, so a tap only closes the dialog.
            setPositiveButton("确定", null);
        }
        btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider appears only between two visible buttons.
        img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(BUTTON_COLOR);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel. Example: 15 dp at density 2.75 is 41.25, which
        // becomes 41.
        return (int) (value * density + 0.5f);
    }

    /**
     * 先回调，再关闭对话框
     */
    private class DismissClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;

        DismissClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * The caller's listener runs while the dialog is still showing; if it throws, dismiss is
         * not reached.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        }
    }
}
