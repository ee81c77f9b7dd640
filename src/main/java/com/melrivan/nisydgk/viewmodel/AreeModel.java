/*
 * Loads the area list for the id in areid through HttpMethods.GetArea. The list is kept only when
 * the result code is "0", success or failure is recorded, and then any registered listener is
 * notified with requestId.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Area;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class AreeModel extends BaseViewModel {
    public ArrayList<Area> getList() {
        return list;
    }

    public void setList(ArrayList<Area> list) {
        this.list = list;
    }

    public ArrayList<Area> list;

    public String getAreid() {
        return areid;
    }

    public void setAreid(String areid) {
        this.areid = areid;
    }

    public String areid ;

    public AreeModel( Context context){
        super(context);

    }

    public final void GetArea(){
        HttpMethods.getInstance().GetArea(new ProgressSubscriber<LqtResponse<ArrayList<Area>>>(getContext(),true){
            @Override
            public void onNext(LqtResponse<ArrayList<Area>> response) {
                super.onNext(response);
                if (response.getResult().equals("0")){
                    setLoadSuccess(true);
                    // On failure the list is left untouched, so it may still hold data from an
                    // earlier call or be null.
                    list = response.getData();
                } else {
                    setLoadSuccess(false);
                }
                // The null check lets callers skip registering a listener.
                if (getVmResponseListener() != null){
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }

        },areid);
    }

}
