/*
 * Loads one system parameter value for the current user's unit and exposes it through
 * getSysParamValue. The unit id is read from the session user once, in the constructor, so a user
 * must be in the session when the model is created. Later changes to the session are not seen.
 * loadSysparam stores "paramValue" from the response map, or null when there is no data, then
 * notifies the listener under REQUEST_ID_LOADSYSPARAM.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.Map;

public class SysparamVModel extends BaseViewModel {
    private Long req_unitid;
    private String sysParamValue;

    public String getSysParamValue() {
        return sysParamValue;
    }

    public void setSysParamValue(String sysParamValue) {
        this.sysParamValue = sysParamValue;
    }

    public SysparamVModel(Context context) {
        super(context);

        // Fixed at construction; every loadSysparam call sends this same unit id.
        req_unitid = Session.getInstance().getUser().getUnitIdToLong();

        requestId = HttpMethods.REQUEST_ID_LOADSYSPARAM;
    }

    public void loadSysparam() {
        HttpMethods.getInstance().loadSysparam(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                setLoadSuccess(lqtResponse.responseResult());
                // Read even when responseResult() was false; the String cast requires paramValue
                // to be text or absent.
                Map<String, Object> map = (Map<String, Object>) lqtResponse.getData();

                setSysParamValue(map == null ? null : (String) map.get("paramValue"));
                // Called without a null check on both paths, so a listener must be registered
                // first.
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        }, req_unitid);
    }
}
