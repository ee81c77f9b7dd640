/*
 * Connects the title row holder's single text field to its view: bind finds the required view by
 * id inside the given source and casts it into the field, and unbind clears that field again.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseExecuteAdapter$CommonTitleViewHolder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.CommonTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_groupTitle, "field 'tv_groupTitle'");
    target.tv_groupTitle = finder.castView(view, R.id.tv_groupTitle, "field 'tv_groupTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tv_groupTitle = null;
  }
}
