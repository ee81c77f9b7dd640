/*
 * Supervision assessments (督导评估) of the backend replacement: the forms (seed.json "supervisorForms", each with its
 * grouped items), and the assessments made from them, a master with one slave row per item. A master moves
 * "1" in progress → "2" awaiting rectification → "3" awaiting evaluation → "4" completed ("4" straight away when
 * no item failed). The masters and slaves live in memory and start empty at each start of the backend.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Assessment {

    static final List<JsonObject> masters = new ArrayList<>();
    static final List<JsonObject> slaves = new ArrayList<>();
    private static List<JsonObject> forms;
    private static long seq;

    private Assessment() {
    }

    static void install() {
        Backend.on("app/a_json/supervisor/getFormList.shtml", Assessment::formList);
        Backend.on("app/a_json/supervisor/create.shtml", Assessment::create);
        Backend.on("app/a_json/supervisor/getMasterData.shtml", Assessment::masterData);
        Backend.on("app/a_json/supervisor/getSlaveList.shtml", Assessment::slaveList);
        Backend.on("app/a_json/supervisor/saveSlaveData.shtml", Assessment::saveSlaves);
        Backend.on("app/a_json/supervisor/submitRectify.shtml", p -> close(p, "Rectify", "3"));
        Backend.on("app/a_json/supervisor/submitEvaluate.shtml", p -> close(p, "Evaluate", "4"));
        Backend.on("app/a_json/supervisor/getMasterDetail.shtml", Assessment::masterDetail);
        Backend.on("appCommonSupervisorMaster/a_json/delete.shtml", Assessment::delete);
    }

    // ---------------------------------------------------------------- read access for tests

    public static List<JsonObject> masters() {
        synchronized (Backend.class) {
            return new ArrayList<>(masters);
        }
    }

    public static List<JsonObject> slaves(long acsmId) {
        synchronized (Backend.class) {
            return Backend.where(slaves, "acssAcsmId", String.valueOf(acsmId));
        }
    }

    // ---------------------------------------------------------------- handlers

    /** Lays the stores at each start of the server: the seed's forms, no assessments yet. */
    static void load(JsonObject seed) {
        forms = Backend.list(seed, "supervisorForms");
        masters.clear();
        slaves.clear();
        seq = 0;
    }

    private static Backend.Reply formList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : Backend.where(forms, "unitId", p.get("unitId"))) {
            JsonObject out = f.deepCopy();
            out.remove("items");
            l.add(out);
        }
        return Backend.ok(l);
    }

    /** A new master of the form for the department; each item's last result comes from the last completed one ("3" = none). */
    private static Backend.Reply create(Map<String, String> p) {
        JsonObject form = Backend.find(forms, "acstId", p.get("acstId"));
        if (form == null || Backend.blank(p.get("deptId"))) {
            return Backend.fail("请选择督导表和科室");
        }
        JsonObject last = null;
        for (JsonObject m : masters) {
            if ("4".equals(Backend.s(m, "status")) && p.get("deptId").equals(Backend.s(m, "deptId"))
                    && p.get("acstId").equals(Backend.s(m, "acstId"))) {
                last = m;
            }
        }
        JsonObject m = Backend.obj("deptId", p.get("deptId"), "deptName", p.get("deptName"),
                "acsmTitle", Backend.s(form, "acstTitle"), "status", "1", "acsmCreateName", p.get("realName"),
                "acsmCreateTime", now());
        long id = ++seq;
        m.addProperty("acsmId", id);
        m.addProperty("unitId", Long.valueOf(p.get("unitId")));
        m.addProperty("acsmCreateId", Long.valueOf(p.get("userId")));
        m.addProperty("acstId", Long.valueOf(p.get("acstId")));
        masters.add(m);
        for (JsonElement e : form.getAsJsonArray("items")) {
            JsonObject slave = e.getAsJsonObject().deepCopy();
            JsonObject before = last == null ? null
                    : find(slaves, "acssAcsmId", Backend.s(last, "acsmId"), "acsiId", Backend.s(slave, "acsiId"));
            slave.addProperty("acssId", ++seq);
            slave.addProperty("acssAcsmId", id);
            slave.addProperty("acssLastResult", before == null ? "3" : Backend.s(before, "acssResult"));
            slaves.add(slave);
        }
        return Backend.ok(m);
    }

    /** The unit's masters of the month of acsmCreateTime: "1" those not completed, "4" the completed ones. */
    private static Backend.Reply masterData(Map<String, String> p) {
        String month = String.valueOf(p.get("acsmCreateTime")).substring(0, 7);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : Backend.where(masters, "unitId", p.get("unitId"))) {
            boolean done = "4".equals(Backend.s(m, "status"));
            if (Backend.s(m, "acsmCreateTime").startsWith(month) && done == "4".equals(p.get("status"))) {
                l.add(m);
            }
        }
        return Backend.ok(l);
    }

    /** The master's items; status "2" only those that failed. */
    private static Backend.Reply slaveList(Map<String, String> p) {
        if (Backend.find(masters, "acsmId", p.get("acsmId")) == null) {
            return Backend.fail("督导评估不存在");
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : Backend.where(slaves, "acssAcsmId", p.get("acsmId"))) {
            if (Backend.blank(p.get("status")) || p.get("status").equals(Backend.s(s, "acssResult"))) {
                l.add(s);
            }
        }
        return Backend.ok(l);
    }

    /** Stores the answers, the rectified flags and remarks; a final save (zanCun "0") also sets the master's status. */
    private static Backend.Reply saveSlaves(Map<String, String> p) {
        JsonObject m = Backend.find(masters, "acsmId", p.get("acsmId"));
        if (m == null) {
            return Backend.fail("督导评估不存在");
        }
        for (JsonElement e : JsonParser.parseString(p.get("jsonList")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject s = find(slaves, "acssId", Backend.s(in, "acssId"), "acssAcsmId", p.get("acsmId"));
            if (s != null) {
                for (String key : new String[]{"acssResult", "acssLastUpdateResult", "acssItemRemark"}) {
                    s.add(key, in.get(key));
                }
            }
        }
        if ("0".equals(p.get("zanCun"))) {
            m.addProperty("status", p.get("status"));
        }
        return Backend.ok(null);
    }

    /** submitRectify / submitEvaluate, from the status just before: who, what and when, then the next status. */
    private static Backend.Reply close(Map<String, String> p, String step, String status) {
        JsonObject m = Backend.find(masters, "acsmId", p.get("acsmId"));
        if (m == null) {
            return Backend.fail("督导评估不存在");
        }
        if (!String.valueOf(Integer.parseInt(status) - 1).equals(Backend.s(m, "status"))) {
            return Backend.fail("督导评估状态已变更");
        }
        m.addProperty("acsm" + step + "Id", Long.valueOf(p.get("acsm" + step + "Id")));
        m.addProperty("acsm" + step + "Name", p.get("acsm" + step + "Name"));
        m.addProperty("acsm" + step + "Text", p.get("acsm" + step + "Text"));
        m.addProperty("acsm" + step + "Time", now());
        m.addProperty("status", status);
        return Backend.ok(null);
    }

    private static Backend.Reply masterDetail(Map<String, String> p) {
        JsonObject m = Backend.find(masters, "acsmId", p.get("acsmId"));
        if (m == null) {
            return Backend.fail("督导评估不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("master", m);
        data.put("listSlave", Backend.where(slaves, "acssAcsmId", p.get("acsmId")));
        return Backend.ok(data);
    }

    private static Backend.Reply delete(Map<String, String> p) {
        JsonObject m = Backend.find(masters, "acsmId", p.get("id"));
        if (m == null) {
            return Backend.fail("督导评估不存在");
        }
        masters.remove(m);
        slaves.removeAll(Backend.where(slaves, "acssAcsmId", p.get("id")));
        return Backend.ok(null);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(List<JsonObject> l, String k1, String v1, String k2, String v2) {
        return Backend.find(Backend.where(l, k1, v1), k2, v2);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
