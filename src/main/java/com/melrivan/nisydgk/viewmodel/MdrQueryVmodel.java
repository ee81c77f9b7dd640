/*
 * Runs the mdrquery request for the session user's unit, filtered by department and by a start
 * date and an end date. On result code "0" it stores the returned Patho list in list and marks
 * success; otherwise it marks failure. In both cases it reports to the listener when one is set.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Patho;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class MdrQueryVmodel extends BaseViewModel {

    public ArrayList<Patho> getList() {
        return list;
    }

    public void setList(ArrayList<Patho> list) {
        this.list = list;
    }

    public ArrayList<Patho> list;
    public String getDep() {
        return dep;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    /**
     * Department filter, sent together with the two date strings.
     */
    public String dep;
    public String getQueryStartDate() {
        return queryStartDate;
    }

    public void setQueryStartDate(String queryStartDate) {
        this.queryStartDate = queryStartDate;
    }

    public String queryStartDate;
    public String getQueryEndDate() {
        return queryEndDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    public String queryEndDate;

    public MdrQueryVmodel(Context context) {
        super(context);
    }



    /**
     * Takes the unit id from the session user at call time, so a user must be logged in; set dep,
     * queryStartDate and queryEndDate before calling.
     */
    public final void mdrquery() {

        HttpMethods.getInstance().mdrquery(new ProgressSubscriber<LqtResponse<ArrayList<Patho>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<ArrayList<Patho>> response) {
                super.onNext(response);
                if (response.getResult().equals("0")) {
                    setLoadSuccess(true);
                    // Replaces list with the server's list; on failure the previous list stays.
                    list = response.getData();
                } else {
                    setLoadSuccess(false);
                }
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        },Session.getInstance().getUser().getUnitid(),dep,queryStartDate,queryEndDate);
    }


}
