/*
 * Binds StatisticsMdrListActivity's list, its two filter buttons and two layout containers by id,
 * and sends clicks on both buttons to the activity's onClick. The activity only measures the
 * containers and uses them as popup anchors, so they get no listener. unbind nulls all five fields
 * after the base binder's own cleanup.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class StatisticsMdrListActivity$$ViewBinder<T extends StatisticsMdrListActivity> extends BaseActivity$$ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                super.bind(finder, target, source);
                View view;
                // The id is listview but the field is listView. The description string names the
                // field and appears in the exception thrown if the view is missing from the
                // layout.
                view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
                target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");

                // Both filter buttons are typed as TextView and forward to onClick through a
                // debouncing listener.
                view = (View) finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onClick'");
                target.btnMonth = (TextView) finder.castView(view, R.id.btn_month, "field 'btnMonth'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                        }
                });
                view = (View) finder.findRequiredView(source, R.id.btn_dept, "field 'btnDept' and method 'onClick'");
                target.btnDept = (TextView) finder.castView(view, R.id.btn_dept, "field 'btnDept'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                        }
                });
                // The two containers are bound only as fields, with no listener.
                view = (View) finder.findRequiredView(source, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
                target.llTopButtomBar = (LinearLayout) finder.castView(view, R.id.ll_topButtomBar, "field 'llTopButtomBar'");
                view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
                target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");

        }

        @Override
        public void unbind(T target) {
                super.unbind(target);
                target.listView = null;
                target.btnMonth = null;
                target.btnDept = null;
                target.llTopButtomBar = null;
                target.llContent = null;
        }
}
