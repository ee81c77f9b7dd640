/*
 * Wires UpdateJobActivity's list view for ButterKnife. bind runs the base binder first, then looks
 * up the required list view, stores it in the activity's listview field, and forwards every item
 * click to the activity's onItemClick with the same four arguments. unbind clears the base fields
 * and then that field.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class UpdateJobActivity$$ViewBinder<T extends UpdateJobActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView stops the bind if the layout lacks this id, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
