/*
 * Binds the count screen's views by id. Each required view is looked up, cast to its field type
 * and stored on the activity, and the share and month buttons also get debounced listeners that
 * route to onClick(View). bind calls the base binder first, so inherited views are set before
 * these. unbind clears the same five fields after the base binder clears its own.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsCheckCountActivity$$ViewBinder<T extends StatisticsCheckCountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = (Button) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    // The listener goes on the same view just stored in iv_share, so onClick receives that view
    // and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onClick'");
    target.btnMonth = (TextView) finder.castView(view, R.id.btn_month, "field 'btnMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
    target.llTopButtomBar = (LinearLayout) finder.castView(view, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
    target.iv_share = null;
    target.btnMonth = null;
    target.llContent = null;
    target.llTopButtomBar = null;
  }
}
