/*
 * Signs in the current session user by sending their user id to HttpMethods.sign. On result "0" it
 * copies job type, unit, department and area values from the response map into the session User.
 * It also looks up the job type's display name in DicTypeInfoSession.jobTypeList, sets fixed
 * status and signHospital values, and saves the user with Session.updateUser. Any other result
 * marks the load failed. A registered listener is then notified with REQUEST_ID_SIGN, not
 * requestId.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.Map;

public class SingVmodel extends BaseViewModel {
    public SingVmodel(Context context) {
        super(context);
    }

    ///////////////一参//////////////////签到
    public final void sing() {
        // The user id is read from Session when the request is built, so a user must already be in
        // the session.
        HttpMethods.getInstance()
                .sign(new ProgressSubscriber<LqtResponse>(getContext(), true) {
                          @Override
                          public void onNext(LqtResponse lqtResponse) {
                              super.onNext(lqtResponse);
                              // Success is "0"; the response data is treated as a map from String
                              // to String.
                              if (lqtResponse.getResult().equals("0")) {

                                  /**
                                   * 签到成功后，将user 信息存入session
                                   */
                                  Map<String,String> map= (Map<String,String>) lqtResponse.getData();
                                  // The User returned by the session has its fields set one by one
                                  // and is then passed back to updateUser.
                                  User user1=Session.getInstance().getUser();
                                  user1.setJobtype(map.get("jobType"));
                                  // Scans every entry without stopping early. If several entries
                                  // share the code, the last match sets the name; if none match,
                                  // the previous name is kept.
                                  for (int i = 0; i <DicTypeInfoSession.getInstance().jobTypeList.size() ; i++) {
                                      // When the map has no "jobType", the lookup yields null, and
                                      // equals(null) is false, so nothing matches.
                                      if (DicTypeInfoSession.getInstance().jobTypeList.get(i).getDictCode().equals(map.get("jobType")))
                                      {
                                          user1.setJobTypeName(DicTypeInfoSession.getInstance().jobTypeList.get(i).getDictName());
                                      }
                                  }

                                  user1.setUnitname(map.get("unitName"));
                                  user1.setDepname(map.get("depName"));
                                  user1.setAreapathname(map.get("areaPathName"));
                                  user1.setDepno(map.get("depNo"));
                                  user1.setUnitid(map.get("unitId"));
                                  user1.setAreaid(map.get("areaId"));
                                  // Fixed values, written on every successful sign-in whatever the
                                  // response holds.
                                  user1.setStatus("2");
                                  user1.setSignHospital("3");

                                  Session.getInstance().updateUser(user1);

                              } else {

                                  // A failed sign-in leaves the session user unchanged.
                                  setLoadSuccess(false);
                              }
                              if (getVmResponseListener() != null) {
                                  // The request id is fixed here rather than taken from requestId.
                                  getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_SIGN);
                              }
                          }
                      }
                        , Session.getInstance().getUser().getUserid()
                );
    }


}
