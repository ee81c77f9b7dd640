/*
 * Binds the contact screen's seven views to ContactInfoActivity's fields after the base binder has
 * run, and clears them on unbind. Each view is looked up with findRequiredView, so a missing id
 * makes the bind fail, and is then cast to the field's declared type. The send-message button and
 * the phone row also get click listeners that forward to the activity's single onClick, which
 * tells the two apart by view id.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;
import com.net.framework.help.widget.CircleImageView;

public class ContactInfoActivity$$ViewBinder<T extends ContactInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_headPortrait, "field 'iv_headPortrait'");
        target.iv_headPortrait = finder.castView(view, R.id.iv_headPortrait, "field 'iv_headPortrait'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.job_type, "field 'job_type'");
        target.job_type = finder.castView(view, R.id.job_type, "field 'job_type'");
        view = finder.findRequiredView(source, R.id.std_deptname, "field 'std_deptname'");
        target.std_deptname = finder.castView(view, R.id.std_deptname, "field 'std_deptname'");
        view = finder.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'onClick'");
        target.sendMessage = finder.castView(view, R.id.sendMessage, "field 'sendMessage'");
        // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
        // re-enabled clicks after the previous one. Rapid taps therefore do not open a chat or
        // start a call twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.rv_phone, "field 'rv_phone' and method 'onClick'");
        target.rv_phone = finder.castView(view, R.id.rv_phone, "field 'rv_phone'");
        // Same forwarding as the send-message button: both views end in one onClick, which
        // switches on the clicked view's id.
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
        // Clears every field this binder set, after the base binder clears its own, so the
        // activity holds no views once unbound.
        super.unbind(target);
        target.iv_headPortrait = null;
        target.phone = null;
        target.job_type = null;
        target.std_deptname = null;
        target.sendMessage = null;
        target.tv_name = null;
        target.rv_phone = null;
    }
}
