/*
 * Binds the activity's day grid, date-selector row, year and month labels and the two step buttons
 * from the inflated layout into the target's fields. It sends clicks on the selector row and on
 * both step buttons to the target's single onClick handler. bind must run after the layout exists,
 * and unbind clears the same six fields.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class MwhandoverMainActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverMainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the fields declared on the base activity before this class fills its
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so each
    // id must exist in the layout.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.li_shijian, "field 'li_shijian' and method 'onClick'");
    target.li_shijian = finder.castView(view, R.id.li_shijian, "field 'li_shijian'");
    // Rapid repeat clicks are suppressed, so a double tap on the selector row does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftTime, "field 'leftTime'");
    target.leftTime = finder.castView(view, R.id.leftTime, "field 'leftTime'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Base-class fields are released first, then this class's six bound fields are set to null.
    super.unbind(target);

    target.gridView = null;
    target.li_shijian = null;
    target.leftTime = null;
    target.right = null;
    target.iv_left = null;
    target.iv_right = null;
  }
}
