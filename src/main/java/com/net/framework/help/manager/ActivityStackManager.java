/*
 * Process-wide singleton that tracks activities in the order they are added, with the end of the
 * list as the top of the stack. Callers add and remove entries themselves. The kill methods and
 * finishAll both finish activities and drop them from the list. Lookups and removals use Activity
 * equality, which is identity.
 */
package com.net.framework.help.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 堆栈管理
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Holds strong references, so an activity stays reachable until it is removed.
     */
    private final List<Activity> activityStack = new ArrayList<Activity>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 入栈；已在栈中的不再添加
     */
    public void addActivity(Activity activity) {
        // contains is a linear scan, so a duplicate add is a no-op.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 出栈（onDestroy 时调用）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 只从栈中移除，不结束它
     */
    public void removeListActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 出栈并结束
     */
    public void killActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 结束栈中该类的全部 Activity
     */
    public void killActivity(Class<?> cls) {
        // Loops over a copy because killActivity removes from activityStack during the loop.
        // Matching is by exact class, so subclasses of cls are left alone.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    /**
     * 栈顶 Activity，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 结束全部 Activity
     */
    public void finishAll() {
        // Loops over a copy for the same reason. Once the list is cleared, a later removeActivity
        // from onDestroy finds nothing to remove.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
