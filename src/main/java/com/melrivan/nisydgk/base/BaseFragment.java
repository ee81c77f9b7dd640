/*
 * Base class for the app's fragments. onCreateView inflates the subclass layout from getLayoutId,
 * binds the optional views and then calls afterCreate, and onDestroyView unbinds them again.
 * Subclasses call enabledRefresh to set up pull-to-refresh and a vertical list. After each load
 * they call dataRefreshView, which stops the spinner and updates an AutoLoadOnScrollListener from
 * the returned count and current_page. enabledNullView shows or hides the empty-data view.
 */
package com.melrivan.nisydgk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.listener.AutoLoadOnScrollListener;
import com.net.framework.help.utils.StringUtil;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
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
	/**
	 * Created only in configRecyclerView and only when recyclerView is bound, so it is null until
	 * then.
	 */
	public LinearLayoutManager mLinearLayoutManager;
	/**
	 * Optional, because not every layout has a toolbar title; steToolBarTitle checks it for null
	 * first.
	 */
	@Nullable
	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	/**
	 * 下拉刷新
	 */
	@Nullable
	@Bind(R.id.swipe_container)
	public SwipeRefreshLayout mSwipeRefreshLayout;

	@Nullable
	@Bind(R.id.recyclerView)
	public RecyclerView recyclerView;
	/**
	 * 无 数据 视图
	 */
	@Nullable
	@Bind(R.id.ll_null)
	LinearLayout ll_null;
	/**
	 * 提示文字
	 */
	@Nullable
	@Bind(R.id.tv_null_msg)
	TextView tv_null_msg;

	/**
	 * 获取布局ID
	 *
	 * @return 布局ID
	 */
	protected abstract int getLayoutId();

	/**
	 * 视图创建后
	 *
	 * @param savedInstanceState
	 */
	protected abstract void afterCreate(Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before inflating so that afterCreate and configRecyclerView, which runs from it,
		// already have a context.
		context = getActivity();
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(getLayoutId(), container, false);
		// 初始化 view
		ButterKnife.bind(this, rootView);
		//后续操作
		afterCreate(savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound fields are null until the next onCreateView, so helpers that use
		// them must not run in between.
		ButterKnife.unbind(this);
	}

	/**
	 * 设置 toolbar 标题
	 */
	protected void steToolBarTitle(String titleName) {
		if (toolbarTitle != null) {
			toolbarTitle.setText(titleName);
		}
	}

	//设置宿主 activity 的 toolbar 是否显示返回按钮
	public void setfinish(Boolean enabled) {
		// The host must be an AppCompatActivity or the cast throws, and a null Boolean throws when
		// it is unboxed below.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(enabled);
		}
	}

	//启用 刷新 样式等
	protected void enabledRefresh() {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
					R.color.theme_color);
			// Pull gestures call onRefresh, which does nothing here unless a subclass overrides
			// it.
			mSwipeRefreshLayout.setOnRefreshListener(this);
		}
		configRecyclerView();
	}

	protected void configRecyclerView() {
		// The page is reset to 1 even when the layout has no recyclerView.
		current_page = DEFAULT_PAGE;
		if (recyclerView != null) {
			mLinearLayoutManager = new LinearLayoutManager(context);
			recyclerView.setLayoutManager(mLinearLayoutManager);
			// Tells the list that changes to its items do not change its own size.
			recyclerView.setHasFixedSize(true);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * 数据刷新完成
	 *
	 * @param count             请求 返回 总条目
	 * @param mAutoLoadListener 滑动自动加载数据 监听器
	 */
	protected void dataRefreshView(int count, AutoLoadOnScrollListener mAutoLoadListener) {
		//停止视图刷新
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		if (mAutoLoadListener != null) {
			// Clears the listener's loading lock so the next scroll can ask for another page. For
			// example, a count of 15 keeps existData true, while 9 stops further loads. When
			// current_page is 1, the listener's page goes back to 1, so the next scroll asks for
			// page 2.
			mAutoLoadListener.setLoading(false);
			//判断 是否还有数据
			mAutoLoadListener.setExistData(count >= 15);//默认请求条目数量 15 条
			//页面数据复位
			mAutoLoadListener.pageRestore(current_page == DEFAULT_PAGE);
		}
	}

	/**
	 * 显示无 数据 视图
	 *
	 * @param visibility 视图显示 隐藏
	 * @param msg        显示 文字
	 */
	protected void enabledNullView(int visibility, String msg) {
		// Unlike the other helpers this does no null check, so it needs ll_null in the layout, and
		// tv_null_msg as well when showing text.
		ll_null.setVisibility(visibility);
		// A blank message, or hiding the view, leaves the earlier text in place.
		if (visibility == View.VISIBLE && !StringUtil.isBlank(msg)) {
			tv_null_msg.setText(msg);
		}
	}
}
