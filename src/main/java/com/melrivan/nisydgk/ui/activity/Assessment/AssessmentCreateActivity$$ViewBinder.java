/*
 * Binds the form-list screen's ListView onto lv_assessment after the base views are bound, and
 * clears that field on unbind.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentCreateActivity$$ViewBinder<T extends AssessmentCreateActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = (View) finder.findRequiredView(source, R.id.lv_assessment, "field 'lv_assessment'");
		// A missing lv_assessment id or a view that is not a ListView fails here, at bind time.
		target.lv_assessment = (ListView) finder.castView(view, R.id.lv_assessment, "field 'lv_assessment'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.lv_assessment = null;
	}
}
