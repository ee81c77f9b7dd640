/*
 * Connects AssessmentEndActivity to its layout. It looks up the feedback editor and the name and
 * time labels by id and stores them in the target's fields. Taps on three ids go to target.onclick
 * through debouncing listeners, which absorb rapid repeat taps. Every lookup is required, so bind
 * must run against the inflated layout and fails when an id is missing. unbind clears only the
 * three fields and leaves the click listeners on their views.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentEndActivity$$ViewBinder<T extends AssessmentEndActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the fields BaseActivity declares before this class binds its own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'et_feedback_content'");
        target.et_feedback_content = finder.castView(view, R.id.et_feedback_content, "field 'et_feedback_content'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // tv_drug, bt_kszg and bt_zgnr share one handler, and onclick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_drug, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_kszg, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_zgnr, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing these after super.unbind drops this class's view references, so any access
        // after unbind sees null.
        target.et_feedback_content = null;
        target.name = null;
        target.time = null;
    }
}
