/*
 * Binds the department-picker screen's ListView and search EditText onto the activity after the
 * base views are bound. Unbind calls the base unbind and then nulls both fields.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentDepListActivity$$ViewBinder<T extends AssessmentDepListActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// The layout id lv_dept maps onto the field lvDept, so the id and the field name differ.
		view = (View) finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
		target.lvDept = (ListView) finder.castView(view, R.id.lv_dept, "field 'lvDept'");
		view = (View) finder.findRequiredView(source, R.id.et_se, "field 'et_se'");
		target.et_se = (EditText) finder.castView(view, R.id.et_se, "field 'et_se'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.lvDept = null;
		target.et_se = null;
	}
}
