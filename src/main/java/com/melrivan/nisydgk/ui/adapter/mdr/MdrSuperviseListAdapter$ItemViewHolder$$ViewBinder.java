/*
 * Binds the twelve views of a patient row to the matching ItemViewHolder fields: the clickable
 * container and eleven TextViews. Each view is found as a required view and then cast to its
 * field's type. unbind sets the same twelve fields back to null. Binding must finish before the
 * holder's constructor touches lin_listContent, because that constructor attaches the click
 * listener right after ButterKnife.bind.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseListAdapter$ItemViewHolder$$ViewBinder<T extends MdrSuperviseListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // lin_listContent is the row container that the holder's constructor later uses as the
        // click target.
        view = finder.findRequiredView(source, R.id.lin_listContent, "field 'lin_listContent'");
        target.lin_listContent = finder.castView(view, R.id.lin_listContent, "field 'lin_listContent'");
        view = finder.findRequiredView(source, R.id.tv_patientId, "field 'tv_patientId'");
        target.tv_patientId = finder.castView(view, R.id.tv_patientId, "field 'tv_patientId'");
        // Here the layout id tv_bed_no differs from the field name tv_bedNo. The quoted text uses
        // the field name, so any failure message points to the Java field, not to the id.
        view = finder.findRequiredView(source, R.id.tv_bed_no, "field 'tv_bedNo'");
        target.tv_bedNo = finder.castView(view, R.id.tv_bed_no, "field 'tv_bedNo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_sjbb, "field 'tv_sjbb'");
        target.tv_sjbb = finder.castView(view, R.id.tv_sjbb, "field 'tv_sjbb'");
        view = finder.findRequiredView(source, R.id.tv_jcxj, "field 'tv_jcxj'");
        target.tv_jcxj = finder.castView(view, R.id.tv_jcxj, "field 'tv_jcxj'");
        view = finder.findRequiredView(source, R.id.tv_jcrq, "field 'tv_jcrq'");
        target.tv_jcrq = finder.castView(view, R.id.tv_jcrq, "field 'tv_jcrq'");
        view = finder.findRequiredView(source, R.id.tv_ddrs, "field 'tv_ddrs'");
        target.tv_ddrs = finder.castView(view, R.id.tv_ddrs, "field 'tv_ddrs'");
        view = finder.findRequiredView(source, R.id.tv_pgcs, "field 'tv_pgcs'");
        target.tv_pgcs = finder.castView(view, R.id.tv_pgcs, "field 'tv_pgcs'");
        view = finder.findRequiredView(source, R.id.tv_pgr_name, "field 'tv_pgr_name'");
        target.tv_pgr_name = finder.castView(view, R.id.tv_pgr_name, "field 'tv_pgr_name'");
        view = finder.findRequiredView(source, R.id.tv_pg_date, "field 'tv_pg_date'");
        target.tv_pg_date = finder.castView(view, R.id.tv_pg_date, "field 'tv_pg_date'");
        // tv_mdrResultStatus is the label that the adapter hides, shows, relabels and recolours
        // depending on the list mode.
        view = finder.findRequiredView(source, R.id.tv_mdrResultStatus, "field 'tv_mdrResultStatus'");
        target.tv_mdrResultStatus = finder.castView(view, R.id.tv_mdrResultStatus, "field 'tv_mdrResultStatus'");
    }

    @Override
    public void unbind(T target) {
        // The cleared fields match the twelve assigned in bind one for one. A field added to bind
        // must also be cleared here.
        target.lin_listContent = null;
        target.tv_patientId = null;
        target.tv_bedNo = null;
        target.tv_name = null;
        target.tv_sjbb = null;
        target.tv_jcxj = null;
        target.tv_jcrq = null;
        target.tv_ddrs = null;
        target.tv_pgcs = null;
        target.tv_pgr_name = null;
        target.tv_pg_date = null;
        target.tv_mdrResultStatus = null;
    }
}
