/*
 * Binds ViewHodel's tv_dict to the row's required view with id tv_title, and sets it back to null
 * on unbind.
 */
package com.melrivan.nisydgk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class DictlistAdapter$ViewHodel$$ViewBinder<T extends DictlistAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The field name differs from the layout id: tv_dict is found under R.id.tv_title.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_dict'");
    target.tv_dict = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_dict'");
  }

  @Override public void unbind(T target) {
    target.tv_dict = null;
  }
}
