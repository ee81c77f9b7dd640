/*
 * Shows a chat group's name and members, and lets the user rename the group, add or remove
 * members, or leave it. afterCreate reads the group id from the intent, gives it to a RongyunModel
 * and starts a load. The model then calls back loadResponseFinish, which stores the group, fills
 * the member grid and pushes the group's name and image into RongIM's group cache. The rename row
 * and the grid's action tiles start other activities for a result, and onActivityResult reloads
 * through the same model when they return RESULT_OK. Leaving the group goes straight to the
 * server, then closes this screen and the tracked conversation screen.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.AcAccountGroup;
import com.melrivan.nisydgk.bean.Agroup;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.RongyunModel;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.widget.NoScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组信息界面
 */
public class ChatRoomSettingActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.tv_groupname)
    TextView tv_groupname;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.re_change_groupname)
    RelativeLayout re_change_groupname;
    @Bind(R.id.btn_exit_grp)
    Button exitBtn;
    /**
     * Rebuilt on every completed load by showMembers; the grid's touch listener reads whichever
     * adapter this field holds when the touch happens.
     */
    GridAdapter adapter;
    private String groupId;
    /**
     * Null until the first load finishes; the rename row does nothing until then, and the grid's
     * action tiles, which read it too, show only after a completed load.
     */
    private Agroup group;
    /**
     * Set to true once a loaded group's creator id equals the current user's id; it decides
     * whether the grid shows a delete tile as well as the add tile.
     */
    boolean is_admin = false;

    RongyunModel rongyunModel;
    /**
     * Replaced by each loaded member list; the add and delete tiles pass this list on to
     * CreatChatRoomActivity.
     */
    List<AcAccountGroup> members=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.social_groupchatsetting_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Bundle groupIdBundle = getIntent().getExtras();
        steToolBarTitle("群组信息");
        // The intent must carry extras with a "groupId" String; if there are no extras,
        // getSerializable is called on null and throws.
        groupId = (String) groupIdBundle.getSerializable("groupId");

        rongyunModel = new RongyunModel(this);
        rongyunModel.setVmResponseListener(this);
        rongyunModel.setGid(groupId);

        // The load is asynchronous and its result arrives in loadResponseFinish, so group stays
        // null until then.
        rongyunModel.getgidgroup();
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatRoomSettingActivity.this);
                builder.setCancelable(false);
                builder.setTitle("退出群聊");
                builder.setMessage("退出后不会再接收此群聊消息");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The server call takes the group id and a JSON array of the user ids to
                        // remove; here the array holds only the current user's id, for example
                        // ["42"].
                        List<String> addList = new ArrayList<>();
                        addList.add(Session.getInstance().getUser().getUserid());
                        HttpMethods.getInstance().deletegroup(new ProgressSubscriber<LqtResponse>(ChatRoomSettingActivity.this,false) {
                            @Override
                            public void onNext(LqtResponse lqtResponse) {
                                super.onNext(lqtResponse);
                                // Only a result of "0" closes anything; on any other result the
                                // screen stays open. killActivity also removes
                                // ConversationActivity, which registers itself with
                                // ActivityStackManager, so the user does not return to the group
                                // chat.
                                if (lqtResponse.getResult().equals("0")) {
                                    finish();
                                    ActivityStackManager.getInstance().killActivity(ConversationActivity.class);
                                }
                            }
                        }, String.valueOf(groupId), new Gson().toJson(addList).toString());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });

        re_change_groupname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                //传入构件的groupName
                bundle.putSerializable("bundleGroupName", group.getGname());
                bundle.putSerializable("bundleOpreatType", "2");
                // The gid is sent as a Long, so a gid that is not a decimal number throws
                // NumberFormatException here. Request code 101 routes the reply to the rename
                // branch of onActivityResult.
                bundle.putSerializable("bundleGroupId", Long.parseLong(group.getGid()));
                Intent intent = new Intent(ChatRoomSettingActivity.this, InputGroupNameActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        });

    }

    @Override
    public void loadResponseFinish(int requestId) {
        tv_groupname.setText(rongyunModel.getGrouoresult().acgroup.getGname());
        group = rongyunModel.getGrouoresult().getAcgroup();
        members=rongyunModel.getGrouoresult().getAcaccountgroup();
        showMembers(members);
        if (group.getGcreateid().equals(Session.getInstance().getUser().getUserid())) {
            is_admin = true;
        }
        // Refreshes RongIM's cached id, name and image for this group, so chat views that read the
        // cache show the values just loaded.
        RongIM.getInstance().refreshGroupInfoCache(new Group(String.valueOf(group.getGid()), group.getGname(), Uri.parse(group.getGimg())));

    }

    private void showMembers(final List<AcAccountGroup> members) {
        adapter = new GridAdapter(this, members);
        gridview.setAdapter(adapter);
        // While delete mode is on, touching the grid only leaves that mode: the ACTION_DOWN is
        // consumed and the tiles are redrawn. In every other case returning false lets the grid
        // handle the touch as usual.
        gridview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (adapter.isInDeleteMode) {
                            adapter.isInDeleteMode = false;
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Lays out member cells first and action tiles after them. For three members an admin sees
     * five cells (members at 0 to 2, add at 3, delete at 4), and anyone else sees four (add at 3).
     */
    private class GridAdapter extends BaseAdapter {
        public boolean isInDeleteMode;
        private List<AcAccountGroup> objects = null;
        Context context;

        public GridAdapter(Context context, List<AcAccountGroup> objects) {
            this.objects = objects;
            this.context = context;
            isInDeleteMode = false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, null);
            }

            ImageView iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            TextView tv_username = (TextView) convertView.findViewById(R.id.tv_username);

            // The last cell is the delete tile only for admins. The next condition reads as (admin
            // and second-last) or (not admin and last), so the add tile sits just before the
            // delete tile or at the very end.
            if (position == getCount() - 1&&is_admin) {
                tv_username.setText("");
                iv_avatar.setImageResource(R.mipmap.icon_btn_deleteperson);
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        //传入构件的groupName
                        bundle.putSerializable("groupName", tv_groupname.getText().toString());
                        // Sends the same extras as the add tile plus the creator id, with the same
                        // request code 100, so both tiles reload the group through one
                        // onActivityResult branch.
                        bundle.putSerializable("opreateType", "3");
                        bundle.putSerializable("userId", Session.getInstance().getUser().getUserid());
                        bundle.putSerializable("groupId", Long.parseLong(group.getGid()));
                        bundle.putSerializable("gcreateid", group.getGcreateid());
                        bundle.putSerializable("acgroup", (Serializable) members);
                        Intent intent = new Intent(ChatRoomSettingActivity.this, CreatChatRoomActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                });
            } else if (is_admin&&position == getCount() - 2||!is_admin&&position == getCount() - 1) {
                tv_username.setText("");
                iv_avatar.setImageResource(R.mipmap.jy_drltsz_btn_addperson);
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        //传入构件的groupName
                        bundle.putSerializable("groupName", tv_groupname.getText().toString());
                        bundle.putSerializable("opreateType", "2");
                        bundle.putSerializable("userId", Session.getInstance().getUser().getUserid());
                        bundle.putSerializable("groupId", Long.parseLong(group.getGid()));
                        bundle.putSerializable("acgroup", (Serializable) members);
                        Intent intent = new Intent(ChatRoomSettingActivity.this, CreatChatRoomActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                // Reached only for positions below objects.size(), because the action tiles take
                // the last one or two positions.
                AcAccountGroup user = objects.get(position);
                String usernick =  user.getRealname();
                String useravatar =  user.getPhotopath();
                tv_username.setText(usernick);
                // A recycled convertView may still show another member's avatar or hold an
                // action tile's click listener, so the placeholder is set before the asynchronous
                // load and the listener is dropped.
                iv_avatar.setImageResource(R.mipmap.getimgfile);
                iv_avatar.setOnClickListener(null);
                iv_avatar.setTag(useravatar);
                ImageLoader.getInstance().displayImage(useravatar, iv_avatar, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return is_admin?objects.size() + 2:objects.size()+1;
        }

        @Override
        public Object getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 comes from the add and delete tiles and 101 from the rename row. Both handle
        // RESULT_OK the same way: the returned "groupId" replaces the model's id and the group is
        // reloaded, which ends in loadResponseFinish rebuilding the grid. Other results change
        // nothing.
        if (requestCode == 100) {
            switch (resultCode) {
                case RESULT_OK:
                    // String.valueOf accepts whatever type the extra was stored as; for example, a
                    // Long 1234 becomes "1234".
                    rongyunModel.setGid(String.valueOf(data.getExtras().getSerializable("groupId")));
                    rongyunModel.getgidgroup();
                    break;
                case RESULT_CANCELED:
                    break;
            }
        } else if (requestCode == 101) {
            switch (resultCode) {
                case RESULT_OK:
                    rongyunModel.setGid(String.valueOf(data.getExtras().getSerializable("groupId")));
                    rongyunModel.getgidgroup();
            }
        }
    }
}
