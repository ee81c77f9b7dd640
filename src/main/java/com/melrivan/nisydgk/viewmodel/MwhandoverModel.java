/*
 * Handles Mwhandover handover records. getMWHandoverList loads the records for a unit, year, month
 * and department into arrayList. addMwhandover submits mwhandover and keeps the raw result code in
 * result. SureMwhandover confirms the record named by mwhandoverId with the session user's id and
 * name and the wherewaste value. Each method reports completion to the response listener under
 * requestId when one is set, and none sets the load flag itself.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class MwhandoverModel extends BaseViewModel {

    public String mwhandoverId;
    /**
     * Package-private list filled by getMWHandoverList; it keeps its previous value when the
     * result code is not "0".
     */
    ArrayList<Mwhandover> arrayList;
    public String getMwhandoverId() {
        return mwhandoverId;
    }

    public void setMwhandoverId(String mwhandoverId) {
        this.mwhandoverId = mwhandoverId;
    }
    public String getWherewaste() {
        return wherewaste;
    }

    public void setWherewaste(String wherewaste) {
        this.wherewaste = wherewaste;
    }

    /**
     * Sent only by SureMwhandover, between the user's name and mwhandoverId.
     */
    public String wherewaste;
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Raw result code from the last addMwhandover call, stored before the listener fires so the
     * view can check it then.
     */
    public String result;
    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String unitId;
    public String getDisposalwasteYear() {
        return disposalwasteYear;
    }

    public void setDisposalwasteYear(String disposalwasteYear) {
        this.disposalwasteYear = disposalwasteYear;
    }

    public String disposalwasteYear;
    public String getDisposalwasteMonth() {
        return disposalwasteMonth;
    }

    public void setDisposalwasteMonth(String disposalwasteMonth) {
        this.disposalwasteMonth = disposalwasteMonth;
    }

    public String disposalwasteMonth;
    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String depId;
    public Mwhandover getMwhandover() {
        return mwhandover;
    }

    public void setMwhandover(Mwhandover mwhandover) {
        this.mwhandover = mwhandover;
    }

    public ArrayList<Mwhandover> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Mwhandover> arrayList) {
        this.arrayList = arrayList;
    }

    public Mwhandover mwhandover;

    public MwhandoverModel(Context context) {
        super(context);
    }

    /**
     * Sends unitId, disposalwasteYear, disposalwasteMonth and depId as filters; set them before
     * calling.
     */
    public final void getMWHandoverList() {

        HttpMethods.getInstance().getMWHandoverList(new ProgressSubscriber<LqtResponse<ArrayList<Mwhandover>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<ArrayList<Mwhandover>> response) {
                super.onNext(response);
                if (response.getResult().equals("0")) {
                    arrayList=response.getData();

                }
                if(getVmResponseListener() != null){
                    getVmResponseListener().loadResponseFinish(requestId);
                }

            }
        },  unitId ,disposalwasteYear,disposalwasteMonth,depId);

    }

    public final void  addMwhandover() {

        HttpMethods.getInstance().addMwhandover(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse response) {
                // This handler does not call super.onNext, and a failed call reaches onError
                // instead, so neither result nor the listener is touched.
                result=response.getResult();
                if(response.getResult().equals("0")){
                }
                if(getVmResponseListener() != null){
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        }, mwhandover);

    }


    /**
     * Reads the user id and name from the session at call time, so a user must be logged in and
     * mwhandoverId must be set; the listener is notified whatever the result code.
     */
    public final void SureMwhandover() {

        HttpMethods.getInstance().sureMwHandover(new ProgressSubscriber<LqtResponse>(getContext(), true) {
            @Override
            public void onNext(LqtResponse response) {
                super.onNext(response);

                if(getVmResponseListener() != null){
                    getVmResponseListener().loadResponseFinish(requestId);
                }

            }
        }, Session.getInstance().getUser().getUserid(),Session.getInstance().getUser().getName(),wherewaste,mwhandoverId );

    }

}
