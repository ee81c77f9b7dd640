/*
 * Lets an activity's content draw under a transparent status bar on KitKat or later, and can push
 * a header view down by the status bar height. from() creates the helper, the setters record the
 * options, and process() applies them. Each call to process() adds the status bar height to the
 * header view again.
 */
package com.net.framework.help.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：StatusBarUtils.from(activity).setTransparentStatusbar(true).setActionbarView(toolbar).process();
 * 状态栏透明后内容会延伸到状态栏下面，标题栏视图加高一个状态栏的高度并下移内容。
 */
public class StatusBarUtils {
    private Activity mActivity;
    /**
     * 状态栏是否透明
     */
    private boolean mTransparentStatusbar;
    /**
     * 顶部标题栏视图（可为空）
     */
    private View mActionbarView;

    private StatusBarUtils(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarUtils from(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setTransparentStatusbar(boolean transparentStatusbar) {
        mTransparentStatusbar = transparentStatusbar;
        return this;
    }

    public StatusBarUtils setActionbarView(View actionbarView) {
        mActionbarView = actionbarView;
        return this;
    }

    /**
     * 应用设置（4.4 以下不处理）
     */
    public void process() {
        // Nothing happens when transparency is off or the API level is below 19.
        if (!mTransparentStatusbar || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = mActivity.getWindow();
        // From Lollipop on, the window draws the bar itself with a transparent color, and the
        // layout-fullscreen flags let content extend under it. On KitKat only the translucent flag
        // is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mActionbarView != null) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams lp = mActionbarView.getLayoutParams();
            // 固定高度时加上状态栏高度，wrap_content 时靠 padding 撑开
            if (lp != null && lp.height > 0) {
                // For example, a 56 px header with a 24 px status bar grows to 80 px. The 24 px of
                // top padding added below keeps its content in the lower 56 px.
                lp.height += statusBarHeight;
                mActionbarView.setLayoutParams(lp);
            }
            // Top padding is added in both cases; for wrap_content it is the only thing that makes
            // the view taller.
            mActionbarView.setPadding(mActionbarView.getPaddingLeft(), mActionbarView.getPaddingTop() + statusBarHeight,
                    mActionbarView.getPaddingRight(), mActionbarView.getPaddingBottom());
        }
    }

    /**
     * 系统状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the framework dimen by name. If it is missing, resId is 0, the height is taken
        // as 0, and the header is left unchanged.
        int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? mActivity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
