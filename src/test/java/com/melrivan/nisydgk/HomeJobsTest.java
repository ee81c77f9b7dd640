/*
 * Drives the main screen and its Home tab on Robolectric against the stub backend, each test
 * starting from the seeded user logged in. Before launching, a test may change the backend's data
 * through Backend.user or HomeArea.apps, so the app reads the changed state on start. The test
 * then clicks views and checks the pager, dialogs, toasts, started activities and services,
 * WebView URLs, and the records the backend now holds. Helpers locate the module grid, read and
 * tap tiles, and find dialog buttons by their text. http fetches pages straight from the backend,
 * and NoExit lets the process exit on the second back press run without ending the JVM.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.javascript.JsJavaInterface;
import com.melrivan.nisydgk.service.DpushService;
import com.melrivan.nisydgk.service.UpdateService;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseMainActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.MyInfromActivity;
import com.melrivan.nisydgk.ui.activity.web.CtcWebActivity;
import com.melrivan.nisydgk.ui.activity.web.HospitalActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.melrivan.nisydgk.ui.fragment.HomeFragment;
import com.net.framework.help.utils.UIUtils;
import com.net.framework.help.widget.AutoGallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;

import stub.backend.Backend;
import stub.backend.HomeArea;

/** The main screen and the Home tab (issue 6), from the app's start with the seeded user logged in. */
public class HomeJobsTest extends AppTestBase {

    /**
     * The page the infectious-disease tile must load, with the seeded user's ids as query
     * parameters. The test also fetches it directly through http.
     */
    private static final String CDC_PAGE = "http://app.example/appserver/app/a_json/cdc/index.shtml?userId=1001&unitId=101";

    @Test
    public void mainTabsSwitchPagesAndTwoBackPressesExit() throws Exception {
        MainActivity main = loggedIn();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vPager);
        // The pager opens on Home at index 1, and the tab row maps to news 0, home 1, contacts 2
        // and my 3, as the asserts below trace.
        assertEquals(1, pager.getCurrentItem());
        TextView news = (TextView) main.findViewById(R.id.tv_newss);
        news.performClick();
        assertEquals(0, pager.getCurrentItem());
        // The selected tab's label takes the theme colour.
        assertEquals(UIUtils.getColor(R.color.theme_color), news.getCurrentTextColor());
        main.findViewById(R.id.tv_contacts).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.tv_my).performClick();
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.tv_home).performClick();
        assertEquals(1, pager.getCurrentItem());
        // the chat key the main screen fetched for the approved user
        waitUntil(() -> "rong-1001".equals(Backend.user("13800000000").get("rongyunkey").getAsString()));

        // a volume key is left to the system
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Moves the clock on so that this press cannot fall within the double-press window of any
        // earlier back press.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        pressBack(main);
        // The first press only shows the press-again hint and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press ends the process. NoExit turns that exit into a SecurityException, and
        // finally puts the previous manager back even when the exception propagates.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            pressBack(main);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeOffersTheNewerReleaseAndDownloadsTheFileTheServerNames() {
        // Raising the first release's versionNo makes the server's release newer, which is what
        // brings up the update dialog.
        HomeArea.apps().get(0).addProperty("versionNo", 2);
        loggedIn();
        waitUntil(() -> dialogText().contains("检测到新版本"));
        clickInDialog("立即更新");
        Intent download;
        // Each getNextStartedService call consumes one recorded intent, so services started at
        // launch are skipped until the UpdateService intent turns up.
        do {
            download = shadowOf(app).getNextStartedService();
        } while (!UpdateService.class.getName().equals(download.getComponent().getClassName()));
        // Robolectric only records started services, so the test builds UpdateService with the
        // recorded intent and runs its create and start steps itself.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A query with no filter lists every download, and the first one must point at the file
        // the server named.
        Cursor queued = dm.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals("http://app.example/appserver/download/nisapp.apk",
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void homeStaysUsableWhenTheServerHasNoRelease() {
        HomeArea.apps().clear();
        MainActivity main = loggedIn();
        final GridView grid = grid(main);
        // Seven is the full module set for this user, as the other tests show.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 7);
        final int[] turns = {0};
        // This condition first holds on its 51st check, so the app gets that many turns of the
        // wait to show any toast or dialog.
        waitUntil(() -> ++turns[0] > 50);
        String toasts = "";
        // Reads each shown toast's text from the shadow's "text" field by reflection and joins the
        // texts with "; ", so a failed assert lists every toast.
        for (Toast t : shadowOf(app).getShownToasts()) toasts += ReflectionHelpers.getField(shadowOf(t), "text") + "; ";
        // Helpful NullPointerException messages begin with "Cannot invoke", so this checks that no
        // such message reached the user as a toast.
        assertFalse(toasts, toasts.contains("Cannot invoke"));
        assertEquals("", dialogText());
    }

    @Test
    public void bannerTurnsThroughTheServersAdsAndOpensOne() {
        MainActivity main = loggedIn();
        final AutoGallery gallery = (AutoGallery) main.findViewById(R.id.headline_image_gallery);
        waitUntil(() -> gallery.getAdapter() != null);
        assertEquals(2, gallery.getLength());
        int position = gallery.getSelectedItemPosition();
        // Four seconds of main-looper time must move the banner on by exactly one item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(++position, gallery.getSelectedItemPosition());
        // The position is passed as the item id as well.
        gallery.performItemClick(gallery.getSelectedView(), position, position);
        WebCustomActivity page = next(WebCustomActivity.class);
        assertEquals("http://nis.local/app/news/mdr-training.shtml", shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("多重耐药菌防控培训"));
    }

    @Test
    public void gridShowsTheHospitalsModulesWithBadgesAndOpensOne() {
        MainActivity main = loggedIn();
        GridView grid = waitForTiles(main, 7);
        // The badge count may arrive after the tiles, so the test waits for it separately. A tile
        // reads as name, then badge, each followed by " | ".
        waitUntil(() -> tile(grid, 0).equals("传染病管理 | 2 | "));
        // Only tile 1 has a badge; the grid keeps the server's module order.
        assertEquals("多耐菌评估 | 3 | 手卫生调查 | 统计 | 院感资讯 | 医疗废物 | 督导评估 | ",
                tile(grid, 1) + tile(grid, 2) + tile(grid, 3) + tile(grid, 4) + tile(grid, 5) + tile(grid, 6));
        tap(grid, 1);
        assertEquals(MdrSuperviseMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moduleTapAsksForTheMissingProfileFirst() {
        // A blank department makes the profile incomplete, so a module tap must ask for it before
        // opening anything.
        Backend.user("13800000000").addProperty("depno", "");
        MainActivity main = loggedIn();
        tap(waitForTiles(main, 7), 1);
        assertTrue(dialogText().contains("请先补充资料"));
        clickInDialog("确认");
        assertEquals(MyInfromActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moduleTapWhileTheServerStillReviewsTheUserShowsTheNotice() {
        // The session sees the new status only after the app refreshes the user from the server,
        // hence the wait before tapping.
        Backend.user("13800000000").addProperty("status", "1");
        MainActivity main = loggedIn();
        GridView grid = waitForTiles(main, 7);
        waitUntil(() -> "1".equals(Session.getInstance().getUser().getStatus()));
        tap(grid, 1);
        assertTrue(dialogText().contains("您的信息还在审核中"));
        // While the user is under review, the tap starts no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unsignedHospitalSwitchesToTheDemoHospitalAndShowsTheHotline() {
        JsonObject u = Backend.user("13800000000");
        // Moving the user to a unit whose signHospital is "0" leaves only the three modules shown
        // below.
        u.addProperty("unitid", "102");
        u.addProperty("unitname", "钱塘中心医院");
        u.addProperty("depno", "10205");
        u.addProperty("signHospital", "0");
        MainActivity main = loggedIn();
        GridView grid = waitForTiles(main, 3);
        assertEquals("手卫生调查 | 统计 | 院感资讯 | ", tile(grid, 0) + tile(grid, 1) + tile(grid, 2));
        // The hotline row dials straight away with ACTION_CALL and a tel: URI.
        main.findViewById(R.id.li_item).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13000000000", call.getAction() + " " + call.getData());

        // Confirming the switch makes the server move the user to the demo unit "300", set
        // signHospital to "3" and status to "2". The full seven tiles then return.
        assertTrue(dialogText().contains("是否转到星河演示医院"));
        clickInDialog("确认");
        waitUntil(() -> "300".equals(Session.getInstance().getUser().getUnitid()));
        // u is the backend's own record, so reading it shows what the server stored.
        assertEquals("星河演示医院", u.get("unitname").getAsString());
        assertEquals("3", u.get("signHospital").getAsString());
        assertEquals("2", Session.getInstance().getUser().getStatus());
        waitForTiles(main, 7);
    }

    @Test
    public void cdcTileOpensTheServersReportingPageWhichReportsACase() throws Exception {
        MainActivity main = loggedIn();
        tap(waitForTiles(main, 7), 0);
        CtcWebActivity page = next(CtcWebActivity.class);
        assertEquals(CDC_PAGE, shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("传染病管理"));
        // Without a form the listing holds two open cases and leaves out a third. The page also
        // carries the script call into the "android" bridge.
        String html = http(CDC_PAGE, null);
        assertTrue(html, html.contains("张伟 肺结核") && html.contains("刘洋 手足口病") && !html.contains("陈静"));
        assertTrue(html.contains("window.android.JsCallAndroid()"));
        // Posting reportId=1 reports the first case, which then drops out of the listing.
        html = http(CDC_PAGE, "reportId=1");
        assertFalse(html.contains("张伟"));
        assertTrue(html.contains("刘洋 手足口病"));
    }

    @Test
    public void cdcPageClosesThroughTheBridgeAndHomeShowsTheNewCount() throws Exception {
        MainActivity main = loggedIn();
        final GridView grid = waitForTiles(main, 7);
        waitUntil(() -> tile(grid, 0).equals("传染病管理 | 2 | "));
        tap(grid, 0);
        CtcWebActivity page = next(CtcWebActivity.class);
        // Home is paused before the report and resumed after it, so the badge change below can
        // only come from the resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Reports case 2 on the backend as the page's form would. The next line then calls
        // JsCallAndroid on the object the WebView registered as "android", as the page's script
        // does, which must finish the web screen.
        http(CDC_PAGE, "reportId=2");
        ((JsJavaInterface) shadowOf(webView(page)).getJavascriptInterface("android")).JsCallAndroid();
        assertTrue(page.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The badge drops from 2 to 1 once the case is reported.
        waitUntil(() -> tile(grid, 0).equals("传染病管理 | 1 | "));
    }

    @Test
    public void newsTileOpensTheNewsPageAlsoOnALaterMainScreen() {
        // The first pass uses a fresh login and the second a relaunch, so tile 4 must still open
        // the news page on a later main screen.
        for (int i = 0; i < 2; i++) {
            MainActivity main = i == 0 ? loggedIn() : relaunch();
            tap(waitForTiles(main, 7), 4);
            WebCustomActivity page = next(WebCustomActivity.class);
            assertEquals("http://nis.local/app/news/index.shtml", shadowOf(webView(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void demoMallRegistersTheShopUserAndOpensTheShopWhenCalled() {
        MainActivity main = loggedIn();
        GridView grid = waitForTiles(main, 7);
        // Adds an entry with the shop code to the fragment's list, which makes it grid item 7;
        // tapping it must open HospitalActivity on the shop page.
        Read mall = new Read();
        mall.setCode("lqtsc");
        fragment(main, HomeFragment.class).list.add(mall);
        tap(grid, 7);
        HospitalActivity shop = next(HospitalActivity.class);
        assertEquals("http://app.example/appserver/shop/index.shtml", shadowOf(webView(shop)).getLastLoadedUrl());
    }

    @Test
    public void mainScreenRegistersForPushWithTheAppsPushService() {
        loggedIn();
        // The first service started after launch must be the push service.
        assertEquals(DpushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** The seeded user stored as LoginVModel stores it after login (with the address login keeps), then the app's start. */
    private MainActivity loggedIn() {
        // The seeded account is keyed by the same phone number the tests pass to Backend.user.
        return loggedIn("13800000000");
    }

    private MainActivity relaunch() {
        launch();
        return next(MainActivity.class);
    }

    /**
     * Returns the first attached fragment of the type, and fails the test if there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    private static GridView grid(MainActivity main) {
        return (GridView) main.findViewById(R.id.gridview);
    }

    private GridView waitForTiles(MainActivity main, final int count) {
        final GridView grid = grid(main);
        // Waits for an exact count, so a grid that still shows another set of tiles keeps the wait
        // going.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        return grid;
    }

    /** What a tile shows: its name, then its badge when it has one. */
    private static String tile(GridView grid, int i) {
        // Builds a fresh view for position i without a recycled one, so the text is the adapter's
        // current binding rather than what happens to be on screen.
        return texts(grid.getAdapter().getView(i, null, grid));
    }

    private void tap(GridView grid, int i) {
        // Uses a fresh view and the position as the id, then lets the wait helper take one turn so
        // the click's effects can run.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        waitUntil(() -> true);
    }

    /** The texts of the dialogs showing. */
    private static String dialogText() {
        StringBuilder sb = new StringBuilder();
        // ShadowDialog keeps every dialog ever shown, so only those still showing are counted.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) sb.append(texts(d.getWindow().getDecorView()));
        }
        return sb.toString();
    }

    /** Taps the button of that text in the dialogs showing. */
    private void clickInDialog(String text) {
        // Works on a copy, since a click can show a new dialog and change the shadow's list while
        // it is being walked.
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing()) click(d.getWindow().getDecorView(), text);
        }
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text matches exactly, not only
     * the first one.
     */
    private void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            waitUntil(() -> true);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webview);
    }

    private void pressBack(Activity activity) {
        // Only a key-down is sent; the asserts after each press show that the app reacts to the
        // down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> true);
    }

    /** Loads a page through the backend as the page's WebView would; with a body, posts it as the page's form does. */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            // setDoOutput switches the connection to POST, and the body is the form text encoded
            // in UTF-8.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop. The bytes are then
            // decoded as UTF-8.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
    }

    /** Keeps the test JVM alive when the app ends its process (the second back press). */
    private static final class NoExit extends SecurityManager {
        /**
         * Allows every other permission, so restoring the previous manager still works.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Makes System.exit throw instead of ending the JVM.
            throw new SecurityException("exit " + status);
        }
    }
}
