/*
 * Binds UpdateSexActivity's two tappable rows and two check images for ButterKnife. bind runs the
 * base binder, then stores each required view in its field. Both rows get listeners that forward
 * to the activity's single onClick, which tells them apart by view id. unbind clears the base
 * fields and then these four.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class UpdateSexActivity$$ViewBinder<T extends UpdateSexActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_man, "field 'layout_man' and method 'onClick'");
    target.layout_man = finder.castView(view, R.id.layout_man, "field 'layout_man'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two updates.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_woman, "field 'layout_woman' and method 'onClick'");
    target.layout_woman = finder.castView(view, R.id.layout_woman, "field 'layout_woman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The images are bound without listeners, and the activity only swaps their drawable.
    view = finder.findRequiredView(source, R.id.iv_man, "field 'iv_man'");
    target.iv_man = finder.castView(view, R.id.iv_man, "field 'iv_man'");
    view = finder.findRequiredView(source, R.id.iv_woman, "field 'iv_woman'");
    target.iv_woman = finder.castView(view, R.id.iv_woman, "field 'iv_woman'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layout_man = null;
    target.layout_woman = null;
    target.iv_man = null;
    target.iv_woman = null;
  }
}
