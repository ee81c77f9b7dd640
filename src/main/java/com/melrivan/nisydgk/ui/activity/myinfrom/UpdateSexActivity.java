/*
 * Lets the user switch the stored sex between "0" and "1" with a single tap. afterCreate marks the
 * current value with a check image. onClick moves the mark, sets the new value on the user and
 * sends it through UpdateModel right away. loadResponseFinish writes the user back to the session
 * and closes the screen on a "0" result, or shows a failure toast and stays open.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;

public class UpdateSexActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.layout_man)
    RelativeLayout layout_man;
    @Bind(R.id.layout_woman)
    RelativeLayout layout_woman;
    @Bind(R.id.iv_man)
    ImageView iv_man;
    @Bind(R.id.iv_woman)
    ImageView iv_woman;
    User user;
    UpdateModel updateModel;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("修改性别");
        updateModel=new UpdateModel(this);
        updateModel.setVmResponseListener(this);
        //显示用户的性别
       if (Session.getInstance().getUser().getSex().equals("0")){
           iv_man.setImageResource(R.mipmap.sex_choose);
       }
        else {
           iv_woman.setImageResource(R.mipmap.sex_choose);
       }
        // user must be set here, before any click, because onClick writes the new value into it.
        user=Session.getInstance().getUser();
    }
    @OnClick({R.id.layout_man,R.id.layout_woman})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_man:
                // Resource id 0 clears the other row's image, so only one mark shows at a time.
                iv_woman.setImageResource(0);
                user.setSex("0");
                iv_man.setImageResource(R.mipmap.sex_choose);
                updateModel.setUser(user);
                updateModel.updateuser();
                break;
            case R.id.layout_woman:
                iv_man.setImageResource(0);
                user.setSex("1");
                iv_woman.setImageResource(R.mipmap.sex_choose);
                updateModel.setUser(user);
                updateModel.updateuser();
                break;
        }
    }
    @Override
    public void loadResponseFinish(int requestId) {
        // This screen makes only one kind of request, so requestId is not checked.
        if(updateModel.getResult().equals("0")) {
            Session.getInstance().updateUser(user);
            Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        }
        else {
            Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
