/*
 * Hosts the four main tabs in a ViewPager and connects the signed-in user to Rong IM. afterCreate
 * registers the Getui push services, stores this activity in Constant.currentActivity, builds the
 * fragment list before the pager that uses it, links each tab label to its page index, and
 * connects with the session user's Rong key. If that key is rejected and the user's status is "2",
 * a new key is fetched, saved to the session and used for one more connect; onResume does the same
 * fetch when the key is blank. Each page change resets every tab to its normal look and then
 * highlights the selected one.
 */
package com.melrivan.nisydgk.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.igexin.sdk.PushManager;
import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.listener.RongIMReceiveMessageListener;
import com.melrivan.nisydgk.service.DpushService;
import com.melrivan.nisydgk.service.IntentService;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.MFragmentPagerAdapter;
import com.melrivan.nisydgk.ui.fragment.ContactsFragment;
import com.melrivan.nisydgk.ui.fragment.HomeFragment;
import com.melrivan.nisydgk.ui.fragment.MyFragment;
import com.melrivan.nisydgk.ui.fragment.NewsFragment;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.LogUtils;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.TextGravity;
import com.net.framework.help.utils.TextViewCompoundDrawablesUtil;
import com.net.framework.help.utils.UIUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends BaseActivity{
	private ArrayList<Fragment> fragmentArrayList;
	private FragmentManager fragmentManager;

	@Bind(R.id.vPager)
	ViewPager vPager;
	@Bind(R.id.tv_home)
	TextView tvHome;
	@Bind(R.id.tv_my)
	TextView tvMy;
	@Bind(R.id.tv_newss)
	TextView tv_newss;
	@Bind(R.id.tv_contacts)
	TextView tv_contacts;


	@Override
	protected int getLayoutId(){
		return R.layout.activity_main;
	}


	@Override
	protected void afterCreate(Bundle savedInstanceState){
		//初始化个推推送
		// 个推SDK：注册消息接收服务
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
		// 个推SDK：以自定义推送服务初始化
		PushManager.getInstance().initialize(this.getApplicationContext(), DpushService.class);
		Constant.currentActivity =this;
		InitFragment();
		InitViewPager();
		// Label-to-page mapping follows the order of fragmentArrayList: news 0, home 1, contacts
		// 2, my 3; onPageSelected uses the same indexes.
		tv_newss.setOnClickListener(new MyOnClickListener(0));
		tvHome.setOnClickListener(new MyOnClickListener(1));
		tv_contacts.setOnClickListener(new MyOnClickListener(2));
		tvMy.setOnClickListener(new MyOnClickListener(3));

		RongIM.setOnReceiveMessageListener(new RongIMReceiveMessageListener(this));
		// The token is the session user's stored Rong key; onSuccess and onError below only log,
		// while onTokenIncorrect may fetch a new key.
		RongIM.connect(Session.getInstance().getUser().getRongyunkey(), new RongIMClient.ConnectCallback() {

			/**
			 * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
			 * 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
			 */
			@Override
			public void onTokenIncorrect() {
				LogUtils.d("tag", "连接错误");
				// Only a non-blank status equal to "2" triggers a fresh key request; for any other
				// user a rejected token is only logged.
				if (!StringUtil.isBlank(Session.getInstance().getUser().getStatus())&&Session.getInstance().getUser().getStatus().equals("2")) {
					// The key request is made for the session user's id, passed after the
					// subscriber, and the result arrives in onNext.
					HttpMethods.getInstance().getrong(new ProgressSubscriber<LqtResponse>(MainActivity.this,false) {
						@Override
						public void onNext(LqtResponse lqtResponse) {
							super.onNext(lqtResponse);
							// The response data is cast to a string map, and "rongyunkey" is used
							// as the new token and kept on the session user. The retry callbacks
							// only log, so a second failure is not retried.
							Map<String, String> data = (Map<String, String>) lqtResponse.getData  ();
							User user = Session.getInstance().getUser();
							user.setRongyunkey(data.get("rongyunkey"));
							Session.getInstance().saveUser(user);
							RongIM.connect(data.get("rongyunkey"), new RongIMClient.ConnectCallback() {

								/**
								 * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
								 * 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
								 */
								@Override
								public void onTokenIncorrect() {
									LogUtils.d("tag", "连接错误");
								}

								@Override
								public void onSuccess(String s) {
									LogUtils.d("tag", "已经连接融云");
									LogUtils.d("tag", "连接正确"+s);
								}

								@Override
								public void onError(RongIMClient.ErrorCode errorCode) {
									LogUtils.d("tag", "连接错误"+errorCode.toString());
								}
							});
						}
					},Session.getInstance().getUser().getUserid());
				}
			}

			@Override
			public void onSuccess(String s) {
				LogUtils.d("tag", "已经连接融云");
				LogUtils.d("tag", "连接正确"+s);
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				LogUtils.d("tag", "连接错误"+errorCode.toString());
			}
		});
	}

	/**
	 * List order is page order, so indexes 0 to 3 are news, home, contacts and my;
	 * MyOnClickListener and onPageSelected both rely on it.
	 */
	private void InitFragment(){
		fragmentArrayList = new ArrayList<>();
		fragmentArrayList.add(new NewsFragment());
		fragmentArrayList.add(new HomeFragment());
		fragmentArrayList.add(new ContactsFragment());
		fragmentArrayList.add(new MyFragment());
		fragmentManager = getSupportFragmentManager();
	}


	/**
	 * 点击导航按钮点击监听器
	 */
	public class MyOnClickListener implements
			android.view.View.OnClickListener
	{
		/**
		 * Page index this label selects, fixed at construction.
		 */
		private int index = 0;


		public MyOnClickListener(int i){
			index = i;
		}


		@Override
		public void onClick(View v){
			// When this changes the page, onPageSelected fires and restyles the tab labels.
			vPager.setCurrentItem(index);
		}
	}

	@Override
	protected void onResume(){
		super.onResume();

		// For a status "2" user with a blank Rong key, this requests a key, keeps it on the
		// session user and connects.
		if (!StringUtil.isBlank(Session.getInstance().getUser().getStatus())&&Session.getInstance().getUser().getStatus().equals("2")) {
			// Only a blank key is fetched here; a key that is present but rejected is handled by
			// onTokenIncorrect in afterCreate.
			if (StringUtil.isBlank(Session.getInstance().getUser().getRongyunkey())) {
				HttpMethods.getInstance().getrong(new ProgressSubscriber<LqtResponse>(this, false) {
					@Override
					public void onNext(LqtResponse lqtResponse) {
						super.onNext(lqtResponse);
						// The value under "rongyunkey" is saved to the session before connecting,
						// so the session holds the new key even if this connect fails.
						Map<String, String> data = (Map<String, String>) lqtResponse.getData  ();
						User user = Session.getInstance().getUser();
						user.setRongyunkey(data.get("rongyunkey"));
						Session.getInstance().saveUser(user);
						RongIM.connect(data.get("rongyunkey"), new RongIMClient.ConnectCallback() {

							/**
							 * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
							 * 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
							 */
							@Override
							public void onTokenIncorrect() {
								LogUtils.d("tag", "连接错误");
							}

							@Override
							public void onSuccess(String s) {
								LogUtils.d("tag", "已经连接融云");
								LogUtils.d("tag", "连接正确" + s);
							}

							@Override
							public void onError(RongIMClient.ErrorCode errorCode) {
								LogUtils.d("tag", "连接错误" + errorCode.toString());
							}
						});

					}
				}, Session.getInstance().getUser().getUserid());
			}
		}
	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager(){
		// The field is already bound by ButterKnife, and this lookup assigns the view with the
		// same id again.
		vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
		// A limit equal to the page count (4) keeps every tab's fragment alive once created, so
		// switching tabs does not rebuild them.
		vPager.setOffscreenPageLimit(fragmentArrayList.size());
		// Starts on index 1, the home page.
		vPager.setCurrentItem(1);
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 重置所有TextView的字体颜色
	 */
	private void resumeViewColor(){
		tvHome.setTextColor(UIUtils.getColor(R.color.gray_deep));
		tvMy.setTextColor(UIUtils.getColor(R.color.gray_deep));
		tv_newss.setTextColor(UIUtils.getColor(R.color.gray_deep));
		tv_contacts.setTextColor(UIUtils.getColor(R.color.gray_deep));
		TextViewCompoundDrawablesUtil.setCompoundDrawables(tvHome, R.mipmap.tab_work_normal, TextGravity.TOP);
		TextViewCompoundDrawablesUtil.setCompoundDrawables(tvMy, R.mipmap.tab_my_normal, TextGravity.TOP);
		TextViewCompoundDrawablesUtil.setCompoundDrawables(tv_newss, R.mipmap.tab_channel_normal, TextGravity.TOP);
		TextViewCompoundDrawablesUtil.setCompoundDrawables(tv_contacts, R.mipmap.tab_better_normal, TextGravity.TOP);
	}

	/**
	 * 定义Viewpager切换监听器
	 */
	public class MyOnPageChangeListener implements
			ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int position){

		}


		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

		}


		@Override
		public void onPageSelected(int position){
			// Indexes outside 0 to 3 match no case and leave the tabs unchanged.
			switch(position) {
				case 0:
					resumeViewColor();
					tv_newss.setTextColor(UIUtils.getColor(R.color.theme_color));
					TextViewCompoundDrawablesUtil.setCompoundDrawables(tv_newss, R.mipmap.tab_channel_pressed, TextGravity.TOP);
					break;
				case 1:
					resumeViewColor();
					tvHome.setTextColor(UIUtils.getColor(R.color.theme_color));
					TextViewCompoundDrawablesUtil.setCompoundDrawables(tvHome, R.mipmap.tab_work_pressed, TextGravity.TOP);
					break;
				case 2:
					resumeViewColor();
					tv_contacts.setTextColor(UIUtils.getColor(R.color.theme_color));
					TextViewCompoundDrawablesUtil.setCompoundDrawables(tv_contacts, R.mipmap.tab_better_pressed, TextGravity.TOP);
					break;
				case 3:
					resumeViewColor();
					tvMy.setTextColor(UIUtils.getColor(R.color.theme_color));
					TextViewCompoundDrawablesUtil.setCompoundDrawables(tvMy, R.mipmap.tab_my_pressed, TextGravity.TOP);
					break;
			}
		}
	}


	/**
	 * 重写返回按键事件，交给应用处理双击退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed here and handed to dblclickExit, so it never reaches the default
		// handler that would finish this activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			MyApplication.getInstance().dblclickExit();
			return true;
		}
		// Only back is taken here; volume and the other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

}
