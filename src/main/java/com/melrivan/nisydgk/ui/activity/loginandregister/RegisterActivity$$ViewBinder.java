/*
 * Connects RegisterActivity's name field, location text, register button and location row to the
 * inflated layout, after the base binder has done its own binding. bind finds each required view
 * by id, casts it to the field's type and stores it. The button and the row also get a listener
 * that forwards to target.onClick(View), which uses the view id to choose between registering and
 * picking a location. unbind nulls the same four fields after the base unbind.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // If the id is missing or the view is of another type, ButterKnife's error names the field
        // using this description.
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_fe, "field 'tv_fe'");
        target.tv_fe = (TextView) finder.castView(view, R.id.tv_fe, "field 'tv_fe'");
        view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
        target.btn_register = (Button) finder.castView(view, R.id.btn_register, "field 'btn_register'");
        // Both click listeners are debouncing, so a click that arrives before the previous one has
        // been processed is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_feedback, "field 'rv_feedback' and method 'onClick'");
        // The row is bound as a RelativeLayout; if the layout uses a different view class at this
        // id, the cast fails during bind.
        target.rv_feedback = (RelativeLayout) finder.castView(view, R.id.rv_feedback, "field 'rv_feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Cleared after super.unbind; the fields are null from here on.
        target.et_name = null;
        target.tv_fe = null;
        target.btn_register = null;
        target.rv_feedback = null;
    }
}
