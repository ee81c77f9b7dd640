/*
 * Collects the registration form through setters; register passes them to HttpMethods.register in
 * a fixed order. On a response it records the result code. "0" marks success and saves the
 * returned User into Session. Any other code marks failure and shows the server message as a
 * toast. The listener is notified in both cases with the request id set in the constructor.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.UIUtils;

/**
 * 注册: 填写姓名并选择医院, 成功("0")后保存返回的用户
 */
public class RegisterVmodel extends BaseViewModel {

    String username;// 手机号
    String password;// MD5 后的密码
    String name;
    String unitId;
    String unitName;
    String areaId;
    String areaPathName;
    String signHospital;
    String result;

    public String getResult() {
        return result;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaPathName(String areaPathName) {
        this.areaPathName = areaPathName;
    }

    public void setSignHospital(String signHospital) {
        this.signHospital = signHospital;
    }

    public RegisterVmodel(Context context) {
        super(context);
        // The id passed to loadResponseFinish, so the listener can tell this response apart.
        requestId = HttpMethods.REQUEST_ID_REGISTER;
    }

    public final void register() {
        HttpMethods.getInstance().register(new ProgressSubscriber<LqtResponse<User>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<User> response) {
                super.onNext(response);
                result = response.getResult();
                if (response.getResult().equals("0")) {
                    setLoadSuccess(true);
                    // The user is saved before the listener is notified, so the listener can
                    // already read it from Session.
                    Session.getInstance().saveUser(response.getData());
                } else {
                    setLoadSuccess(false);
                    // Shows the server's message text to the user.
                    UIUtils.shortToast(response.getMsg());
                }
                // Reached on both branches, so the listener always hears back after a response
                // arrives.
                getVmResponseListener().loadResponseFinish(requestId);
            }
        }, username, password, name, unitId, unitName, areaId, areaPathName, signHospital);
    }
}
