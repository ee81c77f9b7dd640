/*
 * Drives the app's statistics screens end to end under Robolectric. Each test seeds the stub
 * backend's in-memory stores (hand-hygiene surveys and occasions, MDR cases with check items,
 * medical-waste entries), reaches the statistics menu through login and the Home grid, and works
 * the screens' range, date and department pop-ups. It then checks the URL each WebView loaded, the
 * rows a list shows, or the text handed to the share chooser. For WebView reports, page() fetches
 * the same URL again so the HTML the stub server computes can be checked. Expected dates come from
 * the current clock, so they follow the month the tests run in.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StaticsHandoverActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsCheckCountActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsDeptListActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsMainActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsMdrActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsMdrListActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsWashHandActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticskshiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import stub.backend.MedicalWaste;
import stub.backend.Statistics;
import stub.backend.WashHand;

/** The statistics screens (issue 12), from the Home grid's statistics tile with the seeded user logged in. */
public class StatisticsJobsTest extends AppTestBase {

    /**
     * JUnit 4 builds a fresh instance for every test, so all date fields of one test come from
     * this single clock reading.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is 0-based; adding 1 gives the 1–12 numbering that the URLs and page headers
     * use.
     */
    private final int month = now.get(Calendar.MONTH) + 1;
    /** Another month of this year. */
    private final int other = month == 1 ? 12 : 1;
    /**
     * With month 3 and day 5 this is the year followed by "-03-05", the form the app sends as
     * startDate and endDate.
     */
    private final String today = day(month, now.get(Calendar.DAY_OF_MONTH));
    private final String monthStart = day(month, 1);
    /**
     * getActualMaximum gives the length of the current month (28 to 31), so monthStart and
     * monthEnd bracket the default month range the screens start with.
     */
    private final String monthEnd = day(month, now.getActualMaximum(Calendar.DAY_OF_MONTH));

    /**
     * Runs before each test, so no test sees departments loaded by an earlier one.
     */
    @Before
    public void forgetCachedDepartments() {
        // the app keeps the department list for the process; each test starts a fresh app
        StatisticsWHSession.getInstance().kshiList = new ArrayList<>();
    }

    @Test
    public void handHygieneReportShowsItsFourViewsFiltersByDateAndDepartmentAndShares() throws Exception {
        // Record 11 falls inside the default month range. Record 12 lies in another month, so 外科
        // must stay off the monthly pages and only shows up once the year range is chosen.
        record("11", "10101", "内科", today);
        // Moment 1 is seen in g1 (isright 1) and g2 (isright 0), giving the 2 observed, 1
        // compliant, 50.00% in the first row expected for each view.
        occasion("11", "g1", "1,4", "wh_xs", "1", "2");
        occasion("11", "g2", "1", "wh_no", "0", "1");
        record("12", "10102", "外科", day(other, 15));
        occasion("12", "g3", "1", "wh_sxd", "0", "2");
        StatisticsMainActivity menu = statistics();
        // The menu rows are opened in this order, and each one's index plus 1 is the type the
        // screen puts in its URL.
        int[] rows = {R.id.rel_sjzz, R.id.rel_sjgw, R.id.rel_sjks, R.id.rel_sjrw};
        // Expected first table rows for types 1 to 4: by indication, by role, by department, and
        // by department with the day.
        String[] first = {"<td>接触患者前</td><td>2</td><td>1</td><td>50.00%</td><td>1</td><td>100.00%</td>",
                "<td>护士</td><td>1</td><td>1</td><td>100.00%</td><td>1</td><td>100.00%</td>",
                "<td>内科</td><td>2</td><td>1</td><td>50.00%</td><td>1</td><td>100.00%</td>",
                "<td>内科 " + today + "</td><td>2</td><td>1</td><td>50.00%</td>"};
        StatisticsWashHandActivity screen = null;
        // Each pass opens a new report screen. After the loop, screen holds the type 4 one, which
        // the filter steps below use.
        for (int type = 1; type <= 4; type++) {
            click(menu.findViewById(rows[type - 1]));
            screen = next(StatisticsWashHandActivity.class);
            String url = loaded(screen, R.id.st_wv);
            // Empty depNo and deptNames mean no department filter yet. The range is the whole
            // current month.
            assertTrue(url, url.contains("washHandRankReportType.shtml?unitId=101&depNo=&startDate=" + monthStart
                    + "&endDate=" + monthEnd + "&type=" + type + "&deptNames="));
            String page = page(url);
            // The 全院 (whole-hospital) total row is present, and 外科 is absent because its only
            // survey lies outside the month.
            assertTrue(page, page.contains(first[type - 1]) && page.contains("全院") && !page.contains("外科"));
        }

        // Switching to 本年 (this year) reloads the same type 4 view with the range widened to the
        // full year.
        click(screen.findViewById(R.id.btn_month));
        click(popup().getContentView().findViewById(R.id.rel_year));
        assertEquals("本年", text(screen, R.id.btn_month));
        String url = loaded(screen, R.id.st_wv);
        assertTrue(url, url.contains("&startDate=" + year + "-01-01&endDate=" + year + "-12-31&type=4"));
        // Once the range covers the year, the other-month survey of 外科 appears with its single
        // compliant occasion.
        assertTrue(page(url).contains("<td>外科 " + day(other, 15) + "</td><td>1</td><td>1</td>"));

        click(screen.findViewById(R.id.btn_dept));
        GridView depts = (GridView) popup().getContentView().findViewById(R.id.gv_kshi);
        // Position 1 of the department grid is 外科. The 10102 expected in the URL below ties the
        // position to that department.
        depts.performItemClick(null, 1, 1);
        // The department choice only takes effect once btn_cx confirms it. That click is what
        // reloads the WebView.
        click(popup().getContentView().findViewById(R.id.btn_cx));
        assertEquals("外科", text(screen, R.id.btn_dept));
        url = loaded(screen, R.id.st_wv);
        assertTrue(url, url.contains("depNo=10102&"));
        String page = page(url);
        // The header shows the chosen department and the year range, and 内科's surveys are filtered
        // out.
        assertTrue(page, page.contains("<p>外科，" + year + "-01-01 至 " + year + "-12-31</p>") && !page.contains("内科"));

        // names whose Base64 holds a '+' and '=': one line, URL-encoded
        click(screen.findViewById(R.id.btn_dept));
        // The pop-up keeps the last choice. Tapping position 1 again drops 外科, leaving only
        // position 2, as the one-name header checked below shows.
        depts.performItemClick(null, 1, 1);
        depts.performItemClick(null, 2, 2);
        click(popup().getContentView().findViewById(R.id.btn_cx));
        url = loaded(screen, R.id.st_wv);
        // deptNames is the last query parameter, so endsWith checks its whole encoded value.
        assertTrue(url, url.endsWith("&deptNames=LOmHjeeXh%2BWMu%2BWtpuenkQ%3D%3D"));
        assertTrue(page(url).contains("<p>重症医学科，"));

        // Sharing sends the view's title, a newline and the URL currently loaded.
        click(screen.findViewById(R.id.toolbar_right_text));
        assertEquals("时机-任务\n" + url, shared());
    }

    @Test
    public void mdrAssessmentRateListsPathogensForTheChosenRangeAndDepartments() {
        // Status 3 counts as assessed. MRSA has case 1 (status 3) and case 2 (status 1) in range,
        // which gives the "2 | 1 | 50.0%" row.
        mdrCase("1", "MRSA", "10101", today, 3);
        mdrCase("2", "MRSA", "10102", today, 1);
        mdrCase("3", "CRE", "10101", day(other, 15), 3);
        StatisticsMainActivity menu = statistics();
        click(menu.findViewById(R.id.rel_dnpgl));
        StatisticsMdrListActivity screen = next(StatisticsMdrListActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        // The list stays empty until a range is picked from the pop-up.
        assertEquals(0, list.getAdapter().getCount());

        click(screen.findViewById(R.id.btn_month));
        click(popup().getContentView().findViewById(R.id.rel_year));
        // The rows arrive after the year range triggers a reload, so the test polls for both
        // pathogens instead of checking at once.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("MRSA | 2 | 1 | 50.0% | ", row(list, 0));
        assertEquals("CRE | 1 | 1 | 100.0% | ", row(list, 1));
        Locale shown = Locale.getDefault();
        // row() builds the view anew, so any formatting done in getView runs under the German
        // locale. The finally block restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);  // a device that writes decimals with a comma
        try {
            assertEquals("MRSA | 2 | 1 | 50.0% | ", row(list, 0));
        } finally {
            Locale.setDefault(shown);
        }

        // Position 0 of the department grid is 内科 (10101), as the button label checked below
        // confirms.
        click(screen.findViewById(R.id.btn_dept));
        ((GridView) popup().getContentView().findViewById(R.id.gv_kshi)).performItemClick(null, 0, 0);
        click(popup().getContentView().findViewById(R.id.btn_cx));
        assertEquals("内科", text(screen, R.id.btn_dept));
        // Only MRSA case 1 is in 内科, which gives 1 | 1 | 100.0%. CRE case 3 is also in 内科 and
        // keeps its row.
        waitUntil(() -> row(list, 0).equals("MRSA | 1 | 1 | 100.0% | "));
        assertEquals("CRE | 1 | 1 | 100.0% | ", row(list, 1));
    }

    @Test
    public void mdrMeasureReportFollowsTheChosenRangeAndShares() throws Exception {
        mdrCase("1", "MRSA", "10101", today, 3);
        mdrCase("2", "CRE", "10102", day(other, 15), 3);
        mdrCase("3", "MRSA", "10101", today, 1);
        // Item results 1 and 3 count as carried out and 0 as not. This month only case 1 is in
        // range, which gives 1 | 1 | 100.00% for each measure.
        item("1", "手卫生", 1);
        item("1", "隔离", 3);
        item("2", "手卫生", 0);
        item("2", "隔离", 0);
        StatisticsMainActivity menu = statistics();
        click(menu.findViewById(R.id.rel_dnzxcs));
        StatisticsCheckCountActivity screen = next(StatisticsCheckCountActivity.class);
        String url = loaded(screen, R.id.webview);
        // The report URL carries the logged-in user's id and reportType=1. It is compared whole,
        // so parameter order matters.
        assertEquals("http://nis.local/app/app/a_json/mdr/report.shtml?unitId=101&userId=1001&reportType=1&startDate="
                + monthStart + "&endDate=" + monthEnd, url);
        String page = page(url);
        assertTrue(page, page.contains("<td>手卫生</td><td>1</td><td>1</td><td>100.00%</td>")
                && page.contains("<td>隔离</td><td>1</td><td>1</td><td>100.00%</td>"));

        click(screen.findViewById(R.id.btn_month));
        PopupWindow dates = popup();
        View bar = screen.findViewById(R.id.ll_topButtomBar);
        // The range pop-up is sized to run from the bottom of the top button bar down to the
        // bottom of the display.
        assertEquals(screen.getWindowManager().getDefaultDisplay().getHeight() - bar.getBottom(), dates.getHeight());
        click(dates.getContentView().findViewById(R.id.rel_year));
        url = loaded(screen, R.id.webview);
        assertTrue(url, url.endsWith("&startDate=" + year + "-01-01&endDate=" + year + "-12-31"));
        page = page(url);
        // Over the year, cases 1 and 2 both have items: 手卫生 is 1 of 2, and the total is 2 of 4 (1
        // and 3 done, two 0s), giving 50.00%.
        assertTrue(page, page.contains("<td>手卫生</td><td>2</td><td>1</td><td>50.00%</td>")
                && page.contains("<td>合计</td><td>4</td><td>2</td><td>50.00%</td>"));

        // The share icon sends the report title and the URL just loaded.
        click(screen.findViewById(R.id.iv_share));
        assertEquals("多耐执行措施落实统计\n" + url, shared());
    }

    @Test
    public void medicalWasteReportsOfTheFourTypes() throws Exception {
        // Each entry weighs its infectious amount plus 1 kg in each of five other kinds. For
        // example, 1.5 + 5 = 6.50 is the row total expected below.
        waste(MedicalWaste.handovers, "10101", "内科", month, 3, "1.5", null);
        waste(MedicalWaste.handovers, "10102", "外科", month, 5, "2", null);
        waste(MedicalWaste.handovers, "10101", "内科", other, 9, "4", null);
        waste(MedicalWaste.recoveries, "10101", "内科", month, 3, "1.5", "测试护士");
        StatisticsMainActivity menu = statistics();
        // URLs use the zero-padded month (month=03), while page headers and dates show it
        // unpadded.
        String padded = String.format("%02d", month);

        click(menu.findViewById(R.id.rl_jiaoj));
        StaticsHandoverActivity handovers = next(StaticsHandoverActivity.class);
        assertEquals(year + "-" + padded, text(handovers, R.id.leftTime));
        // Tapping rightTime on this screen opens the department pop-up rather than a date picker.
        click(handovers.findViewById(R.id.rightTime));
        ((GridView) popup().getContentView().findViewById(R.id.gv_kshi)).performItemClick(null, 0, 0);
        click(popup().getContentView().findViewById(R.id.btn_cx));
        String url = loaded(handovers, R.id.webview);
        assertTrue(url, url.contains("medicalwaste/a_view/reportType.shtml?unitId=101&depId=10101&year=" + year
                + "&month=" + padded + "&type=1&deptNames="));
        String page = page(url);
        // The 内科 row lists the day unpadded, then the six weights and the 6.50 total. It ends with
        // the creator's name and 未确认 (unconfirmed), since the entry has no confirmer. 外科 is
        // filtered out.
        assertTrue(page, page.contains("<p>内科，" + year + "年" + month + "月</p>")
                && page.contains("<td>" + year + "-" + month + "-3</td><td>1.50</td><td>1.00</td><td>1.00</td><td>1.00</td><td>1.00</td><td>1.00</td><td>6.50</td><td>测试护士</td><td>未确认</td>")
                && !page.contains("外科"));

        // depId=10101 is expected without choosing again, so the department picked on the handover
        // screen carries over to the newly opened recovery screen.
        click(menu.findViewById(R.id.rl_hs));
        url = loaded(next(StaticsHandoverActivity.class), R.id.webview);
        assertTrue(url, url.contains("depId=10101&year=" + year + "&month=" + padded + "&type=2"));
        // The recovery entry has a confirmer, so the name appears both as creator and as
        // confirmer.
        assertTrue(page(url).contains("<td>6.50</td><td>测试护士</td><td>测试护士</td>"));

        click(menu.findViewById(R.id.rl_hz));
        url = loaded(next(StaticsHandoverActivity.class), R.id.webview);
        // The yearly summary drops the month parameter and keeps the department filter.
        assertTrue(url, url.contains("depId=10101&year=" + year + "&type=3"));
        page = page(url);
        // Only 内科's infectious weights are summed by month: 1.50 this month, 4.00 in the other,
        // 5.50 in total.
        assertTrue(page, page.contains("<td>" + month + "月</td><td>1.50</td>") && page.contains("<td>" + other + "月</td><td>4.00</td>")
                && page.contains("<td>合计</td><td>5.50</td>"));

        click(menu.findViewById(R.id.rl_db));
        StaticsHandoverActivity compare = next(StaticsHandoverActivity.class);
        url = loaded(compare, R.id.webview);
        assertTrue(url, url.endsWith("medicalwaste/a_view/reportTypeWeight.shtml?unitId=101&year=" + year + "&minMonth=1&maxMonth=12"));
        page = page(url);
        // The comparison covers all departments' handover entries but not the recovery entry. This
        // month is 1.5 + 2 = 3.50, and the year total is 1.5 + 2 + 4 = 7.50.
        assertTrue(page, page.contains("<td>" + month + "月</td><td>3.50</td>") && page.contains("<td>合计</td><td>7.50</td>"));

        // a past year stays when the first month is changed after it
        pickDate(compare, R.id.leftTime, year - 1, 0);
        // The year given here is not used. Only month index 2 ("03") changes, and the URL keeps
        // year − 1 from the first pick while maxMonth stays 12.
        pickDate(compare, R.id.rightTime, year, 2);
        assertEquals((year - 1) + " | 03", text(compare, R.id.leftTime) + " | " + text(compare, R.id.rightTime));
        url = loaded(compare, R.id.webview);
        assertTrue(url, url.endsWith("reportTypeWeight.shtml?unitId=101&year=" + (year - 1) + "&minMonth=03&maxMonth=12"));
    }

    @Test
    public void departmentMonthlyWasteReportPicksAMonthAndShares() throws Exception {
        waste(MedicalWaste.handovers, "10101", "内科", month, 3, "1.5", null);
        waste(MedicalWaste.handovers, "10102", "外科", other, 5, "2", null);
        waste(MedicalWaste.recoveries, "10101", "内科", month, 3, "0.5", "测试护士");
        // Goes through the login screen itself rather than a stored session, so the URL reflects
        // what this login stored.
        StatisticsMainActivity menu = statisticsAfterLoginScreen();
        click(menu.findViewById(R.id.rl_kshi));
        StatisticskshiActivity screen = next(StatisticskshiActivity.class);
        String url = loaded(screen, R.id.webview);
        // the hospital's address that this run's login stored, not the one of the app's first load
        assertTrue(url, url.startsWith("http://nis.local/app/medicalwaste/a_view/reportTypeMonth.shtml?unitId=101&year=" + year + "&month="
                + String.format("%02d", month) + "&type=1"));
        String page = page(url);
        // 外科's entry is in another month, so the default month's page lists only 内科.
        assertTrue(page, page.contains("<td>内科</td><td>1.50</td>") && !page.contains("外科"));

        // leftTime opens a dialog whose DatePicker month is 0-based, hence other − 1. The day is
        // ignored, since the field shows year and month only.
        click(screen.findViewById(R.id.leftTime));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dpPicker)).updateDate(year, other - 1, 1);
        click(picker.findViewById(R.id.YES));
        assertEquals(year + "-" + String.format("%02d", other), text(screen, R.id.leftTime));
        url = loaded(screen, R.id.webview);
        page = page(url);
        // The header and rows now follow the picked month, which holds only 外科's 2 kg infectious
        // entry.
        assertTrue(page, page.contains("<p>" + year + "年" + other + "月</p>") && page.contains("<td>外科</td><td>2.00</td>"));
        click(screen.findViewById(R.id.iv_share));
        assertEquals("科室医疗废物交接统计\n" + url, shared());

        // The menu's recovery tile opens the same screen type for the recovery store, where 内科's
        // entry weighs 0.50.
        click(menu.findViewById(R.id.rl_hst));
        page = page(loaded(next(StatisticskshiActivity.class), R.id.webview));
        assertTrue(page, page.contains("科室医疗废物回收统计") && page.contains("<td>内科</td><td>0.50</td>"));
    }

    @Test
    public void mdrSummaryFiltersByTheChosenDepartmentsShowsDetailsAndShares() throws Exception {
        // All three cases fall today. Only case 1 has status 3, so the totals are 3 cases, 1
        // assessed, and 1/3 = 33.33%.
        mdrCase("1", "MRSA", "10101", today, 3);
        mdrCase("2", "MRSA", "10102", today, 1);
        mdrCase("3", "CRE", "10101", today, 1);
        logIn("13800000000");
        // Built directly after logIn rather than reached through the menu. Its date fields default
        // to the current month.
        StatisticsMdrActivity screen = Robolectric.buildActivity(StatisticsMdrActivity.class).setup().get();
        assertEquals(monthStart, text(screen, R.id.leftTime));
        assertEquals(monthEnd, text(screen, R.id.rightTime));
        click(screen.findViewById(R.id.seach_btn));
        waitUntil(() -> "3".equals(text(screen, R.id.tv_mdrj)));
        assertEquals("1 | 33.33%", text(screen, R.id.tv_mdrcount) + " | " + text(screen, R.id.tv_mdrexe));

        click(screen.findViewById(R.id.toolbar_right_text));
        StatisticsDeptListActivity depts = next(StatisticsDeptListActivity.class);
        final ListView list = (ListView) depts.findViewById(R.id.lv_dept);
        // The department list offers five departments from the stub. Position 0 is 10101.
        waitUntil(() -> list.getAdapter().getCount() == 5);
        list.performItemClick(null, 0, 0);
        click(depts.findViewById(R.id.btn_submit));
        // Submitting stores the chosen ids in the session user as a comma-terminated list, which
        // is sent on as deptId.
        assertEquals("10101,", Session.getInstance().getUser().getDeplist());

        click(screen.findViewById(R.id.seach_btn));
        waitUntil(() -> "2".equals(text(screen, R.id.tv_mdrj)));
        // With only 10101, cases 1 and 3 remain and one is assessed, giving 50.00%.
        assertEquals("1 | 50.00%", text(screen, R.id.tv_mdrcount) + " | " + text(screen, R.id.tv_mdrexe));

        click(screen.findViewById(R.id.BT_phone));
        ListView rows = (ListView) next(StatisticsMdrListActivity.class).findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
        // The detail list opened from BT_phone shows CRE's only case (status 1) as not assessed.
        assertEquals("CRE | 1 | 0 | 0.0% | ", row(rows, 1));

        click(screen.findViewById(R.id.iv_share));
        // Strips the share title and newline, leaving only the URL for comparison and fetching.
        String url = shared().substring("多耐检出评估率统计\n".length());
        assertEquals("http://nis.local/app/app/a_json/mdr/report.shtml?unitId=101&userId=1001&reportType=2&startDate="
                + monthStart + "&endDate=" + monthEnd + "&deptId=10101,", url);
        String page = page(url);
        assertTrue(page, page.contains("<td>内科</td><td>2</td><td>1</td><td>50.00%</td>") && !page.contains("外科"));

        // the department list opens for a result, without the NEW_TASK of the jumps before it
        click(screen.findViewById(R.id.toolbar_right_text));
        // Masking with FLAG_ACTIVITY_NEW_TASK leaves 0 only when that flag is not set.
        assertEquals(0, next(StatisticsDeptListActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // the menu's MDR list starts empty, not with the detail rows handed over above
        click(statistics().findViewById(R.id.rel_dnpgl));
        assertEquals(0, ((ListView) next(StatisticsMdrListActivity.class).findViewById(R.id.listview)).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- helpers

    /** From the app's start to the Home tab's statistics tile and its menu. */
    private StatisticsMainActivity statistics() {
        // Starts from an already logged-in seeded user instead of typing credentials.
        return statistics(loggedIn("13800000000"));
    }

    /** From the app's start through the login screen to the statistics menu. */
    private StatisticsMainActivity statisticsAfterLoginScreen() {
        // After launch the login screen is expected. The seeded user's credentials are typed and
        // submitted, and the Home screen must follow.
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        return statistics(next(MainActivity.class));
    }

    private StatisticsMainActivity statistics(MainActivity main) {
        final GridView grid = (GridView) main.findViewById(R.id.gridview);
        // The Home grid fills asynchronously. The test waits for all seven tiles before reading
        // tile 3.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 7);
        // Checks that index 3 really is the 统计 (statistics) tile before tapping it.
        assertEquals("统计 | ", texts(grid.getAdapter().getView(3, null, grid)));
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        return next(StatisticsMainActivity.class);
    }

    /** Clicks, then lets the main looper run (the click debouncing is released there). */
    private void click(View view) {
        // performClick returns true only when a click listener ran, so tapping a view that ignores
        // clicks fails the test.
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }

    private PopupWindow popup() {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // A dismissed pop-up from an earlier step would still be the latest one. Asserting
        // isShowing stops the test from working on a stale window.
        assertTrue(pop.isShowing());
        return pop;
    }

    /** Taps the field and confirms the date picker at the given year and month (0-based). */
    private void pickDate(Activity screen, int field, int y, int m) {
        click(screen.findViewById(field));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dpPicker)).updateDate(y, m, 1);
        click(picker.findViewById(R.id.YES));
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    private static String loaded(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    private static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    /** What the share sheet was handed. */
    private String shared() {
        // getNextStartedActivity takes the oldest started intent not yet taken, so the share
        // chooser must be the next activity started after those the test has already consumed.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The page the server computes for a URL the screen loads (line breaks dropped, as a browser does). */
    private static String page(String url) throws Exception {
        // Opens the URL with plain java.net, so the stub server must be reachable. CR and LF are
        // removed first because a URL may not contain them.
        try (InputStream in = new URL(url.replaceAll("[\\r\\n]", "")).openStream()) {
            // The \A delimiter makes the Scanner return the whole body as one token. An empty body
            // throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private String day(int m, int d) {
        // %02d pads month and day to two digits, so day(3, 5) ends in "-03-05".
        return String.format("%d-%02d-%02d", year, m, d);
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a null value is stored as JSON null.
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A submitted hand-hygiene survey as wh/save stores it. */
    private static void record(String id, String depNo, String depName, String date) {
        // Status "1" and a 09:00:00 start time on the given day. The report screens filter on the
        // date part.
        WashHand.records.add(obj("id", id, "userId", "1001", "unitId", "101", "depNo", depNo,
                "depName", depName, "status", "1", "startTime", date + " 09:00:00"));
    }

    /** One observed occasion of a survey: a row per indication, as the app sends them. */
    private static void occasion(String rid, String groupId, String moments, String model, String isright, String workType) {
        // Each comma-separated moment becomes its own row, with the shared groupId marking them as
        // one observed occasion.
        for (String moment : moments.split(",")) {
            WashHand.results.add(obj("rid", rid, "groupId", groupId, "wsMoment", moment, "wsModel", model,
                    "isright", isright, "workType", workType, "name", "张三"));
        }
    }

    private static void mdrCase(String id, String patho, String deptId, String date, int status) {
        JsonObject c = obj("unitId", "101", "pathoName", patho, "deptId", deptId,
                "deptName", "10101".equals(deptId) ? "内科" : "外科", "dt", date);
        // amsmId is stored as a number, and item() later matches it by its string form.
        c.addProperty("amsmId", Long.parseLong(id));
        c.addProperty("status", status);
        c.add("salverList", new JsonArray());
        Statistics.mdrCases().add(c);
    }

    /**
     * Adds the item to every case whose amsmId equals caseId. An id with no case adds nothing.
     */
    private static void item(String caseId, String name, int result) {
        for (JsonObject c : Statistics.mdrCases()) {
            if (c.get("amsmId").getAsString().equals(caseId)) {
                JsonObject item = obj("amssItemName", name);
                item.addProperty("amssItemResult", result);
                c.getAsJsonArray("salverList").add(item);
            }
        }
    }

    /** An entry as the waste screens store it: the infectious weight as given, the other five 1 kg each. */
    private void waste(List<JsonObject> store, String depId, String depName, int m, int d, String infectious,
                       String confirmer) {
        // A null confirmer leaves both healthEmpId and healthEmpName as JSON null, which the
        // handover report shows as unconfirmed.
        store.add(obj("unitId", "101", "depId", depId, "depName", depName, "createUserName", "测试护士",
                "disposalwasteYear", String.valueOf(year), "disposalwasteMonth", String.valueOf(m),
                "disposalwasteDay", String.valueOf(d), "infectionsWaste", infectious, "injurymedicalWaste", "1",
                "pathologicalWaste", "1", "chemicalWaste", "1", "drugWaste", "1", "otherWaste", "1",
                "healthEmpId", confirmer == null ? null : "1001", "healthEmpName", confirmer));
    }
}
