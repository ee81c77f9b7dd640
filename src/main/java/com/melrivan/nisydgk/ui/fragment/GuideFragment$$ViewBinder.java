/*
 * Binds a GuideFragment's background image and enter button after the base fragment's fields. A
 * click on the button goes to the fragment's no-argument onClick through a debouncing listener.
 * unbind clears both fields after the base unbinding.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment$$ViewBinder;

public class GuideFragment$$ViewBinder<T extends GuideFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.btn_experience, "field 'btnExperience' and method 'onClick'");
    target.btnExperience = finder.castView(view, R.id.btn_experience, "field 'btnExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBg = null;
    target.btnExperience = null;
  }
}
