package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.WelcomeActivity;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import stub.backend.Backend;

/**
 * Runs the app under Robolectric against the backend replacement, started in-process on a free port; the JVM's
 * proxy settings send the app's own URLs to it. Activities are started the way the app starts them: the next
 * started intent is taken and built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void startBackend() {
        int port = Backend.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        app = RuntimeEnvironment.getApplication();
        // The app's one shared jump Intent outlives a test; each test starts with it empty.
        JumpManager.getInstance().replaceExtras((Bundle) null);
        // This version's first-run guide counts as seen (the account jobs test shows it).
        SharedPreferencesHelp.getInstance(app).setValue("firstCodeRun", 1);
    }

    @After
    public void stopBackend() {
        // Runs what the screens posted last, e.g. ButterKnife's re-enabling of clicks, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.stop();
    }

    /** Starts the app as a launcher does. */
    protected WelcomeActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /** Stores the server's user as LoginVModel does after a login, with the address the login keeps. */
    protected void logIn(String mobile) {
        User user = new Gson().fromJson(Backend.user(mobile), User.class);
        user.setStatus(user.getDoctorstatus());
        Session.getInstance().saveUser(user);
        SharedPreferencesHelp.getInstance(app).setValue("url", "http://nis.local/app/");
    }

    /** A logged-in user's start of the app, to the main screen. */
    protected MainActivity loggedIn(String mobile) {
        logIn(mobile);
        launch();
        return next(MainActivity.class);
    }

    /** Waits for the app to start the given activity, then starts it with the app's intent. */
    protected <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Runs the main looper (and waits for the server's answers) until the condition holds, 15 s at most. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts the screen shows. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Lays the window out on a 480x800 screen and saves it as a PNG. */
    protected static File savePng(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
