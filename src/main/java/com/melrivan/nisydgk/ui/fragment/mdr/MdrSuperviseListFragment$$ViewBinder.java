/*
 * Binds the single llContent container of a MdrSuperviseListFragment after the base binder's
 * views, and clears it on unbind; a layout without ll_content makes bind throw instead of leaving
 * the field null.
 */
package com.melrivan.nisydgk.ui.fragment.mdr;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment$$ViewBinder;

public class MdrSuperviseListFragment$$ViewBinder<T extends MdrSuperviseListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.llContent = null;
  }
}
