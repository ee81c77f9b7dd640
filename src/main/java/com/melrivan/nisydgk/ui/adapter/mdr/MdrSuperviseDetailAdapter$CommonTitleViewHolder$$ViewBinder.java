/*
 * Connects CommonTitleViewHolder's tv_groupTitle field to the R.id.tv_groupTitle view through
 * ButterKnife. bind looks the view up in source as a required view and casts it into the holder,
 * and unbind clears the reference again.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseDetailAdapter$CommonTitleViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.CommonTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_groupTitle, "field 'tv_groupTitle'");
    target.tv_groupTitle = finder.castView(view, R.id.tv_groupTitle, "field 'tv_groupTitle'");
  }

  @Override public void unbind(T target) {
    target.tv_groupTitle = null;
  }
}
