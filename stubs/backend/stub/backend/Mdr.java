/*
 * The MDR part of the backend replacement (多耐菌评估): the cases to assess (seed.json "mdrCases", each with its
 * measure items in "salverList"), their list by tab and followed departments, the detail, the assessment (draft
 * status 2, final 3), declining (status 7 with a reason from the mdr_notexecute_type dictionary), assessing again
 * (a new case) and the followed departments' setting (the photos go through MyArea's upload). Installed by Backend's static block;
 * the cases are laid anew from the seed at each start.
 */
package stub.backend;

import static stub.backend.Backend.blank;
import static stub.backend.Backend.dictName;
import static stub.backend.Backend.fail;
import static stub.backend.Backend.find;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Mdr {


    private Mdr() {
    }

    static void install() {
        Backend.on("app/a_json/queryMdrMenu_v2.shtml", Mdr::list);
        Backend.on("app/a_json/queryMdrMenuById_v2.shtml", p -> detail(p.get("amsmid")));
        Backend.on("app/a_json/submitMdrMenu_v2.shtml", Mdr::submit);
        Backend.on("app/a_json/mdr/notexecute.shtml", Mdr::notExecute);
        Backend.on("app/a_json/mdr/recreate.shtml", Mdr::recreate);
        Backend.on("app/a_json/user/dep/set.shtml", Mdr::setDepts);
    }

    // ---------------------------------------------------------------- read access for tests

    public static JsonObject mdrCase(long amsmId) {
        synchronized (Backend.class) {
            return find(Backend.mdrCases, "amsmId", String.valueOf(amsmId)).deepCopy();
        }
    }

    public static Set<String> followed(String userId) {
        synchronized (Backend.class) {
            return new HashSet<>(follows(userId));
        }
    }

    // ---------------------------------------------------------------- handlers

    /** Tab 0 = open (status 1, 2), tab 1 = done (any other); only the followed departments if the user follows any. */
    private static Backend.Reply list(Map<String, String> p) {
        Set<String> followed = follows(p.get("userId"));
        boolean open = "0".equals(p.get("status"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Backend.where(Backend.mdrCases, "unitId", p.get("unitId"))) {
            boolean pending = "1".equals(s(c, "status")) || "2".equals(s(c, "status"));
            if (pending == open && (followed.isEmpty() || followed.contains(s(c, "deptId")))) {
                JsonObject row = c.deepCopy();
                row.remove("salverList");
                l.add(row);
            }
        }
        int size = Integer.parseInt(p.getOrDefault("size", "50"));
        int from = Math.min(l.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size);
        return ok(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static Backend.Reply detail(String amsmId) {
        JsonObject c = find(Backend.mdrCases, "amsmId", amsmId);
        return c == null ? fail("记录不存在") : ok(c);
    }

    /** Stores the note, photos and measure results; 2 = started (draft), 3 = finished with its overall result. */
    private static Backend.Reply submit(Map<String, String> p) {
        JsonObject c = find(Backend.mdrCases, "amsmId", p.get("amsmId"));
        JsonObject u = find(Backend.users, "userid", p.get("amsmExcuId"));
        String status = p.get("status");
        if (c == null || u == null || !("2".equals(status) || "3".equals(status))) {
            return fail("提交数据有误");
        }
        int done = 0;
        JsonArray items = c.getAsJsonArray("salverList");
        for (JsonElement e : JsonParser.parseString(p.get("parms")).getAsJsonArray()) {
            JsonObject item = find(objects(items), "amssId", s(e.getAsJsonObject(), "amssId"));
            if (item != null) {
                item.add("amssItemResult", e.getAsJsonObject().get("amssItemResult"));
                done += "0".equals(s(item, "amssItemResult")) ? 0 : 1;
            }
        }
        c.addProperty("amsmNote", p.get("amsmNote"));
        c.addProperty("amsmPhoto", p.get("amsmPhoto"));
        c.addProperty("status", Long.parseLong(status));
        start(c, u);
        if ("3".equals(status)) {
            int result = done == items.size() ? 1 : done == 0 ? 2 : 3;
            c.addProperty("amsmExcuId", Long.parseLong(s(u, "userid")));
            c.addProperty("amsmExcuName", s(u, "name"));
            c.addProperty("amsmExcuTime", now());
            c.addProperty("amsmResult", result);
            c.addProperty("amsmResultName", new String[]{"完全执行", "完全未执行", "部分未执行"}[result - 1]);
        }
        return ok(null);
    }

    private static Backend.Reply notExecute(Map<String, String> p) {
        JsonObject c = find(Backend.mdrCases, "amsmId", p.get("amsmId"));
        JsonObject u = find(Backend.users, "userid", p.get("userId"));
        String reason = dictName("mdr_notexecute_type", p.get("notexecuteType"));
        if (c == null || u == null || reason == null || !s(c, "unitId").equals(p.get("unitId"))) {
            return fail("提交数据有误");
        }
        c.addProperty("status", 7);
        c.addProperty("notexecuteType", p.get("notexecuteType"));
        c.addProperty("notexecuteTypeName", reason);
        start(c, u);
        return ok(null);
    }

    /** A new case for the same patient and finding, started by the user, with the measures not yet answered. */
    private static Backend.Reply recreate(Map<String, String> p) {
        JsonObject c = find(Backend.mdrCases, "amsmId", p.get("amsmId"));
        JsonObject u = find(Backend.users, "userid", p.get("userId"));
        if (c == null || u == null) {
            return fail("记录不存在");
        }
        long id = 0;
        for (JsonObject o : Backend.mdrCases) {
            id = Math.max(id, o.get("amsmId").getAsLong());
        }
        JsonObject n = c.deepCopy();
        for (String key : Arrays.asList("amsmNote", "amsmPhoto", "amsmExcuId", "amsmExcuName", "amsmExcuTime",
                "amsmResult", "amsmResultName", "notexecuteType", "notexecuteTypeName", "amsmStartExcuName",
                "amsmStartExcuTime")) {
            n.remove(key);
        }
        n.addProperty("amsmId", ++id);
        n.addProperty("status", Long.parseLong(p.get("status")));
        n.addProperty("serialNumber", c.get("serialNumber").getAsLong() + 1);
        for (JsonObject item : objects(n.getAsJsonArray("salverList"))) {
            item.addProperty("amssId", id * 10 + item.get("amssNum").getAsLong());
            item.addProperty("amssAmsmId", id);
            item.remove("amssItemResult");
        }
        start(n, u);
        Backend.mdrCases.add(n);
        JsonObject data = new JsonObject();
        data.addProperty("amsmId", id);
        return ok(data);
    }

    /** Replaces the departments the user follows ("3,7," or ""). */
    private static Backend.Reply setDepts(Map<String, String> p) {
        if (blank(p.get("userId")) || find(Backend.users, "userid", p.get("userId")) == null) {
            return fail("用户不存在");
        }
        Set<String> ids = new HashSet<>();
        for (String id : p.getOrDefault("deptIds", "").split(",")) {
            if (!blank(id)) {
                ids.add(id.trim());
            }
        }
        Backend.follows.put(p.get("userId"), ids);
        return ok(null);
    }

    // ---------------------------------------------------------------- helpers

    /** The user who starts the case, the first time it is worked on. */
    private static void start(JsonObject c, JsonObject u) {
        if (blank(s(c, "amsmStartExcuName"))) {
            c.addProperty("amsmStartExcuName", s(u, "name"));
            c.addProperty("amsmStartExcuTime", now());
        }
    }

    private static Set<String> follows(String userId) {
        return Backend.follows.getOrDefault(userId, Collections.<String>emptySet());
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
