/*
 * Thin wrapper over the app's "config" preferences file that reads and writes string and int
 * values. getInstance returns a new wrapper on each call, and every wrapper is bound to the same
 * file through the application context.
 */
package com.net.framework.help.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SharedPreferencesHelp {
    private static final String NAME = "config";
    private SharedPreferences preferences;

    private SharedPreferencesHelp(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 系统已按文件名缓存 SharedPreferences，这里每次新建一个轻量的包装
     */
    public static SharedPreferencesHelp getInstance(Context context) {
        return new SharedPreferencesHelp(context);
    }

    public void setValue(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getValue already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        // Reading a key that was stored as a different type throws ClassCastException.
        return preferences.getInt(key, defValue);
    }
}
