/*
 * Hosts two MdrSuperviseListFragment tabs, built with status 0 and 1, in a ViewPager with tappable
 * tab labels and a cursor image that slides under the selected label. Setup runs in order: the
 * cursor is sized from the screen width, then the fragment list is built, then the pager gets its
 * adapter. Each onResume re-runs the alert request, and its response writes the returned count
 * into the first tab's label. The toolbar button opens YGZDeptListActivity.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.ui.activity.dept.YGZDeptListActivity;
import com.melrivan.nisydgk.ui.adapter.MFragmentPagerAdapter;
import com.melrivan.nisydgk.ui.fragment.mdr.MdrSuperviseListFragment;
import com.melrivan.nisydgk.viewmodel.AlertVmodel;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.MeasureUtil;
import com.net.framework.help.utils.UIUtils;

import java.util.ArrayList;

/**
 * 多耐菌管理
 */
public class MdrSuperviseMainActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener{

    @Bind(R.id.tv_personal_store)
    TextView tvPersonalStore;
    @Bind(R.id.tv_enterprise_store)
    TextView tvEnterpriseStore;
    @Bind(R.id.iv_cursor)
    ImageView ivCursor;
    @Bind(R.id.vPager)
    ViewPager vPager;

    private int screenW;//屏幕宽度
    private int bmpW; // 动画图片宽度
    private int offset = 0;// 动画图片偏移量
    /**
     * The tab the cursor was last animated to; cursorVieAnimation compares against it and then
     * updates it.
     */
    private int currIndex = 0;// 当前页卡编号
    private int position_1;// 移动一页时的编号
    private ArrayList<Fragment> fragmentArrayList;// Tab页面内容
    private FragmentManager fragmentManager;
    AlertVmodel alertVmodel;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("多耐菌评估");
        steToolbarRightText("关注科室");
        // InitFragment must run before InitViewPager, which reads fragmentArrayList and
        // fragmentManager.
        InitImageView();
        InitFragment();
        InitViewPager();
        tvPersonalStore.setOnClickListener(new MyOnClickListener(0));
        tvEnterpriseStore.setOnClickListener(new MyOnClickListener(1));

        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                JumpManager.getInstance().jumpFromTo(MdrSuperviseMainActivity.this, YGZDeptListActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdr_supervise_main;
    }
    private void InitFragment() {
        fragmentArrayList = new ArrayList<>();
        // The status argument is the only thing that tells the two list fragments apart.
        MdrSuperviseListFragment personalFragment=createMdrListFragmentByStatus(0);
        fragmentArrayList.add(personalFragment);
        MdrSuperviseListFragment enterpriseFragment=createMdrListFragmentByStatus(1);
        fragmentArrayList.add(enterpriseFragment);
        fragmentManager = getSupportFragmentManager();
    }
    private MdrSuperviseListFragment createMdrListFragmentByStatus(int _status){
        MdrSuperviseListFragment mdrSuperviseListFragment=new MdrSuperviseListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("status",_status);
        mdrSuperviseListFragment.setArguments(bundle);
        return mdrSuperviseListFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model is built once and reused. alert runs on every resume, so the count is
        // refreshed after returning from other screens.
        if (alertVmodel == null) {
            alertVmodel = new AlertVmodel(this);
            alertVmodel.setVmResponseListener(this);
        }
        alertVmodel.alert();
    }

    private void InitViewPager() {
        vPager = (ViewPager) findViewById(R.id.vPager);
        vPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // The offscreen limit equals the page count, two, so both fragments stay alive while
        // switching tabs.
        vPager.setOffscreenPageLimit(fragmentArrayList.size());
        vPager.setCurrentItem(0);
        vPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        /**
         * Both labels are reset to black before the selected one gets the theme color, so only one
         * label is highlighted at a time.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    resumeViewColor();
                    tvPersonalStore.setTextColor(UIUtils.getColor(R.color.theme_color));
                    break;
                case 1:
                    resumeViewColor();
                    tvEnterpriseStore.setTextColor(UIUtils.getColor(R.color.theme_color));
                    break;
            }
            cursorVieAnimation(position);
        }
    }


    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            vPager.setCurrentItem(index);
        }
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        // 获取当前屏幕宽度，动态设置图片宽度
        screenW = MeasureUtil.displayWidth(context);
        // The two tabs split the width. On a 1080-pixel screen the cursor is 540 wide, sits at x 0
        // for tab 0 and slides to x 540 for tab 1.
        bmpW = screenW / 2;
        setBmpW(ivCursor, bmpW);
        offset = 0;
        position_1 = screenW / 2;
    }

    /**
     * 设置图片宽度
     */
    private void setBmpW(ImageView iv, int width) {
        ViewGroup.LayoutParams para = iv.getLayoutParams();
        para.width = width;
        iv.setLayoutParams(para);
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Only the first tab's label is rewritten, with the count from alertVmodel, whatever the
        // request id.
        tvPersonalStore.setText("未完成评估("+alertVmodel.getMdrAmount()+")");
    }

    /**
     * 重设页卡文字颜色
     */
    private void resumeViewColor() {
        tvPersonalStore.setTextColor(UIUtils.getColor(R.color.black));
        tvEnterpriseStore.setTextColor(UIUtils.getColor(R.color.black));
    }

    /**
     * 游标动画
     */
    private void cursorVieAnimation(int position) {
        // No animation runs when the tab is unchanged. currIndex is read for the start point
        // before it is overwritten, and setFillAfter keeps the cursor at the end x instead of
        // snapping back.
        if (currIndex != position) {
            Animation animation = new TranslateAnimation(choosePosition(currIndex), choosePosition(position), 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            ivCursor.startAnimation(animation);
        }
    }

    private int choosePosition(int position) {
        // Any position other than 0 maps to position_1, which is enough for two tabs.
        return position == 0 ? offset : position_1;
    }


    private void personalSubmit() {
    }

    private void enterpriseSubmit() {
    }
}
