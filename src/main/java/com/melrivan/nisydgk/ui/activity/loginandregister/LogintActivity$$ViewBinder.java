/*
 * Connects LogintActivity's four view fields and its click handler to the inflated layout, after
 * the base binder has done its own binding. bind looks up each view by id, casts it to the field's
 * type and stores it. For the two buttons it also installs a listener that forwards to
 * target.onClick(View), where the view id picks the action. unbind calls the base unbind and then
 * nulls the same four fields.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class LogintActivity$$ViewBinder<T extends LogintActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The quoted description is the text ButterKnife puts in the error it raises when the id
        // is missing from the layout or the view has a different type.
        view = (View) finder.findRequiredView(source, R.id.edit_username, "field 'edit_username'");
        target.edit_username = (EditText) finder.castView(view, R.id.edit_username, "field 'edit_username'");
        view = (View) finder.findRequiredView(source, R.id.etid_yzm, "field 'etid_yzm'");
        target.etid_yzm = (EditText) finder.castView(view, R.id.etid_yzm, "field 'etid_yzm'");
        view = (View) finder.findRequiredView(source, R.id.btn_sub, "field 'btn_sub' and method 'onClick'");
        target.btn_sub = (Button) finder.castView(view, R.id.btn_sub, "field 'btn_sub'");
        // The debouncing listener ignores further clicks until the main thread has processed the
        // one it just forwarded, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = (Button) finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views; the activity must not touch these fields after
        // unbind.
        super.unbind(target);
        target.edit_username = null;
        target.etid_yzm = null;
        target.btn_sub = null;
        target.btn_login = null;
    }
}
