/*
 * The hand-hygiene surveys' part of the backend replacement: the surveys (records, status "0" unfinished, "1"
 * done) and their observation rows (one row per indication; rows of one observation share a groupId). Installed
 * by Backend's static block; the stores are laid anew from seed.json ("whRecords", "whResults") at each start.
 */
package stub.backend;

import static stub.backend.Backend.blank;
import static stub.backend.Backend.dictName;
import static stub.backend.Backend.fail;
import static stub.backend.Backend.find;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;
import static stub.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WashHand {

    public static List<JsonObject> records;
    public static List<JsonObject> results;
    private static int seq;

    private WashHand() {
    }

    static void install() {
        Backend.on("app/a_json/hwRecordList.shtml", WashHand::recordList);
        Backend.on("app/a_json/wh/save.shtml", WashHand::save);
        Backend.on("app/a_json/wh/delete.shtml", WashHand::delete);
        Backend.on("app/a_json/hwResultList.shtml", WashHand::resultList);
        Backend.on("app/a_json/updateWashHandRecord.shtml", WashHand::updateTimes);
    }

    /** A survey as the server holds it now (null when gone). */
    public static JsonObject record(String id) {
        synchronized (Backend.class) {
            return find(records, "id", id);
        }
    }

    /** The observation rows the server holds for a survey. */
    public static List<JsonObject> results(String rid) {
        synchronized (Backend.class) {
            return where(results, "rid", rid);
        }
    }

    /** Lays the stores from the seed (at each start of the server). */
    static void load(JsonObject seed) {
        records = Backend.list(seed, "whRecords");
        results = Backend.list(seed, "whResults");
        seq = 0;
        for (JsonObject o : records) {
            seq = Math.max(seq, Integer.parseInt(s(o, "id")));
        }
    }

    /** The user's surveys of the given status, newest first, one page. */
    private static Backend.Reply recordList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : where(records, "unitId", p.get("unitId"))) {
            if (s(r, "userId").equals(p.get("userId")) && s(r, "status").equals(p.get("status"))) {
                l.add(0, r);
            }
        }
        int size = blank(p.get("size")) ? 50 : Integer.parseInt(p.get("size"));
        int from = Math.min(l.size(), ((blank(p.get("page")) ? 1 : Integer.parseInt(p.get("page"))) - 1) * size);
        JsonObject page = new JsonObject();
        JsonArray rows = new JsonArray();
        l.subList(from, Math.min(l.size(), from + size)).forEach(rows::add);
        page.add("rows", rows);
        page.addProperty("total", l.size());
        return ok(page);
    }

    /** Creates (no id) or updates the survey, replaces its rows; momentTimes = the number of observations. */
    private static Backend.Reply save(Map<String, String> p) {
        JsonObject r = blank(p.get("id")) ? null : find(records, "id", p.get("id"));
        if (!blank(p.get("id")) && r == null) {
            return fail("调查记录不存在");
        }
        if (r == null) {
            JsonObject u = find(Backend.users, "userid", p.get("userId"));
            r = obj("id", String.valueOf(++seq), "userId", p.get("userId"), "unitId", p.get("unitId"),
                    "userName", s(u, "name"), "endTime", "");
            records.add(r);
        }
        r.addProperty("depNo", p.get("depNo"));
        r.addProperty("depName", p.get("depName"));
        r.addProperty("startTime", p.get("startTime"));
        r.addProperty("status", p.get("status"));
        if ("1".equals(p.get("status"))) {
            r.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        results.removeAll(where(results, "rid", s(r, "id")));
        Set<String> groups = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseString(p.get("params")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            groups.add(s(row, "groupId"));
            row.addProperty("id", s(r, "id") + "-" + groups.size() + "-" + s(row, "wsMoment"));
            row.addProperty("rid", s(r, "id"));
            results.add(row);
        }
        r.addProperty("momentTimes", String.valueOf(groups.size()));
        return ok(obj("id", s(r, "id")));
    }

    private static Backend.Reply delete(Map<String, String> p) {
        JsonObject r = find(records, "id", p.get("id"));
        if (r == null || !s(r, "unitId").equals(p.get("unitId"))) {
            return fail("调查记录不存在");
        }
        records.remove(r);
        results.removeAll(where(results, "rid", s(r, "id")));
        return ok(null);
    }

    /** The survey's rows, those of one observation side by side, with the dictionaries' names filled in. */
    private static Backend.Reply resultList(Map<String, String> p) {
        List<JsonObject> rows = where(results, "rid", p.get("rid"));
        Set<String> groups = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            groups.add(s(row, "groupId"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (String g : groups) {
            for (JsonObject row : where(rows, "groupId", g)) {
                JsonObject o = row.deepCopy();
                String model = dictName("wash_model", s(row, "wsModel"));
                o.addProperty("workTypeName", dictName("work_type", s(row, "workType")));
                o.addProperty("momentName", dictName("wh_moment", s(row, "wsMoment")));
                o.addProperty("modelName", model);
                o.addProperty("modelNameDesc", model == null || "wh_no".equals(s(row, "wsModel")) ? model
                        : ("1".equals(s(row, "isright")) ? "规范" : "不规范") + model);
                l.add(o);
            }
        }
        return ok(l);
    }

    private static Backend.Reply updateTimes(Map<String, String> p) {
        JsonObject r = find(records, "id", p.get("id"));
        if (r == null) {
            return fail("调查记录不存在");
        }
        r.addProperty("startTime", p.get("startTime"));
        r.addProperty("endTime", p.get("endTime"));
        return ok(null);
    }
}
