/*
 * Sends a not-execute request for one record. notExecuteMdr posts req_amsmId, notexecuteType and
 * zyid, shows a toast with the outcome, and finishes the request under the fixed
 * REQUEST_ID_NOTEXECUTEMDR id.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.UIUtils;

public class NotExecuteMdrVMdodel extends BaseViewModel {

    public String zyid;

    public Long req_amsmId;

    public String notexecuteType;

    public NotExecuteMdrVMdodel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_NOTEXECUTEMDR;
    }


    public void notExecuteMdr() {
        HttpMethods.getInstance().mdrNotExecuteByAmsmId(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse response) {
                super.onNext(response);
                // Success comes from responseResult(); a failed result shows no toast but still
                // finishes the request.
                setLoadSuccess(response.responseResult());
                if (isLoadSuccess()) {
                    UIUtils.shortToast("操作成功");
                }
                loadResponseFinish();
            }
            // A transport error marks the load failed, shows a failure toast and still calls
            // loadResponseFinish, so the view is not left waiting.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.shortToast("操作失败");
                setLoadSuccess(false);
                loadResponseFinish();
            }
        },req_amsmId,notexecuteType,zyid);

    }

}
