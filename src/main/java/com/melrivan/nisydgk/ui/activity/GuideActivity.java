/*
 * Shows one pager page per entry in bgRes, each a GuideFragment told its index through its
 * arguments. afterCreate builds the fragment list before the pager, because the adapter takes the
 * list and fragment manager that InitFragment fills. A page listener keeps currentItem up to date,
 * and a touch listener reads it: a leftward swipe of at least a quarter of the screen width on the
 * last page calls jumpMain. jumpMain records the installed version code under "firstCodeRun",
 * opens the main screen and closes this one with a fade.
 */
package com.melrivan.nisydgk.ui.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.adapter.MFragmentPagerAdapter;
import com.melrivan.nisydgk.ui.fragment.GuideFragment;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.utils.PackageInfoUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity{
	private ArrayList<Fragment> fragmentArrayList;
	private FragmentManager fragmentManager;
	/**
	 * The array length sets the page count, so adding an entry adds a guide page; the last index,
	 * length - 1, is the only page a swipe can leave from.
	 */
	public int[] bgRes = { R.drawable.guide_gb_1, R.drawable.guide_gb_2, R.drawable.guide_gb_3, R.drawable.guide_gb_4};
	/**
	 * Written by onPageSelected and read by the touch listener, so it reflects the page most
	 * recently selected.
	 */
	private int currentItem;

	@Bind(R.id.viewpager)
	ViewPager mViewPager;


	@Override
	protected int getLayoutId(){
		return R.layout.activity_guide;
	}


	@Override
	protected void afterCreate(Bundle savedInstanceState){
		InitFragment();
		InitViewPager();
	}

	/**
	 * 初始化fragmentArrayList集合
	 */
	private void InitFragment(){
		fragmentArrayList = new ArrayList<>();
		final int count = bgRes.length;
		for(int index = 0; index < count; index++) {
			fragmentArrayList.add(createFragment(index));
		}
		fragmentManager = getSupportFragmentManager();
	}

	/**
	 * 创建GuideFragment
	 */
	private Fragment createFragment(int index){
		GuideFragment guideFragment = new GuideFragment();
		Bundle bundle = new Bundle();
		// The index reaches the fragment under "positionKey", so this key must match the one the
		// fragment reads from its arguments.
		bundle.putInt("positionKey", index);
		guideFragment.setArguments(bundle);
		return guideFragment;
	}

	/**
	 * 设置viewpager适配器以及缓存数量并添加切换页面监听器
	 */
	private void InitViewPager(){
		mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setCurrentItem(0);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int position){

			}


			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

			}


			@Override
			public void onPageSelected(int position){
				currentItem = position;
			}
		});
		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			float startX;
			float endX;
			float startY;
			float endY;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						//按下时
						startX = event.getX();
						startY = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						//移动时
						break;
					case MotionEvent.ACTION_UP:
						//抬手时X
						endX = event.getX();
						endY = event.getY();
						WindowManager wm = (WindowManager) getApplicationContext()
								.getSystemService(Context.WINDOW_SERVICE);

						Point outSize = new Point();
						wm.getDefaultDisplay().getSize(outSize);

						// 得到屏幕的宽
						int mScreenWidth = outSize.x;
						if(currentItem == bgRes.length - 1) {
							//在最后一张图的时候向左滑动，并且大于屏幕的1/4宽度
							if(startX - endX > 0 && ((startX - endX) >= (mScreenWidth / 4))) {
								jumpMain();
							}
						}
						break;
					default:
						break;
				}

				// Returning false leaves the event unconsumed, so the pager still receives it and
				// keeps paging normally.
				return false;
			}
		});
	}

	public void jumpMain(){
		// WelcomeActivity compares this stored value with the installed version code, so the guide
		// is skipped until the version changes.
		SharedPreferencesHelp.getInstance(GuideActivity.this).setValue("firstCodeRun", PackageInfoUtil.getPackageInfo(context).versionCode);
		JumpReality.startMainJump(context);
		// The main screen is started first, then this activity is closed, and the fade transition
		// is applied to that change.
		onBackPressed();
		Animation();
	}

	private void Animation(){
		overridePendingTransition(R.anim.fade, R.anim.hold);
	}

}
