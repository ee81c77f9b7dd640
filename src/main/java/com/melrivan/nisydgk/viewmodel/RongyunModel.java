/*
 * Runs three requests for user and group data. getunituser loads users for unitid and userid into
 * list. getgrup loads every group into the shared DicTypeInfoSession. getgidgroup loads the group
 * gid into grouoresult. Each request reads its fields when it is built, so set unitid and userid,
 * or gid, first. The success codes differ: "0" for the user list and the single group, "1" for the
 * group list.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.Grouoresult;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class RongyunModel extends BaseViewModel {


    public String unitid;//单位id

    public String userid;//用户id

    public String gid;//群组id

    /**
     * Filled by getunituser on result "0"; a failed call keeps the previous list.
     */
    public ArrayList<Acgroup> list;

    /**
     * Filled by getgidgroup on result "0"; any other result keeps the previous value.
     */
    public Grouoresult grouoresult;

    public String getUserids() {
        return userids;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public String userids;//用户id

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Grouoresult getGrouoresult() {
        return grouoresult;
    }

    public void setGrouoresult(Grouoresult grouoresult) {
        this.grouoresult = grouoresult;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public ArrayList<Acgroup> getList() {
        return list;
    }

    public void setList(ArrayList<Acgroup> list) {
        this.list = list;
    }

    public RongyunModel(Context context) {
        super(context);
    }


    ///////////////两参//////////////////用户信息
    public final void getunituser() {
        HttpMethods.getInstance()
                .getunituser(new ProgressSubscriber<LqtResponse<ArrayList<Acgroup>>>(getContext(), true) {
                                 @Override
                                 public void onNext(LqtResponse<ArrayList<Acgroup>> arrayListLqtResponse) {
                                     super.onNext(arrayListLqtResponse);
                                     // Only "0" counts as success. Otherwise the server message is
                                     // shown and list is left unchanged. The load flag is not set
                                     // on either path.
                                     if ( arrayListLqtResponse.getResult().equals("0"))
                                     {
                                         list = arrayListLqtResponse.getData();
                                     }
                                     else {
                                         Toast.makeText(getContext(),arrayListLqtResponse.getMsg(),Toast.LENGTH_SHORT).show();
                                     }
                                     // The listener is called after both outcomes, with the
                                     // inherited requestId.
                                     if (getVmResponseListener() != null) {
                                         getVmResponseListener().loadResponseFinish(requestId);
                                     }
                                 }
                             }

                        , unitid
                        , userid
                );


    }

    ///////////////无参//////////////////获取所有群组
    public final void getgrup() {
        HttpMethods.getInstance().getacgrup(new ProgressSubscriber<LqtResponse<ArrayList<Grouoresult>>>(getContext(), true){

            @Override
            public void onNext(LqtResponse<ArrayList<Grouoresult>> arrayListLqtResponse) {
                super.onNext(arrayListLqtResponse);
                // Here success is "1", unlike the other two requests. The list goes into the
                // DicTypeInfoSession singleton, so any code reading that instance sees it. No
                // listener is notified by this request.
                if (arrayListLqtResponse.getResult().equals("1")){
                    DicTypeInfoSession.getInstance().Grouoresult = arrayListLqtResponse.getData();
                }
            }
        });
    }

    ///////////////一参//////////////////查询对应ID的群
    public final void getgidgroup() {
        HttpMethods.getInstance().getgidacgrup(new ProgressSubscriber<LqtResponse<Grouoresult>>(getContext(), true) {

            @Override
            public void onNext(LqtResponse<Grouoresult> arrayListLqtResponse) {
                super.onNext(arrayListLqtResponse);
                // Any result other than "0" leaves grouoresult unchanged and shows no message, but
                // the listener below is still called.
                if (arrayListLqtResponse.getResult().equals("0"))
                {
                    grouoresult=arrayListLqtResponse.getData();
                }
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        },gid);
    }

}
