/*
 * Uploads every path in willUploadList as a separate request and collects the server paths of the
 * uploaded images in responseImgPathList.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 适用于多图上传的ViewModel<br>
 */

public class MultiImageUploadViewModel extends BaseViewModel {

	// 打算上传的图片路径列表
	public List<String> willUploadList;

	// 上传后响应中返回的图片路径列表
	public List<String> responseImgPathList;

	public MultiImageUploadViewModel(Context context) {
		super(context);
		// Every upload callback reports this fixed request id.
		this.requestId = HttpMethods.REQUEST_ID_MULTIIMAGEUPLOAD;
		this.responseImgPathList = new ArrayList<>();
	}
	/**
	 * willUploadList must be set before the call. The listener is called once per image, not once
	 * per batch, and returned paths are added in the order responses arrive, which need not match
	 * the input order.
	 */
	public void uploadAllImages(){
		//遍历本地图片路径逐个上传

		for (String willUploadImgPath : willUploadList){
			//开启异步上传
			HttpMethods.getInstance().uploadImage(new ProgressSubscriber<LqtResponse>(getContext(), true) {
				@Override
				public void onNext(LqtResponse response) {
					setLoadSuccess(response.responseResult());
					if(isLoadSuccess()){
						Map<String, String> map = (Map<String, String>) response.getData();
						String uploadedImg = map.get("photopath").toString();
						responseImgPathList.add(uploadedImg);
					}
					getVmResponseListener().loadResponseFinish(requestId);
				}
			}, willUploadImgPath,"UUU");
		}
	}

}
