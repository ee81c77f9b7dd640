/*
 * Connects YGZDeptListActivity's submit button and department list. bind runs the base binding,
 * stores btn_submit in btnSubmit and gives it a debounced click that calls onClick. It also stores
 * lv_dept in lvDept. unbind runs the base unbind and then clears both fields.
 */
package com.melrivan.nisydgk.ui.activity.dept;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class YGZDeptListActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.dept.YGZDeptListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debounced listener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
    target.lvDept = finder.castView(view, R.id.lv_dept, "field 'lvDept'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.btnSubmit = null;
    target.lvDept = null;
  }
}
