/*
 * Click listener holding the binder and the activity; every click that passes the debounce is
 * handed, view included, to the activity's onClick(View).
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatisticsCheckCountActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final StatisticsCheckCountActivity$$ViewBinder binder;

  final StatisticsCheckCountActivity target;

  StatisticsCheckCountActivity$$ViewBinder$4(StatisticsCheckCountActivity$$ViewBinder binder,
      StatisticsCheckCountActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The view's id, not this class, decides which branch onClick takes.
   */
  @Override public void doClick(View p0) {
    target.onClick(p0);

  }
}
