/*
 * Activity base that creates a SwipeBackLayout in onCreate and, in onPostCreate once subclasses
 * have set their content, moves the window content into it; scrollToFinishActivity slides the
 * screen out before finishing.
 */
package com.net.view.swipebacklayout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 支持滑动返回的 Activity：窗口背景透明，界面由 SwipeBackLayout 包裹。
 * 要在滑动时看到下层界面，主题需设置 android:windowIsTranslucent。
 */
public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    /**
     * 界面已设置好，包进 SwipeBackLayout
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must come after setContentView, because attaching moves the decor view's existing first
        // child.
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * 界面滑出后关闭
     */
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
