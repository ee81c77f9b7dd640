/*
 * Drives the supervision-assessment screens end to end under Robolectric. Each test logs in the
 * seeded user, opens the assessment list from the Home grid's tile, and moves from screen to
 * screen by building the next intent the app starts. Server state is set up beforehand by `post`,
 * which sends form requests straight to the backend replacement's port, and is checked afterwards
 * through `Assessment.masters` and `slaves`. An assessment's status goes from 1 to 2, 3 and 4 as
 * it is created, submitted, rectified and evaluated, and `assessed` builds one at any of these
 * stages. The view helpers lay screens out, find rows, dialogs and pop-up windows, and idle the
 * main looper after each tap, so UI steps run in the order the screens expect.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentCompleteDeatilActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentCompletedActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentCreateActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentDeilActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentDepListActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentEndActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentRectificationActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentSteeringActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentbeizActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentcompleteActivity;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentflilinActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

import stub.backend.Assessment;

/**
 * Supervision assessments (issue 11, jobs J36–J41), each from the Home grid's assessment tile ("kh") with the seeded
 * user 13800000000 (userid 1001, unit 101) logged in. Assessments that other devices made or moved on beforehand are
 * posted to the server's own supervisor endpoints.
 */
public class AssessmentJobsTest extends AppTestBase {

    /**
     * Two in-progress assessments exist this month, one by the logged-in user (1001) and one by
     * user 1002. The list shows both, only the user's own can be deleted, and the previous month
     * shows nothing.
     */
    @Test
    public void listInProgressByMonthAndDeleteOwn() throws Exception {
        // `mine` is the master id the server returned for "create"; it is used later to check that
        // the master's item rows went with it.
        long mine = post("create", "unitId", "101", "deptId", "10101", "deptName", "内科", "realName", "测试护士",
                "userId", "1001", "acstId", "1");
        // This one's creator is userid 1002, so a long press on it must be refused.
        post("create", "unitId", "101", "deptId", "10103", "deptName", "重症医学科", "realName", "李明",
                "userId", "1002", "acstId", "2");
        AssessmentActivity list = openList(home());
        ListView lv = list.findViewById(R.id.lv_ass);
        // The adapter is only set once the server's list arrives, so waiting for a count of 2
        // means both posted masters came back.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        String shown = texts(row(list, lv, 0)) + texts(row(list, lv, 1));
        assertTrue(shown, shown.contains("内科(测试护士)") && shown.contains("重症医学科(李明)") && shown.contains("进行中"));

        // Relies on the server listing the user's own assessment first: position 1 is the other
        // user's, and the refusal is a toast.
        longPress(lv, 1);
        assertTrue(ShadowToast.showedToast("只能删除本人创建的督导评估"));
        longPress(lv, 0);
        // The long press on the user's own row raises a confirm dialog; confirming deletes the
        // master and its item rows on the server.
        click(dialogView("是否删除", "确认"));
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals(1, Assessment.masters().size());
        assertTrue(Assessment.slaves(mine).isEmpty());

        // another month: nothing in progress there
        click(list.findViewById(R.id.tv_time));
        // One month back from now; Calendar rolls January back to December of the year before.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // The tap on the time field shows a date-picker dialog, which is the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dpPicker)).updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        // Calendar.MONTH and DatePicker's month argument are both zero-based, so the picked month
        // matches `month`.
        click(picker.findViewById(R.id.YES));
        // No in-progress assessment exists in the earlier month, so the no-data view appears.
        waitUntil(() -> list.findViewById(R.id.lin_noData).getVisibility() == View.VISIBLE);
        // %tY gives the four-digit year and %<tm reuses the same argument for the zero-padded
        // month, so the expected text follows the picked month.
        assertEquals(String.format("%tY年%<tm月", month), ((TextView) list.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * The create flow leaves one master with status 1, department 外科 and creator 1001, plus one
     * item row per form item. The steering screen then opens on the first group.
     */
    @Test
    public void createChoosingFormThenDepartment() throws Exception {
        AssessmentSteeringActivity steering = create(openList(home()));
        List<JsonObject> masters = Assessment.masters();
        assertEquals(1, masters.size());
        JsonObject m = masters.get(0);
        assertEquals("外科", m.get("deptName").getAsString());
        assertEquals("1", m.get("status").getAsString());
        assertEquals(1001, m.get("acsmCreateId").getAsLong());
        // Three item rows, matching the "/3" in the title below.
        assertEquals(3, Assessment.slaves(m.get("acsmId").getAsLong()).size());
        // The title is the department, then answered items over all items: 0/3 on a fresh form.
        waitUntil(() -> title(steering).equals("外科督导内容0/3"));
        // tv_left holds the current group's name.
        assertEquals("手卫生", ((TextView) steering.findViewById(R.id.tv_left)).getText().toString());
    }

    /**
     * Answers the first group and adds a note, checks the group menu, saves a draft, then reopens
     * the assessment from the list, answers the last item and submits. This lands on the
     * rectification screen showing the one failed item.
     */
    @Test
    public void fillGroupByGroupWithNotesSaveDraftThenSubmit() throws Exception {
        MainActivity home = home();
        AssessmentSteeringActivity steering = create(openList(home));
        ListView lv = steering.findViewById(R.id.lv_assessment_steering);
        // The first group holds 2 of the form's 3 items; the second holds the last one.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // YES is stored as result "1" and NO as "2", as the draft checks below show; the title
        // count goes to 2/3.
        click(row(steering, lv, 0).findViewById(R.id.tv_YESproblem));
        click(row(steering, lv, 1).findViewById(R.id.tv_NOproblem));
        assertEquals("外科督导内容2/3", title(steering));
        // The row's note area opens the note screen for that item.
        click(row(steering, lv, 1).findViewById(R.id.li_beiz));
        AssessmentbeizActivity note = next(AssessmentbeizActivity.class);
        ((EditText) note.findViewById(R.id.et_feedback_content)).setText("洗手液不足");
        click(note.findViewById(R.id.toolbar_right_text));
        // Robolectric does not pass a result between separately built activities, so the note
        // screen's result is handed to the steering screen here.
        shadowOf(steering).receiveResult(note.getIntent(), shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals(View.VISIBLE, row(steering, lv, 1).findViewById(R.id.tv_beiz).getVisibility());

        // the group menu marks the unanswered group; it opens there, where "完成" is refused, and "previous" shows group 1 again
        click(steering.findViewById(R.id.tv_left));
        // The group menu is the newest window, added by the tap on the group name.
        ListView menu = popup(steering).findViewById(R.id.lv_title);
        // tv_dian is hidden on group 0, which is fully answered, and visible on group 1, which
        // still has an unanswered item.
        assertEquals(View.GONE, menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_dian).getVisibility());
        assertEquals(View.VISIBLE, menu.getAdapter().getView(1, null, menu).findViewById(R.id.tv_dian).getVisibility());
        menu.performItemClick(null, 1, 1);
        // Called only for its layout pass, so the switched list and labels are current before they
        // are read.
        row(steering, lv, 0);
        assertEquals("环境与消毒", text(steering, R.id.tv_left));
        assertEquals("完成", ((TextView) steering.findViewById(R.id.lin_next).findViewById(R.id.tv_xyb)).getText().toString());
        // On the last group the next button finishes, and is refused while any item is unanswered.
        click(steering.findViewById(R.id.lin_next));
        assertTrue(ShadowToast.showedToast("督导项未填完"));
        // lin_return moves back one group.
        click(steering.findViewById(R.id.lin_return));
        assertEquals("手卫生", text(steering, R.id.tv_left));
        assertTrue(shown(steering), shown(steering).contains("医务人员手卫生依从性良好"));

        // The toolbar action saves a draft and closes the screen.
        click(steering.findViewById(R.id.toolbar_right_text)); // draft
        waitUntil(steering::isFinishing);
        JsonObject m = Assessment.masters().get(0);
        long id = m.get("acsmId").getAsLong();
        List<JsonObject> items = Assessment.slaves(id);
        // The draft keeps each answer and the note, leaves the unanswered item as JSON null, and
        // leaves the status at 1.
        assertEquals("1", items.get(0).get("acssResult").getAsString());
        assertEquals("2", items.get(1).get("acssResult").getAsString());
        assertEquals("洗手液不足", items.get(1).get("acssItemRemark").getAsString());
        assertTrue(items.get(2).get("acssResult").isJsonNull());
        assertEquals("1", m.get("status").getAsString());

        // carry on from the list, answer the last group and submit
        AssessmentActivity list = openList(home);
        ListView rows = list.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // An in-progress row reopens the steering screen with the saved answers, so the count
        // resumes at 2/3.
        rows.performItemClick(null, 0, 0);
        AssessmentSteeringActivity again = next(AssessmentSteeringActivity.class);
        ListView lv2 = again.findViewById(R.id.lv_assessment_steering);
        waitUntil(() -> "外科督导内容2/3".equals(title(again)));
        // Next moves to the second group; after its one item is answered, next on the last group
        // asks to submit.
        click(again.findViewById(R.id.lin_next));
        click(row(again, lv2, 0).findViewById(R.id.tv_YESproblem));
        click(again.findViewById(R.id.lin_next));
        click(dialogView("是否提交，提交后不能修改", "确认"));
        AssessmentRectificationActivity rectification = next(AssessmentRectificationActivity.class);
        // Submitting moves the status to 2 and stores the last answer.
        assertEquals("2", Assessment.masters().get(0).get("status").getAsString());
        assertEquals("1", Assessment.slaves(id).get(2).get("acssResult").getAsString());
        assertEquals("外科督导评价表", title(rectification));
        // Only the NO answer failed, so one item awaits rectification.
        waitUntil(() -> text(rectification, R.id.tv_tatolCount).equals("共 1 项"));
        assertTrue(shown(rectification), shown(rectification).contains("医务人员手卫生依从性良好"));
    }

    /**
     * Takes a submitted assessment (status 2) through the rectification screens. The typed text
     * moves it to status 3 with the user as rectifier, and the evaluation screen shows that text.
     */
    @Test
    public void rectifyTheFailedItems() throws Exception {
        // assessed(2) fails only the item with acsiId 12.
        long id = assessed(2);
        AssessmentActivity list = openList(home());
        ListView rows = list.findViewById(R.id.lv_ass);
        // Waits for the row's label text rather than a count, so the status has been read back
        // from the server.
        waitUntil(() -> rows.getAdapter() != null && texts(row(list, rows, 0)).contains("待整改"));
        rows.performItemClick(null, 0, 0);
        AssessmentRectificationActivity rectification = next(AssessmentRectificationActivity.class);
        assertEquals("内科督导评价表", title(rectification));
        waitUntil(() -> text(rectification, R.id.tv_tatolCount).equals("共 1 项"));
        click(rectification.findViewById(R.id.tv_drug));
        AssessmentcompleteActivity items = next(AssessmentcompleteActivity.class);
        // The failed item's text, listed once the items load.
        waitUntil(() -> shown(items).contains("物体表面清洁消毒有记录"));
        click(items.findViewById(R.id.tv_drug));
        AssessmentflilinActivity fill = next(AssessmentflilinActivity.class);
        ((EditText) fill.findViewById(R.id.et_feedback_content)).setText(RECTIFY);
        click(fill.findViewById(R.id.tv_drug));
        AssessmentEndActivity end = next(AssessmentEndActivity.class);
        JsonObject m = Assessment.masters().get(0);
        assertEquals("3", m.get("status").getAsString());
        assertEquals(RECTIFY, m.get("acsmRectifyText").getAsString());
        assertEquals(1001, m.get("acsmRectifyId").getAsLong());
        // the evaluation screen shows the rectification just written
        click(end.findViewById(R.id.bt_kszg));
        assertEquals(RECTIFY, text(next(AssessmentDeilActivity.class), R.id.tv_tt));
        // The rectified master is the same one, not a new one.
        assertEquals(id, m.get("acsmId").getAsLong());
    }

    /**
     * Takes a rectified assessment (status 3) to status 4 with an evaluation. The evaluation
     * screen finishes after opening the completed detail.
     */
    @Test
    public void evaluateTheRectification() throws Exception {
        long id = assessed(3);
        AssessmentActivity list = openList(home());
        ListView rows = list.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && texts(row(list, rows, 0)).contains("待评价"));
        rows.performItemClick(null, 0, 0);
        AssessmentEndActivity end = next(AssessmentEndActivity.class);
        // The rectification can be read from the evaluation screen before evaluating.
        click(end.findViewById(R.id.bt_kszg));
        assertEquals(RECTIFY, text(next(AssessmentDeilActivity.class), R.id.tv_tt));
        ((EditText) end.findViewById(R.id.et_feedback_content)).setText(EVALUATE);
        click(end.findViewById(R.id.tv_drug));
        AssessmentCompleteDeatilActivity detail = next(AssessmentCompleteDeatilActivity.class);
        JsonObject m = Assessment.masters().get(0);
        assertEquals("4", m.get("status").getAsString());
        assertEquals(EVALUATE, m.get("acsmEvaluateText").getAsString());
        assertEquals(id, m.get("acsmId").getAsLong());
        assertEquals("内科督导评价表内容", title(detail));
        // The evaluation screen closes itself once the detail opens.
        assertTrue(end.isFinishing());
    }

    /**
     * A completed assessment (status 4) is gone from the in-progress list. It appears on the
     * completed list, and its detail opens the evaluation and rectification texts.
     */
    @Test
    public void browseCompletedAndReadTheDetails() throws Exception {
        assessed(4);
        AssessmentActivity list = openList(home());
        waitUntil(() -> list.findViewById(R.id.lin_noData).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.toolbar_right_text));
        AssessmentCompletedActivity done = next(AssessmentCompletedActivity.class);
        ListView rows = done.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertTrue(texts(row(done, rows, 0)).contains("已完成"));
        rows.performItemClick(null, 0, 0);
        AssessmentCompleteDeatilActivity detail = next(AssessmentCompleteDeatilActivity.class);
        String shown = shown(detail);
        // The detail lists the groups and the failed item's state.
        assertTrue(shown, shown.contains("手卫生") && shown.contains("本次问题未整改"));
        // 整改效果 is the evaluation and 整改评价 the rectification, as in the item list's footer and on the evaluation screen
        click(besideList(detail, R.id.li_zgxg));
        // Each bottom-bar item opens a detail screen whose tv_tt shows the text.
        assertEquals(EVALUATE, text(next(AssessmentDeilActivity.class), R.id.tv_tt));
        click(besideList(detail, R.id.li_zg));
        assertEquals(RECTIFY, text(next(AssessmentDeilActivity.class), R.id.tv_tt));
    }

    /**
     * The group menu dims the screen by lowering the window's alpha to 0.5 or below; closing it
     * with back must bring the alpha back to 1.
     */
    @Test
    public void groupMenuClosedWithBackUndimsTheScreen() {
        AssessmentSteeringActivity steering = create(openList(home()));
        waitUntil(() -> title(steering).equals("外科督导内容0/3"));
        click(steering.findViewById(R.id.tv_left));
        // Waits, so the check passes whether the dimming is set at once or on a later looper pass.
        waitUntil(() -> steering.getWindow().getAttributes().alpha <= 0.5f);
        View menu = popup(steering);
        // A back press is a down and an up event, both sent to the pop-up's content view.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> steering.getWindow().getAttributes().alpha >= 1f);
    }

    /**
     * The list is loaded, then the master is deleted straight on the server before its row is
     * tapped. Once the steering screen's failed load ends, next, previous and the group name do
     * nothing.
     */
    @Test
    public void formDeletedOnAnotherDeviceLeavesItsButtonsIdle() throws Exception {
        long mine = post("create", "unitId", "101", "deptId", "10101", "deptName", "内科", "realName", "测试护士",
                "userId", "1001", "acstId", "1");
        AssessmentActivity list = openList(home());
        ListView rows = list.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // An endpoint containing "/" is used as the path unchanged.
        post("appCommonSupervisorMaster/a_json/delete", "id", "" + mine);
        rows.performItemClick(null, 0, 0);
        AssessmentSteeringActivity steering = next(AssessmentSteeringActivity.class);
        // Right after the screen is built its loading dialog is the latest dialog; once it closes,
        // the server's answer has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        // The top window before the taps; the same top window after them means no group menu was
        // added.
        View top = popup(steering);
        click(steering.findViewById(R.id.lin_next));
        click(steering.findViewById(R.id.lin_return));
        click(steering.findViewById(R.id.tv_left));
        assertEquals(top, popup(steering)); // no group menu
    }

    /**
     * A completed assessment deleted on the server after the list loaded: tapping its row gives a
     * toast and starts no screen.
     */
    @Test
    public void completedAssessmentDeletedMeanwhileStaysOnTheList() throws Exception {
        long id = assessed(4);
        AssessmentActivity list = openList(home());
        click(list.findViewById(R.id.toolbar_right_text));
        AssessmentCompletedActivity done = next(AssessmentCompletedActivity.class);
        ListView rows = done.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        post("appCommonSupervisorMaster/a_json/delete", "id", "" + id);
        rows.performItemClick(null, 0, 0);
        waitUntil(() -> ShadowToast.showedToast("没有该督导详情数据"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Another supervisor rectifies first, so the app's own rectification is refused. The screen
     * stays with the typed text and the server keeps the other text. The same then happens for the
     * evaluation.
     */
    @Test
    public void rejectedRectificationOrEvaluationKeepsTheTypedText() throws Exception {
        long id = assessed(2);
        MainActivity home = home();
        AssessmentActivity list = openList(home);
        ListView rows = list.findViewById(R.id.lv_ass);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        click(next(AssessmentRectificationActivity.class).findViewById(R.id.tv_drug));
        click(next(AssessmentcompleteActivity.class).findViewById(R.id.tv_drug));
        AssessmentflilinActivity fill = next(AssessmentflilinActivity.class);
        // Posted after the fill screen opened, so the app still acts as if the status were 2.
        post("submitRectify", "acsmRectifyId", "1002", "acsmRectifyName", "李明", "acsmRectifyText", RECTIFY, "acsmId", "" + id);
        ((EditText) fill.findViewById(R.id.et_feedback_content)).setText("另一份整改措施");
        click(fill.findViewById(R.id.tv_drug));
        waitUntil(() -> ShadowToast.showedToast("督导评估状态已变更"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("另一份整改措施", text(fill, R.id.et_feedback_content));
        assertEquals(RECTIFY, Assessment.masters().get(0).get("acsmRectifyText").getAsString());

        // the rectification now awaits evaluation, which another supervisor gives first
        AssessmentActivity again = openList(home);
        ListView rows2 = again.findViewById(R.id.lv_ass);
        waitUntil(() -> rows2.getAdapter() != null && texts(row(again, rows2, 0)).contains("待评价"));
        rows2.performItemClick(null, 0, 0);
        AssessmentEndActivity end = next(AssessmentEndActivity.class);
        post("submitEvaluate", "acsmEvaluateId", "1002", "acsmEvaluateName", "李明", "acsmEvaluateText", EVALUATE, "acsmId", "" + id);
        // Clears the recorded toasts, so the wait below needs a new toast with the same text and
        // not the first one.
        ShadowToast.reset();
        ((EditText) end.findViewById(R.id.et_feedback_content)).setText("仍需加强");
        click(end.findViewById(R.id.tv_drug));
        waitUntil(() -> ShadowToast.showedToast("督导评估状态已变更"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(end.isFinishing());
        assertEquals("仍需加强", text(end, R.id.et_feedback_content));
        assertEquals(EVALUATE, Assessment.masters().get(0).get("acsmEvaluateText").getAsString());
    }

    // ---------------------------------------------------------------- screens

    /** Logs the seeded user in as LoginVModel does and starts the app, which opens on the Home tab. */
    private MainActivity home() {
        // The seeded user's mobile number, whose userid is 1001 and unit 101.
        return loggedIn("13800000000");
    }

    /** Taps the Home grid's assessment tile. */
    private AssessmentActivity openList(MainActivity home) {
        GridView grid = home.findViewById(R.id.gridview);
        // The grid fills after login, so this waits until the tile is present; position and id are
        // both the tile's index.
        waitUntil(() -> tile(grid) >= 0);
        grid.performItemClick(null, tile(grid), tile(grid));
        return next(AssessmentActivity.class);
    }

    private static int tile(GridView grid) {
        // Index of the item whose code is "kh", or -1 while the adapter is null or has no such
        // item; the adapter is checked on each pass.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if ("kh".equals(((Read) grid.getAdapter().getItem(i)).getCode())) return i;
        }
        return -1;
    }

    /** J37: 新建 → the first form → 外科, found by typing part of its name → confirm. */
    private AssessmentSteeringActivity create(AssessmentActivity list) {
        // tv_drug on the list screen starts a new assessment.
        click(list.findViewById(R.id.tv_drug));
        AssessmentCreateActivity forms = next(AssessmentCreateActivity.class);
        ListView lv = forms.findViewById(R.id.lv_assessment);
        waitUntil(() -> lv.getAdapter() != null);
        // The server offers two forms; the wanted one is found by its text, so their order doesn't
        // matter.
        assertEquals(2, lv.getAdapter().getCount());
        lv.performItemClick(null, position(forms, lv, "重点科室医院感染防控督导表"), 0);
        AssessmentDepListActivity depts = next(AssessmentDepListActivity.class);
        ListView dl = depts.findViewById(R.id.lv_dept);
        // Five departments load, and typing "外" filters them down to one at once.
        waitUntil(() -> dl.getAdapter().getCount() == 5);
        ((EditText) depts.findViewById(R.id.et_se)).setText("外");
        assertEquals(1, dl.getAdapter().getCount());
        dl.performItemClick(null, 0, 0);
        // The confirm dialog names the chosen department.
        click(dialogView("是否创建外科考核评价表", "确认"));
        return next(AssessmentSteeringActivity.class);
    }

    // ---------------------------------------------------------------- server

    private static final String RECTIFY = "已补充洗手液，全科手卫生培训一次";
    /**
     * These two texts are what other devices post and also what the screens must show back.
     */
    private static final String EVALUATE = "整改到位";

    /** An assessment of 内科 (form 1) that the app's users took to the status on their devices: item 12 failed. */
    private static long assessed(int status) throws Exception {
        // Created by user 1001 in unit 101 with form 1; its item rows come from the form.
        long id = post("create", "unitId", "101", "deptId", "10101", "deptName", "内科", "realName", "测试护士",
                "userId", "1001", "acstId", "1");
        JsonArray items = new JsonArray();
        for (JsonObject s : Assessment.slaves(id)) {
            // Each item is copied before its result is set, so the objects `Assessment.slaves`
            // returned are left as they are; item 12 gets "2", all others "1".
            JsonObject item = s.deepCopy();
            item.addProperty("acssResult", item.get("acsiId").getAsLong() == 12 ? "2" : "1");
            items.add(item);
        }
        // Saving with status 2 makes the assessment submitted and awaiting rectification.
        post("saveSlaveData", "acsmId", "" + id, "unitId", "101", "jsonList", items.toString(), "status", "2", "zanCun", "0");
        // The stages add up: assessed(4) runs the save, the rectification by 1002 and the
        // evaluation by 1001; assessed(2) runs only the save.
        if (status >= 3) {
            post("submitRectify", "acsmRectifyId", "1002", "acsmRectifyName", "李明", "acsmRectifyText", RECTIFY, "acsmId", "" + id);
        }
        if (status >= 4) {
            post("submitEvaluate", "acsmEvaluateId", "1001", "acsmEvaluateName", "测试护士", "acsmEvaluateText", EVALUATE, "acsmId", "" + id);
        }
        return id;
    }

    /** A call another device makes to the server's supervisor endpoints (or to the path given); returns the new master's id for "create". */
    private static long post(String endpoint, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv holds keys at even indexes and values at odd ones, each value URL-encoded as UTF-8;
        // ("id", "7") becomes "id=7". An odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // Goes straight to the backend's port taken from the proxy property; "create" becomes path
        // /app/app/a_json/supervisor/create.shtml.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort")
                + "/app/" + (endpoint.contains("/") ? endpoint : "app/a_json/supervisor/" + endpoint) + ".shtml").openConnection();
        // Allowing output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws on an HTTP error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            JsonObject r = new Gson().fromJson(new String(readAll(in), "UTF-8"), JsonObject.class);
            // A result of "0" means success; the whole response is the failure message.
            assertEquals(r.toString(), "0", r.get("result").getAsString());
            // Returns the acsmId when data is an object, as for "create", and 0 otherwise, for
            // example after a delete.
            return r.get("data").isJsonObject() ? r.getAsJsonObject("data").get("acsmId").getAsLong() : 0;
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads 4096-byte chunks until read returns -1; a zero return, possible only for an empty
        // buffer, would also stop it.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- views

    private static String title(Activity a) {
        // The toolbar title's text.
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the id's view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap; the looper then runs, as between two real taps (ButterKnife drops a second click until it has). */
    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        // Idles the looper so anything the click posted runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out on a 480x800 screen (lists make their rows then) and returns its texts. */
    private static String shown(Activity a) {
        // A ListView makes its child rows only in a layout pass, so this must run before rows are
        // read.
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return texts(decor);
    }

    /** The list's row at the position, as laid out on the screen. */
    private static View row(Activity a, ListView lv, int position) {
        shown(a);
        // Child indexes count from the first visible row; a row off the 800-pixel screen gives
        // null.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** The content of the pop-up window the screen shows. */
    private static View popup(Activity a) {
        // The window manager's views in the order they were added; the last is the newest window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    /** The view with the id in the screen's bottom bar, not the one of the same id in the list's rows. */
    private static View besideList(Activity a, int id) {
        // The bottom bar is the last child of ex_com's parent.
        ViewGroup screen = (ViewGroup) a.findViewById(R.id.ex_com).getParent();
        View bar = screen.getChildAt(screen.getChildCount() - 1);
        return bar.findViewById(id);
    }

    private static int position(Activity a, ListView lv, String text) {
        // Throws AssertionError if no laid-out row contains the text.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(row(a, lv, i)).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private static void longPress(ListView lv, int position) {
        // Calls the listener directly with a null view and the position as id, so it works only
        // while the listener reads the position.
        AdapterView.OnItemLongClickListener l = lv.getOnItemLongClickListener();
        l.onItemLongClick(lv, null, position, position);
    }

    /** The button with the given text in the latest shown dialog that shows the message. */
    private static View dialogView(String message, String button) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips closed dialogs, so an older dialog with the same message
        // is not chosen.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && texts(root).contains(message)) return withText(root, button);
        }
        throw new AssertionError("no dialog " + message);
    }

    private static View withText(View v, String text) {
        // Depth-first, exact text match; returns the first hit, or null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
