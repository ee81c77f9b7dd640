/*
 * Binds AssessmentbeizActivity's single required feedback EditText into its field after the base
 * binder runs, and nulls it on unbind. bind fails if the layout lacks that id.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentbeizActivity$$ViewBinder<T extends AssessmentbeizActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'et_feedback_content'");
        target.et_feedback_content = finder.castView(view, R.id.et_feedback_content, "field 'et_feedback_content'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.et_feedback_content = null;
    }
}
