/*
 * Looks up the activity's search icon, contact list and horizontal chip strip by their layout ids
 * and stores them in its fields, then clears those same three fields on unbind so the activity
 * keeps no view references after teardown.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;
import com.melrivan.nisydgk.ui.widget.CarHorizontalScrollView;

public class CreatChatRoomActivity$$ViewBinder<T extends CreatChatRoomActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * super.bind runs first so views declared by the base activity are bound before these;
   * findRequiredView fails, naming the quoted field, if the layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.horizonMenu, "field 'horizonMenu'");
    target.horizonMenu = finder.castView(view, R.id.horizonMenu, "field 'horizonMenu'");
  }

  /**
   * Mirrors bind: the base class clears its fields first, then the three fields set in bind are
   * nulled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_search = null;
    target.listView = null;
    target.horizonMenu = null;
  }
}
