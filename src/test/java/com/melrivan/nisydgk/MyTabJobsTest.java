/*
 * Robolectric tests of the My tab's jobs for a logged-in nurse and for a user still awaiting
 * approval. Each test logs in through myTab, moves through the screens by clicks, and then checks
 * what was stored: Backend.user for profile fields, MyArea lists for feedback and signing
 * applications, and Session for the logged-in user. Waits are keyed to visible text, toasts or
 * isFinishing rather than to time, so each step starts only after the previous screen has loaded
 * or closed. The helpers find list rows and dialog buttons by the text they show.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.area.AreaActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.MyInfromActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.UpdateInfromActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.UpdateJobActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.UpdateSexActivity;
import com.melrivan.nisydgk.ui.activity.other.FeedBackActivity;
import com.melrivan.nisydgk.ui.activity.other.SettingActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.melrivan.nisydgk.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.Backend;
import stub.backend.MyArea;

/** The My tab's jobs, from the tab of a logged-in user through its screens to what the server stored. */
public class MyTabJobsTest extends AppTestBase {

    /**
     * The seeded logged-in user whose stored record is edited and checked; its user id is 1001.
     */
    private static final String NURSE = "13800000000";
    /** A user awaiting approval, in a hospital not signed: department, identity and hospital stay editable. */
    private static final String PENDING = "13800000010";

    @Test
    public void editNameContactsSexAndTitle() {
        // Each profile row below is saved on its own and waits for its editor to close before the
        // next one opens.
        MyFragment my = myTab(NURSE);
        MyInfromActivity info = profile(my);
        assertTrue(texts(info.getWindow().getDecorView()).contains("感染管理科"));
        int[] rows = {R.id.layout_name, R.id.layout_email, R.id.layout_weixin};
        String[] values = {"张护士", "zhang@nis.local", "zhang_wx"};
        // The three text rows share one editor screen, so rows[i] and values[i] must stay paired.
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            UpdateInfromActivity edit = next(UpdateInfromActivity.class);
            ((EditText) edit.findViewById(R.id.et_namechange)).setText(values[i]);
            edit.findViewById(R.id.bnt_name).performClick();
            waitUntil(edit::isFinishing);
        }
        info.findViewById(R.id.layout_sex).performClick();
        UpdateSexActivity sex = next(UpdateSexActivity.class);
        // Tapping the male option is stored as sex "0", which the reopened profile shows as 男.
        sex.findViewById(R.id.layout_man).performClick();
        waitUntil(sex::isFinishing);
        pick(info, R.id.layout_headship, "主任护师");

        assertEquals("张护士 zhang@nis.local zhang_wx 0 主任护师",
                fields(Backend.user(NURSE), "name", "email", "weixin", "sex", "headship"));
        // Opening the profile again makes it load from the server, showing that the saved values
        // come back.
        String shown = texts(profile(my).getWindow().getDecorView());
        assertTrue(shown, shown.contains("张护士") && shown.contains("zhang_wx") && shown.contains("男")
                && shown.contains("主任护师"));
    }

    @Test
    public void pendingUserChangesHospitalDepartmentAndIdentity() {
        MyInfromActivity info = profile(myTab(PENDING));
        info.findViewById(R.id.layout_jigouaddress).performClick();
        AreaActivity area = next(AreaActivity.class);
        // Province, city and hospital are three successive levels of one list. Each level loads
        // after the previous click, so the loop waits for the name before clicking it.
        for (String name : new String[]{"浙江省", "杭州市", "西湖人民医院"}) {
            ListView list = (ListView) area.findViewById(R.id.listview);
            waitUntil(() -> texts(list).contains(name));
            clickItem(list, name);
        }
        // The area screen closes once a hospital is chosen; the department and identity pickers
        // follow after that.
        waitUntil(area::isFinishing);
        pick(info, R.id.layout_keshi, "重症医学科");
        pick(info, R.id.layout_shenfen, "感控专职人员");

        // The hospital choice sets the unit id, unit name and signHospital flag. Department and
        // identity are each stored as both a code and a name.
        assertEquals("101 西湖人民医院 1 10103 重症医学科 infect_manager 感控专职人员", fields(Backend.user(PENDING),
                "unitid", "unitname", "signHospital", "depno", "depname", "jobtype", "jobTypeName"));
    }

    @Test
    public void changeAvatarByCameraCropAndUpload() throws Exception {
        MyInfromActivity info = profile(myTab(NURSE));
        info.findViewById(R.id.layout_pic).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_take_photo).performClick();
        // The popup's photo button starts a camera request for a result, and that request is
        // answered by hand with a 640 by 480 bitmap in the "data" extra.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
        // The camera result has to be answered before the crop request appears; its 150 by 150
        // result starts the upload.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));

        String photo = fields(Backend.user(NURSE), "photopath");
        // The stored photo path must match the session's copy, so the app updates the session
        // after the upload.
        assertEquals(photo, Session.getInstance().getUser().getPhotopath());
        byte[] served = get(photo);
        // PNG files start with byte 0x89 followed by "PNG". ISO-8859-1 maps each byte to the
        // character with the same code, so a four-character string compares them.
        assertEquals("\u0089PNG", new String(served, 0, 4, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void sendFeedback() {
        FeedBackActivity feedback = open(NURSE, R.id.rel_feedback, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("扫码登记太慢");
        feedback.findViewById(R.id.bt_feedback).performClick();
        waitUntil(() -> "感谢您提交的意见!".equals(ShadowToast.getTextOfLatestToast()));
        // One entry holds the user id, unit id, content and app version sent with the feedback.
        assertEquals("1001 101 扫码登记太慢 2.0",
                fields(MyArea.feedback().get(0), "userId", "unitId", "fbContent", "fbVersion"));
    }

    @Test
    public void seeTheVolunteerList() throws Exception {
        WebCustomActivity web = open(NURSE, R.id.rel_zyz, WebCustomActivity.class);
        assertTrue(texts(web.getWindow().getDecorView()).contains("志愿者名单"));
        // The WebView does not render here, so the page is fetched again through get from the last
        // URL it loaded.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        String page = new String(get(url), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("陈晓") && page.contains("钱塘中心医院"));
    }

    @Test
    public void shareTheDownloadLink() {
        myTab(NURSE).getView().findViewById(R.id.rel_share).performClick();
        Intent[] chooser = new Intent[1];
        // An array, because the lambda stores the intent it polls for. The wait ends at the first
        // started activity.
        waitUntil(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The started intent is a chooser, and the actual share intent is wrapped in its
        // EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("院感助手", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // endsWith, because the share text puts other wording before the download link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://nis.local/app/download/nisapp.apk"));
    }

    @Test
    public void applyToBecomeASignedHospital() {
        View row = myTab(PENDING).getView().findViewById(R.id.rel_SignHospital);
        // For this pending user the row is visible, which the tap below relies on.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认签约");
        // The same dialog, or a later one, shows the notice once the server has answered.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已发送消息通知管理人员"));
        // The application records the pending user (1010) and that user's unit (102).
        assertEquals("1010 102", fields(MyArea.signApplies().get(0), "userId", "unitId"));
    }

    @Test
    public void checkForAnUpdateInSettings() {
        SettingActivity settings = open(NURSE, R.id.rel_setting, SettingActivity.class);
        settings.findViewById(R.id.rv_version).performClick();
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutThenLogInAgain() {
        SettingActivity settings = open(NURSE, R.id.rel_setting, SettingActivity.class);
        settings.findViewById(R.id.rv_exit).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        LoginActivity login = next(LoginActivity.class);
        // Logging out finishes the settings screen and clears the session's login flag before the
        // login screen is used.
        assertTrue(settings.isFinishing());
        assertFalse(Session.getInstance().isLogin);

        ((EditText) login.findViewById(R.id.edit_username)).setText(NURSE);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        next(MainActivity.class);
        // Logging in again fills the session with the nurse's user id from the server.
        assertEquals("1001", Session.getInstance().getUser().getUserid());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = open(NURSE, R.id.rel_feedback, FeedBackActivity.class);
        feedback.findViewById(R.id.bt_feedback).performClick();
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        // The empty content is refused locally, so the server stores no feedback.
        assertTrue(MyArea.feedback().isEmpty());
    }

    @Test
    public void emptyProfileFieldIsRefused() {
        profile(myTab(NURSE)).findViewById(R.id.layout_name).performClick();
        UpdateInfromActivity edit = next(UpdateInfromActivity.class);
        edit.findViewById(R.id.bnt_name).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The editor stays open and the stored name keeps its seeded value.
        assertEquals("测试护士", fields(Backend.user(NURSE), "name"));
    }

    // ---------------------------------------------------------------- helpers

    /** Stores the server's user as LoginActivity/LoginVModel do after a login, launches, and opens the My tab. */
    private MyFragment myTab(String mobile) {
        MainActivity main = loggedIn(mobile);
        main.findViewById(R.id.tv_my).performClick();
        MyFragment[] my = new MyFragment[1];
        waitUntil(() -> {
            // The fragment counts only once it has a view. The wait also covers the job-type
            // dictionary, which the pick lists draw on.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) my[0] = (MyFragment) f;
            }
            return my[0] != null && !DicTypeInfoSession.getInstance().jobTypeList.isEmpty();
        });
        return my[0];
    }

    /** Taps a row of the My tab and takes the screen it opens. */
    private <T extends Activity> T open(String mobile, int row, Class<T> screen) {
        // Each call logs in again and builds a fresh My tab before tapping the row.
        myTab(mobile).getView().findViewById(row).performClick();
        return next(screen);
    }

    /** The profile screen, from the avatar of the My tab, once it shows the server's profile. */
    private MyInfromActivity profile(MyFragment my) {
        my.getView().findViewById(R.id.iv_headPortrait).performClick();
        MyInfromActivity info = next(MyInfromActivity.class);
        // The profile is complete only when no field still shows the 未设置 placeholder and the phone
        // field holds text.
        waitUntil(() -> !texts(info.getWindow().getDecorView()).contains("未设置")
                && ((TextView) info.findViewById(R.id.txt_phone)).length() > 0);
        return info;
    }

    /** Opens the list editor from a profile row and picks the entry with the given text. */
    private void pick(MyInfromActivity info, int row, String entry) {
        info.findViewById(row).performClick();
        UpdateJobActivity job = next(UpdateJobActivity.class);
        // The list fills from the server, so the entry is waited for before it is clicked.
        waitUntil(() -> texts(job.listview).contains(entry));
        clickItem(job.listview, entry);
        // The editor closes after a pick, and that marks the choice as handled.
        waitUntil(job::isFinishing);
    }

    private static void clickItem(ListView list, String text) {
        // Each row is built fresh from the adapter and the first row whose text contains the entry
        // is clicked; if no row matches, the AssertionError lists everything the list shows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(text)) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Stored values, joined by spaces. */
    private static String fields(JsonObject stored, String... keys) {
        StringBuilder sb = new StringBuilder();
        // The same joining rule as for entries: space-separated values in key order, and every key
        // must exist.
        for (String key : keys) sb.append(sb.length() > 0 ? " " : "").append(stored.get(key).getAsString());
        return sb.toString();
    }

    private static void click(View root, String text) {
        // Unlike a first-match search, this walks the whole tree and clicks every TextView whose
        // text equals the given text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A GET through the JVM's proxy, as the WebView and the image loader reach the server. */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the
            // try-with-resources block closes the stream even if a read fails.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
