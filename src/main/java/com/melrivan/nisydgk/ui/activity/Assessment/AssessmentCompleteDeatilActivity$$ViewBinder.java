/*
 * Binds the expandable list to ex_com, then gives the two rows li_zg and li_zgxg click listeners
 * that both forward to target.onClick. These listeners ignore further clicks that arrive in quick
 * succession, so a double tap opens only one screen. unbind only clears ex_com, because the two
 * rows are not kept in fields.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentCompleteDeatilActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Assessment.AssessmentCompleteDeatilActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound before this subclass's list and click rows.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ex_com, "field 'ex_com'");
    target.ex_com = finder.castView(view, R.id.ex_com, "field 'ex_com'");
    view = finder.findRequiredView(source, R.id.li_zg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_zgxg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ex_com = null;
  }
}
