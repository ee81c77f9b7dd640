/*
 * ButterKnife binder that finds the hand-hygiene statistics screen's views in the inflated layout,
 * assigns them to the activity's fields and wires the month and department buttons to the
 * activity's onClick. bind runs after the base binder has filled the inherited fields, and unbind
 * clears every field it set.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsWashHandActivity$$ViewBinder<T extends StatisticsWashHandActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so this class only handles the views declared in
    // StatisticsWashHandActivity.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the description string in its message if the id is missing from
    // the layout, so a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onClick'");
    target.btnMonth = finder.castView(view, R.id.btn_month, "field 'btnMonth'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot toggle a popup
    // open and then shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dept, "field 'btnDept' and method 'onClick'");
    target.btnDept = finder.castView(view, R.id.btn_dept, "field 'btnDept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
    target.llTopButtomBar = finder.castView(view, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
    view = finder.findRequiredView(source, R.id.st_wv, "field 'st_wv'");
    target.st_wv = finder.castView(view, R.id.st_wv, "field 'st_wv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields releases the activity's references to the views, so any use after unbind
    // fails fast.
    target.btnMonth = null;
    target.btnDept = null;
    target.llContent = null;
    target.llTopButtomBar = null;
    target.st_wv = null;
  }
}
