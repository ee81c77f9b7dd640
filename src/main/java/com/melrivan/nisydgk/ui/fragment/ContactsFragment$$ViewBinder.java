/*
 * Binds the required ep_listview field of a ContactsFragment and clears it on unbind. In both
 * methods the base fragment's bindings are handled first through super.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment$$ViewBinder;

public class ContactsFragment$$ViewBinder<T extends ContactsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ep_listview, "field 'ep_listview'");
    target.ep_listview = finder.castView(view, R.id.ep_listview, "field 'ep_listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ep_listview = null;
  }
}
