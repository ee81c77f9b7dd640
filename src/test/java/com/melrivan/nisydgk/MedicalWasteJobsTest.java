/*
 * Drives the medical-waste handover and recovery screens under Robolectric and checks two things:
 * the month grid as it is drawn, and the entries held by the stubbed MedicalWaste backend. Every
 * test reaches the department's month grid through openDepartment. From there it taps day cells,
 * fills the add form or the confirm form, and answers the confirm dialog. Grid reads must follow
 * reloaded: that waits for a new adapter and for no progress dialog to be showing, and only then
 * does cell or tick rebuild a day's view from the adapter.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.Mwhandover.HandoverMain;
import com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverAddActivity;
import com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverConfirmActivity;
import com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverDepListActivity;
import com.melrivan.nisydgk.ui.activity.Mwhandover.MwhandoverMainActivity;
import com.melrivan.nisydgk.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.Predicate;

import stub.backend.MedicalWaste;

/**
 * Medical-waste handover and recovery (J33-J35), from the Home grid's waste tile with the seeded user logged in.
 * The seed holds two handovers of 内科 in March 2024: day 5 confirmed by 李明, day 12 not yet confirmed.
 */
public class MedicalWasteJobsTest extends AppTestBase {

    /**
     * Ids of the add form's six weight fields, in the order the recovery test fills them from its
     * kg array; reordering them changes which stored weight each typed value lands in.
     */
    private static final int[] WEIGHTS = {R.id.tv_infectionsWaste, R.id.tv_injurymedicalWaste,
            R.id.tv_pathologicalWaste, R.id.tv_chemicalWaste, R.id.tv_drugWaste, R.id.tv_otherWaste};

    /**
     * March 2024 has 31 days, so the grid has 31 cells; a green tick marks the confirmed day-5
     * handover and a gray tick the unconfirmed day-12 one.
     */
    @Test
    public void browseDepartmentMonthLogChoosingTheMonth() {
        MwhandoverMainActivity month = openDepartment(R.id.tv_handover);
        pickMonth(month, 2024, 3);
        assertEquals(31, grid(month).getCount());
        assertEquals("3.5kg 0.8kg 1kg", cell(month, 5));
        assertEquals(R.mipmap.green_ok, tick(month, 5));
        assertEquals("4.2kg 1.1kg 0.5kg", cell(month, 12));
        assertEquals(R.mipmap.gray_ok, tick(month, 12));
        // Day 6 has no entry, so none of the three text views is visible and cell returns the
        // empty string.
        assertEquals("", cell(month, 6));

        // The left arrow steps back one month and replaces the grid's adapter, so reloaded must
        // finish before any cell is read.
        month.findViewById(R.id.iv_left).performClick();
        reloaded(month);
        assertEquals("2024年2月", shownMonth(month));
        // 2024 is a leap year, so February gives 29 cells, and the March entries no longer show.
        assertEquals(29, grid(month).getCount());
        assertEquals("", cell(month, 5));
    }

    @Test
    public void recordDayOfWasteInSixCategoriesAsksBeforeItStores() {
        // No month is picked, so day 1 belongs to the current month, which is why the expected
        // year and month below come from Calendar.
        MwhandoverMainActivity month = openDepartment(R.id.tv_recovery);
        tapDay(month, 1);
        MwhandoverAddActivity add = next(MwhandoverAddActivity.class);
        String[] kg = {"2.5", "0.4", "0", "0", "0.1", "1"};
        for (int i = 0; i < kg.length; i++) {
            ((EditText) add.findViewById(WEIGHTS[i])).setText(kg[i]);
        }
        add.findViewById(R.id.bt_feedback).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否确认提交"));
        // The recovery entries this test reads stay empty while the question is open; nothing is
        // stored before the confirm button is tapped.
        assertTrue(MedicalWaste.entries(true).isEmpty());
        tap(ask, "确认");
        waitUntil(add::isFinishing);

        JsonObject e = MedicalWaste.entries(true).get(0);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added: March gives 2 + 1 = 3. Status 1 is the
        // same unconfirmed value the seeded day-12 handover holds before it is confirmed.
        assertEquals("101 10101 内科 " + now.get(Calendar.YEAR) + " " + (now.get(Calendar.MONTH) + 1) + " 1 1001 1",
                f(e, "unitId", "depId", "depName", "disposalwasteYear", "disposalwasteMonth", "disposalwasteDay",
                        "createUserId", "status"));
        // The weights are stored as typed, and the zero categories are kept rather than dropped.
        assertEquals("2.5 0.4 0 0 0.1 1", f(e, "infectionsWaste", "injurymedicalWaste", "pathologicalWaste",
                "chemicalWaste", "drugWaste", "otherWaste"));
        // The screen is resumed by hand and then reloaded waits for a new adapter, so the grid
        // shows the new entry.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(month);
        reloaded(month);
        // Only the first, second and sixth weights appear in a cell: 2.5, 0.4 and 1; the zero
        // categories never show.
        assertEquals("2.5kg 0.4kg 1kg", cell(month, 1));
        assertEquals(R.mipmap.gray_ok, tick(month, 1));
        tapDay(month, 1);
        // A day that already has an entry opens the confirm screen rather than the add form.
        assertTrue(texts(next(MwhandoverConfirmActivity.class).getWindow().getDecorView()).startsWith("废物回收确认 | "));
    }

    @Test
    public void recordRefusesEmptyOrMalformedWeights() {
        MwhandoverMainActivity month = openDepartment(R.id.tv_handover);
        tapDay(month, 1);
        MwhandoverAddActivity add = next(MwhandoverAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_infectionsWaste)).setText("1.2.3");
        add.findViewById(R.id.bt_feedback).performClick();
        assertEquals("感染性废物填写有误", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_infectionsWaste)).setText("1.2");
        waitUntil(() -> true);
        add.findViewById(R.id.bt_feedback).performClick();
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        // Two entries are exactly the seeded March handovers, so neither rejected click stored
        // anything.
        assertTrue(!add.isFinishing() && MedicalWaste.entries(false).size() == 2);
    }

    @Test
    public void collectorConfirmsHandover() {
        MwhandoverMainActivity month = openDepartment(R.id.tv_handover);
        pickMonth(month, 2024, 3);
        tapDay(month, 12);
        MwhandoverConfirmActivity sure = next(MwhandoverConfirmActivity.class);
        String shown = texts(sure.getWindow().getDecorView());
        // The decor view's text goes in as the assertion message, so a failure shows what the
        // confirm screen really displayed.
        assertTrue(shown, shown.startsWith("废物交接确认 | ") && shown.contains("经办人:测试护士 内科") && shown.contains("4.2") && shown.contains("1.1"));
        ((EditText) sure.findViewById(R.id.tv_whereWaste)).setText("医废暂存间");
        sure.findViewById(R.id.bt_feedback).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否确认当前数据"));
        // Index 1 is the day-12 handover, after day 5. It still holds status 1 while the dialog
        // waits.
        assertEquals("1", MedicalWaste.entries(false).get(1).get("status").getAsString());
        tap(ask, "确认");
        waitUntil(sure::isFinishing);

        // Confirming sets status 2, records the logged-in user as the collector, and stores the
        // place typed into the form.
        assertEquals("2 1001 测试护士 医废暂存间",
                f(MedicalWaste.entries(false).get(1), "status", "healthEmpId", "healthEmpName", "whereWaste"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(month);
        reloaded(month);
        // Status 2 is drawn with the green tick, the same as the confirmed day 5.
        assertEquals(R.mipmap.green_ok, tick(month, 12));
    }

    /** Logs the seeded user in as LoginVModel stores it, then goes from the Home grid's waste tile to 内科. */
    private MwhandoverMainActivity openDepartment(int mode) {
        // Logs in as the seeded user before anything else; the Home grid and the department list
        // depend on that login.
        MainActivity main = loggedIn("13800000000");
        main.findViewById(R.id.tv_home).performClick();
        HomeFragment home = null;
        // The loop keeps the last HomeFragment it finds, and the code after it assumes at least
        // one is present and already has its view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        tapItem((GridView) home.getView().findViewById(R.id.gridview), o -> "ylfw".equals(((Read) o).getCode()));
        // mode is the handover or recovery button, and that choice decides which kind of entry the
        // month grid shows.
        next(HandoverMain.class).findViewById(mode).performClick();
        MwhandoverDepListActivity deps = next(MwhandoverDepListActivity.class);
        tapItem((AdapterView<?>) deps.findViewById(R.id.lv_dept), o -> "内科".equals(((HospDept) o).getDepName()));
        MwhandoverMainActivity month = next(MwhandoverMainActivity.class);
        // Returns only once the grid has cells and no request is pending, so callers can read or
        // tap days right away.
        waitUntil(() -> grid(month).getCount() > 0 && answered());
        return month;
    }

    /** Waits for the list to show the item, then taps it. */
    private void tapItem(AdapterView<?> list, Predicate<Object> match) {
        // A one-element array, because the lambda cannot assign a local variable. Each poll
        // rescans the adapter and keeps the last matching position.
        int[] at = {-1};
        waitUntil(() -> {
            ListAdapter a = (ListAdapter) list.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (match.test(a.getItem(i))) at[0] = i;
            }
            return at[0] >= 0;
        });
        // The position doubles as the row id. No item view is passed, so the list's listener gets
        // null for the view.
        list.performItemClick(null, at[0], at[0]);
    }

    /** Taps the date area and picks the month in the year/month picker. */
    private void pickMonth(MwhandoverMainActivity month, int year, int m) {
        waitUntil(() -> true);
        month.findViewById(R.id.li_shijian).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dpPicker)).updateDate(year, m - 1, 1);
        picker.findViewById(R.id.YES).performClick();
        reloaded(month);
        // The header shows the year and month joined by 年 and 月; for example 2024 and 3 give
        // "2024年3月".
        assertEquals(year + "年" + m + "月", shownMonth(month));
    }

    private void reloaded(MwhandoverMainActivity month) {
        // The adapter in place now; the wait ends only when the grid holds a different adapter
        // instance.
        ListAdapter old = grid(month).getAdapter();
        waitUntil(() -> grid(month).getAdapter() != old && answered());
    }

    /** No request is waiting for the server (each shows a progress dialog until it is answered). */
    private static boolean answered() {
        // The shown-dialogs list also holds dialogs that have since been dismissed, which is why
        // each one is checked with isShowing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return false;
        }
        return true;
    }

    private void tapDay(MwhandoverMainActivity month, int day) {
        waitUntil(() -> true);
        // Cells start at day 1 in position 0, as the 31 cells for March show, so the position is
        // day - 1.
        grid(month).performItemClick(null, day - 1, day - 1);
    }

    private static GridView grid(MwhandoverMainActivity month) {
        return (GridView) month.findViewById(R.id.gridView);
    }

    private static String shownMonth(MwhandoverMainActivity month) {
        // texts separates view texts with " | ", so removing it leaves the header alone, such as
        // "2024年3月".
        return texts(month.findViewById(R.id.li_shijian)).replace(" | ", "");
    }

    /** The cell of the day as the grid draws it. */
    private static View dayView(MwhandoverMainActivity month, int day) {
        GridView g = grid(month);
        // A fresh view, built with a null convertView, reflects the adapter's data whatever the
        // grid has laid out on screen.
        return g.getAdapter().getView(day - 1, null, g);
    }

    /** The infectious, injury and other weights a day's cell shows ("" for an empty day). */
    private static String cell(MwhandoverMainActivity month, int day) {
        View v = dayView(month, day);
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv_infectionsWaste, R.id.tv_injurymedicalWaste, R.id.tv_onthe}) {
            TextView t = (TextView) v.findViewById(id);
            // Visible values are joined by single spaces; for day 5 this gives "3.5kg 0.8kg 1kg".
            if (t.getVisibility() == View.VISIBLE) sb.append(sb.length() > 0 ? " " : "").append(t.getText());
        }
        return sb.toString();
    }

    private static int tick(MwhandoverMainActivity month, int day) {
        ImageView iv = (ImageView) dayView(month, day).findViewById(R.id.iv_ble);
        // Reads the resource id the tick's drawable was made from, so it compares against R.mipmap
        // ids.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static void tap(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares a CharSequence, whichever kind the TextView holds. The search is
        // depth-first and the first match wins; no match gives null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String f(JsonObject e, String... keys) {
        StringBuilder sb = new StringBuilder();
        // Values are joined by single spaces in key order, and every key must be present in the
        // entry.
        for (String k : keys) sb.append(sb.length() > 0 ? " " : "").append(e.get(k).getAsString());
        return sb.toString();
    }
}
