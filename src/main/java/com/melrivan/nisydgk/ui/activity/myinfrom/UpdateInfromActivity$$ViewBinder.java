/*
 * Binds UpdateInfromActivity's save button and text field into its fields after the base bindings.
 * A tap on the button, with quick repeats dropped, goes to the no-argument target.onClick().
 * unbind clears the two fields after the base binder clears its own, and the button keeps its
 * listener.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class UpdateInfromActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.myinfrom.UpdateInfromActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.bnt_name, "field 'bnt_name' and method 'onClick'");
        target.bnt_name = finder.castView(view, R.id.bnt_name, "field 'bnt_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_namechange, "field 'et_namechange'");
        target.et_namechange = finder.castView(view, R.id.et_namechange, "field 'et_namechange'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.bnt_name = null;
        target.et_namechange = null;
    }
}
