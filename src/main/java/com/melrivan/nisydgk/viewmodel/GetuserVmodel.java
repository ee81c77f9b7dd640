/*
 * Fetches the profile of the user held in the session and merges it into that session user.
 * getuser sends the session user's id and, on result code "0", keeps the returned Userinfo in
 * user, copies its fields onto the session User with fallback values for missing ones, and writes
 * that User back through Session.updateUser. Success or failure is recorded through
 * setLoadSuccess. The response listener, when set, is told the request finished under requestId in
 * either case.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.bean.Userinfo;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.StringUtil;

public class GetuserVmodel extends BaseViewModel {

    /**
     * Last profile returned by getuser; it keeps its previous value when the server answers with
     * any code other than "0".
     */
    public Userinfo user;

    public Userinfo getUser() {
        return user;
    }

    public void setUser(Userinfo user) {
        this.user = user;
    }

    public GetuserVmodel(Context context) {
        super(context);

    }

    /**
     * Reads the user id from the session before the request is sent, so a user must already be
     * logged in; the result arrives later in onNext.
     */
    public final void getuser() {

        HttpMethods.getInstance().getuser(new ProgressSubscriber<LqtResponse<Userinfo>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<Userinfo> response) {
                super.onNext(response);
                // Only "0" counts as success; any other code skips the merge below and leaves the
                // session user unchanged.
                if (response.getResult().equals("0")) {
                    setLoadSuccess(true);
                 user=response.getData();
                    // Load success is already set at this point, so an exception thrown while
                    // merging is caught and printed but the request still reports success.
                    try {
                        User   user1 =Session.getInstance().getUser();
                        // A null field becomes the "未设置" display text rather than an empty value;
                        // for example, a null email is shown as that text.
                        if(user.getEmail()==null){
                            user1.setEmail("未设置");
                        }else{
                            user1.setEmail(user.getEmail());
                        }
                        if(user.getRealname()==null){
                        user1.setName("未设置");
                        }else{
                            user1.setName(user.getRealname());
                        }
                        if(user.getSex()==null)
                        {
                            user1.setSex("未设置");
                        }else{
                            user1.setSex(user.getSex());
                        }
                        if(user.getMobilenum()==null){
                            user1.setPhone("未设置");
                        }else{
                            user1.setPhone(user.getMobilenum());
                        }
                       if(user.getDepname()==null){
                           user1.setDepname("未设置");
                       }else{
                           user1.setDepname(user.getDepname());
                       }
                       if(user.getWeixin()==null){
                           user1.setWeixin("未设置");
                       }else{
                           user1.setWeixin(user.getWeixin());
                       }
                       if(user.getJobTypeName()==null){
                           user1.setJobTypeName("未设置");
                       }else{
                           user1.setJobTypeName(user.getJobTypeName());
                       }
                       // The job type code falls back to an empty string, not to the display text;
                       // the photo path below does the same.
                       if(user.getJobtype()==null){
                           user1.setJobtype("");
                       }else{
                            user1.setJobtype(user.getJobtype());
                       }
                        if(user.getHeadship()==null){
                            user1.setHeadship("未设置");
                        }else{
                            user1.setHeadship(user.getHeadship());
                        }
                        if(user.getAreapathname()==null){
                            user1.setAreapathname("未设置");
                        }else{
                            user1.setAreapathname(user.getAreapathname());
                        }
                        if(user.getUnitname()==null){
                            user1.setUnitname("未设置");
                        }else{
                            user1.setUnitname(user.getUnitname());
                        }
                        if(user.getShowRoleName()==null){
                            user1.setShowDepName("未设置");
                        }else{
                            user1.setShowDepName(user.getShowRoleName());
                        }
                        if (user.getPhotopath()==null) {
                            user1.setPhotopath("");
                        } else {
                            user1.setPhotopath(user.getPhotopath());
                        }
                        // A missing status defaults to "1".
                        if (user.getStatus()==null) {
                            user1.setStatus("1");
                        } else {
                            user1.setStatus(user.getStatus());
                        }
                        // The department number is copied only when it is not blank, so a blank or
                        // null value keeps the number already in the session.
                        if (!StringUtil.isBlank(user.getDepNo())) {
                            user1.setDepno(user.getDepNo());
                        }
                        // Persists the merged user, so code reading Session after
                        // loadResponseFinish sees the new values.
                        Session.getInstance().updateUser(user1);
                    } catch (Exception e) {
                        System.out.println("sdfsdfsdfsf:"+e);
                    }
                } else {
                    setLoadSuccess(false);
                }
                // Runs for both success and failure, after the session has been updated.
                if (getVmResponseListener() != null) {
                    getVmResponseListener().loadResponseFinish(requestId);
                }
            }
        }, Session.getInstance().getUser().getUserid());
    }
}
