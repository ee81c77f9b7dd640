/*
 * Binds and releases the three row views of AreaAdapter.ViewHodel. bind looks each one up by id in
 * the given source view and stores it on the holder, and unbind clears the same three fields.
 */
package com.melrivan.nisydgk.ui.adapter.Area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class AreaAdapter$ViewHodel$$ViewBinder<T extends AreaAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_hook, "field 'ivHook'");
    target.ivHook = finder.castView(view, R.id.iv_hook, "field 'ivHook'");
    // vi_de is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.vi_de, "field 'vi_de'");
    target.vi_de = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHook = null;
    target.vi_de = null;
  }
}
