/*
 * Uploads the picture file at path for the user key. On result "0" it stores the returned
 * "photopath" in photopath and in the session User, saved with Session.updateUser. Any other
 * result marks the load failed. A registered listener is notified with REQUEST_ID_FILE, not
 * requestId. Set path and key before calling uploadImage, because both are read when the request
 * is built.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.Map;

/**
 * 头像上传
 * */
public class UpLoadImageModel extends BaseViewModel {

    public String path;///图片路径

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Sent after path as the second request argument.
     */
    public String key;//  用户编号
    public String photopath;//  返回的图片路径

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public UpLoadImageModel(Context context) {
        super(context);
    }
    ///////////////两参//////////////////头像上传
    public final void uploadImage() {
        HttpMethods.getInstance()
                .uploadImage(new ProgressSubscriber<LqtResponse>(getContext(),true){

                                 @Override
                                 public void onNext(LqtResponse commonResponse) {
                                     super.onNext(commonResponse);
                                     if ( commonResponse.getResult().equals("0"))
                                     {
                                        setLoadSuccess(true);
                                         // The data is cast to a map of strings, and "photopath"
                                         // must be present, because toString() is called on it.
                                         Map<String, String> hashMap = (Map<String, String>) commonResponse.getData();
                                         photopath=hashMap.get("photopath").toString();
                                         // The session's user gets the new path and is saved back
                                         // with updateUser.
                                         User user1 = Session.getInstance().getUser();
                                         user1.setPhotopath(photopath);
                                         Session.getInstance().updateUser(user1);
                                     }
                                     else {
                                         // On failure, photopath and the session user are left
                                         // unchanged.
                                         setLoadSuccess(false);
                                     }
                                     if (getVmResponseListener() != null) {
                                         // The request id is fixed here rather than taken from
                                         // requestId.
                                         getVmResponseListener().loadResponseFinish(HttpMethods.REQUEST_ID_FILE);
                                     }
                                 }
                             }
                        , path
                        , key
                );
    }
}
