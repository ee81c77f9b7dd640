/*
 * Loads the list of units for one area. Gethospbyarea sends areid and, on result code "0", stores
 * the returned units in list and marks the load successful; otherwise it marks the load failed.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Unit;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class HospByAreaModel extends BaseViewModel {


    /**
     * Area id sent with the request; set it before calling Gethospbyarea.
     */
    public String areid;

    public ArrayList<Unit> getList() {
        return list;
    }

    public void setList(ArrayList<Unit> list) {
        this.list = list;
    }

    public ArrayList<Unit> list;
    public String getAreid() {
        return areid;
    }

    public void setAreid(String areid) {
        this.areid = areid;
    }

    public HospByAreaModel(Context context) {
        super(context);

    }

    public final void Gethospbyarea() {

        HttpMethods.getInstance().Gethospbyarea(new ProgressSubscriber<LqtResponse<ArrayList<Unit>>>(getContext(), false) {
            @Override
            public void onNext(LqtResponse<ArrayList<Unit>> response) {
                super.onNext(response);
                if (response.getResult().equals("0")) {
                    setLoadSuccess(true);
                    // On any other code list keeps its old contents.
                    list = response.getData();

                } else {
                    setLoadSuccess(false);
                }
                if (getVmResponseListener() != null) {
                    // Finishes with the fixed REQUEST_ID_UNIT rather than requestId, so listeners
                    // tell this response apart by that id.
                    getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_UNIT);
                }
            }
        }, areid);
    }
}
