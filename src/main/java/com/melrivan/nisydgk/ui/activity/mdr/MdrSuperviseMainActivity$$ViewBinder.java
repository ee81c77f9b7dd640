/*
 * Binds the two tab labels, the cursor image and the ViewPager of MdrSuperviseMainActivity to
 * their layout views after the base binder runs; unbind sets the same four fields back to null.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseMainActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseMainActivity> extends com.melrivan.nisydgk.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_personal_store, "field 'tvPersonalStore'");
    target.tvPersonalStore = finder.castView(view, R.id.tv_personal_store, "field 'tvPersonalStore'");
    // findRequiredView names the field in its message, so a layout missing one of these ids fails
    // at bind time with that field named.
    view = finder.findRequiredView(source, R.id.tv_enterprise_store, "field 'tvEnterpriseStore'");
    target.tvEnterpriseStore = finder.castView(view, R.id.tv_enterprise_store, "field 'tvEnterpriseStore'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor'");
    target.ivCursor = finder.castView(view, R.id.iv_cursor, "field 'ivCursor'");
    view = finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.vPager, "field 'vPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPersonalStore = null;
    target.tvEnterpriseStore = null;
    target.ivCursor = null;
    target.vPager = null;
  }
}
