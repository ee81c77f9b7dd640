/*
 * Binds FKCSViewHolder's lv_fkcs ListView to the required R.id.lv_fkcs view through ButterKnife.
 * The holder's constructor uses it right after binding to set an adapter and a height, and unbind
 * drops the reference.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseDetailAdapter$FKCSViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.FKCSViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fkcs, "field 'lv_fkcs'");
    target.lv_fkcs = finder.castView(view, R.id.lv_fkcs, "field 'lv_fkcs'");
  }

  @Override public void unbind(T target) {
    target.lv_fkcs = null;
  }
}
