/*
 * Binder for BaseFragment: bind looks up five views by id in the inflated root and puts them into
 * the fragment's fields, and unbind sets those fields back to null. BaseFragment.onCreateView
 * triggers bind and onDestroyView triggers unbind.
 */
package com.melrivan.nisydgk.base;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

// Generated code from Butter Knife. Do not modify!
public class BaseFragment$$ViewBinder<T extends com.melrivan.nisydgk.base.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, which matches the @Nullable fields, so a layout without this id
    // leaves the field null instead of failing. The quoted string names the field in the error
    // castView raises when the view has the wrong type.
    view = finder.findOptionalView(source, R.id.toolbar_title, null);
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findOptionalView(source, R.id.swipe_container, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.recyclerView, null);
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.ll_null, null);
    target.ll_null = finder.castView(view, R.id.ll_null, "field 'll_null'");
    view = finder.findOptionalView(source, R.id.tv_null_msg, null);
    target.tv_null_msg = finder.castView(view, R.id.tv_null_msg, "field 'tv_null_msg'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
    target.tv_null_msg = null;
  }
}
