/*
 * Binds the statistics menu screen. Six views are looked up, cast to RelativeLayout and stored on
 * the activity, and six more are looked up only to receive a listener. All twelve get a debounced
 * listener that passes the clicked view to onClick(View), where its id picks the target screen.
 * bind and unbind each call the base binder first.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsMainActivity$$ViewBinder<T extends StatisticsMainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup throws with the quoted description when the id is missing, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rel_sjgw, "field 'relSjgw' and method 'onClick'");
    target.relSjgw = (RelativeLayout) finder.castView(view, R.id.rel_sjgw, "field 'relSjgw'");
    // Each anonymous listener captures the final target, so clicks reach the activity object that
    // was passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debouncing base class calls doClick for a click, then blocks further
        // clicks on all its listeners until the main thread runs the re-enable step it posted.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_sjks, "field 'relSjks' and method 'onClick'");
    target.relSjks = (RelativeLayout) finder.castView(view, R.id.rel_sjks, "field 'relSjks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_sjzz, "field 'relSjzz' and method 'onClick'");
    target.relSjzz = (RelativeLayout) finder.castView(view, R.id.rel_sjzz, "field 'relSjzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_sjrw, "field 'relSjrw' and method 'onClick'");
    target.relSjrw = (RelativeLayout) finder.castView(view, R.id.rel_sjrw, "field 'relSjrw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_dnpgl, "field 'relDnpgl' and method 'onClick'");
    target.relDnpgl = (RelativeLayout) finder.castView(view, R.id.rel_dnpgl, "field 'relDnpgl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_dnzxcs, "field 'relDnzxcs' and method 'onClick'");
    target.relDnzxcs = (RelativeLayout) finder.castView(view, R.id.rel_dnzxcs, "field 'relDnzxcs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on no view is stored in a field; each only gets a listener, so unbind has nothing
    // to reset for them.
    view = finder.findRequiredView(source, R.id.rl_jiaoj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_db, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kshi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hst, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the six stored fields are cleared; the listeners set in bind stay on their views.
    target.relSjgw = null;
    target.relSjks = null;
    target.relSjzz = null;
    target.relSjrw = null;
    target.relDnpgl = null;
    target.relDnzxcs = null;
  }
}
