/*
 * Binds MainActivity's pager and four tab labels for ButterKnife. bind runs the base binding
 * first, then looks up each required view by id and casts it into the matching field. unbind
 * clears the same five fields after the base unbind, so the activity holds no view references once
 * unbound.
 */
package com.melrivan.nisydgk.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.vPager, "field 'vPager'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    // Fields are assigned directly by name, so each name here must match a field declared in
    // MainActivity, as tv_newss and tv_contacts do.
    view = finder.findRequiredView(source, R.id.tv_newss, "field 'tv_newss'");
    target.tv_newss = finder.castView(view, R.id.tv_newss, "field 'tv_newss'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tv_contacts'");
    target.tv_contacts = finder.castView(view, R.id.tv_contacts, "field 'tv_contacts'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.vPager = null;
    target.tvHome = null;
    target.tvMy = null;
    target.tv_newss = null;
    target.tv_contacts = null;
  }
}
