/*
 * Binds the eight views of one handover row into MwhandoverAdapter.ViewHodel, seven TextViews and
 * one ImageView, each looked up as a required view by id and cast to its field type. unbind sets
 * all eight fields back to null so the holder no longer references the row's views.
 */
package com.melrivan.nisydgk.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MwhandoverAdapter$ViewHodel$$ViewBinder<T extends MwhandoverAdapter.ViewHodel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
    target.tv_infectionsWaste = (TextView) finder.castView(view, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
    view = (View) finder.findRequiredView(source, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
    target.tv_injurymedicalWaste = (TextView) finder.castView(view, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
    view = (View) finder.findRequiredView(source, R.id.tv_onthe, "field 'tv_onthe'");
    target.tv_onthe = (TextView) finder.castView(view, R.id.tv_onthe, "field 'tv_onthe'");
    view = (View) finder.findRequiredView(source, R.id.iv_ble, "field 'iv_ble'");
    target.iv_ble = (ImageView) finder.castView(view, R.id.iv_ble, "field 'iv_ble'");
    // The field name and layout id differ: tv_one is read from R.id.textView3.
    view = (View) finder.findRequiredView(source, R.id.textView3, "field 'tv_one'");
    target.tv_one = (TextView) finder.castView(view, R.id.textView3, "field 'tv_one'");
    view = (View) finder.findRequiredView(source, R.id.tv_green, "field 'tv_green'");
    target.tv_green = (TextView) finder.castView(view, R.id.tv_green, "field 'tv_green'");
    view = (View) finder.findRequiredView(source, R.id.tv_orange, "field 'tv_orange'");
    target.tv_orange = (TextView) finder.castView(view, R.id.tv_orange, "field 'tv_orange'");
    view = (View) finder.findRequiredView(source, R.id.tv_bule, "field 'tv_bule'");
    target.tv_bule = (TextView) finder.castView(view, R.id.tv_bule, "field 'tv_bule'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.tv_infectionsWaste = null;
    target.tv_injurymedicalWaste = null;
    target.tv_onthe = null;
    target.iv_ble = null;
    target.tv_one = null;
    target.tv_green = null;
    target.tv_orange = null;
    target.tv_bule = null;
  }
}
