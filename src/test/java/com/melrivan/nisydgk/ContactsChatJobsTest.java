package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.ChatRoomSettingActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.ContactInfoActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.ConversationActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.CreatChatRoomActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.InputGroupNameActivity;
import com.melrivan.nisydgk.ui.fragment.NewsFragment;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stub.backend.Backend;
import stub.backend.ContactsChat;

/** Contacts and chat (J42–J46, B03, B04, B06) from the contacts tab, against the backend and the IM stand-in. */
public class ContactsChatJobsTest extends AppTestBase {

    /**
     * Mobile numbers the users are looked up by in Backend.user; judging by the assertions the
     * nurse is user 1001, shown as 测试护士.
     */
    private static final String NURSE = "13800000000";
    private static final String LI_MING = "13800000001";

    /**
     * Set by newGroupNamed so j46 can check that the naming screen closed once the group was made.
     */
    private InputGroupNameActivity nameScreen;
    /**
     * Gains one entry per contactsTab call, in call order.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    @Before
    public void freshJumps() {
        // The app's one shared jump Intent outlives a test; each test starts with it empty.
        JumpManager.getInstance().replaceExtras((Bundle) null);
    }

    @Test
    public void j42ColleaguesGroupedByDepartmentAndTheUsersGroups() {
        // Each expected string is a department header's texts followed by its colleagues' texts,
        // every text ending in " | ", as departments() builds them.
        MainActivity main = contactsTab(NURSE);
        // The departments come in the order of the fragment's HashMap, which the test does not pin.
        assertEquals(new HashSet<>(Arrays.asList("感染管理科 | 测试护士 | ", "内科 | 王芳 | ", "重症医学科 | 李明 | ",
                "外科 | 陈刚 | ")),
                new HashSet<>(departments(main)));
        // The user's groups are read from DicTypeInfoSession's Grouoresult; the first must be
        // 感控小组.
        assertEquals("感控小组", DicTypeInfoSession.getInstance().Grouoresult.get(0).getAcgroup().getGname());
    }

    @Test
    public void j43ContactCardCallsOrOpensAPrivateChat() {
        ContactInfoActivity card = openContact(contactsTab(NURSE), "王芳");
        // texts() joins every text on the card in view order, each followed by " | ".
        assertEquals("王芳 | 电话 | 13800000002 | 职务 | 护师 | 科室 | 内科 | 发消息 | ", texts(card.getWindow().getDecorView()));
        // The phone row must start ACTION_CALL with the colleague's number as a tel: URI.
        click(card, R.id.rv_phone);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800000002"), call.getData());
        click(card, R.id.sendMessage);
        ConversationActivity chat = nextConversation();
        // targetId 1003 is 王芳's user id; the card must then finish itself.
        assertEquals("1003", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("王芳", text(chat, R.id.toolbar_title));
        assertTrue(card.isFinishing());
    }

    @Test
    public void j44PrivateAndGroupConversationsKeepTheirMessages() {
        MainActivity main = contactsTab(NURSE);
        click(openContact(main, "李明"), R.id.sendMessage);
        ConversationActivity chat = nextConversation();
        say(chat, "明天交班");
        // Messages read as "sender: text".
        assertEquals(Arrays.asList("测试护士: 明天交班"), messages(chat));
        chat.finish();
        ConversationActivity group = openGroupChat("1", "感控小组");
        assertEquals("群组信息", text(group, R.id.toolbar_right_text));
        say(group, "下午三点开会");
        assertEquals(Arrays.asList("测试护士: 下午三点开会"), messages(group));
        click(openContact(main, "李明"), R.id.sendMessage);
        // Reopening the private chat after the group chat shows only its own message, so each
        // conversation keeps its own list.
        assertEquals(Arrays.asList("测试护士: 明天交班"), messages(nextConversation()));
    }

    @Test
    public void j45ManageAGroupMembersNameAndLeave() {
        contactsTab(NURSE);
        ConversationActivity group = openGroupChat("1", "感控小组");
        click(group, R.id.toolbar_right_text);
        ChatRoomSettingActivity settings;
        // The settings screen opens and the rename row is tapped inside this block; once it is
        // left, that tap must have started no activity.
        synchronized (Backend.class) {
            // The server has not answered yet: the rename row waits for the group.
            settings = next(ChatRoomSettingActivity.class);
            click(settings, R.id.re_change_groupname);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // Members come first, then two empty names for the add and remove tiles.
        waitUntil(() -> members(settings).equals(Arrays.asList("测试护士", "李明", "", "")));
        assertEquals("感控小组", text(settings, R.id.tv_groupname));

        // With two members, tiles 0 and 1 are people, 2 is add and 3 is remove, so tile 2 adds 王芳.
        pickAndConfirm(settings, 2, "王芳");
        assertEquals(Arrays.asList("1001", "1002", "1003"), ContactsChat.memberIds(ContactsChat.group("1")));
        waitUntil(() -> members(settings).equals(Arrays.asList("测试护士", "李明", "王芳", "", "")));

        // With three members, tile 3 is add and tile 4 is remove, so tile 4 with 李明 removes him.
        pickAndConfirm(settings, 4, "李明");
        assertEquals(Arrays.asList("1001", "1003"), ContactsChat.memberIds(ContactsChat.group("1")));
        waitUntil(() -> members(settings).equals(Arrays.asList("测试护士", "王芳", "", "")));

        click(settings, R.id.re_change_groupname);
        InputGroupNameActivity name = next(InputGroupNameActivity.class);
        assertEquals("感控小组", text(name, R.id.et_name));
        ((TextView) name.findViewById(R.id.et_name)).setText("感控周会");
        click(name, R.id.toolbar_right_text);
        waitUntil(name::isFinishing);
        // The naming screen was started for a result, so its result is passed back to settings by
        // hand.
        returnResult(settings, name);
        waitUntil(() -> "感控周会".equals(text(settings, R.id.tv_groupname)));
        assertEquals("感控周会", ContactsChat.group("1").get("gname").getAsString());

        click(settings, R.id.btn_exit_grp);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(settings::isFinishing);
        // Leaving removes the nurse's 1001 and keeps only 1003; the open group chat is closed as
        // well.
        assertEquals(Arrays.asList("1003"), ContactsChat.memberIds(ContactsChat.group("1")));
        assertTrue(group.isFinishing());
    }

    @Test
    public void j46CreateAGroupChatFromTheContactsTab() {
        CreatChatRoomActivity pick = newGroupNamed(contactsTab(NURSE), "夜班小组");
        // Colleagues in pinyin order under their initials.
        assertEquals(Arrays.asList("C | 测试护士 | ", "陈刚 | ", "L | 李明 | ", "W | 王芳 | "), rows(pick));
        pick(pick, "李明");
        // The confirm label counts the colleagues picked so far.
        assertEquals("确定(1)", text(pick, R.id.toolbar_right_text));
        click(pick, R.id.toolbar_right_text);
        waitUntil(pick::isFinishing);
        JsonObject created = ContactsChat.groupNamed("夜班小组");
        assertEquals("1001", created.get("gcreateid").getAsString());
        assertEquals("101", created.get("gunitid").getAsString());
        // The picked colleague 1002 comes first, then the creator 1001.
        assertEquals(Arrays.asList("1002", "1001"), ContactsChat.memberIds(created));
        assertTrue(nameScreen.isFinishing());
    }

    @Test
    public void j44j46MessagesTabListsTheUsersOwnConversationsNewestFirstAndOpensThem() {
        CreatChatRoomActivity pick = newGroupNamed(contactsTab(NURSE), "夜班小组");
        pick(pick, "李明");
        pick(pick, "王芳");
        click(pick, R.id.toolbar_right_text);
        waitUntil(pick::isFinishing);
        ConversationActivity group = openConversation(main(), "夜班小组");
        // A new group opens with a single join notice naming all its members.
        assertEquals(Arrays.asList("李明、王芳、测试护士~加入群聊~"), messages(group));
        say(group, "今晚交班");
        say(group, "带好口罩");
        click(group, R.id.toolbar_right_text);
        ChatRoomSettingActivity settings = next(ChatRoomSettingActivity.class);
        waitUntil(() -> members(settings).equals(Arrays.asList("李明", "王芳", "测试护士", "", "")));

        // Logs in as 李明 with a fresh session and launch; main() now returns his main screen.
        contactsTab(LI_MING);
        // Row 0 is the newest conversation, showing its last message.
        assertEquals("夜班小组 | 测试护士: 带好口罩 | ", conversations(main()).get(0));
        group = openConversation(main(), "夜班小组");
        say(group, "收到");
        assertEquals(Arrays.asList("李明、王芳、测试护士~加入群聊~", "测试护士: 今晚交班", "测试护士: 带好口罩", "李明: 收到"),
                messages(group));

        // A user in no group and with no chat sees an empty list until he writes to the nurse.
        MainActivity outsider = contactsTab("13800000004");
        assertEquals(Arrays.asList(), conversations(outsider));
        click(openContact(outsider, "测试护士"), R.id.sendMessage);
        say(nextConversation(), "请查收报表");
        assertEquals(Arrays.asList("测试护士 | 陈刚: 请查收报表 | "), conversations(outsider));

        contactsTab(NURSE);
        // The nurse sees the newer private chat above the group.
        assertEquals(Arrays.asList("陈刚 | 陈刚: 请查收报表 | ", "夜班小组 | 李明: 收到 | "), conversations(main()));
    }

    @Test
    public void creatingAGroupWithNoMemberChosenIsRefused() {
        CreatChatRoomActivity pick = newGroupNamed(contactsTab(NURSE), "夜班小组");
        click(pick, R.id.toolbar_right_text);
        // With nobody picked, a toast refuses, the picker stays open and no group exists.
        assertEquals("请选择用户", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        assertNull(ContactsChat.groupNamed("夜班小组"));
    }

    @Test
    public void j46AGroupNotCreatedLeavesThePickedColleaguesAsTheyWere() {
        CreatChatRoomActivity pick = newGroupNamed(contactsTab(NURSE), "夜班小组");
        pick(pick, "李明");
        // After the failure toast, 李明 is still picked: adding 王芳 makes 2, and tapping 李明 again
        // drops back to 1.
        Backend.stop(); // the server cannot be reached: the group is not created
        click(pick, R.id.toolbar_right_text);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        pick(pick, "王芳");
        assertEquals("确定(2)", text(pick, R.id.toolbar_right_text));
        pick(pick, "李明");
        assertEquals("确定(1)", text(pick, R.id.toolbar_right_text));
        assertFalse(pick.isFinishing());
    }

    @Test
    public void b03b04GroupMessageReachesTheListenerAndShowsTheProvidersNames() {
        contactsTab(LI_MING);
        say(openGroupChat("1", "感控小组"), "下午三点开会");
        renamedElsewhere("1", "感控周会");
        // With a stored key the nurse connects at once, while the app's group list is still the old one:
        // the current name comes from the server through the receive listener.
        JsonObject nurse = Backend.user(NURSE).deepCopy();
        // A stored key lets the nurse connect at once; deepCopy keeps this change off the
        // backend's own record of the user.
        nurse.addProperty("rongyunkey", "rong-1001");
        contactsTab(nurse);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification, titled with the new group name.
        waitUntil(() -> shadowOf(nm).size() == 1
                && "感控周会".equals(String.valueOf(shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle())));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("李明: 下午三点开会", shadowOf(n).getContentText().toString());
        try {
            // PendingIntent.send throws a checked exception, wrapped so the test fails with it.
            n.contentIntent.send();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ConversationActivity group = nextConversation();
        assertEquals(Arrays.asList("李明: 下午三点开会"), messages(group));
        // The sender's portrait opens his card.
        View row = rows(group).getView(0, null, null);
        ((ViewGroup) row).getChildAt(0).performClick();
        ContactInfoActivity card = next(ContactInfoActivity.class);
        assertEquals("李明", text(card, R.id.tv_name));
    }

    @Test
    public void b06ConnectsWithTheIssuedTokenAfterAWrongOneAndKeepsIt() {
        JsonObject nurse = Backend.user(NURSE).deepCopy();
        // A key the IM service refuses; the session must end up holding the issued rong-1001.
        nurse.addProperty("rongyunkey", "expired-token");
        MainActivity main = contactsTab(nurse);
        waitUntil(() -> "rong-1001".equals(Session.getInstance().getUser().getRongyunkey()));
        click(openContact(main, "王芳"), R.id.sendMessage);
        ConversationActivity chat = nextConversation();
        say(chat, "收到");
        assertEquals(Arrays.asList("测试护士: 收到"), messages(chat));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the server's user in as the app keeps him, launches the app and goes to the contacts tab. */
    private MainActivity contactsTab(String mobile) {
        // Backend.user gives the server's record of the user for that mobile number.
        return contactsTab(Backend.user(mobile));
    }

    private MainActivity contactsTab(JsonObject user) {
        // Deleting first clears whatever user an earlier test left in the session.
        Session.getInstance().deleteUserInfo();
        Session.getInstance().saveUser(new Gson().fromJson(user, User.class));
        // Writes the installed versionCode under firstCodeRun before the launch reads the
        // preferences.
        SharedPreferencesHelp.getInstance(app).setValue("firstCodeRun", versionCode());
        launch();
        MainActivity main = next(MainActivity.class);
        mains.add(main);
        click(main, R.id.tv_contacts);
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.ep_listview);
        // The adapter is set only once the contacts have loaded; waiting keeps the caller from
        // reading a null adapter.
        waitUntil(() -> list.getExpandableListAdapter() != null);
        return main;
    }

    /** The main screen the latest start reached. */
    private MainActivity main() {
        return mains.get(mains.size() - 1);
    }

    /** The 消息 tab's rows: each conversation's title and last message. */
    private List<String> conversations(MainActivity main) {
        // Clicks the 消息 tab on every call, so reading the rows also switches tabs; each row view
        // is made fresh with getView(i, null, list).
        click(main, R.id.tv_newss);
        ListView list = (ListView) newsTab(main).getView();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            l.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return l;
    }

    /** Opens a conversation from the 消息 tab, once its row shows. */
    private ConversationActivity openConversation(MainActivity main, String title) {
        // The list fills asynchronously, so it is polled, re-clicking the tab each time, until a
        // row starts with the title.
        waitUntil(() -> conversations(main).stream().anyMatch(row -> row.startsWith(title + " | ")));
        List<String> rows = conversations(main);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(title + " | ")) {
                ((ListView) newsTab(main).getView()).performItemClick(null, i, i);
            }
        }
        ConversationActivity chat = nextConversation();
        assertEquals(title, text(chat, R.id.toolbar_title));
        return chat;
    }

    private static NewsFragment newsTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first NewsFragment the fragment manager holds.
            if (f instanceof NewsFragment) return (NewsFragment) f;
        }
        throw new AssertionError("no 消息 tab");
    }

    /** Each department as the list shows it: its name, then its colleagues. */
    private static List<String> departments(MainActivity main) {
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.ep_listview);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> shown = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            // Header views are requested as expanded; the children's texts are appended after the
            // header's.
            StringBuilder sb = new StringBuilder(texts(a.getGroupView(g, true, null, list)));
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                sb.append(texts(a.getChildView(g, c, false, null, list)));
            }
            shown.add(sb.toString());
        }
        return shown;
    }

    private ContactInfoActivity openContact(MainActivity main, String name) {
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.ep_listview);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                if (name.equals(((Acgroup) a.getChild(g, c)).getDoctorName())) {
                    // Children are clicked by flat list position, derived from the packed group
                    // and child position.
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, 0);
                    return next(ContactInfoActivity.class);
                }
            }
        }
        throw new AssertionError("no contact " + name);
    }

    /** Opens a group conversation by its URI, as the IM kit's notification does. */
    private ConversationActivity openGroupChat(String gid, String title) {
        // The URI carries targetId and title as query parameters; setPackage keeps resolution
        // inside the app, and NEW_TASK is set because the start comes from the application
        // context.
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + app.getPackageName()
                + "/conversation/group?targetId=" + gid + "&title=" + title)).setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ConversationActivity chat = nextConversation();
        assertEquals(title, text(chat, R.id.toolbar_title));
        return chat;
    }

    /** Takes the next conversation the app opens by URI (its intent filter leads to ConversationActivity). */
    private ConversationActivity nextConversation() {
        Intent[] started = new Intent[1];
        // started[0] is assigned inside the condition, so the loop ends holding the intent it saw.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("rong", started[0].getData().getScheme());
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, started[0]).setup().get();
    }

    private void say(ConversationActivity chat, String text) {
        // find() searches depth first, so the first EditText and Button under scrollToInput are
        // the input and send button.
        View conversation = chat.findViewById(R.id.scrollToInput);
        find(conversation, EditText.class).setText(text);
        find(conversation, Button.class).performClick();
        idle();
    }

    private static List<String> messages(ConversationActivity chat) {
        ListAdapter a = rows(chat);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            // Drops the trailing " | " so each message reads "sender: text".
            l.add(texts(a.getView(i, null, null)).replaceAll(" \\| $", ""));
        }
        return l;
    }

    private static ListAdapter rows(ConversationActivity chat) {
        return find(chat.findViewById(R.id.scrollToInput), ListView.class).getAdapter();
    }

    /** The names under the members' tiles of the group info screen ("" for the add and remove tiles). */
    private static List<String> members(ChatRoomSettingActivity settings) {
        ListAdapter a = ((GridView) settings.findViewById(R.id.gridview)).getAdapter();
        List<String> l = new ArrayList<>();
        // A null adapter yields an empty list, so waitUntil can poll before the grid loads.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            l.add(((TextView) a.getView(i, null, null).findViewById(R.id.tv_username)).getText().toString());
        }
        return l;
    }

    /** Taps a tile of the group info screen, picks a colleague in the picker, confirms and returns. */
    private void pickAndConfirm(ChatRoomSettingActivity settings, int tile, String name) {
        GridView grid = (GridView) settings.findViewById(R.id.gridview);
        // The tile's avatar view takes the click.
        grid.getAdapter().getView(tile, null, grid).findViewById(R.id.iv_avatar).performClick();
        CreatChatRoomActivity pick = next(CreatChatRoomActivity.class);
        pick(pick, name);
        click(pick, R.id.toolbar_right_text);
        waitUntil(pick::isFinishing);
        returnResult(settings, pick);
    }

    private static List<String> rows(CreatChatRoomActivity pick) {
        ListView list = (ListView) pick.findViewById(R.id.list);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            l.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return l;
    }

    private void pick(CreatChatRoomActivity pick, String name) {
        ListView list = (ListView) pick.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Matches the name followed by " | " so only a whole text counts, e.g. row "L | 李明 | "
            // matches 李明.
            if (texts(row).contains(name + " | ")) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private CreatChatRoomActivity newGroupNamed(MainActivity main, String gname) {
        ((View) main.findViewById(R.id.ep_listview).getParent()).findViewById(R.id.toolbar_right_text).performClick();
        nameScreen = next(InputGroupNameActivity.class);
        ((TextView) nameScreen.findViewById(R.id.et_name)).setText(gname);
        click(nameScreen, R.id.toolbar_right_text);
        return next(CreatChatRoomActivity.class);
    }

    /** A member renames the group on his own phone (a request straight to the server). */
    private static void renamedElsewhere(String gid, String gname) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://nis.local/app/app/a_json/updateAcGroup_v2.shtml")
                    .openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                // Posts a form body with the new name URL-encoded as UTF-8.
                out.write(("gid=" + gid + "&gname=" + URLEncoder.encode(gname, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The server holds the new name as soon as the request returns.
        assertEquals(gname, ContactsChat.group(gid).get("gname").getAsString());
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    private void returnResult(Activity caller, Activity done) {
        // Takes the intent the caller started for a result and hands it back with the finished
        // screen's result code and data.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Checks v itself first, then children in order; returns null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private void idle() {
        // Uses waitUntil with a condition that holds at once; click and say call this after every
        // tap.
        waitUntil(() -> true);
    }

    private int versionCode() {
        try {
            // getPackageInfo throws a checked exception, rethrown unchecked.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
