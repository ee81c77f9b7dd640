/*
 * Asks the server for the latest app version and keeps the answer in public fields that the caller
 * reads once its listener fires. upgrade() sends the request through HttpMethods. The subscriber's
 * onNext stores the result code. When that code is "0", it also unpacks the version code, version
 * number and file path from the response data. Any other code marks the load as failed, and the
 * listener then gets the update-app request id.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.Share;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.text.DecimalFormat;
import java.util.Map;

public class UpgradeVmodel extends BaseViewModel {

    public String result;
    public Integer newVersion_no;
    public String newVerson_code;
    public String filePath;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getNewVersion_no() {
        return newVersion_no;
    }

    public void setNewVersion_no(Integer newVersion_no) {
        this.newVersion_no = newVersion_no;
    }

    public String getNewVerson_code() {
        return newVerson_code;
    }

    public void setNewVerson_code(String newVerson_code) {
        this.newVerson_code = newVerson_code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public UpgradeVmodel(Context context) {
        super(context);
    }

    public final void upgrade() {
       HttpMethods.getInstance().upgrade(new ProgressSubscriber<LqtResponse<Share>>(getContext(),false) {
           @Override
           public void onNext(LqtResponse<Share> shareLqtResponse) {
               super.onNext(shareLqtResponse);
               result = shareLqtResponse.getResult();
               // "0" is the only code read as carrying version data; any other code leaves the
               // three version fields at their earlier values.
               if(shareLqtResponse.getResult().equals("0")){
                   Map<String,String> map = (Map<String,String>)(shareLqtResponse.getData());
                   newVerson_code = map.get("versionCode").toString();
                   // DecimalFormat("0") writes a number with no fraction digits, so a parsed 12.0
                   // becomes "12" before Integer.parseInt reads it.
                   newVersion_no = Integer.parseInt(new DecimalFormat("0").format(map.get("versionNo")));
                   filePath = map.get("filePath").toString();
               }else {
                   setLoadSuccess(false);
               }

              if(getVmResponseListener()!=null)
                  getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_UPDATEAPP);

           }
       });
    }
}
