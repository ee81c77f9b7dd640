/*
 * Checks the SMS code the user types against a code received from the previous screen. afterCreate
 * reads the phone, hashed code, operation flag and verifyId from the intent extras. onResume opens
 * the soft keyboard after a short delay. The confirm button compares the MD5 of the typed code
 * with the stored hash locally and, only if they match, sends the check through chcverifyVmodel.
 * Its response leads to the next screen, which receives the same extras.
 */
package com.melrivan.nisydgk.ui.activity.loginandregister;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.ChcverifyVmodel;
import com.net.framework.help.encrypt.MD5;

import java.util.Timer;
import java.util.TimerTask;

/*验证验证码*/
public class VerityCodeActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    /**
     * verifycode holds an MD5 hash, since onClick compares it with the MD5 of the typed code;
     * opreateflag and verifyid are only passed on.
     */
    private String verifycode, phone, opreateflag, verifyid;
    @Bind(R.id.pswView)
    GridPasswordView PswView;
    @Bind(R.id.phone_num)
    TextView phonenum;
    @Bind(R.id.btn_register)
    Button btn_register;
    ChcverifyVmodel chcverifyVmodel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iveritycode;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Switches the grid's digit visibility at start.
        PswView.togglePasswordVisibility();
        steToolBarTitle("填写验证码");
        Bundle InputPhoneNumBundle = getIntent().getExtras();
        phone = InputPhoneNumBundle.getString("phone");
        phonenum.setText(phone);
        verifycode = InputPhoneNumBundle.getString("verifycode");
        opreateflag = InputPhoneNumBundle.getString("opreateflag");
        verifyid = InputPhoneNumBundle.getString("verifyid");
        chcverifyVmodel = new ChcverifyVmodel(this);
        chcverifyVmodel.setVmResponseListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task runs once, 500 ms later, on the Timer's own thread. Cancelling the timer
        // afterwards ends that thread, and a new timer is made on each resume.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) phonenum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phonenum, 0);
                timer.cancel();
            }
        }, 500);

    }

    @OnClick(R.id.btn_register)
    public void onClick() {
        // The typed code is first checked locally against the hash, so a wrong entry is rejected
        // without any request; the plain code is sent only when they match.
        if (!verifycode.equals(MD5.MD5Encode(PswView.getPassWord()))) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
        } else {
            chcverifyVmodel.setMoblie(phone);
            chcverifyVmodel.setVerifycode(PswView.getPassWord());
            chcverifyVmodel.setVerifyid(verifyid);
            chcverifyVmodel.Chcverify();
        }

    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Moves on for any finished request; requestId and the model's result are not checked
        // here.
        JumpReality.jumlog(this, opreateflag, verifyid, verifycode, phone);
    }

}
