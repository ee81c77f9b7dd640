/*
 * Wires StaticsHandoverActivity's annotated fields to views in its layout and routes clicks back
 * to it. bind first lets the base binder handle inherited fields. It then looks up each required
 * view by id, casts it to the field's type and stores it on the target. Four of these views also
 * get a debouncing click listener that forwards to the target's single onClick, which switches on
 * the view id. unbind clears the same fields after the base unbind, so the activity stops holding
 * its views.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StaticsHandoverActivity$$ViewBinder<T extends StaticsHandoverActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is missing, so every id bound
    // here must exist in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.leftTime, "field 'leftTime' and method 'onClick'");
    target.leftTime = (EditText) finder.castView(view, R.id.leftTime, "field 'leftTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rightTime, "field 'rightTime' and method 'onClick'");
    target.rightTime = (EditText) finder.castView(view, R.id.rightTime, "field 'rightTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search button gets no click listener here; the activity only changes its visibility.
    view = (View) finder.findRequiredView(source, R.id.seach_btn, "field 'seach_btn'");
    target.seach_btn = (Button) finder.castView(view, R.id.seach_btn, "field 'seach_btn'");
    view = (View) finder.findRequiredView(source, R.id.ed_max, "field 'ed_max' and method 'onClick'");
    target.ed_max = (EditText) finder.castView(view, R.id.ed_max, "field 'ed_max'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
    // The seach_condition view is stored in the field llTopButtomBar, which the activity measures
    // to place its department popup.
    view = (View) finder.findRequiredView(source, R.id.seach_condition, "field 'llTopButtomBar'");
    target.llTopButtomBar = (RelativeLayout) finder.castView(view, R.id.seach_condition, "field 'llTopButtomBar'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = (Button) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.leftTime = null;
    target.rightTime = null;
    target.seach_btn = null;
    target.ed_max = null;
    target.webView = null;
    target.llTopButtomBar = null;
    target.iv_share = null;
  }
}
