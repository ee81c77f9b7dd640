/*
 * Binds SettingActivity's version and exit rows for ButterKnife. bind runs the base binder, stores
 * each required row in its field, and gives each row a debounced listener. That listener passes
 * the tapped view to the activity's shared onClick, which branches on the view id. unbind clears
 * the base fields and then both rows.
 */
package com.melrivan.nisydgk.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_version, "field 'rv_version' and method 'onClick'");
    target.rv_version = finder.castView(view, R.id.rv_version, "field 'rv_version'");
    // Debouncing ignores repeated taps in quick succession, so one tap starts at most one version
    // check or one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_exit, "field 'rv_exit' and method 'onClick'");
    target.rv_exit = finder.castView(view, R.id.rv_exit, "field 'rv_exit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv_version = null;
    target.rv_exit = null;
  }
}
