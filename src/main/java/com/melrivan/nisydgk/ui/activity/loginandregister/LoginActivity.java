/*
 * Lets a user sign in with a phone number and password. afterCreate binds the views, adds a
 * watcher that groups the digits in the number field, and creates a LoginVModel that reports back
 * through loadResponseFinish. Pressing login checks both fields and asks HttpMethods for an
 * address; its reply may save a base URL, then the view model gets the number and an MD5 hash of
 * the password and logs in. loadResponseFinish opens the main screen or shows the view model's
 * message, and the two text links open registration with different flags.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.LoginVModel;
import com.net.framework.help.encrypt.MD5;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.widget.ClearEditText;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    LoginVModel loginVModel;

    @Bind(R.id.edit_username)
    ClearEditText editUsername;
    @Bind(R.id.edit_pwd)
    ClearEditText editPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.new_reg_user)
    TextView new_reg_user;
    @Bind(R.id.sms_login)
    TextView sms_login;



    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Views must be bound before phoneNumAddSpace, because it attaches its listener to
        // editUsername.
        ButterKnife.bind(this);
        phoneNumAddSpace(editUsername);
        loginVModel=new LoginVModel("1");
        loginVModel.setVmResponseListener(this);
        loginVModel.setContext(this);
        steToolBarTitle("登录",false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.btn_login,R.id.new_reg_user,R.id.sms_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if(StringUtil.isBlank(editUsername.getText().toString())){
                    Toast.makeText(context,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if(StringUtil.isBlank(editPwd.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                }else {
                    // uname goes with the address request; the login below runs the field text
                    // through StringUtil.remove again.
                    final String uname = StringUtil.remove(editUsername.getText().toString());
                    HttpMethods.getInstance().address(new ProgressSubscriber<LqtResponse>(this, true) {
                        @Override
                        public void onNext(LqtResponse lqtResponse) {
                            super.onNext(lqtResponse);
                            // Only when the result is "0" is data read as a string map and its
                            // ipAddress saved under "url" with a slash appended, e.g. "host:8080"
                            // becomes "host:8080/"; the login steps below run for any result.
                            if (lqtResponse.getResult().equals("0")) {
                                final Map<String,String> data = (Map<String,String>)lqtResponse.getData();
                                SharedPreferencesHelp sharedPreferencesHelp =  SharedPreferencesHelp.getInstance(context);
                                sharedPreferencesHelp.setValue("url",data.get("ipAddress")+"/");
                            }
                            loginVModel.setReq_mobile(StringUtil.remove(editUsername.getText().toString()));
                            loginVModel.setReq_password(MD5.MD5Encode(editPwd.getText().toString()));
                            loginVModel.login();
                        }
                    }, uname,"",this);


                }
                break;
            case R.id.new_reg_user:
                // Both links call the same registration jump and differ only in the flag, "1" here
                // and "2" for sms_login.
                JumpReality.jumRegister(this,"1");
                break;
            case R.id.sms_login:
                JumpReality.jumRegister(this,"2");
                break;
            default:
                break;
        }
    }

    //软键盘弹出界面
    @Override
        protected void onResume() {
            super.onResume();
            // The keyboard is requested 500 ms after the screen resumes, from the Timer's own
            // thread; the timer cancels itself after its one run so that thread ends.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) editUsername.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editUsername, 0);
                    timer.cancel();
                }
            }, 500);
    }

    @Override
    public void loadResponseFinish(int reqestId) {
        // Success opens the main screen; otherwise getMseg is shown, and the empty-string prefix
        // turns a null message into "null" instead of failing.
        if(loginVModel.isLoadSuccess()){
                JumpReality.startMainJump(this);
        }else{
            Toast.makeText(context,""+loginVModel.getMseg(),Toast.LENGTH_SHORT).show();
        }
    }

    //给EditText添加空格
    public  void phoneNumAddSpace(final EditText mEditText) {
        //监听改变方法
        mEditText.addTextChangedListener(new TextWatcher() {
            private char[] tempChar;
            int beforeTextLength = 0;//改变前的字符串长度（即将删除之前该输入框的长度）
            int onTextLength = 0;//改变后的字符串长度
            // isChanged marks an edit that needs regrouping; while it is true, the nested
            // callbacks caused by setText in afterTextChanged do nothing.
            boolean isChanged = false;
            int location = 0;//记录光标的位置

            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;//标记之前EditText已有的空格数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Saves the length and the number of spaces before the edit so afterTextChanged
                // can tell how many spaces regrouping added.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' '){
                        konggeNumberB++;
                    }
                }
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips regrouping when the length is unchanged, the text has at most three
                // characters, or the call comes from the watcher's own setText.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }



            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Removes every space, then inserts one at index 3 and one at index 8, so
                    // "12345678901" becomes "123 4567 8901"; with "1234567" the loop ends before
                    // index 8 and gives "123 4567".
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if ((index == 3 || index == 8)) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of added spaces: typing a fourth digit
                    // after "123" gives "123 4" and moves the cursor from 4 to 5. The result is
                    // then clamped to the text length.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

}
