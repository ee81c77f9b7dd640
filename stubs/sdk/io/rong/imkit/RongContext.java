/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the IMKit context, written from its
 * callers here (RongCloudEvent reads the app icon through it, ConversationActivity hands it to the
 * input providers). It wraps the application context and exists once RongIM.init has run; before
 * that getInstance() is null.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext sInstance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sInstance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return sInstance;
    }
}
