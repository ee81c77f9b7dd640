/*
 * Fills the four view fields of the list-row holder FKCSItemViewHolder from a row view through
 * ButterKnife. unbind clears them so the holder no longer references the row's views.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.ui.widget.SegmentView;
import com.melrivan.nisydgk.ui.widget.YSSwitchButton;

public class MdrSuperviseDetailAdapter$FKCSAdapter$FKCSItemViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.FKCSAdapter.FKCSItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all four ids, even though segGlcs
    // and swb_yesOrNo are always hidden afterwards.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.seg_glcs, "field 'segGlcs'");
    target.segGlcs = finder.castView(view, R.id.seg_glcs, "field 'segGlcs'");
    view = finder.findRequiredView(source, R.id.swb_yesOrNo, "field 'swb_yesOrNo'");
    target.swb_yesOrNo = finder.castView(view, R.id.swb_yesOrNo, "field 'swb_yesOrNo'");
    view = finder.findRequiredView(source, R.id.tv_itemResult, "field 'tv_itemResult'");
    target.tv_itemResult = finder.castView(view, R.id.tv_itemResult, "field 'tv_itemResult'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.segGlcs = null;
    target.swb_yesOrNo = null;
    target.tv_itemResult = null;
  }
}
