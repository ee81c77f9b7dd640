/*
 * Screen for entering a group name, used both to rename a group and to start creating one. When
 * renaming, it sends the new name, group id and the user's unit through AcgroupModel, then returns
 * the group id as a result once the model reports it is done. Otherwise it passes the name and the
 * current user id to CreatChatRoomActivity and stays open.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.AcgroupModel;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.net.framework.help.utils.UIUtils;

/**
 * 输入群组名称
 * bundleOpreatType 为 "2"：修改群组名称（bundleGroupName、bundleGroupId），保存后返回 groupId；
 * 其他：新建群组，带着群名进入 CreatChatRoomActivity 选择成员，创建成功后由它关闭本页。
 */
public class InputGroupNameActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    EditText et_name;
    String opreatType;
    Long groupId;
    AcgroupModel acgroupModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_group_name;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("群组名称");
        steToolbarRightText("确定");
        et_name = (EditText) findViewById(R.id.et_name);
        // Missing extras give null, and a null type falls through to the create branch in save.
        opreatType = (String) getIntent().getSerializableExtra("bundleOpreatType");
        groupId = (Long) getIntent().getSerializableExtra("bundleGroupId");
        et_name.setText((String) getIntent().getSerializableExtra("bundleGroupName"));
        acgroupModel = new AcgroupModel(this);
        // Registers this activity so the model can call loadResponseFinish when a request
        // completes.
        acgroupModel.setVmResponseListener(this);
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String gname = et_name.getText().toString().trim();
        // Whitespace is trimmed first, so a name made only of spaces is rejected as empty.
        if (gname.equals("")) {
            UIUtils.shortToast("请输入群组名称");
        } else if ("2".equals(opreatType)) {
            // Id, unit and name must all be set on the model before updateac sends them.
            acgroupModel.setGid(String.valueOf(groupId));
            acgroupModel.setGunitid(Session.getInstance().getUser().getUnitid());
            acgroupModel.setGname(gname);
            acgroupModel.updateac();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupName", gname);
            // Tells CreatChatRoomActivity it is creating a group.
            bundle.putSerializable("opreateType", "1");
            bundle.putSerializable("userId", Session.getInstance().getUser().getUserid());
            Intent intent = new Intent(this, CreatChatRoomActivity.class);
            intent.putExtras(bundle);
            // This page is not finished here, so it stays on the back stack.
            startActivity(intent);
        }
    }

    //群组名称已修改，返回群组信息页刷新
    @Override
    public void loadResponseFinish(int requestId) {
        // requestId is not checked, so any request this model reports ends the page. The caller
        // gets back the same groupId it passed in.
        Intent data = new Intent();
        data.putExtra("groupId", groupId);
        setResult(RESULT_OK, data);
        finish();
    }
}
