/*
 * Sends the User held in user to HttpMethods.updateuser and keeps the server's result code in
 * result. Only a code other than "0" touches the load flag, setting it false; success leaves the
 * flag as the base class had it. A registered listener is notified with REQUEST_ID_UPDATEUSER. The
 * session user is not changed here.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.net.framework.help.subscribers.ProgressSubscriber;

/**
 * 修改用户信息
 * */
public class UpdateModel extends BaseViewModel {

    /**
     * Must be set before updateuser runs; it is the only argument of the request.
     */
    public User user;//修改用户信息接口用到的user对象
    public String result;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UpdateModel(Context context) {
        super(context);
    }
    ///////////////一参//////////////////修改用户信息
    public final void updateuser() {
        HttpMethods.getInstance()
                .updateuser(new ProgressSubscriber<LqtResponse>(getContext(), true) {
                                 @Override
                                 public void onNext(LqtResponse userinfoLqtResponse) {
                                     super.onNext(userinfoLqtResponse);
                                     // Stored before the check, so callers can compare it with "0"
                                     // themselves after the listener fires.
                                     result=userinfoLqtResponse.getResult();
                                     if (!userinfoLqtResponse.getResult().equals("0")) {
                                         setLoadSuccess(false);
                                     }
                                     if (getVmResponseListener() != null) {
                                         getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_UPDATEUSER);
                                     }
                                 }
                             }

                        , user
                );

    }

}
