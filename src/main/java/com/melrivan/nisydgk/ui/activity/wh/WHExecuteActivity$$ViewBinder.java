/*
 * Binds WHExecuteActivity's views on top of what BaseActivity$$ViewBinder binds. The content
 * layout and the save and submit buttons are looked up by id and stored in the activity's fields.
 * Both buttons get debounced listeners that forward to the activity's onClick(View), which tells
 * them apart by id. unbind clears the same three fields after the base class clears its own.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class WHExecuteActivity$$ViewBinder<T extends WHExecuteActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rel_content, "field 'relContent'");
    target.relContent = finder.castView(view, R.id.rel_content, "field 'relContent'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.relContent = null;
    target.btnSave = null;
    target.btnSubmit = null;
  }
}
