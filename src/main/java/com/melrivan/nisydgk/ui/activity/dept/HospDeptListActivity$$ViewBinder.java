/*
 * Connects the department list view to HospDeptListActivity. bind runs the base binding first,
 * then finds the required lv_dept view and stores it in lvDept. unbind clears the base fields
 * first and then lvDept, so the activity keeps no view reference.
 */
package com.melrivan.nisydgk.ui.activity.dept;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class HospDeptListActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.dept.HospDeptListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
    target.lvDept = finder.castView(view, R.id.lv_dept, "field 'lvDept'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.lvDept = null;
  }
}
