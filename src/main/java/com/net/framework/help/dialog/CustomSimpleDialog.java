/*
 * Shows one- or two-button dialogs built with the package's AlertDialog builder and reports button
 * presses back through the callbacks given here. The int overloads turn string resource ids into
 * text with UIUtils.getString, one argument at a time, and delegate until they reach the
 * all-String form, which builds and shows the dialog. Every OK-style press calls onDialogButtonOk
 * with the caller's dialogType passed back unchanged, so a single DialogCallback can tell several
 * dialogs apart. With a null callback those presses do nothing further.
 */
package com.net.framework.help.dialog;

import android.content.Context;
import android.view.View;

import com.net.framework.help.utils.UIUtils;

public class CustomSimpleDialog {
    private Context context;
    /**
     * Null when the one-argument constructor is used; each click handler checks it before calling.
     */
    private DialogCallback dialogCallback;
    public CustomSimpleDialog(Context context) {
        this(context, null);
    }
    public CustomSimpleDialog(Context context, DialogCallback dialogCallback) {
        this.context = context;
        this.dialogCallback = dialogCallback;
    }

    public void getSimpleSingleBtn(int title, String btnText, String message, Object dialogType) {
        getSimpleSingleBtn(UIUtils.getString(title), btnText, message, dialogType);
    }
    public void getSimpleSingleBtn(String title, int btnText, String message, Object dialogType) {
        getSimpleSingleBtn(title, UIUtils.getString(btnText), message, dialogType);
    }
    public void getSimpleSingleBtn(int title, int btnText, String message, Object dialogType) {
        getSimpleSingleBtn(title, UIUtils.getString(btnText), message, dialogType);
    }
    /**
     * Resolves one argument per hop: (int,int,int) goes to (int,int,String), then to
     * (int,String,String), then to the all-String overload that shows the dialog.
     */
    public void getSimpleSingleBtn(int title, int btnText, int message, Object dialogType) {
        getSimpleSingleBtn(title, btnText, UIUtils.getString(message), dialogType);
    }
    public void getSimpleSingleBtn(String title, String btnText, int message, Object dialogType) {
        getSimpleSingleBtn(title, btnText, UIUtils.getString(message), dialogType);
    }
    public void getSimpleSingleBtn(String title, int btnText, int message, Object dialogType) {
        getSimpleSingleBtn(title, UIUtils.getString(btnText), message, dialogType);
    }
    /**
     * The single button is placed in the negative slot, yet its click still reports
     * onDialogButtonOk.
     */
    public void getSimpleSingleBtn(String title, String btnText, String message, final Object dialogType) {
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(message)
                .setNegativeButton(btnText, new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        if (dialogCallback!=null){
                            dialogCallback.onDialogButtonOk(dialogType);
                        }
                    }
                }).show();
    }

    /**
     * Same as the single-button form, except that false is passed to setCancelable before the
     * button is added.
     */
    public void getSimpleSingleBtnCancelable(String title, String btnText, String message, final Object dialogType) {
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(message)
                .setCancelable(false)
                .setNegativeButton(btnText, new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        if (dialogCallback!=null){
                            dialogCallback.onDialogButtonOk(dialogType);
                        }
                    }
                }).show();
    }

    public void getSimpleTwoBtn(int title, String btnText, String message, Object dialogType) {
        getSimpleTwoBtn(UIUtils.getString(title), btnText, message, dialogType);
    }
    public void getSimpleTwoBtn(int title, int btnText, String message, Object dialogType) {
        getSimpleTwoBtn(title, UIUtils.getString(btnText), message, dialogType);
    }
    /**
     * For two-button dialogs the chain runs from (int,int,int) to (int,int,String) to
     * (int,String,String) to the all-String form; (String,int,int) passes through
     * (String,String,int) instead.
     */
    public void getSimpleTwoBtn(int title, int btnText, int message, Object dialogType) {
        getSimpleTwoBtn(title, btnText, UIUtils.getString(message), dialogType);
    }
    public void getSimpleTwoBtn(int title, String btnText, int message, Object dialogType) {
        getSimpleTwoBtn(title, btnText, UIUtils.getString(message), dialogType);
    }
    public void getSimpleTwoBtn(String title, String btnText, int message, Object dialogType) {
        getSimpleTwoBtn(title, btnText, UIUtils.getString(message), dialogType);
    }
    public void getSimpleTwoBtn(String title, int btnText, int message, Object dialogType) {
        getSimpleTwoBtn(title, UIUtils.getString(btnText), message, dialogType);
    }
    /**
     * btnText labels the positive button, which is the only one that reports to dialogCallback;
     * the negative button gets no label from here and a listener that does nothing.
     */
    public void getSimpleTwoBtn(String title, String btnText, String message, final Object dialogType) {
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(message)
                .setPositiveButton(btnText, new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        if (dialogCallback!=null){
                            dialogCallback.onDialogButtonOk(dialogType);
                        }
                    }
                }).setNegativeButton(new View.OnClickListener () {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Variant with a caller-chosen left label: btnLeftText goes on the negative button, whose
     * press calls dialogCancelCallback, while btnText stays on the positive button, which reports
     * dialogType.
     */
    public void getSimpleTwoBtn(final DialogCancelCallback dialogCancelCallback, String title, String btnLeftText, String btnText, String message, final Object dialogType) {
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(message)
                .setPositiveButton(btnText, new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        if (dialogCallback!=null){
                            dialogCallback.onDialogButtonOk(dialogType);
                        }
                    }
                }).setNegativeButton(btnLeftText,new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                dialogCancelCallback.onDialogButtonCancel();
            }
        }).show();
    }

    /**
     * Receives the dialogType object given when the dialog was built, once per OK press.
     */
    public interface DialogCallback {
        void onDialogButtonOk(Object dialogType);
    }
    /**
     * Used only by the overload that takes it, for presses of the negative button.
     */
    public interface DialogCancelCallback {
        void onDialogButtonCancel();
    }
}
