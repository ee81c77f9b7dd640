/*
 * Logs a user in with a phone number and an SMS verification code. afterCreate sets up the two
 * view models, adds a formatter that groups the typed number as 3-4-4 digits, and prepares a
 * 60-second countdown runnable without starting it. The code button validates the number and asks
 * passwordModle for an SMS; when passwordModle reports back through loadResponseFinish, the
 * countdown runs on btn_sub. The login button needs the verifyId from that request. It first
 * resolves and stores a server address for the number, then sends the number, verifyId and typed
 * code through loginVModel.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.util.RegexUtils;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.LoginVModel;
import com.melrivan.nisydgk.viewmodel.PasswordModle;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.StringUtil;

import java.util.Map;

/*登录界面*/

public class LogintActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {

    @Bind(R.id.edit_username)
    EditText edit_username;
    @Bind(R.id.etid_yzm)
    EditText etid_yzm;
    @Bind(R.id.btn_sub)
    Button btn_sub;
    @Bind(R.id.btn_login)
    Button btn_login;

    LoginVModel loginVModel;
    PasswordModle passwordModle;
    /**
     * Countdown state shared with the runnable from initData: it falls from 60 to 0 and is set
     * back to 60 when the countdown ends.
     */
    private int seconds = 60;
    /**
     * Both are created in initData, and loadResponseFinish, onClick and onDestroy dereference
     * them, so initData has to run before any of those.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logint;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        passwordModle = new PasswordModle(this);
        // passwordModle is the only model in this class that has this activity set as its
        // listener, so loadResponseFinish follows its requests.
        passwordModle.setVmResponseListener(this);
        steToolBarTitle("登录");
        setfinish(false);
        loginVModel = new LoginVModel("1");
        loginVModel.setContext(context);
        btn_sub.setEnabled(true);
        // After this call, text read from edit_username can contain spaces inserted by the
        // formatter.
        phoneNumAddSpace(edit_username);
        if (btn_sub != null) {
            initData();
        }

    }

    @OnClick({R.id.btn_sub, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                if (StringUtil.isBlank(edit_username.getText().toString())) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The number that is checked and sent is the StringUtil.remove result, not the
                    // raw field text.
                    String username = StringUtil.remove(edit_username.getText().toString());
                    if (!RegexUtils.isMobileNO(username)) {
                        Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        passwordModle.setMoblie(username);
                        passwordModle.Smsverify();
                        // The button stays disabled against repeat requests; after afterCreate,
                        // only the countdown's final tick enables it again.
                        btn_sub.setEnabled(false);

                    }
                }
                break;
            case R.id.btn_login:
                if (StringUtil.isBlank(edit_username.getText().toString())) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    final String uname = StringUtil.remove(edit_username.getText().toString());
                    if (!RegexUtils.isMobileNO(uname)) {
                        Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Login depends on passwordModle's verifyId. While it is blank, the user
                        // is told to request a code first and nothing is sent.
                        if(StringUtil.isBlank(passwordModle.getVerifyId())){
                            Toast.makeText(context,"请先获取验证码",Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            // The address lookup takes the number and an empty second argument.
                            // The login request is sent only from this subscriber's onNext, so it
                            // depends on the lookup delivering a response.
                            HttpMethods.getInstance().address(new ProgressSubscriber<LqtResponse>(this,true) {
                                @Override
                                public void onNext(LqtResponse lqtResponse) {
                                    super.onNext(lqtResponse);
                                    // With result "0", the returned ipAddress plus a trailing
                                    // slash is stored under the "url" preference before login is
                                    // sent. With any other result, the stored url is left
                                    // unchanged, but the login below still goes out.
                                    if (lqtResponse.getResult().equals("0")) {
                                        Map<String, String> map = (Map<String, String>) lqtResponse.getData();
                                        SharedPreferencesHelp sharedPreferencesHelp = SharedPreferencesHelp.getInstance(LogintActivity.this.context);
                                        sharedPreferencesHelp.setValue("url", map.get("ipAddress") + "/");
                                    }
                                    loginVModel.setReq_mobile(uname);
                                    loginVModel.setVerifyid(passwordModle.getVerifyId());
                                    loginVModel.setVerifycode(etid_yzm.getText().toString());
                                    loginVModel.vcodeLogin();
                                    // Cancels any pending countdown tick; the button keeps the
                                    // text and enabled state that the last tick left.
                                    handler.removeCallbacks(runnable);
                                }

                            }, uname, "", this);

                        }

                    }
                }

        }
    }


    /**
     * Only builds the countdown. loadResponseFinish is what posts it.
     */
    protected void initData() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick reschedules itself one second later and shows the remaining seconds.
                // Starting from 60, the first tick shows (59) and the sixtieth shows (0). The next
                // tick, about a minute after the start, shows the resend text, resets seconds to
                // 60 and enables btn_sub, and it does not reschedule.
                if (seconds > 0) {
                    handler.postDelayed(this, 1000);
                    seconds--;
                    btn_sub.setText("(" + seconds + ")获取验证码");

                } else {
                    btn_sub.setText("重新发送");
                    seconds = 60;
                    btn_sub.setEnabled(true);
                }
            }
        };
    }


    /**
     * Keeps the field in the form three digits, space, four digits, space, four digits, and moves
     * the cursor past any spaces it adds. The three callbacks share state. beforeTextChanged
     * records the old length and space count. onTextChanged copies the new text and decides
     * whether to reformat. afterTextChanged rebuilds the text and writes it back.
     */
    public void phoneNumAddSpace(final EditText mEditText) {
//        监听函数
        mEditText.addTextChangedListener(new TextWatcher() {
            private char[] tempChar;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private StringBuffer buffer = new StringBuffer();//记录输入的文本
            int konggeNumberB = 0;//记录空格个数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The buffer is emptied and the old spaces are counted before every edit, so each
                // pass works from the current text alone.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // No reformat happens when the length is unchanged, when there are three
                // characters or fewer (no space is due yet), or when isChanged is already true.
                // That last case is the nested call caused by setText in afterTextChanged;
                // clearing the flag there keeps the rewrite from recursing.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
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
                    //去除空格
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    //记录有多少个空格了
                    int konggeNumberC = 0;
                    // Inserting at index 3 and then at index 8 gives 3-4-4 groups: 12345678901
                    // becomes 123 4567 8901. The loop bound grows with each insertion, and short
                    // input gets only the spaces it reaches, so 1234 becomes 123 4.
                    for (int i = 0; i < buffer.length(); i++) {
                        if (i == 3 || i == 8) {
                            buffer.insert(i, ' ');
                            konggeNumberC++;
                        }

                    }


                    // The cursor moves forward by the number of spaces gained. Typing a fourth
                    // digit after 123 adds one space, so the cursor moves from 4 to 5, just after
                    // the new digit.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);

                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamping is needed when deleting leaves the cursor past the end. Deleting
                    // the 4 from "123 4" leaves "123 " with the cursor at 4; the rebuilt text
                    // "123" has length 3, so the cursor becomes 3.
                    if (location > str.length()) {
                        location = str.length();

                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText fires the watcher again. isChanged is still true at this point,
                    // which is what makes the nested onTextChanged skip the reformat.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });

    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Starts the countdown for any requestId; the request's result is not checked here.
        handler.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown stops touching btn_sub once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
}
