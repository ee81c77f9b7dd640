/*
 * Submits an assessment form acsmid together with count, in two ways. submit sends the pair,
 * treats "0" as success, and shows the server message otherwise. submiteval sends the same pair
 * and, only when that succeeds, chains a getmast request for acsmid. When getmast returns "0" with
 * data, submiteval opens AssessmentCompleteDeatilActivity carrying the MasterList. Set count and
 * acsmid before calling either method.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.MasterList;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentCompleteDeatilActivity;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.UIUtils;

public class SubmitVmodel extends BaseViewModel {
    public String acsmid;//评估单ID

    /**
     * Sent before acsmid in both requests, as a string, without being checked.
     */
    public String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAcsmid() {
        return acsmid;
    }

    public void setAcsmid(String acsmid) {
        this.acsmid = acsmid;
    }

    public SubmitVmodel(Context context) {
        super(context);
    }


    ///////////////两参//////////////////提交
    public void submit() {
        HttpMethods.getInstance()
                .submit(new ProgressSubscriber<LqtResponse>(getContext(), true) {
                            @Override
                            public void onNext(LqtResponse lqtResponse) {
                                super.onNext(lqtResponse);
                                // Success is "0"; on any other code the server message is shown
                                // with UIUtils.shortToast.
                                if (lqtResponse.getResult().equals("0")) {
                                    setLoadSuccess(true);
                                } else {
                                    setLoadSuccess(false);
                                    UIUtils.shortToast(lqtResponse.getMsg());
                                }
                                // Notified after both outcomes, using the inherited requestId.
                                if (getVmResponseListener() != null) {
                                    getVmResponseListener().loadResponseFinish(requestId);
                                }
                            }
                        }
                        , count
                        , acsmid
                );

    }


    ///////////////两参//////////////////提交评估
    public void submiteval() {
        // The two requests run one after the other: getmast starts inside the first one's onNext,
        // so it never runs when the first is rejected.
        HttpMethods.getInstance().
                submiteval( new ProgressSubscriber<LqtResponse>(getContext(), true) {

                    @Override
                    public void onNext(LqtResponse lqtResponse) {
                        super.onNext(lqtResponse);
                        // 提交被拒：不取详情、不跳转，留在本页
                        if (!lqtResponse.getResult().equals("0")) {
                            setLoadSuccess(false);
                            UIUtils.shortToast(lqtResponse.getMsg());
                            // Ends through loadResponseFinish here, while the success chain
                            // notifies through getVmResponseListener directly. The return skips
                            // the getmast call.
                            loadResponseFinish();
                            return;
                        }
                        // The nested subscriber uses the enclosing model's getContext().
                        HttpMethods.getInstance()
                                .getmast(new ProgressSubscriber<LqtResponse<MasterList>>(getContext(), true) {

                                             @Override
                                             public void onNext(LqtResponse<MasterList> masterListLqtResponse) {
                                                 super.onNext(masterListLqtResponse);

                                                 // Needs both a "0" result and non-null data; a "0"
                                                 // with null data counts as failure, and no screen is
                                                 // opened.
                                                 if (masterListLqtResponse.getResult().equals("0") && masterListLqtResponse.getData() != null) {
                                                     /**
                                                      * 跳转下个页面
                                                      */
                                                     Bundle mbundle = new Bundle();
                                                     // The MasterList is stored under "malist", and the
                                                     // receiving activity must read the same key.
                                                     mbundle.putSerializable("malist", masterListLqtResponse.getData());
                                                     JumpManager.getInstance().jumpFromTo(getContext(), AssessmentCompleteDeatilActivity.class, mbundle);
                                                     // The flag is set after the jump is started and
                                                     // before the listener below is called.
                                                     setLoadSuccess(true);

                                                 } else {
                                                     setLoadSuccess(false);
                                                 }
                                                 if (getVmResponseListener() != null) {
                                                     getVmResponseListener().loadResponseFinish(requestId);
                                                 }
                                             }
                                         }

                                        ,""+acsmid
                                );

                    }



                }
                        , count
                        , acsmid
                )
        ;

    }

}
