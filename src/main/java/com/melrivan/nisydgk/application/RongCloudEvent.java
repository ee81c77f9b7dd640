/*
 * Registers one shared instance as RongIM's user, group and group-member info provider and as its
 * conversation behavior listener, answering lookups from lists held in DicTypeInfoSession. init
 * creates that instance at most once, and the constructor does the registration, so nothing is
 * answered and getInstance returns null until init has run. getUserInfo and getGroupInfo scan the
 * session lists in order for a matching id. A portrait click opens ContactInfoActivity carrying
 * the matching Acgroup.
 */
package com.melrivan.nisydgk.application;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.Grouoresult;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.ui.activity.Rongyun.ContactInfoActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Iterator;
import java.util.List;

/**
 * RongCloud Event Manager.
 */
public final class RongCloudEvent implements
		RongIM.UserInfoProvider,
		RongIM.GroupInfoProvider,
		RongIM.GroupUserInfoProvider,
		RongIM.OnReceiveUnreadCountChangedListener,
		RongIM.ConversationBehaviorListener {

	private static final String TAG = RongCloudEvent.class.getSimpleName();

	/**
	 * Null until init runs. getInstance returns it as is, with no creation of its own.
	 */
	private static RongCloudEvent mRongCloudInstance;
	private Context mContext;
	private Handler mHandler;

	/**
	 * 初始化 RongCloud.
	 *
	 * @param context 上下文。
	 */
	public static void init(Context context) {
		// The outer check avoids taking the lock once the instance exists. The inner check stops
		// two threads that both saw null from each building one. Later calls with another context
		// are ignored.
		if (mRongCloudInstance == null) {
			synchronized (RongCloudEvent.class) {
				if (mRongCloudInstance == null) {
					mRongCloudInstance = new RongCloudEvent(context);
				}
			}
		}
	}

	/**
	 * 构造方法。
	 *
	 * @param context 上下文。
	 */
	private RongCloudEvent(Context context) {
		mContext = context;
		// Registration happens here, so the providers and listener go live as soon as init builds
		// the instance.
		initDefaultListener();
		setOtherListener();
	}

	public static RongCloudEvent getInstance() {
		return mRongCloudInstance;
	}

	/**
	 * 初始化 RongCloud 事件监听器。
	 */
	private void initDefaultListener() {
		// The second argument true tells RongIM to cache what the provider returns, so results can
		// be reused instead of calling back here for every display.
		RongIM.setUserInfoProvider(this, true);//设置用户信息提供者。
		RongIM.setGroupInfoProvider(this, true);
		RongIM.setGroupUserInfoProvider(this, true);
		RongIM.setConversationBehaviorListener(this);//设置会话界面操作的监听器。

	}

	/**
	 * 设置其他事件监听，如未读消息，在线状态，正在输入等。
	 */
	public void setOtherListener() {
	}

	private Bitmap getAppIcon() {
		// Loads the application icon through RongContext's package manager. The cast throws
		// ClassCastException if that icon is not a BitmapDrawable.
		BitmapDrawable appDraw = (BitmapDrawable) RongContext.getInstance()
				.getApplicationInfo()
				.loadIcon(RongContext.getInstance().getPackageManager());
		Bitmap appIcon = appDraw.getBitmap();
		return appIcon;
	}


	//用户信息提供者接口。--监听 根据 userid 获取用户信息的监听器。需要开发者实现
	@Override
	public UserInfo getUserInfo(String userId) {
		List<Acgroup> temp = DicTypeInfoSession.getInstance().acgroups;
		// A null acgroups list yields null, meaning no info is supplied for this id.
		if (temp == null) {
			return null;
		} else {
			for (Acgroup orgdoctor : temp) {
				// Ids are compared as strings, so a user id of 42 matches "42". The first matching
				// entry wins, and its icon URL is parsed into the portrait Uri.
				if (String.valueOf(orgdoctor.getUserId()).equals(userId)) {
					return new UserInfo(String.valueOf(orgdoctor.getUserId()), orgdoctor.getDoctorName(), Uri.parse(orgdoctor.getIcofileurl()));
				}
			}
		}
		return null;
	}

	//群组信息提供者。
	@Override
	public Group getGroupInfo(String groupId) {
		List<Grouoresult> groups = DicTypeInfoSession.getInstance().Grouoresult;
		for (int i = 0; i < groups.size(); i++) {
			// Each Grouoresult's Acgroup supplies the gid, name and image. The first entry whose
			// gid equals groupId is returned, and no match gives null.
			if (groups.get(i).getAcgroup().getGid().equals(groupId)) {
				Group group = new Group(String.valueOf(groups.get(i).getAcgroup().getGid()), groups.get(i).getAcgroup().getGname(), Uri.parse(groups.get(i).getAcgroup().getGimg()));
				return group;
			}
		}
		return null;
	}

	//群名片信息提供者。
	@Override
	public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
		// Returns null for every group and user, so no per-group member card is supplied.
		return null;
	}


	@Override
	public void onMessageIncreased(int i) {

	}

	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {

		// The loop does not stop at a match, so the last matching entry is kept. If nothing
		// matches, a null Acgroup is put under the "Acgroup" key for ContactInfoActivity.
		if(userInfo!=null){
			Acgroup orgdoctor=null;
			for(int i=0;i<DicTypeInfoSession.getInstance().acgroups.size();i++){
				if( DicTypeInfoSession.getInstance().acgroups.get(i).getUserId().equals(userInfo.getUserId())){
					orgdoctor=DicTypeInfoSession.getInstance().acgroups.get(i);
				}
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("Acgroup", orgdoctor);
			intent.putExtras(bundle);
			context.startActivity(intent.setClass(context, ContactInfoActivity.class));
		}
		// Returning false lets RongIM go on with its default handling after this activity starts.
		// The callbacks below return false for the same reason.
		return false;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
		return false;
	}

	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String s) {
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		return false;
	}
}
