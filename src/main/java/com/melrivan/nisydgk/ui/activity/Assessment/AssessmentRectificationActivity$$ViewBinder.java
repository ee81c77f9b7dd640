/*
 * Connects AssessmentRectificationActivity to its layout. It stores the expandable list, the
 * empty-state panel li_dud, tv_hk and the count label in the target's fields. Taps on tv_hk,
 * tv_com and tv_drug go to target.onClick through debouncing listeners. Each lookup is required,
 * so a layout missing any of these ids fails at bind. unbind nulls the four fields after the base
 * binder has run.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentRectificationActivity$$ViewBinder<T extends AssessmentRectificationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.ex_ref, "field 'ex_ref'");
        target.ex_ref = finder.castView(view, R.id.ex_ref, "field 'ex_ref'");
        view = finder.findRequiredView(source, R.id.li_dud, "field 'li_dud'");
        target.li_dud = finder.castView(view, R.id.li_dud, "field 'li_dud'");
        // tv_hk needs both a field and a listener, so one lookup serves both, and the description
        // names both uses for the failure message.
        view = finder.findRequiredView(source, R.id.tv_hk, "field 'tv_hk' and method 'onClick'");
        target.tv_hk = finder.castView(view, R.id.tv_hk, "field 'tv_hk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tatolCount, "field 'tv_tatolCount'");
        target.tv_tatolCount = finder.castView(view, R.id.tv_tatolCount, "field 'tv_tatolCount'");
        // tv_com and tv_drug only receive listeners; the activity keeps no field for them.
        view = finder.findRequiredView(source, R.id.tv_com, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_drug, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; listeners stay attached to their views.
        target.ex_ref = null;
        target.li_dud = null;
        target.tv_hk = null;
        target.tv_tatolCount = null;
    }
}
