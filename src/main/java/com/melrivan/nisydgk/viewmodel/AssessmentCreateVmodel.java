/*
 * Creates an assessment for a department and type through HttpMethods.createassessment. On a "0"
 * result it opens AssessmentSteeringActivity and passes the returned Master in a Bundle under the
 * key "master". The listener is then told with HttpMethods.REQUEST_ID_CREATE rather than
 * requestId. Callers set depid, depname and asctid first.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentSteeringActivity;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class AssessmentCreateVmodel extends BaseViewModel {
    public String getDepid() {
        return depid;
    }

    public void setDepid(String depid) {
        this.depid = depid;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getAsctid() {
        return asctid;
    }

    public void setAsctid(String asctid) {
        this.asctid = asctid;
    }

    public String depid;
    public String depname;
    public String asctid;

    public Master master;
    public AssessmentCreateVmodel(Context context){
        super(context);

    }

    public void create(){
        HttpMethods.getInstance().createassessment(new ProgressSubscriber<LqtResponse<Master>>(getContext(),true) {
            @Override
            public void onNext(LqtResponse<Master> response) {
                super.onNext(response);
                if (response.getResult().equals("0")) {
                    // The success branch never calls setLoadSuccess(true), so after a successful
                    // create isLoadSuccess keeps its prior value; only failure sets it.
                    master = response.getData();
                    Bundle bundle = new Bundle();
                    // putSerializable requires Master to be Serializable, and the opened activity
                    // reads it back under the same "master" key.
                    bundle.putSerializable("master",master);
                    JumpManager.getInstance().jumpFromTo(AssessmentCreateVmodel.this.getContext(), AssessmentSteeringActivity.class,bundle);
                } else {
                    setLoadSuccess( false );
                }
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_CREATE);
                }
            }
        }, depid,depname,asctid);
    }
}
