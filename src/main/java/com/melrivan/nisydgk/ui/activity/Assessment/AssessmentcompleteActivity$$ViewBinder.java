/*
 * Binds AssessmentcompleteActivity's expandable list and li_xyb panel into the target's fields.
 * Taps on tv_drug go to target.onClick through a debouncing listener. Both field lookups and the
 * tv_drug lookup are required, so a layout missing any of the three ids fails at bind. unbind,
 * after the base binder, nulls the two fields and leaves the listener on tv_drug.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class AssessmentcompleteActivity$$ViewBinder<T extends AssessmentcompleteActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.ex_com, "field 'ex_com'");
        target.ex_com = finder.castView(view, R.id.ex_com, "field 'ex_com'");
        view = finder.findRequiredView(source, R.id.li_xyb, "field 'li_xyb'");
        target.li_xyb = finder.castView(view, R.id.li_xyb, "field 'li_xyb'");
        // tv_drug has no field; it is used only as a click source.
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

        target.ex_com = null;
        target.li_xyb = null;
    }
}
