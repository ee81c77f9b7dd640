/*
 * Hooks ImageGridViewHoder's gvImage field to the required R.id.gv_image MyGridView through
 * ButterKnife. The holder's constructor then gives that grid a GridImgAdapter, and unbind releases
 * the reference.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.ui.widget.gridview.MyGridView;

public class MdrSuperviseDetailAdapter$ImageGridViewHoder$$ViewBinder<T extends MdrSuperviseDetailAdapter.ImageGridViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
  }

  @Override public void unbind(T target) {
    target.gvImage = null;
  }
}
