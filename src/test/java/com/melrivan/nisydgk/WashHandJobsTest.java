/*
 * Exercises the hand-hygiene survey screens under Robolectric: opening the list from the Home
 * grid, deleting a draft, starting a survey in a department, recording observations through
 * pop-ups, saving or submitting, browsing completed surveys and editing their times, and the
 * refusals for incomplete input. Each test acts through the UI and then reads the stub backend's
 * WashHand stores back by record id to check what the app sent. Observations are filled by opening
 * a row's field, which shows a pop-up list. The indication choices are kept as selected flags on
 * the shared DicTypeInfoSession moment list. Rows come from RecyclerViews, so the helpers wait for
 * a row's view holder before touching it.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.dept.HospDeptListActivity;
import com.melrivan.nisydgk.ui.activity.wh.EditWashHandActivity;
import com.melrivan.nisydgk.ui.activity.wh.WHExecuteActivity;
import com.melrivan.nisydgk.ui.activity.wh.WHListActivity;
import com.melrivan.nisydgk.ui.activity.wh.WHYDCDetailActivity;
import com.melrivan.nisydgk.ui.activity.wh.WHYDCListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.WashHand;

/** J23–J26: the hand-hygiene surveys, from the Home grid's 手卫生调查 tile. Seeded: draft 1 (内科), done 2 (外科). */
public class WashHandJobsTest extends AppTestBase {

    @Test
    public void unfinishedListShowsDraftAndDeleteRemovesIt() {
        WHListActivity list = openWH();
        // 调查2次 (surveyed twice) reflects the draft's two stored observations.
        assertTrue(texts(list.getWindow().getDecorView()).contains("内科 | 2024-05-06 09:00:00 | 调查2次"));

        click(row(list, 0).findViewById(R.id.ll_delete));
        // Removing the draft on the server is asynchronous, so the test polls the store before
        // checking the list and toast.
        waitUntil(() -> WashHand.record("1") == null);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // Deleting a survey also removes all of its observation rows.
        assertTrue(WashHand.results("1").isEmpty());
        assertTrue(texts(list.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void newSurveyInADepartmentIsSavedAsDraftAndListed() {
        WHListActivity list = openWH();
        // Position 1 of the department list is 外科, whose id 10102 is checked on the saved record.
        WHExecuteActivity execute = newSurvey(list, 1);
        assertEquals("外科", texts(execute.getWindow().getDecorView()).split(" \\| ")[0]);

        observe(execute, 0, "王医生", 0, new int[]{0, 2}, 0);  // 医生; 接触患者前, 接触体液后; 规范洗手
        click(execute.findViewById(R.id.btn_save));

        // The list now holds the seeded draft plus the new one.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        // Ids 1 and 2 are seeded, so the new survey is record 3.
        JsonObject saved = WashHand.record("3");
        assertEquals("外科", saved.get("depName").getAsString());
        assertEquals("10102", saved.get("depNo").getAsString());
        // Saving, as opposed to submitting, leaves status 0, which keeps the survey on the
        // unfinished list.
        assertEquals("0", saved.get("status").getAsString());
        // momentTimes counts observations, not indication rows: one observation with two
        // indications gives 1.
        assertEquals("1", saved.get("momentTimes").getAsString());
        // Indication indexes 0 and 2 are stored as codes 1 and 3, role index 0 as workType 1, and
        // action 0 as wh_xs with isright 1.
        assertEquals("[1 1 王医生 wh_xs 1, 3 1 王医生 wh_xs 1]", stored("3"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("外科 | " + saved.get("startTime").getAsString() + " | 调查1次"));
    }

    @Test
    public void unfinishedSurveyIsContinuedAndSubmitted() {
        WHListActivity list = openWH();
        click(row(list, 0).findViewById(R.id.ll_whRecordItem));
        WHExecuteActivity execute = next(WHExecuteActivity.class);
        // The draft's two observations load asynchronously into the execute screen.
        waitUntil(() -> rows(execute).getAdapter().getItemCount() == 2);
        String shown = texts(execute.getWindow().getDecorView());
        // The second seeded observation has no action yet and shows 未执行 (not done).
        assertTrue(shown, shown.contains("1 | 张医生 | 接触患者前,接触患者后 | 规范洗手 | 删除 | 2 | 护士 | 清洁/无菌操作前 | 未执行"));

        // The stored indications are selected again when the pop-up opens.
        click(row(execute, 0).findViewById(R.id.tv_zz));
        // Reopening the indication pop-up marks the stored moments in the session list again.
        assertEquals("[接触患者前, 接触患者后]", selectedMoments());
        click(popup().getContentView().findViewById(R.id.btn_enter));

        click(execute.findViewById(R.id.toolbar_right_text));  // 添加调查时机
        // Role index 3, indication index 4 and action index 3 are stored as workType 4, moment 5
        // and wh_sxd with isright 0. The name is left empty.
        observe(execute, 2, "", 3, new int[]{4}, 3);  // 保洁员; 接触患者周围环境后; 不规范卫生手消毒
        click(execute.findViewById(R.id.btn_submit));

        // A submitted survey leaves the unfinished list, which the seeded draft was the only entry
        // of.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
        JsonObject done = WashHand.record("1");
        assertEquals("1", done.get("status").getAsString());
        // Three observations give momentTimes 3, although four rows are stored because the first
        // has two indications.
        assertEquals("3", done.get("momentTimes").getAsString());
        assertFalse(done.get("endTime").getAsString().isEmpty());
        // The second seeded observation has no isright, which stored() prints as null.
        assertEquals("[1 1 张医生 wh_xs 1, 4 1 张医生 wh_xs 1, 2 2  wh_no null, 5 4  wh_sxd 0]", stored("1"));
    }

    @Test
    public void secondDeleteTappedBeforeTheRowsAreLaidOutAgainIsIgnored() {
        WHListActivity list = openWH();
        click(row(list, 0).findViewById(R.id.ll_whRecordItem));
        WHExecuteActivity execute = next(WHExecuteActivity.class);
        waitUntil(() -> rows(execute).getAdapter().getItemCount() == 2);
        // Called only for its wait, so the view holder for position 1 exists before it is taken.
        row(execute, 1);
        // The holder is itself the click listener, which the cast below relies on.
        RecyclerView.ViewHolder second = rows(execute).findViewHolderForAdapterPosition(1);
        click(row(execute, 0).findViewById(R.id.ll_delete));
        // The row's own handler, as a tap reaches it before the rows are laid out again; a tap on the row's view, by
        // then detached, would leave ButterKnife's click guard shut for the tests that follow.
        ((View.OnClickListener) second).onClick(second.itemView.findViewById(R.id.ll_delete));
        // Only the first delete takes effect, so one of the two observations is left.
        assertEquals(1, rows(execute).getAdapter().getItemCount());
    }

    @Test
    public void completedSurveyShowsItsObservationsAndItsTimesAreEdited() {
        WHListActivity list = openWH();
        click(list.findViewById(R.id.toolbar_right_text));  // 已调查列表
        WHYDCListActivity done = next(WHYDCListActivity.class);
        // Only seeded survey 2 is completed.
        waitUntil(() -> rows(done).getAdapter().getItemCount() == 1);
        assertTrue(texts(done.getWindow().getDecorView()).contains("外科 | 2024-05-07 10:00:00 | 调查1次"));

        click(row(done, 0).findViewById(R.id.ll_whRecordItem));
        WHYDCDetailActivity detail = next(WHYDCDetailActivity.class);
        ListView observations = (ListView) detail.findViewById(R.id.listview);
        // The detail screen lists survey 2's single observation.
        waitUntil(() -> observations.getAdapter().getCount() == 1);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("编辑 | 姓名： | 李护工 | 角色： | 护工 | 指征： | 接触患者周围环境后 | 操作： | 不规范卫生手消毒"));

        click(detail.findViewById(R.id.toolbar_right_text));  // 编辑
        EditWashHandActivity edit = next(EditWashHandActivity.class);
        EditText start = (EditText) edit.findViewById(R.id.et_startTime);
        assertEquals("2024-05-07 10:00:00", start.getText().toString());
        assertEquals("2024-05-07 10:30:00", ((EditText) edit.findViewById(R.id.et_endTime)).getText().toString());
        start.setText("2024-05-07 09:50:00");
        click(edit.findViewById(R.id.toolbar_right_text));  // 保存

        // Saving the edit finishes the screen once the server answers.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-05-07 09:50:00", WashHand.record("2").get("startTime").getAsString());
        // Only the start time was changed, and the end time is sent back unchanged.
        assertEquals("2024-05-07 10:30:00", WashHand.record("2").get("endTime").getAsString());
        // The list reloads on resume, which is how it picks up the edited start time.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(done);  // back on the list
        waitUntil(() -> texts(done.getWindow().getDecorView()).contains("外科 | 2024-05-07 09:50:00"));
    }

    @Test
    public void observationWithoutIndicationIsRefused() {
        // Position 0 is 内科.
        WHExecuteActivity execute = newSurvey(openWH(), 0);
        click(row(execute, 0).findViewById(R.id.tv_zz));
        // Confirming with no indication selected is refused.
        click(popup().getContentView().findViewById(R.id.btn_enter));
        assertEquals("请选择指征!", ShadowToast.getTextOfLatestToast());
        // The pop-up stays open after the refusal so indications can still be chosen.
        assertTrue(popup().isShowing());
    }

    @Test
    public void surveyWithoutObservationIsNotSaved() {
        WHExecuteActivity execute = newSurvey(openWH(), 0);
        // Deleting the new survey's only observation leaves it empty, so saving is refused and no
        // record 3 is created.
        click(row(execute, 0).findViewById(R.id.ll_delete));
        click(execute.findViewById(R.id.btn_save));
        assertEquals("调查记录不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(execute.isFinishing());
        assertNull(WashHand.record("3"));
    }

    /** Logs the seeded user in as LoginVModel does, starts the app and taps the Home grid's WH tile. */
    private WHListActivity openWH() {
        MainActivity main = loggedIn("13800000000");
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gridview);
        // The wait also covers the moment dictionary, since the indication pop-up lists
        // whMomentList and the tests read its selected flags.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0
                && !DicTypeInfoSession.getInstance().whMomentList.isEmpty());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The tile is found by its code "wh" rather than its position in the grid.
            if (((Read) grid.getAdapter().getItem(i)).getCode().equals("wh")) {
                grid.performItemClick(null, i, i);
            }
        }
        WHListActivity list = next(WHListActivity.class);
        // The list is ready once at least the seeded draft is shown.
        waitUntil(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    /** 新建调查 → the department at the given place → the execute screen with one empty observation. */
    private WHExecuteActivity newSurvey(WHListActivity list, int dept) {
        click(list.findViewById(R.id.btn_new));
        HospDeptListActivity depts = next(HospDeptListActivity.class);
        AdapterView<?> lv = (AdapterView<?>) depts.findViewById(R.id.lv_dept);
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, dept, dept);
        WHExecuteActivity execute = next(WHExecuteActivity.class);
        // A new survey opens with exactly one empty observation row.
        assertEquals(1, rows(execute).getAdapter().getItemCount());
        return execute;
    }

    /** Fills an observation through the pop-up: role (with a name), indications (confirmed), action. */
    private void observe(WHExecuteActivity execute, int at, String name, int role, int[] moments, int action) {
        // Role and action take effect on the pick alone. Indications are multi-select and need
        // btn_enter to confirm, as the stored results show.
        click(row(execute, at).findViewById(R.id.tv_jiaose));
        ((EditText) popup().getContentView().findViewById(R.id.et_wtName)).setText(name);
        pick(role);
        click(row(execute, at).findViewById(R.id.tv_zz));
        for (int m : moments) pick(m);
        click(popup().getContentView().findViewById(R.id.btn_enter));
        click(row(execute, at).findViewById(R.id.tv_cz));
        pick(action);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    private static void click(View v) {
        // Unlike StatisticsJobsTest's click, the return value is not checked, so a tap on a view
        // with no listener passes without failing.
        v.performClick();
        // Runs the main looper's pending tasks so the tap's effects, and the release of the click
        // guard, happen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int item) {
        // Picks from the list in whichever pop-up was shown last.
        ListView lv = (ListView) popup().getContentView().findViewById(R.id.lv_whData);
        lv.performItemClick(null, item, item);
    }

    private PopupWindow popup() {
        // Returns the latest pop-up without checking it is showing. The refusal test asserts that
        // itself.
        return shadowOf(app).getLatestPopupWindow();
    }

    private static String selectedMoments() {
        List<String> l = new ArrayList<>();
        // Lists the titles of the selected moments in the session's order.
        DicTypeInfoSession.getInstance().whMomentList.forEach(t -> { if (t.isSelected()) l.add(t.getTitle()); });
        return l.toString();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    private View row(Activity a, int at) {
        RecyclerView rv = rows(a);
        // findViewHolderForAdapterPosition returns null until that row has been laid out and
        // bound, so the test waits for it.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(at) != null);
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The rows the server stored for a survey: indication, role, name, action, compliance. */
    private static String stored(String rid) {
        List<String> l = new ArrayList<>();
        for (JsonObject r : WashHand.results(rid)) {
            // The fields are joined with single spaces. A missing isright makes the ternary yield
            // null, which string concatenation prints as "null".
            l.add(r.get("wsMoment").getAsString() + " " + r.get("workType").getAsString() + " " + r.get("name").getAsString() + " " + r.get("wsModel").getAsString() + " "
                    + (r.has("isright") ? r.get("isright").getAsString() : null));
        }
        return l.toString();
    }
}
