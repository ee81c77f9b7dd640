/*
 * Binds the password-reset screen's views into a LoginAndRestActivity after the parent binder
 * runs. Each view is looked up by id, with findRequiredView failing if the layout lacks it, and
 * cast into its field. Check changes on the switch and clicks on the button go to the target's
 * no-argument onCheckedChanged and onClick, so those handlers read their state from the bound
 * fields. unbind nulls the same five fields once the parent has unbound.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;

public class LoginAndRestActivity$$ViewBinder<T extends LoginAndRestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.sure_pwd, "field 'sure_pwd'");
    target.sure_pwd = finder.castView(view, R.id.sure_pwd, "field 'sure_pwd'");
    view = finder.findRequiredView(source, R.id.show_pwd_switch, "field 'show_pwd_switch' and method 'onCheckedChanged'");
    target.show_pwd_switch = finder.castView(view, R.id.show_pwd_switch, "field 'show_pwd_switch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The new checked state p1 is dropped; onCheckedChanged reads show_pwd_switch.isChecked()
        // again instead.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    // Debounced so a quick double tap submits the new password once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
    target.phone_num = finder.castView(view, R.id.phone_num, "field 'phone_num'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pwd = null;
    target.sure_pwd = null;
    target.show_pwd_switch = null;
    target.btn_register = null;
    target.phone_num = null;
  }
}
