/*
 * Fetches two alert counts for the session user's id and unit, stores them in mdrAmount and
 * cdcAmount, and then notifies the listener with requestId. The server sends the counts as doubles
 * in a map, so they are formatted to whole numbers before parsing.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.text.DecimalFormat;
import java.util.Map;

public class AlertVmodel extends BaseViewModel {

    public int getMdrAmount() {
        return mdrAmount;
    }

    public void setMdrAmount(int mdrAmount) {
        this.mdrAmount = mdrAmount;
    }

    public int getCdcAmount() {
        return cdcAmount;
    }

    public void setCdcAmount(int cdcAmount) {
        this.cdcAmount = cdcAmount;
    }

    int mdrAmount;
    int cdcAmount;

    public AlertVmodel(Context context) {
        super(context);
    }

    public final void alert(){
        HttpMethods.getInstance().alert(new ProgressSubscriber<LqtResponse>(getContext(),false){
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                if ( lqtResponse.getResult().equals("0") ){
                    setLoadSuccess(true);
                    Map<String,Double> map = (Map<String,Double>) lqtResponse.getData();
                    // DecimalFormat("0") prints the double with no decimals using half-even
                    // rounding, e.g. 3.0 becomes "3" and 2.5 becomes "2", so parseInt always
                    // receives a plain integer string. A missing key yields null, which format
                    // rejects with an exception.
                    mdrAmount =  Integer.parseInt(new DecimalFormat("0").format(map.get("mdrAmount")));
                    cdcAmount =  Integer.parseInt(new DecimalFormat("0").format(map.get("cdcAmount")));
                } else {
                    setLoadSuccess(false);
                }
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        },Session.getInstance().getUser().getUserid(),Session.getInstance().getUser().getUnitid());
    }
}
