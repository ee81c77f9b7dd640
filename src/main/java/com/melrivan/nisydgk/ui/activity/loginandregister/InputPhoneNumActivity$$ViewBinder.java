/*
 * Connects InputPhoneNumActivity's phone field, register button and its two agreement text links.
 * bind runs the base binding first, then looks up each required view by id and stores it in its
 * field. Only btn_register gets a listener here: a debounced click that calls onClick. The two
 * links get their listeners in the activity itself. unbind runs the base unbind and then clears
 * all four fields, so the activity holds no views afterwards.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;
import com.net.framework.help.widget.ClearEditText;

public class InputPhoneNumActivity$$ViewBinder<T extends com.melrivan.nisydgk.ui.activity.loginandregister.InputPhoneNumActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_username, "field 'edit_username'");
    target.edit_username = finder.castView(view, R.id.edit_username, "field 'edit_username'");
    // The same lookup both fills the field and receives the click handler. A layout missing this
    // id therefore fails during binding rather than at the first tap.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.termofservice, "field 'termofservice'");
    target.termofservice = finder.castView(view, R.id.termofservice, "field 'termofservice'");
    view = finder.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy'");
    target.privacypolicy = finder.castView(view, R.id.privacypolicy, "field 'privacypolicy'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.edit_username = null;
    target.btn_register = null;
    target.termofservice = null;
    target.privacypolicy = null;
  }
}
