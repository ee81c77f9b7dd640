/*
 * Edits one text property of the session user, chosen by the "type" extra: name, phone, email or
 * weixin. afterCreate reads that extra and sets the title. onClick checks the input, writes it
 * into the session User and sends it through updateModel. loadResponseFinish then reports success
 * or failure.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;

public class UpdateInfromActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    public String type;
    @Bind(R.id.et_namechange)
    EditText et_namechange;
    @Bind(R.id.bnt_name)
    Button bnt_name;
    UpdateModel updateModel;
    User user;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The launching Intent must carry extras holding "type"; any value other than the four
        // checked below leaves the title unset.
        type = getIntent().getExtras().getString("type");
        if(type.equals("name")){
            steToolBarTitle("修改姓名");

        }else if(type.equals("phone")){
            steToolBarTitle("修改电话");
        }else if(type.equals("weixin")){
            steToolBarTitle("修改微信");
        }else if(type.equals("email")){
            steToolBarTitle("修改邮箱");
        }
        updateModel=new UpdateModel(this);
        updateModel.setVmResponseListener(this);
    }

    @OnClick({R.id.bnt_name})
    public void onClick() {
        // Only an empty string is rejected; a value made of spaces passes and is sent as typed.
        if(et_namechange.getText().toString().equals("")){
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
        }else{
            String update=et_namechange.getText().toString();
            // user refers to the session's own User object, so the setter below changes it in
            // place.
            user=Session.getInstance().getUser();
            // A type outside the four leaves the user unchanged, but the update below is still
            // sent.
            if(type.equals("name")){
                user.setName(update);
            }else if(type.equals("phone")){
                user.setPhone(update);
            }else if(type.equals("email")){
                user.setEmail(update);
            }else if(type.equals("weixin")){
                user.setWeixin(update);
            }
        updateModel.setUser(user);
        updateModel.updateuser();
        }
    }

    /**
     * requestId is not consulted because updateModel is the only model this screen registers with.
     * A result of "0" counts as success: it updates the session and closes the screen, while any
     * other result keeps the screen open.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        if (updateModel.getResult().equals("0") ) {
            Session.getInstance().updateUser(user);
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
