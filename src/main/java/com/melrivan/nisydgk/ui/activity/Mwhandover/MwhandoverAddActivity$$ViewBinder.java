/*
 * Binds MwhandoverAddActivity's layout for ButterKnife. After the base class binding, it stores
 * six EditTexts for waste amounts, the submit Button and a header TextView in the activity's
 * fields. It also gives the Button a debounced listener that calls the activity's no-argument
 * onClick. unbind runs the base unbind first and then sets all eight fields to null.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class MwhandoverAddActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverAddActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required: a missing id throws, and the quoted text names the field in the
        // error.
        view = (View) finder.findRequiredView(source, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
        target.tv_infectionsWaste = (EditText) finder.castView(view, R.id.tv_infectionsWaste, "field 'tv_infectionsWaste'");
        view = (View) finder.findRequiredView(source, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
        target.tv_injurymedicalWaste = (EditText) finder.castView(view, R.id.tv_injurymedicalWaste, "field 'tv_injurymedicalWaste'");
        view = (View) finder.findRequiredView(source, R.id.tv_pathologicalWaste, "field 'tv_pathologicalWaste'");
        target.tv_pathologicalWaste = (EditText) finder.castView(view, R.id.tv_pathologicalWaste, "field 'tv_pathologicalWaste'");
        view = (View) finder.findRequiredView(source, R.id.tv_chemicalWaste, "field 'tv_chemicalWaste'");
        target.tv_chemicalWaste = (EditText) finder.castView(view, R.id.tv_chemicalWaste, "field 'tv_chemicalWaste'");
        view = (View) finder.findRequiredView(source, R.id.tv_drugWaste, "field 'tv_drugWaste'");
        target.tv_drugWaste = (EditText) finder.castView(view, R.id.tv_drugWaste, "field 'tv_drugWaste'");
        view = (View) finder.findRequiredView(source, R.id.tv_otherWaste, "field 'tv_otherWaste'");
        target.tv_otherWaste = (EditText) finder.castView(view, R.id.tv_otherWaste, "field 'tv_otherWaste'");
        // One lookup serves both the field and the click handler, so its error text names both.
        view = (View) finder.findRequiredView(source, R.id.bt_feedback, "field 'bt_feedback' and method 'onClick'");
        target.bt_feedback = (Button) finder.castView(view, R.id.bt_feedback, "field 'bt_feedback'");
        // The listener goes on view, which is the same object now held in bt_feedback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no View because this button is its only trigger.
                target.onClick();
            }
        });
        // Each lookup is independent, so binding the header after the button does not matter.
        view = (View) finder.findRequiredView(source, R.id.tv_denname, "field 'tv_denname'");
        target.tv_denname = (TextView) finder.castView(view, R.id.tv_denname, "field 'tv_denname'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields stops the activity from holding views after unbind.
        target.tv_infectionsWaste = null;
        target.tv_injurymedicalWaste = null;
        target.tv_pathologicalWaste = null;
        target.tv_chemicalWaste = null;
        target.tv_drugWaste = null;
        target.tv_otherWaste = null;
        target.bt_feedback = null;
        target.tv_denname = null;
    }
}
