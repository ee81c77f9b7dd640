/*
 * Binds the department list screen. After the base binder runs, it stores the submit button and
 * the list view on the activity and wires the button, through a debounced listener, to the
 * no-argument onClick. unbind nulls both fields after the base unbind.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsDeptListActivity$$ViewBinder<T extends StatisticsDeptListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view is dropped.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
    target.lvDept = (ListView) finder.castView(view, R.id.lv_dept, "field 'lvDept'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.btnSubmit = null;
    target.lvDept = null;
  }
}
