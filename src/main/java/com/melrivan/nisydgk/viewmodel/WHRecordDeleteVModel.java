/*
 * Deletes the record whose id is in req_whId through HttpMethods.whDeleteById, then reports the
 * outcome to the listener under the fixed delete request id.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class WHRecordDeleteVModel extends BaseViewModel {
    public WHRecordDeleteVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_WHRECORDDELETE;
    }

    public Long req_whId;


    /**
     * req_whId must be set before calling, as it is read when the request is built. Both the reply
     * path and the error path notify the listener exactly once.
     */
    public void hwRecordDelete(){
        HttpMethods.getInstance().whDeleteById(new ProgressSubscriber<LqtResponse>(getContext(),true) {
            @Override
            public void onNext(LqtResponse response) {
                super.onNext(response);
                setLoadSuccess(response.responseResult());
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        },req_whId);
    }

}
