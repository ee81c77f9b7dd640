/*
 * Loads one record by amsmId and turns the response data map into a MultipleResistantBean using
 * MapUtil.toObject. Set amsmId before calling queryMdrDetailItem. The constructor fixes requestId
 * to REQUEST_ID_QUERYMDRDETAILITEM.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.MapUtil;

import java.util.Map;

/**
 * 耐药监督详情加载
 */
public class QueryMdrDetailVModel extends BaseViewModel {
    /**
     * Assigned only after a successful load, so a failed load keeps whatever bean was there
     * before.
     */
    public MultipleResistantBean multipleResistantBean;
    public Long amsmId;

    public QueryMdrDetailVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_QUERYMDRDETAILITEM;
    }

    /**
     * 耐药监督上报详情加载
     */
    public void queryMdrDetailItem() {
        HttpMethods.getInstance().queryMdrDetailItem(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse mdrListBeanlqtResponse) {
                super.onNext(mdrListBeanlqtResponse);
                // responseResult() decides success, and the map is converted only when it is true.
                setLoadSuccess(mdrListBeanlqtResponse.responseResult());
                if (isLoadSuccess()){
                    multipleResistantBean = MapUtil.toObject((Map) mdrListBeanlqtResponse.getData(), MultipleResistantBean.class);
                }
                loadResponseFinish();
            }

            // Errors from the subscriber also set the flag false and end in loadResponseFinish, so
            // every outcome finishes the same way.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                loadResponseFinish();
            }
        }, amsmId);
    }
}
