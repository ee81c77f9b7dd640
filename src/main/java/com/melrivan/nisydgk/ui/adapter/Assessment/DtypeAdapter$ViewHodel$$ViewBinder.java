/*
 * Binds tv_title and tv_dian of a dtype row into a DtypeAdapter.ViewHodel, failing if either id is
 * missing from the row, and unbind clears both fields.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class DtypeAdapter$ViewHodel$$ViewBinder<T extends DtypeAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_dian, "field 'tv_dian'");
    target.tv_dian = finder.castView(view, R.id.tv_dian, "field 'tv_dian'");
  }

  /**
   * Nulls both fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_dian = null;
  }
}
