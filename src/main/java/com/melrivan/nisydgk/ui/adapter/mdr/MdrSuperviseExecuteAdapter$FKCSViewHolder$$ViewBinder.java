/*
 * Looks up the nested ListView of the measure-list row by id, casts it into the holder's lv_fkcs
 * field, and sets that field back to null on unbind; the holder's constructor uses the field right
 * after binding.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseExecuteAdapter$FKCSViewHolder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.FKCSViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fkcs, "field 'lv_fkcs'");
    target.lv_fkcs = finder.castView(view, R.id.lv_fkcs, "field 'lv_fkcs'");
  }

  @Override
  public void unbind(T target) {
    target.lv_fkcs = null;
  }
}
