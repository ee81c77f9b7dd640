/*
 * Copies the fifteen views of one assessment question row into the fields of an
 * AssessmentSettingAdapter.ViewHodel, and clears those same fields on unbind. ButterKnife.bind,
 * called from the ViewHodel constructor, finds this class by its name and calls bind with the
 * inflated row as source. Each field is looked up by id and then cast to the field's declared
 * type, in the order the fields are listed.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

/**
 * The generic bound lets this binder fill a ViewHodel or any subclass of it; the target's fields
 * must be reachable from this package, which is why ViewHodel does not make them private.
 */
public class AssessmentSettingAdapter$ViewHodel$$ViewBinder<T extends AssessmentSettingAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup: if the row layout has no view with this id, findRequiredView throws and
    // names the field in its message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // castView casts to the field's type, so a view of another class under this id fails here
    // rather than later.
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_NORectification, "field 'tv_NORectification'");
    target.tv_NORectification = finder.castView(view, R.id.tv_NORectification, "field 'tv_NORectification'");
    view = finder.findRequiredView(source, R.id.tv_YESRectification, "field 'tv_YESRectification'");
    target.tv_YESRectification = finder.castView(view, R.id.tv_YESRectification, "field 'tv_YESRectification'");
    view = finder.findRequiredView(source, R.id.tv_YESproblem, "field 'tv_YESproblem'");
    target.tv_YESproblem = finder.castView(view, R.id.tv_YESproblem, "field 'tv_YESproblem'");
    view = finder.findRequiredView(source, R.id.tv_NOproblem, "field 'tv_NOproblem'");
    target.tv_NOproblem = finder.castView(view, R.id.tv_NOproblem, "field 'tv_NOproblem'");
    view = finder.findRequiredView(source, R.id.li_xx, "field 'li_xx'");
    target.li_xx = finder.castView(view, R.id.li_xx, "field 'li_xx'");
    view = finder.findRequiredView(source, R.id.tv_xyb, "field 'tv_xyb'");
    target.tv_xyb = finder.castView(view, R.id.tv_xyb, "field 'tv_xyb'");
    view = finder.findRequiredView(source, R.id.tv_syb, "field 'tv_syb'");
    target.tv_syb = finder.castView(view, R.id.tv_syb, "field 'tv_syb'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_wenti, "field 'tv_wenti'");
    target.tv_wenti = finder.castView(view, R.id.tv_wenti, "field 'tv_wenti'");
    view = finder.findRequiredView(source, R.id.tv_zg, "field 'tv_zg'");
    target.tv_zg = finder.castView(view, R.id.tv_zg, "field 'tv_zg'");
    view = finder.findRequiredView(source, R.id.li_beiz, "field 'li_beiz'");
    target.li_beiz = finder.castView(view, R.id.li_beiz, "field 'li_beiz'");
    view = finder.findRequiredView(source, R.id.tv_beiz, "field 'tv_beiz'");
    target.tv_beiz = finder.castView(view, R.id.tv_beiz, "field 'tv_beiz'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
  }

  /**
   * Sets every field bound above back to null so the target no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_NORectification = null;
    target.tv_YESRectification = null;
    target.tv_YESproblem = null;
    target.tv_NOproblem = null;
    target.li_xx = null;
    target.tv_xyb = null;
    target.tv_syb = null;
    target.tv_num = null;
    target.tv_wenti = null;
    target.tv_zg = null;
    target.li_beiz = null;
    target.tv_beiz = null;
    target.iv_return = null;
    target.iv_next = null;
  }
}
