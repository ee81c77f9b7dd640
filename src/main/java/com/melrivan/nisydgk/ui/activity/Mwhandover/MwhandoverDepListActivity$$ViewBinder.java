/*
 * Binds the department ListView into lvDept after the base binder runs, failing with the field
 * name if the view is missing or of the wrong type, and nulls lvDept again on unbind.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MwhandoverDepListActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverDepListActivity> extends com.melrivan.nisydgk.base.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
    target.lvDept = finder.castView(view, R.id.lv_dept, "field 'lvDept'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvDept = null;
  }
}
