/*
 * Binds the image row's MyGridView into the holder's gvImage field by id and clears it on unbind;
 * the holder's constructor attaches the photo adapter to that field straight after this runs.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.ui.widget.gridview.MyGridView;

public class MdrSuperviseExecuteAdapter$ImageGridViewHoder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.ImageGridViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
  }

  @Override
  public void unbind(T target) {
    target.gvImage = null;
  }
}
