/*
 * Binds all fourteen view fields of HeadViewHolder, the patient details header, through
 * ButterKnife. bind resolves each id from source as a required view and casts it to the field's
 * type, and unbind nulls the same fields. The holder's constructor depends on this order, because
 * it hides rel_pg_info as soon as the bind call returns.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseDetailAdapter$HeadViewHolder$$ViewBinder<T extends MdrSuperviseDetailAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is the holder and source is the item view passed to ButterKnife.bind; the Finder
   * decides how ids are looked up in that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the declared field type, here RelativeLayout and TextView for the rest.
    // A mismatch between the layout view and the field type therefore fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.rel_pg_info, "field 'rel_pg_info'");
    target.rel_pg_info = finder.castView(view, R.id.rel_pg_info, "field 'rel_pg_info'");
    view = finder.findRequiredView(source, R.id.tv_pg_name_title, "field 'tvPgNameTitle'");
    target.tvPgNameTitle = finder.castView(view, R.id.tv_pg_name_title, "field 'tvPgNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_pg_name, "field 'tvPgName'");
    target.tvPgName = finder.castView(view, R.id.tv_pg_name, "field 'tvPgName'");
    view = finder.findRequiredView(source, R.id.tv_pg_date, "field 'tvPgDate'");
    target.tvPgDate = finder.castView(view, R.id.tv_pg_date, "field 'tvPgDate'");
    view = finder.findRequiredView(source, R.id.tv_blh, "field 'tvBlh'");
    target.tvBlh = finder.castView(view, R.id.tv_blh, "field 'tvBlh'");
    view = finder.findRequiredView(source, R.id.tv_bedNo, "field 'tvBedNo'");
    target.tvBedNo = finder.castView(view, R.id.tv_bedNo, "field 'tvBedNo'");
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = finder.castView(view, R.id.tv_doctors, "field 'tvDoctors'");
    view = finder.findRequiredView(source, R.id.tv_br_name, "field 'tvBrName'");
    target.tvBrName = finder.castView(view, R.id.tv_br_name, "field 'tvBrName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    view = finder.findRequiredView(source, R.id.tv_sjbb, "field 'tvSjbb'");
    target.tvSjbb = finder.castView(view, R.id.tv_sjbb, "field 'tvSjbb'");
    view = finder.findRequiredView(source, R.id.tv_jcxj, "field 'tvJcxj'");
    target.tvJcxj = finder.castView(view, R.id.tv_jcxj, "field 'tvJcxj'");
    view = finder.findRequiredView(source, R.id.tv_jcrq, "field 'tvJcrq'");
    target.tvJcrq = finder.castView(view, R.id.tv_jcrq, "field 'tvJcrq'");
  }

  /**
   * Clears every field set in bind, in the same order, so a holder kept after unbinding holds no
   * views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rel_pg_info = null;
    target.tvPgNameTitle = null;
    target.tvPgName = null;
    target.tvPgDate = null;
    target.tvBlh = null;
    target.tvBedNo = null;
    target.tvDoctors = null;
    target.tvBrName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDept = null;
    target.tvSjbb = null;
    target.tvJcxj = null;
    target.tvJcrq = null;
  }
}
