/*
 * Runs the MDR assessment screens end to end against the stub backend, each test reaching them
 * from the Home grid through openMdr. Tests drive the two tab lists of cases grouped by
 * department, the pop-ups, and the execute, detail and suggestion screens, plus the photo picker.
 * They then check the case records the backend's Mdr store keeps, read through stored and results.
 * Views are reached by their shown text. find skips hidden subtrees, and tap waits for the text,
 * clicks the nearest clickable ancestor or list row, then idles the main looper. A child screen's
 * result reaches its caller only through returnTo, after closed has driven the child to finish.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.dept.YGZDeptListActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseDetailActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseExecuteActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseInfoSuggestActivity;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseMainActivity;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import stub.backend.Backend;
import stub.backend.Mdr;
import stub.backend.MyArea;

/**
 * The MDR assessment jobs (J18-J22), each from the Home grid's MDR tile with the seeded user (unit 101) logged in.
 * Seeded cases: open 5001 张伟/内科, 5002 李娜/重症医学科, 5003 王强/外科 (started); done 5004 陈静/重症医学科,
 * 5005 刘洋/儿科 (declined). A tall screen keeps every row of the lists laid out.
 */
@Config(qualifiers = "h2000dp")
public class MdrJobsTest extends AppTestBase {

    @Test
    public void browseOpenAndDoneCasesByDepartment() {
        MdrSuperviseMainActivity main = openMdr();
        View open = tab(main, 0);
        // The lists load asynchronously, so the test waits for the last department header of the
        // open tab.
        waitUntil(() -> find(open, "外科") != null);
        // The open tab's label carries the count of open cases, which is 3 here.
        assertEquals("未完成评估(3)", ((TextView) main.findViewById(R.id.tv_personal_store)).getText().toString());
        assertTrue(texts(open), texts(open).startsWith("内科 | 重症医学科 | 外科 |"));
        // Tapping headers opens their groups, so the case rows below them become visible text.
        tap(open, "内科");
        tap(open, "外科");
        // Supervised count 0 of 3 with no assessor yet, then the started case with its assessor
        // and start time.
        assertTrue(texts(open), texts(open).contains("督导人数：0/3 | 无人评估"));
        assertTrue(texts(open), texts(open).contains("王强-男-45 | P20240103"));
        assertTrue(texts(open), texts(open).contains("评估人员：测试护士 | 2024-05-09 09:30:00"));

        View done = tab(main, 1);
        tap(done, "重症医学科");
        tap(done, "儿科");
        assertTrue(texts(done), texts(done).contains("陈静-女-72 | 部分未执行"));
        assertTrue(texts(done), texts(done).contains("刘洋-男-6 | 不执行评估"));
    }

    @Test
    public void declineACaseWithAReasonFromTheWheel() {
        MdrSuperviseMainActivity main = openMdr();
        View open = tab(main, 0);
        tap(open, "内科");
        // The row's pop-up offers decline. The decline leads to a second pop-up whose wheel is
        // dragged far past its length, so it settles on the reason the server is then checked to
        // hold.
        tap(open, "张伟-男-67");
        tap(popup(), "不执行评估");
        View reasons = popup();
        swipeUp(reasons.findViewById(R.id.wheelView));
        tap(reasons, "确定");

        // Declining stores status "7", the reason's name and the user who declined.
        waitUntil(() -> "7".equals(stored(5001, "status")));
        assertEquals("其他原因", stored(5001, "notexecuteTypeName"));
        assertEquals("测试护士", stored(5001, "amsmStartExcuName"));
        // The department held only this open case, so its header leaves the open tab.
        waitUntil(() -> find(open, "内科") == null);
        View done = tab(main, 1);
        tap(done, "内科");
        assertTrue(texts(done), texts(done).contains("张伟-男-67 | 不执行评估"));

        tap(done, "张伟-男-67");
        Activity detail = next(MdrSuperviseDetailActivity.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("不执行原因 | 其他原因 | 评估信息"));
    }

    @Test
    public void assessACaseWithMeasuresNoteAndPhotosThenSubmit() throws Exception {
        MdrSuperviseMainActivity main = openMdr();
        View open = tab(main, 0);
        tap(open, "重症医学科");
        tap(open, "李娜-女-54");
        tap(popup(), "执行评估");
        MdrSuperviseExecuteActivity execute = next(MdrSuperviseExecuteActivity.class);
        View screen = execute.getWindow().getDecorView();
        // Waits for the measures to load. The switch is found through the label's parent because
        // it sits in the same row as its label, not under it.
        waitUntil(() -> find(screen, "开具接触隔离医嘱") != null);
        ((View) find(screen, "开具接触隔离医嘱").getParent()).findViewById(R.id.swb_yesOrNo).performClick();
        tap(screen, "单间");

        tap(screen, "未填写督查意见");
        Activity suggest = next(MdrSuperviseInfoSuggestActivity.class);
        // Confirming with no text shows a toast and keeps the screen open; with text entered, the
        // screen closes and returnTo hands its result back.
        tap(suggest.getWindow().getDecorView(), "确定");
        assertEquals("请填写评估意见", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());
        ((EditText) suggest.findViewById(R.id.et_content)).setText("已落实单间隔离");
        tap(suggest.getWindow().getDecorView(), "确定");
        returnTo(execute, suggest);

        // The picker reads the media store, so read access to images is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Each file holds its own name, so the uploaded contents identify which pictures were
        // sent.
        picture("a.jpg");
        picture("b.jpg");
        screen.findViewById(R.id.add_IB).performClick();
        Activity picker = next(PhotoSelectorActivity.class);
        // The picker's grid is taken by position: the second child of its root layout.
        GridView pictures = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A null view is enough for these clicks; after two picks the done button reads 2 of 9.
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        tap(picker.getWindow().getDecorView(), "完成(2/9)");
        returnTo(execute, picker);
        waitUntil(() -> ((GridView) screen.findViewById(R.id.gv_image)).getAdapter().getCount() == 3);
        // The server must have received both files' contents.
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpg")), uploaded());

        tap(screen, "暂存");
        // A draft save keeps status "2", the five measure results in order, the note, and two
        // comma-separated photo references.
        waitUntil(() -> "2".equals(stored(5002, "status")));
        assertEquals("[1, 0, 0, 3, 0]", results(5002));
        assertEquals("已落实单间隔离", stored(5002, "amsmNote"));
        assertEquals(2, stored(5002, "amsmPhoto").split(",").length);
        // The row disappearing shows that the list reloaded with its groups closed; reopening the
        // department must find the case still open.
        waitUntil(() -> find(open, "李娜-女-54") == null);
        tap(open, "重症医学科");
        assertTrue(texts(open), texts(open).contains("李娜-女-54 | P20240102"));

        tap(open, "李娜-女-54");
        MdrSuperviseExecuteActivity again = next(MdrSuperviseExecuteActivity.class);
        // Reopening the draft must bring back its note and all three grid entries.
        waitUntil(() -> find(again.getWindow().getDecorView(), "已落实单间隔离") != null);
        assertEquals(3, ((GridView) again.findViewById(R.id.gv_image)).getAdapter().getCount());
        // The done tab's department is opened before submitting, so the test can see the done list
        // reload afterwards.
        View done = tab(main, 1);
        tap(done, "重症医学科");
        tap(again.getWindow().getDecorView(), "提交");
        // Submitting sets status "3" and stores the result name and the assessor.
        waitUntil(() -> "3".equals(stored(5002, "status")));
        assertEquals("部分未执行", stored(5002, "amsmResultName"));
        assertEquals("测试护士", stored(5002, "amsmExcuName"));
        // Both lists reload: the department leaves the open tab, and the done group closes, which
        // hides its earlier row.
        waitUntil(() -> find(open, "重症医学科") == null && find(done, "陈静-女-72") == null);
        tap(done, "重症医学科");
        assertTrue(texts(done), texts(done).contains("李娜-女-54 | 部分未执行"));
    }

    @Test
    public void viewAFinishedAssessmentAndAssessAgain() {
        MdrSuperviseMainActivity main = openMdr();
        View done = tab(main, 1);
        tap(done, "重症医学科");
        tap(done, "陈静-女-72");
        Activity detail = next(MdrSuperviseDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil(() -> find(shown, "专用诊疗用品未落实") != null);
        assertTrue(texts(shown), texts(shown).contains("医护人员手卫生 | 是 | 隔离方式 | 单间 | 专用诊疗用品 | 否"));
        assertTrue(texts(shown), texts(shown).contains("2024-04-29 10:20:00 | 评估人 | 测试护士"));

        tap(shown, "再次评估");
        MdrSuperviseExecuteActivity execute = next(MdrSuperviseExecuteActivity.class);
        // Assessing again creates case 5006 as a draft with serial number "2" and five empty
        // results, while 5004 stays done at status "3".
        assertEquals(5006L, execute.getIntent().getExtras().getLong("itemId"));
        assertEquals("2", stored(5006, "status"));
        assertEquals("2", stored(5006, "serialNumber"));
        // Absent results print as "null", as traced in results.
        assertEquals("[null, null, null, null, null]", results(5006));
        assertEquals("3", stored(5004, "status"));
        waitUntil(() -> find(execute.getWindow().getDecorView(), "姓名:陈静") != null);
        View open = tab(main, 0);
        tap(open, "重症医学科");
        tap(execute.getWindow().getDecorView(), "暂存");
        // Saving the new draft unchanged stores 0 for every one of the five measures.
        waitUntil(() -> "[0, 0, 0, 0, 0]".equals(results(5006)));
        waitUntil(() -> find(open, "李娜-女-54") == null);
        tap(open, "重症医学科");
        assertTrue(texts(open), texts(open).contains("陈静-女-72 | P20240104"));
    }

    @Test
    public void failedLoadsAndFailedAssessAgainKeepTheScreens() {
        MdrSuperviseMainActivity main = openMdr();
        View done = tab(main, 1);
        tap(done, "重症医学科");
        View open = tab(main, 0);
        tap(open, "外科");
        tap(open, "王强-男-45");
        Backend.stop();  // the connection drops
        // Remembers the toast count so that each failed call adds one: the execute screen's load,
        // then the detail's load, then assess-again.
        int toasts = ShadowToast.shownToastCount();
        Activity execute = next(MdrSuperviseExecuteActivity.class);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        tap(execute.getWindow().getDecorView(), "暂存");
        tab(main, 1);
        tap(done, "陈静-女-72");
        Activity detail = next(MdrSuperviseDetailActivity.class);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts + 1);
        tap(detail.getWindow().getDecorView(), "再次评估");
        waitUntil(() -> ShadowToast.shownToastCount() > toasts + 2);
        // A failed assess-again keeps the detail screen and starts no other screen.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void followDepartmentsAndSeeOnlyTheirCases() {
        MdrSuperviseMainActivity main = openMdr();
        View open = tab(main, 0);
        View done = tab(main, 1);
        // Waits until the done tab shows a department that following will hide.
        waitUntil(() -> find(done, "儿科") != null);
        tap(main.getWindow().getDecorView(), "关注科室");
        Activity depts = next(YGZDeptListActivity.class);
        View list = depts.getWindow().getDecorView();
        tap(list, "内科");
        tap(list, "重症医学科");
        tap(list, "确定");

        // The department screen closes through a swipe-back slide, so closed has to draw its
        // frames.
        closed(depts);
        // The backend must hold exactly the ids of the two departments picked, under the seeded
        // user's id.
        assertEquals(new HashSet<>(Arrays.asList("10101", "10103")), Mdr.followed("1001"));
        assertEquals("关注成功!", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> find(done, "儿科") == null);
        waitUntil(() -> find(open, "外科") == null);
        // Only the followed departments remain in each list.
        assertEquals("内科 | 重症医学科 | ", texts(open));
        assertEquals("重症医学科 | ", texts(done));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the seeded user in as LoginVModel does, starts the app and taps the Home grid's MDR tile. */
    private MdrSuperviseMainActivity openMdr() {
        MainActivity home = loggedIn("13800000000");
        tap(home.getWindow().getDecorView(), "多耐菌评估");
        return next(MdrSuperviseMainActivity.class);
    }

    /** Taps the tab (0 open, 1 done) and gives its list. */
    private View tab(MdrSuperviseMainActivity main, int index) {
        // Each tab's fragment is told apart by its "status" argument, which matches the tab index.
        main.findViewById(index == 0 ? R.id.tv_personal_store : R.id.tv_enterprise_store).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == index) return f.getView();
        }
        throw new AssertionError("no tab " + index);
    }

    /** The content of the pop-up shown last. */
    private View popup() {
        // Waits until the latest pop-up exists and is showing before its content is read.
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Drags the view slowly upwards by far more than its height, then lets go. */
    private static void swipeUp(View view) {
        // Down at y 100, a move to y -2000 one second later, and the lift a second after that: a
        // slow 2100-pixel drag upwards.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -2000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, -2000, 0));
    }

    /** Waits for the screen to close, drawing the frames of its swipe-back slide (the host draws none). */
    private void closed(Activity screen) {
        waitUntil(() -> {
            // Each check advances 50 ms of main-looper time and draws the decor view onto a bare
            // Canvas, which moves the slide along until the screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.getWindow().getDecorView().draw(new Canvas());
            return screen.isFinishing();
        });
    }

    /** Waits for the screen to close, then hands its result back to the screen that started it. */
    private void returnTo(Activity caller, Activity finished) {
        closed(finished);
        // The finished screen's starting intent lets Robolectric match the caller's pending
        // request, so the result code and data reach the caller's result handler.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Puts a picture on the device: its row in the media store and its file, which holds its name. */
    private void picture(String name) throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts the media row, reads back the file path stored for it, and writes the name as
        // the file's bytes, creating the folders first.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The contents of the photos the server received. */
    private static HashSet<String> uploaded() {
        HashSet<String> contents = new HashSet<>();
        // Each upload is decoded as UTF-8; because the files hold their names, the set holds the
        // picked names.
        for (byte[] bytes : MyArea.uploads()) contents.add(new String(bytes, StandardCharsets.UTF_8));
        return contents;
    }

    /** A field of the case as the server keeps it, as text (null when absent). */
    private static String stored(long amsmId, String key) {
        // The has check lets a missing key read as null instead of failing.
        return Mdr.mdrCase(amsmId).has(key) ? Mdr.mdrCase(amsmId).get(key).getAsString() : null;
    }

    /** The measure results the server keeps for the case, in order. */
    private static String results(long amsmId) {
        StringBuilder sb = new StringBuilder();
        // Puts "[" before the first value and ", " before each later one. A missing result appends
        // a null String, which prints "null", so five empty results read "[null, null, null, null,
        // null]".
        Mdr.mdrCase(amsmId).getAsJsonArray("salverList").forEach(e -> sb.append(sb.length() == 0 ? "[" : ", ")
                .append(e.getAsJsonObject().has("amssItemResult") ? e.getAsJsonObject().get("amssItemResult").getAsString() : null));
        return sb.append("]").toString();
    }

    /** Waits for the text to show, then taps it as a finger would. */
    private void tap(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        // Idling the main looper afterwards lets the click's posted work run before the next step.
        click(find(root, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView find(View view, String text) {
        // A hidden view returns null at once, so nothing inside a hidden subtree is ever matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest view that takes clicks, or the list row the view sits in. */
    private static void click(View view) {
        // Walks up from the view. At each level a parent that is an AdapterView wins, with an item
        // click at the view's position and id; otherwise the first view with click listeners is
        // clicked.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }
}
