/*
 * Binds each optional view of a BaseActivity layout, looked up by resource id in source, into the
 * matching field of target, and unbind sets every one of those fields back to null. bind and
 * unbind cover the same nine fields, so a field added to one needs the same entry in the other.
 */
package com.melrivan.nisydgk.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.net.framework.help.widget.MySwipeRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseActivity$$ViewBinder<T extends com.melrivan.nisydgk.base.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView gives null rather than failing when the id is absent, so a layout without a
    // toolbar or list leaves that field null. castView converts to the field's type and uses the
    // quoted field name in its error message.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findOptionalView(source, R.id.toolbar_title, null);
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findOptionalView(source, R.id.toolbar_right_text, null);
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findOptionalView(source, R.id.toolbar_right_iv, null);
    target.toolbar_right_iv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
    view = finder.findOptionalView(source, R.id.swipe_container, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.recyclerView, null);
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.ll_null, null);
    target.ll_null = finder.castView(view, R.id.ll_null, "field 'll_null'");
    view = finder.findOptionalView(source, R.id.iv_null_icon, null);
    target.iv_null_icon = finder.castView(view, R.id.iv_null_icon, "field 'iv_null_icon'");
    view = finder.findOptionalView(source, R.id.tv_null_msg, null);
    target.tv_null_msg = finder.castView(view, R.id.tv_null_msg, "field 'tv_null_msg'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the views be released. BaseActivity reaches this through
    // ButterKnife.unbind in onDestroy.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbar_right_iv = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
    target.iv_null_icon = null;
    target.tv_null_msg = null;
  }
}
