/*
 * Wires MyInfromActivity's views after the base binder has bound its own. Ten views are looked up
 * and stored into the activity's fields. Ten row layouts get click listeners that all go to the
 * single target.onClick(View), which then branches on the view's id. bind must run after the
 * activity's layout is in place, because findRequiredView throws when an id is missing and
 * castView throws when a view isn't of the field's type. unbind undoes only the field stores,
 * after the base class has cleared its part.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets the same binder serve MyInfromActivity and any subclass of it, since
 * every store goes through target's fields.
 */
public class MyInfromActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.myinfrom.MyInfromActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings come first, so the superclass's views are in place before this class adds
        // its own; unbind follows the same order.
        super.bind(finder, target, source);

        View view;
        // The third argument only appears in the exception message when the id is absent from
        // source; for example, a layout lacking iv_pic fails with text naming field 'iv_pic'.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
        target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
        view = finder.findRequiredView(source, R.id.txt_sex, "field 'txt_sex'");
        target.txt_sex = finder.castView(view, R.id.txt_sex, "field 'txt_sex'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
        target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
        view = finder.findRequiredView(source, R.id.txt_weixinNo, "field 'txt_weixinNo'");
        target.txt_weixinNo = finder.castView(view, R.id.txt_weixinNo, "field 'txt_weixinNo'");
        view = finder.findRequiredView(source, R.id.txt_email, "field 'txt_email'");
        target.txt_email = finder.castView(view, R.id.txt_email, "field 'txt_email'");
        view = finder.findRequiredView(source, R.id.txt_jigouaddress, "field 'txt_jigouaddress'");
        target.txt_jigouaddress = finder.castView(view, R.id.txt_jigouaddress, "field 'txt_jigouaddress'");
        view = finder.findRequiredView(source, R.id.txt_headship, "field 'txt_headship'");
        target.txt_headship = finder.castView(view, R.id.txt_headship, "field 'txt_headship'");
        view = finder.findRequiredView(source, R.id.txt_keshi, "field 'txt_keshi'");
        target.txt_keshi = finder.castView(view, R.id.txt_keshi, "field 'txt_keshi'");
        view = finder.findRequiredView(source, R.id.txt_shenfen, "field 'txt_shenfen'");
        target.txt_shenfen = finder.castView(view, R.id.txt_shenfen, "field 'txt_shenfen'");
        // Layouts that only handle clicks are not stored in fields. The listener captures target,
        // so a tap on layout_pic calls target.onClick with that layout as p0, and onClick's switch
        // picks the branch by its id.
        view = finder.findRequiredView(source, R.id.layout_pic, "method 'onClick'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // processed, so a quick double tap opens at most one screen or picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_weixin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_name, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_email, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_jigouaddress, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_headship, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_keshi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_shenfen, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the ten stored fields are set to null; the click listeners attached in bind stay on
     * their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.iv_pic = null;
        target.txt_name = null;
        target.txt_sex = null;
        target.txt_phone = null;
        target.txt_weixinNo = null;
        target.txt_email = null;
        target.txt_jigouaddress = null;
        target.txt_headship = null;
        target.txt_keshi = null;
        target.txt_shenfen = null;
    }
}
