/*
 * Contacts and chat groups of the backend replacement (通讯录、群组): the colleagues of a hospital (the users of a
 * unit) and the chat groups (seed.json "chatGroups", each with the ids of its members; the creator is the group's
 * admin). Creating a group, adding and removing members (leaving is removing oneself) and renaming change the
 * store. As the hospital's server does, it tells the IM server (the RongIM stand-in) a group's members whenever they
 * are set or change, and posts the notice of who joined ("…~加入群聊~") or left ("…~退出群聊~") into the group, so
 * that group messages and conversation lists reach members only. Installed by Backend's static block; the groups
 * are laid anew from seed.json at each start.
 */
package stub.backend;

import static stub.backend.Backend.blank;
import static stub.backend.Backend.fail;
import static stub.backend.Backend.find;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

public final class ContactsChat {

    /** The group fields the app reads, besides gid; updateAcGroup_v2 changes the ones it is sent non-blank. */
    private static final String[] FIELDS = {"gunitid", "gname", "gimg", "gdiscription", "gcreateid", "gnote", "gstatu"};
    /** The groups: the Agroup fields plus "members", an array of {agid, aguserid, agaddtime}. */
    static final List<JsonObject> groups = new ArrayList<>();
    private static int gidSeq;
    private static int agidSeq;

    private ContactsChat() {
    }

    static void install() {
        Backend.on("app/a_json/getUnitUserList_v2.shtml", ContactsChat::unitUsers);
        Backend.on("app/a_json/getAcGroupAndUser_v2.shtml", ContactsChat::userGroups);
        Backend.on("app/a_json/getGroupUserInfo_v2.shtml", p -> {
            JsonObject g = find(groups, "gid", p.get("gid"));
            return g == null ? fail("群组不存在") : ok(out(g));
        });
        Backend.on("app/a_json/addAcGroup_v2.shtml", ContactsChat::addGroup);
        Backend.on("app/a_json/beatchaddUsertoGroup_v2.shtml", p -> members(p, true));
        Backend.on("app/a_json/quitAcGroup_v2.shtml", p -> members(p, false));
        Backend.on("app/a_json/updateAcGroup_v2.shtml", ContactsChat::updateGroup);
    }

    /** The group as the server holds it now (null if there is none), for tests. */
    public static JsonObject group(String gid) {
        synchronized (Backend.class) {
            JsonObject g = find(groups, "gid", gid);
            return g == null ? null : g.deepCopy();
        }
    }

    /** The group the server holds with this name (null if none), for tests. */
    public static JsonObject groupNamed(String gname) {
        synchronized (Backend.class) {
            JsonObject g = find(groups, "gname", gname);
            return g == null ? null : g.deepCopy();
        }
    }

    /** The ids of a group's members, in the order they joined. */
    public static List<String> memberIds(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement m : group.getAsJsonArray("members")) {
            ids.add(s(m.getAsJsonObject(), "aguserid"));
        }
        return ids;
    }

    /** Every user of the unit in the Acgroup shape; the picture and department are "" when not set. */
    private static Backend.Reply unitUsers(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : Backend.where(Backend.users, "unitid", p.get("unitId"))) {
            l.add(obj("userId", s(u, "userid"), "doctorName", s(u, "name"), "icofileurl", orEmpty(s(u, "photopath")),
                    "phone", s(u, "phone"), "depName", orEmpty(s(u, "depname")), "headship", s(u, "headship"),
                    "statDepName", orEmpty(s(u, "depname")), "unitName", s(u, "unitname"), "updatetime", now()));
        }
        return ok(l);
    }

    /** The groups of the unit the user belongs to; this endpoint's success code is "1". */
    private static Backend.Reply userGroups(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Backend.where(groups, "gunitid", p.get("unitid"))) {
            if (memberIds(g).contains(p.get("userid"))) {
                l.add(out(g));
            }
        }
        return new Backend.Reply("1", "操作成功", l);
    }

    private static Backend.Reply addGroup(Map<String, String> p) {
        List<String> ids = ids(p.get("userids"));
        if (blank(p.get("gname")) || ids.isEmpty()) {
            return fail("请填写群组名称并选择成员");
        }
        JsonObject g = new JsonObject();
        g.addProperty("gid", String.valueOf(++gidSeq));
        for (String f : FIELDS) {
            g.addProperty(f, p.get(f) == null ? "" : p.get(f));
        }
        g.addProperty("gcreatetime", now());
        g.addProperty("upd_time", now());
        g.addProperty("status", "1");
        g.add("members", new JsonArray());
        join(g, ids);
        groups.add(g);
        toIm(g, ids, "~加入群聊~");
        return ok(out(g).get("acgroup"));
    }

    /** Adds (beatchaddUsertoGroup) or removes (quitAcGroup) the users of the JSON array "userids". */
    private static Backend.Reply members(Map<String, String> p, boolean add) {
        JsonObject g = find(groups, "gid", p.get("gid"));
        if (g == null) {
            return fail("群组不存在");
        }
        List<String> ids = ids(p.get("userids"));
        if (add) {
            join(g, ids);
        } else {
            JsonArray left = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("members")) {
                if (!ids.contains(s(m.getAsJsonObject(), "aguserid"))) {
                    left.add(m);
                }
            }
            g.add("members", left);
        }
        g.addProperty("upd_time", now());
        toIm(g, ids, add ? "~加入群聊~" : "~退出群聊~");
        return ok(null);
    }

    private static Backend.Reply updateGroup(Map<String, String> p) {
        JsonObject g = find(groups, "gid", p.get("gid"));
        if (g == null) {
            return fail("群组不存在");
        }
        for (String f : FIELDS) {
            if (!blank(p.get(f))) {
                g.addProperty(f, p.get(f));
            }
        }
        g.addProperty("upd_time", now());
        return ok(null);
    }

    private static void join(JsonObject g, List<String> ids) {
        List<String> have = memberIds(g);
        for (String id : ids) {
            if (!have.contains(id) && find(Backend.users, "userid", id) != null) {
                g.getAsJsonArray("members").add(obj("agid", String.valueOf(++agidSeq), "aguserid", id, "agaddtime", now()));
                have.add(id);
            }
        }
    }

    /** Tells the IM server the group's members, then posts the notice naming the users who joined or left. */
    private static void toIm(JsonObject g, List<String> ids, String notice) {
        RongIM.syncGroupMembers(s(g, "gid"), memberIds(g));
        StringBuilder names = new StringBuilder();
        for (String id : ids) {
            JsonObject u = find(Backend.users, "userid", id);
            if (u != null) {
                names.append(names.length() == 0 ? "" : "、").append(s(u, "name"));
            }
        }
        RongIM.publishGroupNotice(s(g, "gcreateid"), s(g, "gid"), names + notice);
    }

    /** {acgroup, acaccountgroup}: the group and its members with their names, phones and pictures. */
    private static JsonObject out(JsonObject g) {
        JsonObject group = g.deepCopy();
        group.remove("members");
        JsonArray members = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonObject u = find(Backend.users, "userid", s(m, "aguserid"));
            m.addProperty("aggid", s(g, "gid"));
            m.addProperty("agisadmin", s(m, "aguserid").equals(s(g, "gcreateid")) ? 1 : 0);
            m.addProperty("realname", s(u, "name"));
            m.addProperty("mobilenum", s(u, "phone"));
            m.addProperty("photopath", orEmpty(s(u, "photopath")));
            m.addProperty("depname", s(u, "depname"));
            m.addProperty("headship", s(u, "headship"));
            members.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("acgroup", group);
        o.add("acaccountgroup", members);
        return o;
    }

    /** The user ids of a JSON array such as ["12","34"]. */
    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        if (!blank(json)) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Lays the groups from the seed (at each start of the server). */
    static void load(JsonObject seed) {
        groups.clear();
        gidSeq = 0;
        agidSeq = 0;
        for (JsonElement e : seed.getAsJsonArray("chatGroups")) {
            JsonObject g = e.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("members")) {
                ids.add(id.getAsString());
            }
            g.add("members", new JsonArray());
            join(g, ids);
            groups.add(g);
            RongIM.syncGroupMembers(s(g, "gid"), memberIds(g));
            gidSeq = Math.max(gidSeq, Integer.parseInt(s(g, "gid")));
        }
    }
}
