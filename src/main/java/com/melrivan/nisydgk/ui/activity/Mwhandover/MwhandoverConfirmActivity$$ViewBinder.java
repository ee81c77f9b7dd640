/*
 * Binds the handover confirmation screen's views into the activity's fields after the base binder
 * has run, and clears them again on unbind. Each view is looked up by id as required and cast to
 * its field's declared type, with the quoted field name used in the error if the view is missing
 * or has the wrong type. The feedback button is bound both as a field and as the trigger for the
 * activity's onClick. The fields are assigned in a fixed order that nothing else relies on.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.view.View;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;

public class MwhandoverConfirmActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverConfirmActivity> extends com.melrivan.nisydgk.base.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views that BaseActivity binds are set before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
    target.tv_infectionsWaste = finder.castView(view, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
    view = finder.findRequiredView(source, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
    target.tv_injurymedicalWaste = finder.castView(view, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
    view = finder.findRequiredView(source, R.id.tv_pathologicalWaste, "field 'tv_pathologicalWaste'");
    target.tv_pathologicalWaste = finder.castView(view, R.id.tv_pathologicalWaste, "field 'tv_pathologicalWaste'");
    view = finder.findRequiredView(source, R.id.tv_chemicalWaste, "field 'tv_chemicalWaste'");
    target.tv_chemicalWaste = finder.castView(view, R.id.tv_chemicalWaste, "field 'tv_chemicalWaste'");
    view = finder.findRequiredView(source, R.id.tv_drugWaste, "field 'tv_drugWaste'");
    target.tv_drugWaste = finder.castView(view, R.id.tv_drugWaste, "field 'tv_drugWaste'");
    view = finder.findRequiredView(source, R.id.tv_otherWaste, "field 'tv_otherWaste'");
    target.tv_otherWaste = finder.castView(view, R.id.tv_otherWaste, "field 'tv_otherWaste'");
    // The description names both the field and the method because this one view is stored in
    // bt_feedback and also drives onClick.
    view = finder.findRequiredView(source, R.id.bt_feedback, "field 'bt_feedback' and method 'onClick'");
    target.bt_feedback = finder.castView(view, R.id.bt_feedback, "field 'bt_feedback'");
    // The debouncing listener keeps rapid repeated taps from each reaching onClick, so the
    // confirmation dialog is not stacked several times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_denname, "field 'tv_denname'");
    target.tv_denname = finder.castView(view, R.id.tv_denname, "field 'tv_denname'");
    view = finder.findRequiredView(source, R.id.li_fwqx, "field 'li_fwqx'");
    target.li_fwqx = finder.castView(view, R.id.li_fwqx, "field 'li_fwqx'");
    view = finder.findRequiredView(source, R.id.tv_whereWaste, "field 'tv_whereWaste'");
    target.tv_whereWaste = finder.castView(view, R.id.tv_whereWaste, "field 'tv_whereWaste'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the activity from holding these view references after unbinding,
    // once the base class has released its own.
    super.unbind(target);

    target.tv_infectionsWaste = null;
    target.tv_injurymedicalWaste = null;
    target.tv_pathologicalWaste = null;
    target.tv_chemicalWaste = null;
    target.tv_drugWaste = null;
    target.tv_otherWaste = null;
    target.bt_feedback = null;
    target.tv_denname = null;
    target.li_fwqx = null;
    target.tv_whereWaste = null;
  }
}
