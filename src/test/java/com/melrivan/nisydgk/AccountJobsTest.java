/*
 * Robolectric tests that walk the account flows through the real activities against the stub
 * Backend: splash routing, the once-per-version guide, password and SMS login, registration, SMS
 * password reset, profile completion and the terms pages, plus each screen's input checks. Each
 * test fills fields with type or typeCode, presses views with click and follows screens with next,
 * then checks the started activity, the latest toast, the Session user or the record Backend
 * holds. Two tests post forms straight to the server endpoints to check rules the screens cannot
 * reach.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.GuideActivity;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.WelcomeActivity;
import com.melrivan.nisydgk.ui.activity.area.AreaActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.InputPhoneNumActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginAndRestActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LogintActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.RegisterActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.VerityCodeActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.net.framework.help.encrypt.MD5;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.Backend;

/** The account jobs (J01–J08) from the app's start through the real screens, against the backend replacement. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Seeded account whose logins end on the main screen with user id 1001; its password in these
     * tests is 123456.
     */
    private static final String NURSE = "13800000000";
    /** A seeded account made by an SMS login whose profile (hospital, area) is not filled in yet. */
    private static final String UNITLESS = "13800000003";

    @Test
    public void j01SplashRoutesToLoginOrWithAStoredUserToMain() {
        // Without a stored user the splash leads to login; once a user is stored, the next launch
        // goes straight to main.
        launch();
        next(LoginActivity.class);
        storeServerUser(NURSE);
        launch();
        expectMainWith("1001");
        // left before its three seconds: nothing opens until the splash shows again
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().pause().stop();
        // Half a second beyond the splash's three seconds.
        long due = System.currentTimeMillis() + 3500;
        waitUntil(() -> System.currentTimeMillis() > due);
        // A stopped splash must not open anything on its own.
        assertNull(shadowOf(app).getNextStartedActivity());
        left.restart().resume();
        expectMainWith("1001");
    }

    @Test
    public void j02GuideShowsOncePerVersionBeforeMain() {
        // Resetting the stored version marker makes the guide show again.
        SharedPreferencesHelp.getInstance(app).setValue("firstCodeRun", 0);
        storeServerUser(NURSE);
        launch();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Jumping to the last page is what reveals the experience button.
        pager.setCurrentItem(guide.bgRes.length - 1);
        idle();
        // visible returns null for a hidden button, so this click fails the test unless the button
        // shows on the last page.
        visible(guide, R.id.btn_experience).performClick();
        expectMainWith("1001");
        // The guide stores the app's version code, so the next launch skips it.
        assertEquals(versionCode(), app.getSharedPreferences("config", 0).getInt("firstCodeRun", 0));
        launch();
        expectMainWith("1001");
    }

    @Test
    public void j03LoginWithPhoneAndPassword() {
        LoginActivity login = toLogin();
        type(login, R.id.edit_username, NURSE);
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.btn_login);
        expectMainWith("1001");
        // A successful login also leaves Session with the expected base address.
        assertEquals("http://nis.local/app/", Session.getInstance().getBaseUrl());
    }

    @Test
    public void j03WrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = toLogin();
        type(login, R.id.edit_username, NURSE);
        type(login, R.id.edit_pwd, "000000");
        click(login, R.id.btn_login);
        // The server's reply arrives asynchronously, so the toast is waited for; afterwards the
        // screen stays put and Session is not logged in.
        expectToast("用户名或密码错误");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Session.getInstance().isLogin);
    }

    @Test
    public void j03EmptyPhoneOrPasswordIsRefused() {
        LoginActivity login = toLogin();
        // These checks run on click, so the latest toast is read right away; the phone is checked
        // before the password.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_username, NURSE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j04RegisterANewUser() {
        LoginActivity login = toLogin();
        click(login, R.id.new_reg_user);
        // Registration goes from phone number to SMS code to set-password screen to profile.
        LoginAndRestActivity setPwd = verifyPhone("13900001111");
        type(setPwd, R.id.pwd, "abc123");
        type(setPwd, R.id.sure_pwd, "abc123");
        click(setPwd, R.id.btn_register);
        RegisterActivity profile = next(RegisterActivity.class);
        type(profile, R.id.et_name, "张新");
        profile = chooseHospital(profile, "西湖人民医院");
        // chooseHospital returns a fresh profile screen, so this checks that the typed name
        // survives the round trip.
        assertEquals("张新", text(profile, R.id.et_name));
        click(profile, R.id.btn_register);
        // Registration completes asynchronously, so the test waits until Backend has the account.
        waitUntil(() -> Backend.user("13900001111") != null);
        expectMainWith(Backend.user("13900001111").get("userid").getAsString());
        JsonObject stored = Backend.user("13900001111");
        assertEquals("101", stored.get("unitid").getAsString());
        assertEquals("张新", stored.get("name").getAsString());
        // The backend holds MD5Encode of the typed password, not the plain text.
        assertEquals(MD5.MD5Encode("abc123"), stored.get("password").getAsString());
    }

    @Test
    public void j05VerifyThePhoneBySmsAndSetANewPassword() {
        LoginActivity login = toLogin();
        click(login, R.id.sms_login);
        // Same phone-and-code path as registration, but for an existing account.
        LoginAndRestActivity setPwd = verifyPhone(NURSE);
        type(setPwd, R.id.pwd, "654321");
        type(setPwd, R.id.sure_pwd, "654321");
        click(setPwd, R.id.btn_register);
        expectMainWith("1001");
        // The new password replaces the old one on the server.
        assertEquals(MD5.MD5Encode("654321"), Backend.user(NURSE).get("password").getAsString());
    }

    @Test
    public void j06LoginWithAnSmsCode() {
        // The SMS login screen is built directly instead of being reached from the splash.
        LogintActivity login = Robolectric.buildActivity(LogintActivity.class).setup().get();
        type(login, R.id.edit_username, NURSE);
        click(login, R.id.btn_sub);
        // Backend records the code it sends; once it exists, it is typed back in.
        waitUntil(() -> Backend.lastSmsCode(NURSE) != null);
        type(login, R.id.etid_yzm, Backend.lastSmsCode(NURSE));
        click(login, R.id.btn_login);
        expectMainWith("1001");
    }

    @Test
    public void j07CompleteTheProfileFromTheSplash() {
        storeServerUser(UNITLESS);
        // A stored user without a unit is sent by the splash to the profile screen instead of
        // main.
        launch();
        RegisterActivity profile = next(RegisterActivity.class);
        type(profile, R.id.et_name, "赵四");
        profile = chooseHospital(profile, "钱塘中心医院");
        click(profile, R.id.btn_register);
        expectMainWith("1004");
        assertEquals("102", Backend.user(UNITLESS).get("unitid").getAsString());
        // Completing the profile keeps the existing password.
        assertEquals(MD5.MD5Encode("123456"), Backend.user(UNITLESS).get("password").getAsString());
    }

    @Test
    public void j08TermsAndPrivacyPagesOpen() {
        InputPhoneNumActivity phone = toInputPhone();
        click(phone, R.id.termofservice);
        WebCustomActivity terms = next(WebCustomActivity.class);
        assertEquals("服务协议", text(terms, R.id.toolbar_title));
        // Only the terms page's loaded URL is checked; the privacy page is checked by its title
        // alone.
        assertEquals("http://portal.example/app/termofservice.jsp", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        click(phone, R.id.privacypolicy);
        WebCustomActivity privacy = next(WebCustomActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.toolbar_title));
    }

    @Test
    public void malformedPhoneIsRefused() {
        InputPhoneNumActivity phone = toInputPhone();
        // A number with too few digits is refused with the format message.
        type(phone, R.id.edit_username, "1380000");
        click(phone, R.id.btn_register);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        InputPhoneNumActivity phone = toInputPhone();
        type(phone, R.id.edit_username, NURSE);
        click(phone, R.id.btn_register);
        VerityCodeActivity code = next(VerityCodeActivity.class);
        // Picks a value that cannot equal the code that was actually sent.
        String wrong = Backend.lastSmsCode(NURSE).equals("000000") ? "111111" : "000000";
        typeCode(code, wrong);
        click(code, R.id.btn_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differingNewPasswordsAreRefused() {
        click(toLogin(), R.id.sms_login);
        LoginAndRestActivity setPwd = verifyPhone(NURSE);
        type(setPwd, R.id.pwd, "654321");
        type(setPwd, R.id.sure_pwd, "654322");
        click(setPwd, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameOrHospitalOnTheProfileIsRefused() {
        storeServerUser(UNITLESS);
        launch();
        RegisterActivity profile = next(RegisterActivity.class);
        click(profile, R.id.btn_register);
        // The same message covers a missing name and a name without a hospital.
        assertEquals("名字或地址不能为空", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.et_name, "赵四");
        click(profile, R.id.btn_register);
        assertEquals("名字或地址不能为空", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- the server's rules

    @Test
    public void serverSmsCodeVerifiesOnlyTheNumberItWasSentTo() throws Exception {
        // verifyid ties the check to this sending; verifycode is the value the server returned
        // with it.
        JsonObject sent = post("getSmsVerifyCode_v2", "mobile=" + NURSE).getAsJsonObject("data");
        String id = sent.get("verifyid").getAsString();
        String md5 = sent.get("verifycode").getAsString();
        String code = Backend.lastSmsCode(NURSE);
        // The test expects -1 for the right code with another number, -1 for the returned
        // verifycode in place of the SMS code, and 4 only for this number with the SMS code
        // itself.
        assertEquals("-1", post("checkVerifyCode_v2", "mobile=13800000001&verifyid=" + id + "&verifycode=" + code)
                .get("result").getAsString());
        assertEquals("-1", post("checkVerifyCode_v2", "mobile=" + NURSE + "&verifyid=" + id + "&verifycode=" + md5)
                .get("result").getAsString());
        assertEquals("4", post("checkVerifyCode_v2", "mobile=" + NURSE + "&verifyid=" + id + "&verifycode=" + code)
                .get("result").getAsString());
    }

    @Test
    public void serverSetsPasswordsOnlyForRegisteredNumbersAndRegistersANumberOnce() throws Exception {
        String pwd = MD5.MD5Encode("abc123");
        // operation=2 for a number that has no account is refused with -1.
        assertEquals("-1", post("modifypwd_v2", "mobile=13900001111&operation=2&password=" + pwd)
                .get("result").getAsString());
        String form = "username=" + NURSE + "&password=" + pwd + "&name=x&unitId=102&areaId=330100";
        // Registering an existing number returns the already-registered message and leaves its
        // unit id at 101, although the form asks for 102.
        assertEquals("该手机号已注册", post("register_v2", form).get("msg").getAsString());
        assertEquals("101", Backend.user(NURSE).get("unitid").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private LoginActivity toLogin() {
        // With no stored user, launching lands on the login screen.
        launch();
        return next(LoginActivity.class);
    }

    private InputPhoneNumActivity toInputPhone() {
        click(toLogin(), R.id.new_reg_user);
        return next(InputPhoneNumActivity.class);
    }

    /** Phone number → the code the server sent → the set-password screen. */
    private LoginAndRestActivity verifyPhone(String number) {
        // The caller must already have opened the phone screen, for example by clicking
        // new_reg_user or sms_login.
        InputPhoneNumActivity phone = next(InputPhoneNumActivity.class);
        type(phone, R.id.edit_username, number);
        click(phone, R.id.btn_register);
        VerityCodeActivity code = next(VerityCodeActivity.class);
        // The code screen shows the number it was opened for.
        assertEquals(number, text(code, R.id.phone_num));
        // Uses the code Backend last sent to this number.
        typeCode(code, Backend.lastSmsCode(number));
        click(code, R.id.btn_register);
        return next(LoginAndRestActivity.class);
    }

    /** Area → its sub-areas → the hospitals of the last one; the profile screen opens again with the choice. */
    private RegisterActivity chooseHospital(RegisterActivity profile, String hospital) {
        click(profile, R.id.rv_feedback);
        AreaActivity area = next(AreaActivity.class);
        ListView list = (ListView) area.findViewById(R.id.listview);
        // Province, then city, then hospital, in that order; a row may not be listed yet, so it is
        // waited for before the click.
        for (String row : new String[]{"浙江省", "杭州市", hospital}) {
            waitUntil(() -> row(list, row) >= 0);
            shadowOf(list).performItemClick(row(list, row));
        }
        // Choosing a hospital finishes the area screen.
        assertTrue(area.isFinishing());
        RegisterActivity again = next(RegisterActivity.class);
        // The profile shows province and city joined, with the hospital on a second line.
        assertEquals("浙江省杭州市\n" + hospital, text(again, R.id.tv_fe));
        return again;
    }

    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // Matching the prefix together with the " | " separator skips rows whose text only
            // starts with the wanted name; -1 lets waitUntil keep polling.
            if (texts(v).startsWith(text + " | ")) return i;
        }
        return -1;
    }

    private void expectMainWith(String userId) {
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity hands
        // out each started intent only once.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(userId, Session.getInstance().getUser().getUserid());
    }

    private void expectToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores the server's account as the app keeps a logged-in user. */
    private static void storeServerUser(String mobile) {
        // Gson maps the Backend record onto User, and saveUser stores it as the logged-in user.
        Session.getInstance().saveUser(new Gson().fromJson(Backend.user(mobile), User.class));
    }

    private int versionCode() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Checked exceptions from the package lookup are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private void idle() {
        // A condition that holds at once, used as a settle step after clicks and page changes.
        waitUntil(() -> true);
    }

    private static View visible(Activity a, int id) {
        return visible(a.getWindow().getDecorView(), id);
    }

    private static View visible(View v, int id) {
        // A hidden view hides its whole subtree; the search is depth-first, the first visible
        // match wins, and null means none.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = visible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The code goes into the first child of the pswView group.
     */
    private static void typeCode(VerityCodeActivity a, String code) {
        ((TextView) ((ViewGroup) a.findViewById(R.id.pswView)).getChildAt(0)).setText(code);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(Activity a, int id) {
        // Each click is followed by idle so the work it starts runs before the next step.
        a.findViewById(id).performClick();
        idle();
    }

    /** Posts a form to the server the way the app's client does (through the proxy). */
    private static JsonObject post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/api/app/a_json/" + endpoint + ".shtml")
                .openConnection();
        // doOutput makes this a POST; the form is sent UTF-8 encoded and the reply is parsed as a
        // JSON object, and an error status makes getInputStream throw, which fails the test.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
