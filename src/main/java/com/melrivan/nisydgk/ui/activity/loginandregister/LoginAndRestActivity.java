/*
 * Lets a user set a new password for the phone number passed in the launching intent. afterCreate
 * needs the intent extras to be present: it reads phone, verifycode, opreateflag and verifyid,
 * shows the number, and creates a ModifyPwdVmodel that calls back into loadResponseFinish. The
 * switch decides whether both password fields show their text. The button checks the two entries
 * and sends the number with an MD5 hash of the password. The result then decides between the main
 * screen and the reset jump.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.ChcverifyVmodel;
import com.melrivan.nisydgk.viewmodel.ModifyPwdVmodel;
import com.net.framework.help.encrypt.MD5;

public class LoginAndRestActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.sure_pwd)
    EditText sure_pwd;
    @Bind(R.id.show_pwd_switch)
    Switch show_pwd_switch;
    @Bind(R.id.phone_num)
    TextView phone_num;
    @Bind(R.id.btn_register)
    Button btn_register;

    ModifyPwdVmodel modifyPwdVmodel;
    ChcverifyVmodel chcverifyVmodel;

    private String phone,verifycode,opreateflag,verifyid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_and_re_set_pwd;
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("修改密码");
        modifyPwdVmodel = new ModifyPwdVmodel(this);
        modifyPwdVmodel.setVmResponseListener(this);

        Bundle InputPhoneNumBundle=getIntent().getExtras();
        phone=InputPhoneNumBundle.getString("phone");
        phone_num.setText(phone);
        //接收验证码
        verifycode=InputPhoneNumBundle.getString("verifycode");
        opreateflag=InputPhoneNumBundle.getString("opreateflag");
        //接收验证信息code值
        verifyid=InputPhoneNumBundle.getString("verifyid");
    }

    /**
     * 显示明文密码
     */
    @OnCheckedChanged(R.id.show_pwd_switch)
    public void onCheckedChanged() {
        // Both fields always get the same visibility, taken from the switch's current state.
        if (show_pwd_switch.isChecked()) {
            pwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            sure_pwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            pwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            sure_pwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

        pwd.postInvalidate();
        sure_pwd.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = null;
        if (pwd.hasFocus()) {
            charSequence = pwd.getText();
        } else if (sure_pwd.hasFocus()) {
            charSequence = sure_pwd.getText();
        }
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @OnClick(R.id.btn_register)
    public void onClick() {
        // The non-short-circuit | reads both fields; if either is empty, or the two entries
        // differ, no request is sent.
        if(pwd.getText().toString().equals("") | sure_pwd.getText().toString().equals("")){
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_LONG).show();
        }else if (!pwd.getText().toString().equals(sure_pwd.getText().toString())){
            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_LONG).show();
        }else {
            modifyPwdVmodel.setMobile(phone);
            modifyPwdVmodel.setPassword(MD5.MD5Encode(pwd.getText().toString()));
            // Operation is fixed to "2"; the view model receives only the MD5 hash, never the
            // typed text.
            modifyPwdVmodel.setOperation("2");
            modifyPwdVmodel.modifypwd();

        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Result "3" opens the main screen; any other result passes the phone and the typed
        // password text to JumpReality.jumRest.
        if(modifyPwdVmodel.getResult().equals("3")){
            JumpReality.startMainJump(this);
        }else {
            JumpReality.jumRest(this,phone,pwd.getText().toString());
        }

    }
}
