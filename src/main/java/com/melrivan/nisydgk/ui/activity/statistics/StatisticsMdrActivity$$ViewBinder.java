/*
 * Binds the views of StatisticsMdrActivity to its public fields and sends their clicks to its
 * single onClick method, in ButterKnife's binder form. bind looks up each view by id and casts it
 * to the field's type. For clickable views it also attaches a debouncing listener. unbind later
 * clears the same fields, so the activity no longer holds its views.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsMdrActivity$$ViewBinder<T extends StatisticsMdrActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, before this activity's own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming the description string if the id is absent
        // from the layout, and castView does the same if the view has the wrong type. Every
        // listener here forwards to the same target.onClick, which tells the sources apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.leftTime, "field 'leftTime' and method 'onClick'");
        target.leftTime = (EditText) finder.castView(view, R.id.leftTime, "field 'leftTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rightTime, "field 'rightTime' and method 'onClick'");
        target.rightTime = (EditText) finder.castView(view, R.id.rightTime, "field 'rightTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.seach_btn, "field 'seach_btn' and method 'onClick'");
        target.seach_btn = (Button) finder.castView(view, R.id.seach_btn, "field 'seach_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These three result fields are display-only, so they get no click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_mdrj, "field 'tv_mdrj'");
        target.tv_mdrj = (TextView) finder.castView(view, R.id.tv_mdrj, "field 'tv_mdrj'");

        view = (View) finder.findRequiredView(source, R.id.tv_mdrcount, "field 'tv_mdrcount'");
        target.tv_mdrcount = (TextView) finder.castView(view, R.id.tv_mdrcount, "field 'tv_mdrcount'");

        view = (View) finder.findRequiredView(source, R.id.tv_mdrexe, "field 'tv_mdrexe'");
        target.tv_mdrexe = (TextView) finder.castView(view, R.id.tv_mdrexe, "field 'tv_mdrexe'");

        view = (View) finder.findRequiredView(source, R.id.BT_phone, "field 'BT_phone' and method 'onClick'");
        target.BT_phone = (Button) finder.castView(view, R.id.BT_phone, "field 'BT_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = (Button) finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets no field, only a click listener. onClick's switch has no case for its id,
        // so its clicks fall to the default branch.
        view = (View) finder.findRequiredView(source, R.id.linearLayout4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay attached to their
        // views.
        super.unbind(target);
        target.leftTime = null;
        target.rightTime = null;
        target.seach_btn = null;

        target.tv_mdrj = null;
        target.tv_mdrcount = null;
        target.tv_mdrexe = null;
        target.BT_phone = null;
        target.iv_share=null;


    }
}
