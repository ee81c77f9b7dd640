/*
 * Binds the activity's required recyclerView through ButterKnife on top of whatever the base
 * binder binds, and clears that field on unbind.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class WHYDCListActivity$$ViewBinder<T extends WHYDCListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are bound before this class's
    // own; unbind also calls the base first, then clears recyclerView.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
