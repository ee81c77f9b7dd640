/*
 * Binds the four views of the group settings screen to ChatRoomSettingActivity's fields, after the
 * base binder has bound its own, and clears them again on unbind. Each view is looked up with
 * findRequiredView, so a missing id makes the bind fail, and is then cast to the field's declared
 * type. unbind calls the base first and then nulls the same four fields, so the activity keeps no
 * references to its views once unbound.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity$$ViewBinder;
import com.net.framework.help.widget.NoScrollGridView;

public class ChatRoomSettingActivity$$ViewBinder<T extends ChatRoomSettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_groupname, "field 'tv_groupname'");
        target.tv_groupname = finder.castView(view, R.id.tv_groupname, "field 'tv_groupname'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.re_change_groupname, "field 're_change_groupname'");
        target.re_change_groupname = finder.castView(view, R.id.re_change_groupname, "field 're_change_groupname'");
        view = finder.findRequiredView(source, R.id.btn_exit_grp, "field 'exitBtn'");
        target.exitBtn = finder.castView(view, R.id.btn_exit_grp, "field 'exitBtn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_groupname = null;
        target.gridview = null;
        target.re_change_groupname = null;
        target.exitBtn = null;
    }
}
