/*
 * Re-submits the existing record amsmId and keeps the new id the server returns under the key
 * "amsmId" in reAmsmId. The response data is typed as a HashMap from String to Long. reAmsmId is
 * written only on success. Both success and error end in loadResponseFinish under
 * REQUEST_ID_RECREATEMDRSUPERVISE.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.HashMap;

/**
 * 耐药监督数据（重新上报）；
 */
public class ReCreateMdrVModel extends BaseViewModel {
    public MultipleResistantBean multipleResistantBean;
    public Long amsmId;  // 耐药监督详情id
    public Long reAmsmId; // 返回的amsmId

    public ReCreateMdrVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_RECREATEMDRSUPERVISE;
    }

    public void reCreateMdrSupervise() {
        HttpMethods.getInstance().reCreateMdrSupervise(new ProgressSubscriber<LqtResponse<HashMap<String, Long>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<HashMap<String, Long>> mdrListBeanlqtResponse) {
                super.onNext(mdrListBeanlqtResponse);
                // responseResult() sets the flag, and the map is read only when that flag is true.
                setLoadSuccess(mdrListBeanlqtResponse.responseResult());
                if (isLoadSuccess()) {
                    HashMap<String, Long> longResponseInfo = mdrListBeanlqtResponse.getData();
                    // If the key is missing, get returns null, so reAmsmId can be null even after
                    // a success.
                    reAmsmId = longResponseInfo.get("amsmId");
                }
                loadResponseFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                loadResponseFinish();
            }
        }, amsmId);
    }
}
