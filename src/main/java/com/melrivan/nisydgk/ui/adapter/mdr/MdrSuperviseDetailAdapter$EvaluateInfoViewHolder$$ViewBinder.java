/*
 * Wires the four views of EvaluateInfoViewHolder for ButterKnife. bind finds each id in source as
 * a required view and casts it into the matching holder field, and unbind sets all four fields
 * back to null.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseDetailAdapter$EvaluateInfoViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.EvaluateInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rel_xysj, "field 'relXysj'");
    target.relXysj = finder.castView(view, R.id.rel_xysj, "field 'relXysj'");
    view = finder.findRequiredView(source, R.id.tv_xysj, "field 'tvXysj'");
    target.tvXysj = finder.castView(view, R.id.tv_xysj, "field 'tvXysj'");
    view = finder.findRequiredView(source, R.id.tv_pgwcsj, "field 'tvPgwcsj'");
    target.tvPgwcsj = finder.castView(view, R.id.tv_pgwcsj, "field 'tvPgwcsj'");
    view = finder.findRequiredView(source, R.id.tv_pgr, "field 'tvPgr'");
    target.tvPgr = finder.castView(view, R.id.tv_pgr, "field 'tvPgr'");
  }

  @Override public void unbind(T target) {
    target.relXysj = null;
    target.tvXysj = null;
    target.tvPgwcsj = null;
    target.tvPgr = null;
  }
}
