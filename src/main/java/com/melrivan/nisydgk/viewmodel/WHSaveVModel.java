/*
 * Sends the req_ fields to the server through HttpMethods.whSave and reports success or failure to
 * the listener under the save request id. The caller fills the req_ fields and then calls hwSave.
 * The reply body is not read, so response_whRecordList is never set here.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.List;

public class WHSaveVModel extends BaseViewModel {

    /**
     * The two values for req_status: WH_SUBMIT "1" submits and WH_ZSAVE "0" saves temporarily, as
     * its comment states.
     */
    public static final String WH_SUBMIT ="1";
    public static final String WH_ZSAVE ="0";


    public WHSaveVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_WHSAVE;
    }



    public String req_depNo;
    public String req_depName;
    public String req_status;//状态(1提交 0暂存)
    public String req_startTime;
    public String req_id;
    public String req_params;
    public List<WashHandRecord> response_whRecordList;


    /**
     * The fields are passed in the order depNo, depName, status, startTime, id, params, and
     * whSave's parameters must follow that order.
     */
    public void hwSave(){
        HttpMethods.getInstance().whSave(new ProgressSubscriber<LqtResponse>(getContext(),true) {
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
        },req_depNo,req_depName,req_status,req_startTime,req_id,req_params);
    }

}
