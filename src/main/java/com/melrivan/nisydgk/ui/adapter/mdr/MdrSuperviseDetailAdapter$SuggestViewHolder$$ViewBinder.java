/*
 * Binds SuggestViewHolder's single tv_suggest TextView by its required id through ButterKnife and
 * nulls it in unbind. onBindViewHolder writes either the supervision opinion or the non-execution
 * reason into it.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseDetailAdapter$SuggestViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.SuggestViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest'");
    target.tv_suggest = finder.castView(view, R.id.tv_suggest, "field 'tv_suggest'");
  }

  @Override public void unbind(T target) {
    target.tv_suggest = null;
  }
}
