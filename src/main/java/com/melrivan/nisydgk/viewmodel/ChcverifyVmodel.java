/*
 * Submits a mobile number with a verification id and code through HttpMethods.Chcverify. A result
 * code of "4" counts as success: the returned User is kept in user and saved to the Session. Every
 * response code is stored in result so that callers can react to the other outcomes, and the
 * listener is then notified with requestId.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class ChcverifyVmodel extends BaseViewModel {

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String result;


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    User user;

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String moblie;

    public String getVerifyid() {
        return verifyid;
    }

    public void setVerifyid(String verifyid) {
        this.verifyid = verifyid;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String verifyid;
    public String verifycode;

    public ChcverifyVmodel(Context context) {
        super(context);
    }

    public final void Chcverify(){
        HttpMethods.getInstance().Chcverify(new ProgressSubscriber<LqtResponse<User>>(getContext(),true){
            @Override
            public void onNext(LqtResponse<User> response) {
                super.onNext(response);
                result = response.getResult();
                // Success here is "4", whereas the other view models shown treat "0" as success.
                if (response.getResult().equals("4")){
                    setLoadSuccess(true);
                    user = response.getData();
                    Session.getInstance().saveUser(response.getData());
                } else {
                    setLoadSuccess(false);
                }
                // The listener is not null-checked, so one must be registered before calling
                // Chcverify.
                getVmResponseListener().loadResponseFinish(requestId);
            }

        },moblie,verifyid,verifycode);
    }


}
