/*
 * Binds the note text field of MdrSuperviseInfoSuggestActivity to its layout view after the base
 * binder runs, and clears that field on unbind.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseInfoSuggestActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseInfoSuggestActivity> extends com.melrivan.nisydgk.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
  }
}
