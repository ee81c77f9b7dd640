/*
 * Binds the activity's nine annotated views by resource id and sends taps on the two navigation
 * bars to its onClick. bind first lets the base binder attach its own views. It then looks each id
 * up with findRequiredView, which makes binding fail with the quoted description if the layout
 * lacks that id, and casts the view into the matching target field. unbind clears the same nine
 * fields after the base class clears its own, so the activity keeps no view references once
 * unbound.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentSteeringActivity$$ViewBinder<T extends AssessmentSteeringActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Every lookup reuses the one local view variable, so a listener has to be attached before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.lv_assessment_steering, "field 'lv_assessment_steering'");
    target.lv_assessment_steering = finder.castView(view, R.id.lv_assessment_steering, "field 'lv_assessment_steering'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.iv_jz, "field 'iv_jz'");
    target.iv_jz = finder.castView(view, R.id.iv_jz, "field 'iv_jz'");
    view = finder.findRequiredView(source, R.id.lin_return, "field 'lin_return' and method 'onClick'");
    target.lin_return = finder.castView(view, R.id.lin_return, "field 'lin_return'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap on lin_return counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_next, "field 'lin_next' and method 'onClick'");
    target.lin_next = finder.castView(view, R.id.lin_next, "field 'lin_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
    view = finder.findRequiredView(source, R.id.tv_xyb, "field 'tv_xyb'");
    target.tv_xyb = finder.castView(view, R.id.tv_xyb, "field 'tv_xyb'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
    view = finder.findRequiredView(source, R.id.tv_syb, "field 'tv_syb'");
    target.tv_syb = finder.castView(view, R.id.tv_syb, "field 'tv_syb'");
  }

  /**
   * Runs the base unbind first, then nulls exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.lv_assessment_steering = null;
    target.tv_left = null;
    target.iv_jz = null;
    target.lin_return = null;
    target.lin_next = null;
    target.iv_next = null;
    target.tv_xyb = null;
    target.iv_return = null;
    target.tv_syb = null;
  }
}
