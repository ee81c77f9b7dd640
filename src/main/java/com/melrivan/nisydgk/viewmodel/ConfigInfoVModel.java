/*
 * Requests the configuration dictionaries named in the comma-separated req_dictTypeCode for the
 * logged-in user's unit. It records success or failure and notifies the listener from both onNext
 * and onError.
 */
package com.melrivan.nisydgk.viewmodel;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class ConfigInfoVModel extends BaseViewModel {
    private Long req_unitid = -1L;
    private String req_dictTypeCode = "wash_model,wh_moment,mdr_notexecute_type,work_type,news_url";
    public ConfigInfoVModel() {
        // The constructor reads the Session user, so a user must be logged in first. The
        // no-argument base constructor is used, so getContext() stays null when it is passed to
        // the subscriber.
        req_unitid = Session.getInstance().getUser().getUnitIdToLong();
    }

    public void loadConfigInfo(){
        HttpMethods.getInstance().loadConfigInfo(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse response) {
                super.onNext(response);
                setLoadSuccess(response.responseResult());
                getVmResponseListener().loadResponseFinish(requestId);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess( false );
                getVmResponseListener().loadResponseFinish(requestId);
            }
        },req_dictTypeCode,req_unitid );
    }
}
