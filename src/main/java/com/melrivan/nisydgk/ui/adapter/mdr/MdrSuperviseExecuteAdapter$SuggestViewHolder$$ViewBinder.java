/*
 * Puts the suggestion row's text view into the holder's tv_suggest field and nulls it on unbind;
 * the holder attaches its click listener to this field right after binding, so the lookup must
 * succeed first.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseExecuteAdapter$SuggestViewHolder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.SuggestViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest'");
    target.tv_suggest = finder.castView(view, R.id.tv_suggest, "field 'tv_suggest'");
  }

  @Override
  public void unbind(T target) {
    target.tv_suggest = null;
  }
}
