/*
 * Base activity that gives subclasses a shared toolbar, transparent status bar, swipe-to-go-back,
 * pull-to-refresh list and empty-state view. onCreate registers the activity with
 * ActivityStackManager and the CatchException callback, inflates getLayoutId when it is non-zero,
 * binds views, sets up the toolbar and swipe-back, then calls afterCreate. onDestroy undoes the
 * stack entry and binding. Subclasses call enabledRefresh to wire up refresh and the list, and
 * dataRefreshView after each load to stop the spinner and update paging. Back from the key or the
 * toolbar either slides the page away or kills it, optionally after a confirm dialog.
 */
package com.melrivan.nisydgk.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.listener.AutoLoadOnScrollListener;
import com.net.framework.help.catchexception.CatchException;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.statusbar.StatusBarUtils;
import com.net.framework.help.utils.InputMethodUitle;
import com.net.framework.help.utils.LogUtils;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;
import com.net.framework.help.widget.MySwipeRefreshLayout;
import com.net.view.swipebacklayout.SwipeBackActivity;
import com.net.view.swipebacklayout.SwipeBackLayout;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends SwipeBackActivity implements CatchException.CatchExceptionCallback, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * 请求默认 页
	 */
	public final static int DEFAULT_PAGE = 1;
	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 默认 当前页
	 */
	public int current_page;
	public ActivityStackManager activityStackManager;
	/**
	 * Set during onCreate by initSwipeBackLayout, and read by onBackPressed to choose how the
	 * activity closes.
	 */
	protected SwipeBackLayout mSwipeBackLayout;
	public LinearLayoutManager mLinearLayoutManager;
	@Nullable
	@Bind(R.id.toolbar)
	public Toolbar mToolbar;
	@Nullable
	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Nullable
	@Bind(R.id.toolbar_right_text)
	public TextView toolbarRightText;
	@Nullable
	@Bind(R.id.toolbar_right_iv)
	public ImageView toolbar_right_iv;
	/**
	 * 下拉刷新
	 */
	@Nullable
	@Bind(R.id.swipe_container)
	public MySwipeRefreshLayout mSwipeRefreshLayout;

	@Nullable
	@Bind(R.id.recyclerView)
	public RecyclerView recyclerView;
	/**
	 * 无 网络 视图
	 */
	@Nullable
	@Bind(R.id.ll_null)
	LinearLayout ll_null;
	/**
	 * 图标
	 */
	@Nullable
	@Bind(R.id.iv_null_icon)
	ImageView iv_null_icon;
	/**
	 * 提示文字
	 */
	@Nullable
	@Bind(R.id.tv_null_msg)
	TextView tv_null_msg;

	//为1时，点击toolbar返回键先弹出退出确认dialog
	public int confirmOnBack = 0;
	private AlertDialog dialog;

	/**
	 * toolbar
	 * @return
	 */
	@Nullable
	public  Toolbar getmToolbar(){
		return mToolbar;

	};

	@Nullable
	public TextView getToolbarTitle(){
		return  toolbarTitle;

	}
	/**
	 * 隐藏toolbar
	 */
	public  void setGone(){
		if (mToolbar!=null){
			mToolbar.setVisibility(View.GONE);

		}
	}
	public  void  setview(){
		if (mToolbar!=null){
			mToolbar.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 获取布局ID
	 *
	 * @return 布局ID
	 */
	protected abstract int getLayoutId();

	/**
	 * 设置字体正常
	 *
	 * @return
	 */
	@Override
	public Resources getResources() {
		// Every call applies a fresh default Configuration, whose font scale is 1, so text keeps
		// its normal size whatever the system font setting is.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	/**
	 * 创建后
	 *
	 * @param savedInstanceState
	 */
	protected abstract void afterCreate(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// This activity is both the context and the callback. collapseException below is the
		// callback method it receives.
		CatchException.getInstance().setContext(this, this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//进入界面时 始终隐藏软键盘
		activityStackManager = ActivityStackManager.getInstance();
		//添加 至 activit堆栈
		activityStackManager.addActivity(this);
		// 显示的界面
		if (getLayoutId() != 0) {
			// setContentView must run before ButterKnife.bind so the views exist to be found. With
			// a layout id of 0, binding and toolbar setup are skipped and every bound field stays
			// null.
			setContentView(getLayoutId());
			// 初始化 view
			ButterKnife.bind(this);
			//设置 toolbar
			setToolbar(mToolbar);

		}
		//设置滑动关闭 当前 activity
		initSwipeBackLayout();
		//后续操作
		afterCreate(savedInstanceState);


	}

	/**
	 * 设置滑动关闭 当前 activity
	 */
	private void initSwipeBackLayout() {
		//获取 SwipeBackLayout
		mSwipeBackLayout = getSwipeBackLayout();
		//设置 滑动方式 1 -屏幕左边缘拖动
		mSwipeBackLayout.setEdgeTrackingEnabled(1);

		LogUtils.println("类名===" + this.getClass().getName());
		// The full class name is compared with the package name plus ".ui.activity.MainActivity".
		// With package com.melrivan.nisydgk, only com.melrivan.nisydgk.ui.activity.MainActivity
		// has the gesture turned off.
		if (!this.getClass().getName().equals(getPackageName() + ".ui.activity.MainActivity")) {
			LogUtils.println("启动");
			// 如果不是主界面可以支持手势返回
			mSwipeBackLayout.setEnableGesture(true);
		} else {
			mSwipeBackLayout.setEnableGesture(false);
		}

	}


	/*************************************************
	 *
	 * toolbar设置
	 *
	 ***********************************************/

	protected void steToolBarTitle(String titleName) {
		steToolBarTitle(titleName, true);
	}
	protected void steToolBarTitle(int titleNameRes) {
		steToolBarTitle(titleNameRes, true);
	}
	protected void steToolBarTitle(int titleName, boolean isHomeAsUpEnabled) {
		steToolBarTitle(getString(titleName), isHomeAsUpEnabled);
	}
	/**
	 * The title is set only when toolbarTitle is bound. Passing false leaves the current
	 * home-as-up state untouched rather than turning it off.
	 */
	protected void steToolBarTitle(String titleName, boolean isHomeAsUpEnabled) {
		if (toolbarTitle != null) {
			toolbarTitle.setText(titleName);
			if (isHomeAsUpEnabled) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled);
			}
		}
	}

	protected void steToolbarRightText(String text) {
		if (toolbarRightText != null) {
			// Setting the text also makes the view visible, so a hidden right-hand label
			// reappears.
			steToolbarRightTextVisibility(View.VISIBLE);
			toolbarRightText.setText(text);
		}
	}
	protected void steToolbarRightText(int textRes) {
		steToolbarRightText(getString(textRes));
	}
	protected void steToolbarRightTextVisibility(int visibility) {
		if (toolbarRightText != null) {
			toolbarRightText.setVisibility(visibility);
		}
	}

	protected void setToolbarRightTextOnClickListener(View.OnClickListener onClickListener) {
		if (toolbarRightText != null) {
			toolbarRightText.setOnClickListener(onClickListener);
		}
	}

	public void setToolbar(Toolbar mToolbar) {
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			// The action bar's own title is hidden because titles are shown in the toolbarTitle
			// view instead.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		// Runs even when there is no toolbar, in which case the status bar helper is given a null
		// action bar view.
		setTransparentStatusbar();
	}

	protected void setTransparentStatusbar() {
		StatusBarUtils.from(this).setTransparentStatusbar(true).setActionbarView(mToolbar).process();
	}

	protected void initTitleBar(String title) {
	}

	//启用 刷新 样式等
	protected void enabledRefresh() {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
					R.color.theme_color);
			mSwipeRefreshLayout.setOnRefreshListener(this);
		}


		configRecyclerView();
	}

	protected void configRecyclerView() {
		// Resets paging to the first page on every call, including the one enabledRefresh makes.
		current_page = DEFAULT_PAGE;
		if (recyclerView != null) {
			// Vertical linear list. Fixed size means item changes do not trigger a relayout of the
			// RecyclerView itself.
			mLinearLayoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(mLinearLayoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
		}
	}

	/**
	 * 滑动到 初始状态
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * 数据刷新完成
	 *
	 * @param count                请求 返回 总条目
	 * @param mAutoLoadListener 滑动自动加载数据 监听器
	 */
	protected void dataRefreshView(int count, AutoLoadOnScrollListener mAutoLoadListener) {//刷新 视图等
		swipeRefreshLayoutRefreshing();
		if (mAutoLoadListener != null) {
			mAutoLoadListener.setLoading(false);//设置加载更多
			//判断 是否还有数据
			mAutoLoadListener.setExistData(count >= 15);//默认请求条目数量 15 条
			//页面数据复位
			mAutoLoadListener.pageRestore(current_page == DEFAULT_PAGE);//current_page 当前页数

		}

	}

	/**
	 * 刷新 停止
	 */
	protected void swipeRefreshLayoutRefreshing() {//停止视图刷新
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * 显示无 网络 视图
	 *
	 * @param visibility    视图显示 隐藏
	 * @param resDrawable 图片drawble id 资源
	 * @param msg         显示 文字
	 */
	protected void enabledNullView(int visibility, int resDrawable, String msg) {
		ll_null.setVisibility(visibility);
		// The icon and text change only when showing the view. A resDrawable of 0 or a blank
		// message keeps the previous content.
		if (visibility == View.VISIBLE) {
			if (resDrawable != 0) {
				iv_null_icon.setImageResource(resDrawable);
			}
			if (!StringUtil.isBlank(msg)) {
				tv_null_msg.setText(msg);
			}
		}
	}


	protected void enabledNullView(int visibility, int resDrawable) {
		enabledNullView(visibility, resDrawable, null);
	}


	protected void enabledNullView(int visibility, String msg) {
		enabledNullView(visibility, 0, msg);
	}

	// 重写onDestroy方法
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The activity leaves the stack manager before its views are unbound.
		activityStackManager.removeActivity(this);
		ButterKnife.unbind(this);
	}

	/**
	 * 提示 输入组件错误 提示
	 *
	 * @param view     提示视图
	 * @param message 提示内容
	 */
	public void errorHint(View view, int message) {//错误 提示
		// Shakes the view and moves focus to it. A message of 0 shows no toast.
		shakeAnimation(this, view);
		if (message != 0)
			UIUtils.shortToast(message);
	}

	/**
	 * 提示动画
	 *
	 * @param context
	 * @param view
	 */
	private void shakeAnimation(Activity context, View view) {
		Animation shake = AnimationUtils.loadAnimation(context,
				R.anim.shake);
		view.startAnimation(shake);
		view.requestFocus();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void collapseException() {
		MyApplication.getInstance().systemExit();
	}

	//返回键处理：可滑动返回时滑动关闭，否则直接结束
	@Override
	public void onBackPressed() {
		InputMethodUitle.hideSoftKeyboard(this);
		// When ismEnable reports true, the activity is dropped from the manager's list and slid
		// off screen. Otherwise killActivity closes it.
		if (mSwipeBackLayout.ismEnable()) {
			ActivityStackManager.getInstance().removeListActivity(this);
			scrollToFinishActivity();
		} else {
			ActivityStackManager.getInstance().killActivity(this);
		}

	}

	//toolbar后退键的点击事件监听方法
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is handled, yet true is returned for every item, so all menu
		// selections are consumed here.
		if (item.getItemId() == android.R.id.home) {
			if (confirmOnBack == 1) {
				// A value of 1 asks for confirmation first, and any other value goes straight
				// back.
				showziliaodialog();
			} else {
				onBackPressed();
			}

		}
		return true;
	}

	//设置confirmOnBack，为1时后退键先弹出确认dialog
	public void setConfirmOnBack(int num) {
		confirmOnBack = num;
	}

	//设置toolbar是否显示返回按钮
	public void setfinish(Boolean enabled) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
	}

	/***************************************************************
	 * 退出确认dialog处理
	 **************************************************************/
	public void showziliaodialog() {
		// A new dialog is built on each call. Confirming calls onBackPressed, and the cancel
		// listener does nothing itself.
		this.dialog = new AlertDialog(this);
		dialog.builder();
		dialog.setTitle("提示");
		dialog.setMsg("退出后评价表将不保存");
		dialog.setCanceledOnTouchOutside(false);

		// 确认退出按钮
		dialog.setPositiveButton("确认退出", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});
		// 取消按钮
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		dialog.show();

	}


}
