/*
 * View model that sends the group id, unit id and name through HttpMethods.updateac and, once a
 * response arrives, notifies the registered listener with requestId. Callers set gid, gunitid and
 * gname before calling updateac; the remaining request arguments are sent as empty strings.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

public class AcgroupModel extends BaseViewModel {

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGunitid() {
        return gunitid;
    }

    public void setGunitid(String gunitid) {
        this.gunitid = gunitid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String gid;
    public String gunitid;
    public String gname;


    public AcgroupModel(Context context ){
        super(context);

    }

    public final void updateac(){
        HttpMethods.getInstance().updateac( new ProgressSubscriber<LqtResponse>(getContext(), true){
            @Override
            public void onNext(LqtResponse response1) {
                // The result code is not inspected here, so isLoadSuccess keeps its earlier value
                // and the listener fires for any delivered response.
                super.onNext(response1);
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        }, gid,gunitid,gname,"","","","");
    }
}
