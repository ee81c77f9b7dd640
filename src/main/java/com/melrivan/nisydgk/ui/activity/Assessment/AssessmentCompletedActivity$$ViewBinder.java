/*
 * Binds the completed-assessment screen's four views onto the activity's fields and clears them
 * again on unbind. Each view is fetched with findRequiredView and then cast to its field type, so
 * a missing id or wrong view type fails at bind time instead of leaving a null field.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentCompletedActivity$$ViewBinder<T extends AssessmentCompletedActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The base binder runs first so the inherited views are bound before these.
		super.bind(finder, target, source);

		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
		target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
		view = (View) finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
		target.tv_no = (TextView) finder.castView(view, R.id.tv_no, "field 'tv_no'");
		view = (View) finder.findRequiredView(source, R.id.lv_ass, "field 'lv_ass'");
		target.lv_ass = (ListView) finder.castView(view, R.id.lv_ass, "field 'lv_ass'");
		view = (View) finder.findRequiredView(source, R.id.lin_noData, "field 'lin_noData'");
		target.lin_noData = (LinearLayout) finder.castView(view, R.id.lin_noData, "field 'lin_noData'");
	}

	@Override public void unbind(T target) {
		// The base fields are cleared first, then the four fields bound here.
		super.unbind(target);

		target.tv_time = null;
		target.tv_no = null;
		target.lv_ass = null;
		target.lin_noData = null;
	}
}
