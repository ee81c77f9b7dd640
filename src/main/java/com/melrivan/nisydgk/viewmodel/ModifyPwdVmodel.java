/*
 * Holds the mobile number, hashed password and operation set by the caller; modifypwd sends them
 * through HttpMethods with a progress subscriber. On a response it stores the result code, marks
 * success only for "3", and notifies the listener with requestId. The setters must be called
 * before modifypwd, since unset fields stay null.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

/**
 * 设置(修改)密码, 返回 "3" 表示已注册用户修改成功
 */
public class ModifyPwdVmodel extends BaseViewModel {

    String mobile;// 手机号
    String password;// MD5 后的密码
    String operation;
    String result;

    public String getResult() {
        return result;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ModifyPwdVmodel(Context context) {
        super(context);
    }

    public final void modifypwd() {
        HttpMethods.getInstance().modifypwd(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse response) {
                super.onNext(response);
                result = response.getResult();
                // Any result other than "3" counts as failure.
                setLoadSuccess(response.getResult().equals("3"));
                getVmResponseListener().loadResponseFinish(requestId);
            }
        }, mobile, password, operation);
    }
}
