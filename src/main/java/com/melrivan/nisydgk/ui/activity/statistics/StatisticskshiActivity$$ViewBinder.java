/*
 * ButterKnife binder that finds the department statistics screen's views by id and assigns them to
 * the activity's fields after the base binder runs, then clears them in unbind. It attaches no
 * click listeners; the activity sets those itself in afterCreate. The field llTopButtomBar is
 * bound to the seach_condition id, so the field name and the layout id differ.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticskshiActivity$$ViewBinder<T extends StatisticskshiActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so the layout must contain every id listed here, including the
    // views the activity later hides.
    view = finder.findRequiredView(source, R.id.leftTime, "field 'leftTime'");
    target.leftTime = finder.castView(view, R.id.leftTime, "field 'leftTime'");
    view = finder.findRequiredView(source, R.id.rightTime, "field 'rightTime'");
    target.rightTime = finder.castView(view, R.id.rightTime, "field 'rightTime'");
    view = finder.findRequiredView(source, R.id.seach_btn, "field 'seach_btn'");
    target.seach_btn = finder.castView(view, R.id.seach_btn, "field 'seach_btn'");
    view = finder.findRequiredView(source, R.id.ed_max, "field 'ed_max'");
    target.ed_max = finder.castView(view, R.id.ed_max, "field 'ed_max'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    // The description string names the field, not the id, so a missing seach_condition view is
    // reported as llTopButtomBar.
    view = finder.findRequiredView(source, R.id.seach_condition, "field 'llTopButtomBar'");
    target.llTopButtomBar = finder.castView(view, R.id.seach_condition, "field 'llTopButtomBar'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every bound field drops the references to the views so they are not used after
    // unbind.
    target.leftTime = null;
    target.rightTime = null;
    target.seach_btn = null;
    target.ed_max = null;
    target.webView = null;
    target.llTopButtomBar = null;
    target.iv_share = null;
  }
}
