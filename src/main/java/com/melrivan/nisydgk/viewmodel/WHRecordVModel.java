/*
 * Fetches a list of WashHandRecord rows filtered by req_status and stores it in
 * response_whRecordList. hwRecordList sends the request through HttpMethods. When the reply
 * succeeds and carries a page, that page's rows replace the list. Whether the reply succeeds,
 * fails or errors, the listener is notified with the record-list request id, so the caller should
 * check isLoadSuccess first.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtPage;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.List;

public class WHRecordVModel extends BaseViewModel {

    /**
     * These are the two values for req_status: "1" selects finished records and "0" unfinished
     * ones, matching the comment on req_status.
     */
    public static final String WH_RECORDLIST_FINISH="1";
    public static final String WH_RECORDLIST_NOTFINISH="0";

    public WHRecordVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_WHRECORDLIST;
    }

    public String req_status;//状态(0未完成 1已完成 )
    public List<WashHandRecord> response_whRecordList;


    public void hwRecordList(){
        HttpMethods.getInstance().hwRecordList(new ProgressSubscriber<LqtResponse<LqtPage<WashHandRecord>>>(getContext(),true) {
            @Override
            public void onNext(LqtResponse<LqtPage<WashHandRecord>> response) {
                super.onNext(response);
                setLoadSuccess(response.responseResult());
                // On a failed result or a null page the earlier list is kept, not cleared.
                if (isLoadSuccess() && response.getData() != null) {
                    response_whRecordList = response.getData().getRows();
                }
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        },req_status);
    }

}
