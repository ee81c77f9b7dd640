/*
 * Binds FeedBackActivity's text field and submit button for ButterKnife. bind runs the base
 * binder, stores the required edit text and button, and attaches a debounced listener that calls
 * the activity's no-argument onClick, dropping the clicked view. unbind clears the base fields and
 * then both fields.
 */
package com.melrivan.nisydgk.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup must succeed, and a missing id stops the bind before later fields are
    // set.
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
    view = finder.findRequiredView(source, R.id.bt_feedback, "field 'bt_feedback' and method 'onClick'");
    target.bt_feedback = finder.castView(view, R.id.bt_feedback, "field 'bt_feedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etFeedbackContent = null;
    target.bt_feedback = null;
  }
}
