/*
 * Binds the two action buttons of MdrSuperviseExecuteActivity to their layout views, after the
 * base binder has bound the shared views. Clicks on both buttons go to the activity's one onClick
 * handler, and unbind clears the two button fields again.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;

public class MdrSuperviseExecuteActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseExecuteActivity> extends com.melrivan.nisydgk.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_temporaryStorage, "field 'btnTemporaryStorage' and method 'onClick'");
    target.btnTemporaryStorage = finder.castView(view, R.id.btn_temporaryStorage, "field 'btnTemporaryStorage'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap is less likely to call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnTemporaryStorage = null;
    target.btnSubmit = null;
  }
}
