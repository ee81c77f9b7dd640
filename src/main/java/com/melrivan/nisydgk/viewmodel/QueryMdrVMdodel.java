/*
 * Fetches one page of records filtered by status. It sends status, page and rows to
 * HttpMethods.queryMdrdata and converts the returned list of maps into MultipleResistantBean
 * objects. The number of items received goes to setPageSize. Both success and error end in
 * loadResponseFinish under REQUEST_ID_QUERYMDRDATA.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryMdrVMdodel extends BaseViewModel {
    public QueryMdrVMdodel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_QUERYMDRDATA;
    }

    public ArrayList<MultipleResistantBean> mdrBeanList;
    public Integer status; // 状态 （0表示待上报，1表示待监督，2表示待消除耐药，3表示已消除耐药）
    public Integer page; // 页数
    /**
     * Requested page size; the count actually received, not this value, is what reaches
     * setPageSize.
     */
    public Integer rows = 50;

    /**
     * 耐药监督指定类型查询
     */
    public void queryMdrdata() {
        HttpMethods.getInstance().queryMdrdata(new ProgressSubscriber<LqtResponse>(getContext(), false) {
            @Override
            public void onNext(LqtResponse mdrListBeanlqtResponse) {
                super.onNext(mdrListBeanlqtResponse);
                setLoadSuccess(mdrListBeanlqtResponse.responseResult());
                // Converted whether or not responseResult() was true; the cast expects the data to
                // be a list of maps.
                List<Map<String, Object>> listData = (List<Map<String, Object>>) mdrListBeanlqtResponse.getData();
                // The cast requires MapUtil.toList to hand back an ArrayList.
                mdrBeanList = (ArrayList<MultipleResistantBean>) MapUtil.toList(listData, MultipleResistantBean.class);
                // Example: rows is 50 and the server returns 12 items, so setPageSize(12) is
                // called.
                setPageSize(mdrBeanList.size());
                loadResponseFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                loadResponseFinish();
            }
        }, status, page, rows);
    }
}
