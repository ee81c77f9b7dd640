/*
 * Binds WHYDCDetailActivity's list view by id on top of BaseActivity$$ViewBinder. findRequiredView
 * fails with the quoted description if the id is absent, and unbind clears the field after the
 * base class runs.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class WHYDCDetailActivity$$ViewBinder<T extends WHYDCDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
