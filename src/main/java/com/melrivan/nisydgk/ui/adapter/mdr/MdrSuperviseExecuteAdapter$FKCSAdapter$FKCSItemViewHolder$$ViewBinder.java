/*
 * Fills the title, segment control and switch fields of a measure-row holder from its row view,
 * and nulls them on unbind; getView later uses the switch field without looking it up itself.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.ui.widget.SegmentView;
import com.melrivan.nisydgk.ui.widget.YSSwitchButton;

public class MdrSuperviseExecuteAdapter$FKCSAdapter$FKCSItemViewHolder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.FKCSAdapter.FKCSItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the row layout lacks a view with this id, findRequiredView fails
    // with the quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.seg_glcs, "field 'segGlcs'");
    target.segGlcs = finder.castView(view, R.id.seg_glcs, "field 'segGlcs'");
    view = finder.findRequiredView(source, R.id.swb_yesOrNo, "field 'swb_yesOrNo'");
    target.swb_yesOrNo = finder.castView(view, R.id.swb_yesOrNo, "field 'swb_yesOrNo'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.segGlcs = null;
    target.swb_yesOrNo = null;
  }
}
