/*
 * Submits a MultipleResistantBean together with a status through HttpMethods.submitMdrSupervise.
 * It records success from responseResult() and then calls loadResponseFinish, under
 * REQUEST_ID_SUBMITMDRSUPEVISE.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class SubmitMdrSuperviseVModel extends BaseViewModel {
    /**
     * Named values for the status field. submitMdrSupervise sends whatever status holds, without
     * comparing it against these.
     */
    public static final Integer MDR_SUPERVISE_DOING = 2;
    public static final Integer MDR_SUPERVISE_FINISH = 3;

    public MultipleResistantBean multipleResistantBean;
    /**
     * Sent after the bean as the second request argument.
     */
    public Integer status;

    public SubmitMdrSuperviseVModel(Context context) {
        super(context);
        requestId = HttpMethods.REQUEST_ID_SUBMITMDRSUPEVISE;
    }

    /**
     * 提交　重新添加阳性数据后得提交数据
     */
    public void submitMdrSupervise() {
        HttpMethods.getInstance().submitMdrSupervise(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                setLoadSuccess(lqtResponse.responseResult());
                loadResponseFinish();
            }
        }, multipleResistantBean, status);
    }
}
