/*
 * Binds AssessmentflilinActivity's layout for ButterKnife. After the base class binds its own
 * views, three required views are stored in the activity's fields and two more get debounced click
 * listeners that forward to target.onClick. The two clickable views are not kept in fields, so
 * unbind clears only the three stored fields, after the base unbind.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentflilinActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Assessment.AssessmentflilinActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.et_feedback_content, "field 'et_feedback_content'");
        target.et_feedback_content = (EditText) finder.castView(view, R.id.et_feedback_content, "field 'et_feedback_content'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.tv_drug, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that comes before its reset runs, so a
        // double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which tells the buttons apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_kszg, "method 'onClick'");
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

        target.et_feedback_content = null;
        target.name = null;
        target.time = null;
    }
}
