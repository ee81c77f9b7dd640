/*
 * Wires the thirteen text views of the record's header row into the holder's fields, each by its
 * own id, and nulls them all on unbind. Binding runs inside the holder's constructor, so every
 * field is set before onBindViewHolder writes text into it. The order of the lookups carries no
 * meaning, because each pair of lines touches only its own id and field.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MdrSuperviseExecuteAdapter$HeadViewHolder$$ViewBinder<T extends MdrSuperviseExecuteAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout without any one of these ids makes bind fail with the
    // quoted field name, rather than leave a null field for the adapter to reach later.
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

  @Override
  public void unbind(T target) {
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
