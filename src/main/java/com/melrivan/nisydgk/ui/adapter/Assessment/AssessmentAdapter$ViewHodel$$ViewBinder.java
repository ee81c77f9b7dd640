/*
 * Binds and releases the four text views of AssessmentAdapter.ViewHodel. bind finds each view by
 * id in the source view, casts it to the holder's field type and stores it; unbind sets all four
 * back to null.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class AssessmentAdapter$ViewHodel$$ViewBinder<T extends AssessmentAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_kshi, "field 'tv_kshi'");
    target.tv_kshi = finder.castView(view, R.id.tv_kshi, "field 'tv_kshi'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_kshi = null;
  }
}
