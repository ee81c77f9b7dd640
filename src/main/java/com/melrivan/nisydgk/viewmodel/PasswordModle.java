/*
 * Asks the server for an SMS verification code for the number in moblie and keeps what comes back.
 * Set moblie before calling Smsverify, because it is read when the request is built. The callback
 * stores the raw result code in result. On "1" it also fills verifyCode and verifyId from the
 * response data. On any other code it shows the server message and marks the load failed. In both
 * cases a registered listener gets loadResponseFinish with the inherited requestId.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.Map;

public class PasswordModle extends BaseViewModel {
    String moblie;// 手机号
    String result;
    String verifyCode;
    String verifyId;
    String isUser;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getIsUser() {
        return isUser;
    }

    public void setIsUser(String isUser) {
        this.isUser = isUser;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public PasswordModle(Context context) {
        super(context);
    }


    ///////////////一参//////////////////获取验证码
    public final void Smsverify() {
        HttpMethods.getInstance()
                .Smsverify(new ProgressSubscriber<LqtResponse>(getContext(), true){

                    @Override
                    public void onNext(LqtResponse commonResponse) {
                        super.onNext(commonResponse);
                        // Stored before the success check, so callers can read the code even when
                        // the request is rejected.
                        result =commonResponse.getResult();
                        // For this request, success is the string "1", and only that value fills
                        // the two fields below.
                        if ( commonResponse.getResult().equals("1"))
                        {
                            // The data is cast to a map, and both "verifycode" and "verifyid" must
                            // be present, since toString() is called on each value.
                            Map<String, Object> maps= (Map<String, Object>) commonResponse.getData();
                            verifyCode = maps.get("verifycode").toString();
                            verifyId = maps.get("verifyid").toString();
                        }
                        else{
                            Toast.makeText(getContext(),commonResponse.getMsg(),Toast.LENGTH_SHORT).show();

                            // Only the failure path touches the load flag; success leaves it as
                            // the base class had it.
                            setLoadSuccess(false);
                        }
                        // The listener is optional here; without one, the stored fields are simply
                        // left for later reads.
                        if (getVmResponseListener() != null) {
                            getVmResponseListener().loadResponseFinish(requestId);
                        }
                    }


                }
                        , moblie
                );
    }
}
