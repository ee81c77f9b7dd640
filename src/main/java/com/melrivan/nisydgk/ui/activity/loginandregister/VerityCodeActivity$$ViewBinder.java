/*
 * Connects VerityCodeActivity's code-entry grid, phone text and confirm button to the inflated
 * layout, after the base binder has done its own binding. bind finds each view by id, casts it and
 * stores it in the matching field. It also gives the button a debouncing listener that calls the
 * parameterless target.onClick(). unbind nulls the three fields after the base unbind.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class VerityCodeActivity$$ViewBinder<T extends VerityCodeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The id pswView binds to the field PswView. The description quoted in any lookup error
        // uses the field's name.
        view = (View) finder.findRequiredView(source, R.id.pswView, "field 'PswView'");
        target.PswView = (GridPasswordView) finder.castView(view, R.id.pswView, "field 'PswView'");
        view = (View) finder.findRequiredView(source, R.id.phone_num, "field 'phonenum'");
        target.phonenum = (TextView) finder.castView(view, R.id.phone_num, "field 'phonenum'");
        view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
        target.btn_register = (Button) finder.castView(view, R.id.btn_register, "field 'btn_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no View, so the clicked view is dropped here.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.PswView = null;
        target.phonenum = null;
        target.btn_register = null;
    }
}
