package com.melrivan.nisydgk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README's start command runs this): the launcher starts the splash, which with no stored user
 * goes on to the login screen. Prints the screen reached and its texts, and saves its picture under target/.
 */
public class AppStartTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherStartReachesLoginWithNoStoredUser() throws Exception {
        launch();
        Activity screen = next(LoginActivity.class);
        String shown = texts(screen.getWindow().getDecorView());
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + shown);
        System.out.println("Picture: " + savePng(screen, "start").getAbsolutePath());
        assertTrue(shown, shown.contains("登录"));
    }
}
