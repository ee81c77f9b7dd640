package com.net.framework.help.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JumpManager extends Intent {
    private static JumpManager intent;

    /**
     * One shared Intent serves all jumps; each call overwrites its target class.
     */
    public static JumpManager getInstance() {
        if (intent == null) {
            intent = new JumpManager();
        }
        return intent;
    }

    public void jumpFromTo(Context context, Class<?> _class) {
        intent.setClass(context, _class);
        // NEW_TASK lets a non-Activity Context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(new Intent(intent));
        // The started activity gets its own copy; the extras went with this jump only, so the
        // next jump starts without them.
        intent.replaceExtras((Bundle) null);
    }
    public void jumpFromToByIntentFlag(Context context, Class<?> _class,int intentFlag) {
        intent.setClass(context, _class);
        // setFlags replaces all flags, so NEW_TASK is absent unless intentFlag includes it.
        intent.setFlags(intentFlag);
        context.startActivity(intent);
    }
    public void jumpFromTo(Context context, Class<?> _class, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        jumpFromTo(context, _class);
    }

    public void jumpFromResult(Activity activity, Class<?> _class, Bundle bundle, int resultCode) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        jumpFromResult(activity, _class, resultCode);
    }
    /**
     * resultCode is handed to startActivityForResult as its request code. No flags: a NEW_TASK
     * left by jumpFromTo would make the system cancel the result at once.
     */
    public void jumpFromResult(Activity activity, Class<?> _class, int resultCode) {
        intent.setClass(activity, _class);
        intent.setFlags(0);
        activity.startActivityForResult(new Intent(intent), resultCode);
        intent.replaceExtras((Bundle) null);
    }
}
