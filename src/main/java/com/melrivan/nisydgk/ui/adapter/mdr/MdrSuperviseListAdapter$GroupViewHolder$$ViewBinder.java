/*
 * Binds the three views of a group header row to the matching GroupViewHolder fields, and clears
 * them again on unbind. Each view is looked up by id as required, so a layout without one of these
 * ids makes bind fail.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseListAdapter$GroupViewHolder$$ViewBinder<T extends MdrSuperviseListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field and is only used to describe the view if the
        // lookup fails.
        view = finder.findRequiredView(source, R.id.tv_groupUnitName, "field 'tv_groupUnitName'");
        target.tv_groupUnitName = finder.castView(view, R.id.tv_groupUnitName, "field 'tv_groupUnitName'");
        view = finder.findRequiredView(source, R.id.rel_groupContent, "field 'rel_groupContent'");
        target.rel_groupContent = finder.castView(view, R.id.rel_groupContent, "field 'rel_groupContent'");
        view = finder.findRequiredView(source, R.id.iv_rightArrow, "field 'iv_rightArrow'");
        target.iv_rightArrow = finder.castView(view, R.id.iv_rightArrow, "field 'iv_rightArrow'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views, so they are not used
        // after unbinding.
        target.tv_groupUnitName = null;
        target.rel_groupContent = null;
        target.iv_rightArrow = null;
    }
}
