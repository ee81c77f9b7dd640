/*
 * Shows one contact's photo, name, phone, position and department from the Acgroup object passed
 * in the intent. The user can open a private chat with the contact or call the number shown. Both
 * actions come through onClick, which the generated binder wires to the button and the phone row.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.net.framework.help.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

public class ContactInfoActivity extends BaseActivity {
    @Bind(R.id.iv_headPortrait)
    CircleImageView iv_headPortrait;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.job_type)
    TextView job_type;
    @Bind(R.id.std_deptname)
    TextView std_deptname;
    @Bind(R.id.sendMessage)
    Button sendMessage;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.rv_phone)
    LinearLayout rv_phone;

    Acgroup acgroup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The "Acgroup" extra is required: if it is missing, the cast yields null and the first
        // getter call below throws.
        acgroup = (Acgroup) getIntent().getSerializableExtra("Acgroup");

        phone.setText(acgroup.getPhone());
        job_type.setText(acgroup.getHeadship());
        std_deptname.setText(acgroup.getDepName());
        tv_name.setText(acgroup.getDoctorName());
        ImageLoader.getInstance().displayImage(acgroup.getIcofileurl(),
                iv_headPortrait,
                MyApplication.getDisplayImageStyle().garyDisplayImageOptions(),
                new AnimateFirstDisplayListener());


    }

    @OnClick({R.id.sendMessage, R.id.rv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendMessage:
                // The contact's user id becomes the chat target and their name the chat title. The
                // screen finishes even when RongIM is unavailable and no chat opens.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(this, String.valueOf(acgroup.getUserId()), acgroup.getDoctorName());
                finish();
                break;
            case R.id.rv_phone:
                // ACTION_CALL dials at once instead of opening the dialer, and Android requires
                // the CALL_PHONE permission for it. The number is read back from the phone
                // TextView, so it is whatever afterCreate put there.
                Intent intentPhone = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone.getText().toString()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                break;
            default:
                break;
        }
    }
}
