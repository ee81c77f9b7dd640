/*
 * Takes a phone number and asks for an SMS check. A "type" of "1" titles the screen as new-user
 * registration; any other value titles it as plain phone entry. A valid number first triggers an
 * address lookup through HttpMethods. On a "0" result the returned server address is saved as the
 * "url" preference. Either way, the number then goes to PasswordModle, whose Smsverify reply
 * arrives in loadResponseFinish. On result "1", JumpReality continues with the verify id, code and
 * number. The two text links open the service agreement and privacy policy in WebCustomActivity.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.PasswordModle;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.widget.ClearEditText;

import java.util.Map;

public class InputPhoneNumActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {


    @Bind(R.id.edit_username)
    ClearEditText edit_username;
    @Bind(R.id.btn_register)
    Button btn_register;
    @Bind(R.id.termofservice)
    TextView termofservice;
    @Bind(R.id.privacypolicy)
    TextView privacypolicy;

    PasswordModle passwordModle;
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inputphone;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


        // The listener is attached at creation so the SMS reply started later by onClick reaches
        // loadResponseFinish.
        passwordModle = new PasswordModle(this);
        passwordModle.setVmResponseListener(this);
        // The launching intent must carry extras with a "type" string, because both are used here
        // without a check.
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            steToolBarTitle("新用户注册");
        } else {
            steToolBarTitle("输入手机号码");
        }

        termofservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each link passes the page address under urlKey and the title under titleKey for
                // WebCustomActivity to read.
                bundle.putString("urlKey", "http://portal.example/app/termofservice.jsp");
                bundle.putString("titleKey", "服务协议");
                JumpManager.getInstance().jumpFromTo(InputPhoneNumActivity.this, WebCustomActivity.class, bundle);
            }
        });
        privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlKey", "http://portal.example/app/privacypolicy.jsp");
                bundle.putString("titleKey", "隐私政策");
                JumpManager.getInstance().jumpFromTo(InputPhoneNumActivity.this, WebCustomActivity.class, bundle);
            }
        });

    }


    @OnClick(R.id.btn_register)
    public void onClick() {
        // The checks run in order, blank first and then mobile format, so an empty field gets the
        // "enter number" toast and never the format one.
        if (StringUtil.isBlank(edit_username.getText().toString())) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.isMobileNO(edit_username.getText().toString())) {
            Toast.makeText(context, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
        } else {
            // The address request receives the entered number and an empty string. The SMS step
            // runs inside onNext, so it waits for this reply.
            HttpMethods.getInstance().address(new ProgressSubscriber<LqtResponse>(InputPhoneNumActivity.this, true) {
                @Override
                public void onNext(LqtResponse lqtResponse) {
                    super.onNext(lqtResponse);
                    if (lqtResponse.getResult().equals("0")) {
                        Map<String, String> url = (Map<String, String>) lqtResponse.getData();
                        SharedPreferencesHelp sharedPreferencesHelp = SharedPreferencesHelp.getInstance(InputPhoneNumActivity.this.context);
                        // A "/" is appended to the returned ipAddress before storing it as "url",
                        // so later paths can be joined straight onto it.
                        sharedPreferencesHelp.setValue("url", url.get("ipAddress") + "/");
                    }
                    // This runs whatever the address result was. A non-"0" result still moves on
                    // to the SMS request and leaves the stored url unchanged.
                    passwordModle.setMoblie(edit_username.getText().toString());
                    passwordModle.Smsverify();
                }
            }, edit_username.getText().toString(), "", this);

        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Only result "1" moves on to verification. Any other result leaves the user on this
        // screen with no message from this method.
        if (passwordModle.getResult().equals("1")) {
            JumpReality.junVerity(this, "1", passwordModle.getVerifyId(), passwordModle.getVerifyCode(), this.edit_username.getText().toString());
        }
    }
}
