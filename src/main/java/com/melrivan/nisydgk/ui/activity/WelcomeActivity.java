/*
 * Waits on two conditions before routing: a three-second Timer task and, for a logged-in user
 * whose isunitnull is false, a config load through ConfigInfoVModel. The timer thread, the load
 * callback and onResume all call automaticLogin. automaticLogin is synchronized and returns early
 * until the time is up, any started load has succeeded and the activity is resumed, so a route
 * postponed while paused happens on return. A failed load shows a dialog whose button starts the
 * load again.
 */
package com.melrivan.nisydgk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.ConfigInfoVModel;
import com.net.framework.help.dialog.CustomSimpleDialog;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.utils.PackageInfoUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen splash. After three seconds (or, if it was left meanwhile, once it shows again) it
 * routes by session state to jumRest, the main screen or login, then finishes.
 */
public class WelcomeActivity extends Activity implements BaseViewModel.ViewModelResponseListener,CustomSimpleDialog.DialogCallback{

	private Timer timer;
	private ConfigInfoVModel configInfoVModel;
	private SharedPreferencesHelp sharedPreferencesHelp;
	private boolean isTimingOk = false;
	private boolean isLoadHospData = false;
	/**
	 * Volatile because the timer thread reads it through automaticLogin while the main thread
	 * writes it in onPause and onResume.
	 */
	private volatile boolean isPaused = false;
	private CustomSimpleDialog errorDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		timer = new Timer();
		timer.schedule(startActivityTime, 3000);
		sharedPreferencesHelp = SharedPreferencesHelp.getInstance(this);
		// configInfoVModel stays null for every other user, which automaticLogin treats as no load
		// to wait for.
		if (Session.getInstance().isLogin && !Session.getInstance().getUser().isunitnull()) {
			configInfoVModel = new ConfigInfoVModel();
			configInfoVModel.setContext(this);
			configInfoVModel.setVmResponseListener(this);
			configInfoVModel.loadConfigInfo();
		}
	}

	/**
	 * Runs once on the Timer's background thread, not on the main thread.
	 */
	private TimerTask startActivityTime = new TimerTask() {

		@Override
		public void run(){
			isTimingOk = true;
			automaticLogin();

		}
	};

	/**
	 * 自动登录
	 */
	private synchronized void automaticLogin(){
		// 等到满三秒、配置已加载且本页在前台(只路由一次)
		if (!isTimingOk || (configInfoVModel != null && !isLoadHospData) || isPaused || isFinishing()) return;

		// A logged-in user with isunitnull goes to jumRest with their phone. Other logged-in users
		// go to the main screen (after the guide, once per installed version), and everyone else goes to login.
		if(Session.getInstance().isLogin) {
			if (Session.getInstance().getUser().isunitnull()) {
				JumpReality.jumRest(this,Session.getInstance().getUser().getPhone(),"");
			}else if (Constant.isOpenGuide && sharedPreferencesHelp.getValue("firstCodeRun", 0) != PackageInfoUtil.getPackageInfo(this).versionCode) {
				JumpManager.getInstance().jumpFromTo(this, GuideActivity.class);
			}else {
				JumpReality.startMainJump(this);
			}
		}else {
			JumpManager.getInstance().jumpFromTo(this, LoginActivity.class);
		}
		// finish makes isFinishing true, so a later call from onResume or the load callback
		// returns at the guard instead of routing again.
		finish();
		Animation();

	}

	@Override
	public void loadResponseFinish(int requestId){
		// Only a successful load unblocks routing; after a failure, routing waits until a reload
		// started from the dialog succeeds.
		if(configInfoVModel.isLoadSuccess()){
			isLoadHospData = true;
			automaticLogin();
		}else {
			// The dialog is created once and reused for later failures.
			if (errorDialog == null) {
				errorDialog = new CustomSimpleDialog(this, this);
			}
			errorDialog.getSimpleSingleBtn("温馨提示", "重新加载", "加载数据出错", null);
		}
	}

	@Override
	public void onDialogButtonOk(Object observer){
		configInfoVModel.loadConfigInfo();
	}


	@Override
	protected void onResume(){
		super.onResume();
		isPaused = false;
		automaticLogin();
	}


	@Override
	protected void onPause(){
		super.onPause();
		isPaused = true;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Cancelling drops the pending task if the activity is destroyed before the three seconds
		// pass.
		timer.cancel();
	}

	private void Animation(){
		overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
