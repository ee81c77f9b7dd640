/*
 * Sends the department ids in req_deptIds to HttpMethods.setGZDept. responseResult() sets the load
 * flag, and errors set it false. Both paths report to the listener under REQUEST_ID_SETGZDEPT.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class SetDeptIdsVModel extends BaseViewModel {
    /**
     * Sent as a single string, without being split or checked here.
     */
    public String req_deptIds;

    public SetDeptIdsVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_SETGZDEPT;
    }

    public void setDeptIds() {
        HttpMethods.getInstance().setGZDept(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                setLoadSuccess(lqtResponse.responseResult());
                // The listener is called without a null check on both paths, so one must be
                // registered before setDeptIds runs.
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        }, req_deptIds);
    }
}
