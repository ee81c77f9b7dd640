/*
 * Binds the views of a MyFragment's layout to its fields and routes their clicks to its single
 * onClick method, looking views up in the given source through ButterKnife's Finder. bind lets the
 * base binder attach the inherited views first, then resolves seven required views and casts each
 * to its field's type; six of them also get a click listener. unbind clears the same fields after
 * the base unbind.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment$$ViewBinder;
import com.net.framework.help.widget.CircleImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so the subclass binding runs on a target whose inherited views
    // are already set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_headPortrait, "field 'ivHeadPortrait' and method 'onClick'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_headPortrait, "field 'ivHeadPortrait'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one screen
    // rather than two; every listener here forwards to the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rel_feedback, "field 'relFeedback' and method 'onClick'");
    target.relFeedback = finder.castView(view, R.id.rel_feedback, "field 'relFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_zyz, "field 'relZyz' and method 'onClick'");
    target.relZyz = finder.castView(view, R.id.rel_zyz, "field 'relZyz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onClick'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onClick'");
    target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_SignHospital, "field 'rel_SignHospital' and method 'onClick'");
    target.rel_SignHospital = finder.castView(view, R.id.rel_SignHospital, "field 'rel_SignHospital'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy; these
    // fields read null until the next bind.
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.relFeedback = null;
    target.relZyz = null;
    target.relSetting = null;
    target.relShare = null;
    target.rel_SignHospital=null;
  }
}
