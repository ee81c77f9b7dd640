/*
 * Collects a display name and a location, then registers the account. afterCreate reads the phone,
 * password and location details passed in the launching intent and sets this activity as listener
 * on both view models. onResume shows the name and location from those extras. The register button
 * validates both, resolves and stores a server address, and then sends everything through
 * registerVmodel. loadResponseFinish opens the main screen only after a successful register
 * response.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.melrivan.nisydgk.viewmodel.RegisterVmodel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;
import com.net.framework.help.encrypt.MD5;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.Map;

/*注册：在这个界面填写个人信息以及选择医院*/
public class RegisterActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    RegisterVmodel registerVmodel;
    /**
     * All of these are filled from the intent extras in afterCreate and are passed on unchanged,
     * except that name is shown for editing.
     */
    String phone, pwd, unitid, unitname, posname, areid, name, signHospital;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.tv_fe)
    TextView tv_fe;
    @Bind(R.id.btn_register)
    Button btn_register;
    UpdateModel updateModel;
    @Bind(R.id.rv_feedback)
    RelativeLayout rv_feedback;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Adds this screen to the shared activity stack, alongside the other screens of the flow.
        ActivityStackManager.getInstance().addActivity(this);
        steToolBarTitle("设置信息");
        // Assumes the intent has extras; a launch without any would fail on the first getString.
        Bundle InputPhoneNumBundle = getIntent().getExtras();
        phone = InputPhoneNumBundle.getString("phone");
        pwd = InputPhoneNumBundle.getString("pwd");
        unitid = getIntent().getExtras().getString("unitid");
        unitname = getIntent().getExtras().getString("unitname");
        posname = getIntent().getExtras().getString("posname");
        areid = getIntent().getExtras().getString("areid");
        name = getIntent().getExtras().getString("name");
        signHospital = getIntent().getExtras().getString("SignHospital");
        registerVmodel = new RegisterVmodel(this);
        registerVmodel.setVmResponseListener(this);
        updateModel = new UpdateModel(this);
        updateModel.setVmResponseListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a returning screen shows the name from the extras again, not
        // text typed before leaving.
        if (name == null) {
            et_name.setText("");
        } else {
            et_name.setText(name);
        }
        // The location line is shown only when posname, unitid and unitname are all present;
        // otherwise tv_fe keeps its layout text.
        if (posname != null && unitid != null && unitname != null) {
            tv_fe.setText(posname + "\n" + unitname);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_register, R.id.rv_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Registration is refused when the name is empty, when tv_fe is empty, or when
                // tv_fe still shows its not-set placeholder.
                if (et_name.getText().toString().equals("") || tv_fe.getText().toString().equals("") || tv_fe.getText().toString().equals("未设置")) {
                    Toast.makeText(this, "名字或地址不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The lookup takes the phone and unitid; the register request is built only in
                    // onNext, so it waits on this response.
                    HttpMethods.getInstance().address(new ProgressSubscriber<LqtResponse>(this, true) {
                        @Override
                        public void onNext(LqtResponse lqtResponse) {
                            super.onNext(lqtResponse);
                            // Result "0" stores ipAddress plus a trailing slash as "url"; other
                            // results keep the old url, but registration is still sent.
                            if (lqtResponse.getResult().equals("0")) {
                                Map<String, String> map = (Map<String, String>) lqtResponse.getData();
                                SharedPreferencesHelp sharedPreferencesHelp = SharedPreferencesHelp.getInstance(RegisterActivity.this.context);
                                sharedPreferencesHelp.setValue("url", map.get("ipAddress") + "/");
                            }
                            registerVmodel.setUsername(phone);
                            // Only the MD5 hash of the password is handed to the model.
                            registerVmodel.setPassword(MD5.MD5Encode(pwd));
                            registerVmodel.setName(et_name.getText().toString());
                            registerVmodel.setUnitId(unitid);
                            registerVmodel.setUnitName(unitname);
                            registerVmodel.setAreaId(areid);
                            registerVmodel.setAreaPathName(posname);
                            registerVmodel.setSignHospital(signHospital);
                            registerVmodel.register();
                        }
                    }, phone, unitid, this);
                }
                break;
            case R.id.rv_feedback:
                // Opens location selection from its top level and passes the phone, password and
                // currently typed name along.
                JumpReality.jumArae(this, "1", "中国", phone, pwd, et_name.getText().toString());
                break;
        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // updateModel also reports here, but only a register response whose model result is "0"
        // moves on to the main screen.
        if (requestId == HttpMethods.REQUEST_ID_REGISTER && registerVmodel.getResult().equals("0")) {
            JumpReality.startMainJump(this);

        }
    }
}
