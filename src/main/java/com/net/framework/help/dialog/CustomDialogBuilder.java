/*
 * Builds a title-less dialog in code that holds a centered message above a row of two equal-width
 * buttons. builder() must run first, because it creates the dialog and every view that the other
 * methods use. The setters fill those views in and return this for chaining. Both buttons start
 * hidden and become visible only once their setter is called. show() and dismiss() pass straight
 * through to the underlying Dialog.
 */
package com.net.framework.help.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.framework.help.R;

/**
 * 消息 + 确认/取消 两个按钮的对话框。确认按钮 id 为 R.id.button1，取消按钮为 R.id.button2，
 * 两个按钮可以共用一个监听，用 id 区分；点按钮不会自动关闭，由调用方 dismiss()。
 */
public class CustomDialogBuilder {
    private Context context;
    private Dialog dialog;
    private TextView tvMessage;
    private Button btnOk;
    private Button btnCancel;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 创建视图，必须先调用
     */
    public CustomDialogBuilder builder() {
        // Converts 15 dp to pixels for the outer padding and for the message's top and bottom
        // padding; at density 2.0 this is 30 px.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        tvMessage = new TextView(context);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding, 0, padding);
        root.addView(tvMessage);

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = new Button(context);
        btnCancel.setId(R.id.button2);
        btnCancel.setVisibility(View.GONE);
        btnOk = new Button(context);
        btnOk.setId(R.id.button1);
        btnOk.setVisibility(View.GONE);
        // Each button gets zero width and weight 1, so the visible buttons split the row evenly. A
        // GONE button takes no space, so a lone OK button fills the whole row. Cancel is added
        // first, so it sits on the left.
        buttonBar.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonBar.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonBar);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 85% of the screen width, for example 918 px on a 1080 px wide screen, and
        // its height wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window background is transparent, so only the white root layout shows behind the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * 返回键、点外部能否关闭
     */
    public CustomDialogBuilder isCancelable(boolean cancelable) {
        // One flag controls both the back key and an outside tap; this method cannot set them
        // separately.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CustomDialogBuilder setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CustomDialogBuilder setOkButton(String text, View.OnClickListener listener) {
        btnOk.setText(text);
        btnOk.setOnClickListener(listener);
        btnOk.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialogBuilder setCancelButton(String text, View.OnClickListener listener) {
        btnCancel.setText(text);
        btnCancel.setOnClickListener(listener);
        btnCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
