/*
 * Binds the detail screen's three text views (tv_tt, name and time) onto the activity after the
 * base binder has run. Unbind calls the base unbind and then nulls the same three fields, so the
 * activity keeps no references to them once it is unbound.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentDeilActivity$$ViewBinder<T extends AssessmentDeilActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// Each lookup is required, so a layout missing tv_tt, name or time fails at bind time.
		view = (View) finder.findRequiredView(source, R.id.tv_tt, "field 'tv_tt'");
		target.tv_tt = (TextView) finder.castView(view, R.id.tv_tt, "field 'tv_tt'");
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.tv_tt = null;
		target.name = null;
		target.time = null;
	}
}
