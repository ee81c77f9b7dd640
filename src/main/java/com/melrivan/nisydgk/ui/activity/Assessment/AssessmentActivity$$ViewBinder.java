/*
 * Looks up each view that AssessmentActivity keeps in a field by its layout id, casts it to the
 * field's type and assigns it, after the base binder has bound its own views. unbind clears the
 * same six fields to null after the base unbind. Each lookup carries a description of the field,
 * so a view missing from the layout is reported by field name rather than left as null.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Assessment.AssessmentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound first, so this binder only adds the six fields declared by
    // AssessmentActivity.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_drug, "field 'tv_drug'");
    target.tv_drug = finder.castView(view, R.id.tv_drug, "field 'tv_drug'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
    target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
    view = finder.findRequiredView(source, R.id.lv_ass, "field 'lv_ass'");
    target.lv_ass = finder.castView(view, R.id.lv_ass, "field 'lv_ass'");
    view = finder.findRequiredView(source, R.id.tv_gzks, "field 'tv_gzks'");
    target.tv_gzks = finder.castView(view, R.id.tv_gzks, "field 'tv_gzks'");
    view = finder.findRequiredView(source, R.id.lin_noData, "field 'lin_noData'");
    target.lin_noData = finder.castView(view, R.id.lin_noData, "field 'lin_noData'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then the six fields this binder set.
    super.unbind(target);

    target.tv_drug = null;
    target.tv_time = null;
    target.tv_no = null;
    target.lv_ass = null;
    target.tv_gzks = null;
    target.lin_noData = null;
  }
}
