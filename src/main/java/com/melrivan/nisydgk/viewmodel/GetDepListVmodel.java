/*
 * Fetches a dictionary list for the category in type through HttpMethods.getdeplist. The list is
 * stored only on a "0" result, success or failure is recorded, and then any registered listener is
 * notified with requestId.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class GetDepListVmodel extends BaseViewModel {

    public ArrayList<DicTypeInfo> getList() {
        return list;
    }

    public void setList(ArrayList<DicTypeInfo> list) {
        this.list = list;
    }

    public ArrayList<DicTypeInfo> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String type;

    public GetDepListVmodel(Context context) {
        super(context);
    }

    public final void getdeplist(){
        HttpMethods.getInstance().getdeplist(new ProgressSubscriber<LqtResponse<ArrayList<DicTypeInfo>>>(getContext(),true){
            @Override
            public void onNext(LqtResponse<ArrayList<DicTypeInfo>> response) {
                super.onNext(response);
                if (response.getResult().equals("0")){
                    setLoadSuccess(true);
                    // The list is replaced rather than appended, so each successful call discards
                    // the earlier results, while a failed call leaves the old list in place.
                    list = response.getData();
                } else {
                    setLoadSuccess(false);
                }
                // When no listener is set, the call finishes without notifying anyone.
                if (getVmResponseListener() != null ){
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        },type);
    }

}
