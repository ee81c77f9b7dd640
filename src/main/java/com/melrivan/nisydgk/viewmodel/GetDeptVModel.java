/*
 * Loads hospital departments filtered by req_depType through HttpMethods.getDeptList and reports
 * them under the fixed id REQUEST_ID_GETDEPTLIST.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.HospDept;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.List;

/**
 * 获取科室列表
 */
public class GetDeptVModel extends BaseViewModel {

    public String req_depType;
    public List<HospDept> listHospDept;


    public GetDeptVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_GETDEPTLIST;
    }


    public void loadDeptList() {
        HttpMethods.getInstance().getDeptList(new ProgressSubscriber<LqtResponse<List<HospDept>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<List<HospDept>> response) {
                super.onNext(response);
                // The data is stored before the result is checked, so listHospDept holds whatever
                // the server returned even when the result is a failure.
                listHospDept = response.getData();
                setLoadSuccess(response.responseResult());
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also reach the listener, so the screen hears back whether the request
                // succeeds, fails or throws. Neither callback null-checks the listener, so it must
                // be set first.
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        }, req_depType);
    }
}
