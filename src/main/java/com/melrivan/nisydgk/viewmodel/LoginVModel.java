/*
 * Runs the login calls and keeps the logged-in user in the session. login posts the mobile number,
 * password and operation code, treats result code "2" as success and saves the returned user.
 * vcodeLogin posts the mobile number with a verification id and code, saves the user on "0", and
 * then moves straight to the next screen. transResponseObject turns a raw map payload into a User
 * and saves it as well.
 */
package com.melrivan.nisydgk.viewmodel;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.MapUtil;

import java.util.Map;

public class LoginVModel extends BaseViewModel {

    private User user;

    public String getMseg() {
        return mseg;
    }

    public void setMseg(String mseg) {
        this.mseg = mseg;
    }

    /**
     * Server message from the last login call, kept for every result code so the view can show why
     * a login failed.
     */
    private String mseg;

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    private String verifycode;
    private String verifyid;

    public String getVerifyid() {
        return verifyid;
    }

    public void setVerifyid(String verifyid) {
        this.verifyid = verifyid;
    }

    /**
     * The operation code is sent with login and is one of the OPERATION_ constants below.
     */
    public LoginVModel(String operation) {
        setReq_operation(operation);
    }

    private String req_mobile;
    private String req_password;
    private String req_operation;

    public String getReq_mobile() {
        return req_mobile;
    }

    public void setReq_mobile(String req_mobile) {
        this.req_mobile = req_mobile;
    }

    public String getReq_password() {
        return req_password;
    }

    public void setReq_password(String req_password) {
        this.req_password = req_password;
    }

    public String getReq_operation() {
        return req_operation;
    }

    public void setReq_operation(String req_operation) {
        this.req_operation = req_operation;
    }

    public final static String OPERATION_LOGIN = "1";             //登陆
    public final static String OPERATION_REGISTER = "2";          //注册


    public final static String OPERATION_SMSCODE_LOGIN = "3";     //验证码登陆

    /**
     * 功能：   登陆
     */
    public void login(){

        HttpMethods.getInstance().login(new ProgressSubscriber<LqtResponse<User>>(getContext(),true) {

            @Override
            public void onNext(LqtResponse<User> response) {
                super.onNext(response);
                mseg=response.getMsg();
                // Password login succeeds on "2", not on the "0" used by the other calls here.
                if(response.getResult().equals("2")){
                    setLoadSuccess(true);
                    user=response.getData();
                    // Status is replaced by the doctor status from the same response before the
                    // user is saved.
                    user.setStatus(response.getData().getDoctorstatus());
                    Session.getInstance().saveUser(user);
                }else{
                    setLoadSuccess(false);
                }
                // Called without a null check, so a listener must be set before login is used.
                getVmResponseListener().loadResponseFinish(requestId);
            }
        },req_mobile,req_password,req_operation);

    }


    /**
     * Logs in with an SMS verification code; req_mobile, verifyid and verifycode must be set
     * first.
     */
    public void vcodeLogin(){

        HttpMethods.getInstance().vlogin(new ProgressSubscriber<LqtResponse<User>>(getContext(),true) {
            @Override
            public void onNext(LqtResponse<User> response) {
                super.onNext(response);
                // On any code other than "0" nothing happens: no load flag is set and no listener
                // is told.
                if (response.getResult().equals("0")) {
                    setLoadSuccess(true);
                    user=response.getData();
                    Session.getInstance().saveUser(response.getData());
                    // A user without an area goes to the reset screen with the mobile number and
                    // an empty second value; any other user goes to the main screen.
                    if(user.isareanull()){
                        JumpReality.jumRest(getContext(),req_mobile,"");

                    }else{
                        JumpReality.startMainJump(getContext());
                    }
                }
            }
        },req_mobile,verifyid,verifycode);
    }


    /**
     * Converts the untyped data map of a response into a User, saves it in the session and keeps
     * the response message in msg. If conversion throws, the error is printed and the session is
     * left unchanged.
     */
    public void transResponseObject(LqtResponse restResponse) {
        try {
            user = MapUtil.toObject((Map) restResponse.getData(),User.class);
            Session.getInstance().saveUser(user); //存储用户信息
            msg = restResponse.getMsg();// 提示信息
        }catch (Exception e) {
            System.out.println("sdfsdfsdfsf:"+e);
        }
    }
}
