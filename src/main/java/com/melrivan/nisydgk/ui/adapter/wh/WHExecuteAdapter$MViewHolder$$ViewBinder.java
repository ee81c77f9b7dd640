/*
 * Connects a WHExecuteAdapter.MViewHolder to the views of one row. bind looks up six required
 * views by id from the source and stores each in the holder's field. It also hooks four of them,
 * the delete area and the three text columns, to the holder's onClick through debouncing
 * listeners. unbind clears the same six fields so the holder stops referring to the views.
 */
package com.melrivan.nisydgk.ui.adapter.wh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;

public class WHExecuteAdapter$MViewHolder$$ViewBinder<T extends WHExecuteAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the row layout lacks this id, so
    // every id used here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.ll_whRecordItem, "field 'llWhRecordItem'");
    target.llWhRecordItem = finder.castView(view, R.id.ll_whRecordItem, "field 'llWhRecordItem'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap on the delete area reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_jiaose, "field 'tvJiaose' and method 'onClick'");
    target.tvJiaose = finder.castView(view, R.id.tv_jiaose, "field 'tvJiaose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zz, "field 'tvZz' and method 'onClick'");
    target.tvZz = finder.castView(view, R.id.tv_zz, "field 'tvZz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = finder.castView(view, R.id.tv_cz, "field 'tvCz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.llWhRecordItem = null;
    target.llDelete = null;
    target.tvNumber = null;
    target.tvJiaose = null;
    target.tvZz = null;
    target.tvCz = null;
  }
}
