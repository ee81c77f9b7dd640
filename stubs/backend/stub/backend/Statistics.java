/*
 * Statistics of the backend replacement: the per-pathogen MDR counts (MdrQueryDnjpgl) and the report pages the
 * statistics screens load in a WebView or share as links. Each page is plain HTML computed from the stores for the
 * parameters given: hand-hygiene surveys, medical-waste handovers and recoveries, and the MDR cases (Backend.mdrCases).
 * The surveys are WashHand's stores (records, and their observation rows in results). The waste stores hold what
 * medicalwaste/*Save store, by the field names the app sends: MedicalWaste.handovers / recoveries
 * {mwhandoverId / mwrecoveryId, unitId, depId, depName, createUserName, disposalwasteYear/Month/Day, the six
 * weights, healthEmpId, healthEmpName, status}. A page is answered as a Reply whose data are its bytes.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.Backend.Reply;

public final class Statistics {

    /** The six waste categories: field, column title. */
    private static final String[][] WASTE = {{"infectionsWaste", "感染性"}, {"injurymedicalWaste", "损伤性"},
            {"pathologicalWaste", "病理性"}, {"chemicalWaste", "化学性"}, {"drugWaste", "药物性"}, {"otherWaste", "其他"}};
    private static final String[] WH_TYPES = {"", "指征", "岗位", "科室", "任务"};

    private Statistics() {
    }

    static void install() {
        Backend.on("app/a_json/MdrQueryDnjpgl.shtml", Statistics::mdrQuery);
        Backend.on("app/a_json/mdr/report.shtml", Statistics::mdrReport);
        Backend.on("washHandRecord/a_view/washHandRankReportType.shtml", Statistics::washHandReport);
        Backend.on("medicalwaste/a_view/reportType.shtml", Statistics::wasteReport);
        Backend.on("medicalwaste/a_view/reportTypeWeight.shtml", Statistics::wasteByMonth);
        Backend.on("medicalwaste/a_view/reportTypeMonth.shtml", Statistics::wasteByDept);
    }

    /** The MDR cases the reports count (for the tests to store some). */
    public static List<JsonObject> mdrCases() {
        return Backend.mdrCases;
    }

    // ---------------------------------------------------------------- MDR

    /** Per pathogen: the cases detected in the range (and departments), and how many were assessed (status 3). */
    private static Reply mdrQuery(Map<String, String> p) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject c : cases(p.get("unitId"), p.get("deptIds"), p.get("queryStartDate"), p.get("queryEndDate"))) {
            int[] n = counts.computeIfAbsent(Backend.s(c, "pathoName"), k -> new int[2]);
            n[0]++;
            n[1] += assessed(c) ? 1 : 0;
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            l.add(Backend.obj("PATHO_NAME", e.getKey(), "PATHO_COUNT", String.valueOf(e.getValue()[0]),
                    "PATHO_EXE", String.valueOf(e.getValue()[1])));
        }
        return Backend.ok(l);
    }

    /**
     * reportType 1: per control measure of the assessed cases, how often it was carried out (yes, or a single room
     * or bedside isolation). reportType 2: per department, cases detected and assessed.
     */
    private static Reply mdrReport(Map<String, String> p) {
        List<JsonObject> found = cases(p.get("unitId"), p.get("deptId"), p.get("startDate"), p.get("endDate"));
        Map<String, int[]> rows = new LinkedHashMap<>();
        boolean measures = "1".equals(p.get("reportType"));
        for (JsonObject c : found) {
            if (measures) {
                if (assessed(c) && c.has("salverList")) {
                    for (JsonElement e : c.getAsJsonArray("salverList")) {
                        JsonObject item = e.getAsJsonObject();
                        int[] n = rows.computeIfAbsent(Backend.s(item, "amssItemName"), k -> new int[2]);
                        n[0]++;
                        n[1] += Arrays.asList("1", "3", "4").contains(Backend.s(item, "amssItemResult")) ? 1 : 0;
                    }
                }
            } else {
                int[] n = rows.computeIfAbsent(Backend.s(c, "deptName"), k -> new int[2]);
                n[0]++;
                n[1] += assessed(c) ? 1 : 0;
            }
        }
        String[] head = measures ? new String[]{"措施", "评估数", "落实数", "落实率"}
                : new String[]{"科室", "检出数", "评估数", "评估率"};
        return page(measures ? "多耐执行措施落实统计" : "多耐检出评估率统计",
                range(p.get("startDate"), p.get("endDate")), head, countRows(rows));
    }

    /** The unit's MDR cases sent for testing (dt) within the range, of the listed departments when any are listed. */
    private static List<JsonObject> cases(String unitId, String deptIds, String start, String end) {
        Set<String> depts = ids(deptIds);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Backend.where(Backend.mdrCases, "unitId", unitId)) {
            if (inRange(Backend.s(c, "dt"), start, end) && (depts.isEmpty() || depts.contains(Backend.s(c, "deptId")))) {
                l.add(c);
            }
        }
        return l;
    }

    private static boolean assessed(JsonObject c) {
        return "3".equals(Backend.s(c, "status"));
    }

    // ---------------------------------------------------------------- hand hygiene

    /**
     * Hand-hygiene compliance of the submitted surveys in the range and departments, by indication (type 1), job
     * (2), department (3) or survey task (4). An occasion (groupId) counts as carried out unless its action is
     * "wh_no", and as correct when it was also done properly (isright "1").
     */
    private static Reply washHandReport(Map<String, String> p) {
        Set<String> depts = ids(p.get("depNo"));
        String type = p.get("type");
        Map<String, JsonObject> records = new LinkedHashMap<>();
        for (JsonObject r : Backend.where(WashHand.records, "unitId", p.get("unitId"))) {
            if ("1".equals(Backend.s(r, "status")) && inRange(Backend.s(r, "startTime"), p.get("startDate"), p.get("endDate"))
                    && (depts.isEmpty() || depts.contains(Backend.s(r, "depNo")))) {
                records.put(Backend.s(r, "id"), r);
            }
        }
        Map<String, Set<String>[]> groups = new LinkedHashMap<>();
        for (JsonObject row : WashHand.results) {
            JsonObject r = records.get(Backend.s(row, "rid"));
            if (r == null) {
                continue;
            }
            String key = "1".equals(type) ? Backend.dictName("wh_moment", Backend.s(row, "wsMoment"))
                    : "2".equals(type) ? Backend.dictName("work_type", Backend.s(row, "workType"))
                    : "3".equals(type) ? Backend.s(r, "depName")
                    : Backend.s(r, "depName") + " " + date(Backend.s(r, "startTime"));
            @SuppressWarnings("unchecked")
            Set<String>[] g = groups.computeIfAbsent(String.valueOf(key),
                    k -> new Set[]{new HashSet<String>(), new HashSet<String>(), new HashSet<String>()});
            String occasion = Backend.s(row, "groupId");
            g[0].add(occasion);
            if (!Backend.blank(Backend.s(row, "wsModel")) && !"wh_no".equals(Backend.s(row, "wsModel"))) {
                g[1].add(occasion);
                if ("1".equals(Backend.s(row, "isright"))) {
                    g[2].add(occasion);
                }
            }
        }
        List<String[]> rows = new ArrayList<>();
        int[] total = new int[3];
        for (Map.Entry<String, Set<String>[]> e : groups.entrySet()) {
            Set<String>[] g = e.getValue();
            rows.add(new String[]{e.getKey(), String.valueOf(g[0].size()), String.valueOf(g[1].size()),
                    rate(g[1].size(), g[0].size()), String.valueOf(g[2].size()), rate(g[2].size(), g[1].size())});
            for (int i = 0; i < 3; i++) {
                total[i] += g[i].size();
            }
        }
        rows.add(new String[]{"合计", String.valueOf(total[0]), String.valueOf(total[1]), rate(total[1], total[0]),
                String.valueOf(total[2]), rate(total[2], total[1])});
        String kind = type != null && type.matches("[1-4]") ? WH_TYPES[Integer.parseInt(type)] : "";
        return page("手卫生依从率统计（" + kind + "）",
                names(p.get("deptNames")) + "，" + range(p.get("startDate"), p.get("endDate")),
                new String[]{kind, "时机数", "依从数", "依从率", "正确数", "正确率"}, rows);
    }

    // ---------------------------------------------------------------- medical waste

    /**
     * Types 1 (handovers) and 2 (recoveries): the department's entries of the month, day by day. Type 3: the
     * department's handovers of the year, month by month.
     */
    private static Reply wasteReport(Map<String, String> p) {
        String type = p.get("type");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject w : Backend.where("2".equals(type) ? MedicalWaste.recoveries : MedicalWaste.handovers, "unitId", p.get("unitId"))) {
            if ((Backend.blank(p.get("depId")) || p.get("depId").equals(Backend.s(w, "depId")))
                    && same(Backend.s(w, "disposalwasteYear"), p.get("year"))
                    && ("3".equals(type) || same(Backend.s(w, "disposalwasteMonth"), p.get("month")))) {
                entries.add(w);
            }
        }
        String scope = names(p.get("deptNames"));
        if ("3".equals(type)) {
            Map<String, double[]> months = new LinkedHashMap<>();
            for (int m = 1; m <= 12; m++) {
                months.put(m + "月", new double[WASTE.length]);
            }
            for (JsonObject w : entries) {
                add(months.get(num(Backend.s(w, "disposalwasteMonth")) + "月"), w);
            }
            return page("医疗废物年度汇总（kg）", scope + "，" + p.get("year") + "年", wasteHead("月份"), weightRows(months));
        }
        entries.sort((a, b) -> num(Backend.s(a, "disposalwasteDay")) - num(Backend.s(b, "disposalwasteDay")));
        List<String[]> rows = new ArrayList<>();
        double[] total = new double[WASTE.length];
        for (JsonObject w : entries) {
            double[] one = new double[WASTE.length];
            add(one, w);
            add(total, w);
            String[] row = weightRow(Backend.s(w, "disposalwasteYear") + "-" + Backend.s(w, "disposalwasteMonth") + "-"
                    + Backend.s(w, "disposalwasteDay"), one);
            rows.add(concat(row, Backend.s(w, "createUserName"),
                    Backend.blank(Backend.s(w, "healthEmpId")) ? "未确认" : Backend.s(w, "healthEmpName")));
        }
        rows.add(concat(weightRow("合计", total), "", ""));
        String title = "2".equals(type) ? "医疗废物回收统计（kg）" : "医疗废物交接统计（kg）";
        return page(title, scope + "，" + p.get("year") + "年" + num(p.get("month")) + "月",
                concat(wasteHead("日期"), "登记人", "确认人"), rows);
    }

    /** The unit's handovers of the year, month by month from minMonth to maxMonth. */
    private static Reply wasteByMonth(Map<String, String> p) {
        Map<String, double[]> months = new LinkedHashMap<>();
        for (int m = num(p.get("minMonth")); m <= num(p.get("maxMonth")); m++) {
            months.put(m + "月", new double[WASTE.length]);
        }
        for (JsonObject w : Backend.where(MedicalWaste.handovers, "unitId", p.get("unitId"))) {
            double[] month = months.get(num(Backend.s(w, "disposalwasteMonth")) + "月");
            if (month != null && same(Backend.s(w, "disposalwasteYear"), p.get("year"))) {
                add(month, w);
            }
        }
        return page("医疗废物月份对比（kg）", p.get("year") + "年" + num(p.get("minMonth")) + "月至"
                + num(p.get("maxMonth")) + "月", wasteHead("月份"), weightRows(months));
    }

    /** The unit's handovers (type 1) or recoveries (type 2) of the month, department by department. */
    private static Reply wasteByDept(Map<String, String> p) {
        boolean recovery = "2".equals(p.get("type"));
        Map<String, double[]> depts = new LinkedHashMap<>();
        for (JsonObject w : Backend.where(recovery ? MedicalWaste.recoveries : MedicalWaste.handovers, "unitId", p.get("unitId"))) {
            if (same(Backend.s(w, "disposalwasteYear"), p.get("year")) && same(Backend.s(w, "disposalwasteMonth"), p.get("month"))) {
                add(depts.computeIfAbsent(Backend.s(w, "depName"), k -> new double[WASTE.length]), w);
            }
        }
        return page(recovery ? "科室医疗废物回收统计（kg）" : "科室医疗废物交接统计（kg）",
                p.get("year") + "年" + num(p.get("month")) + "月", wasteHead("科室"), weightRows(depts));
    }

    private static void add(double[] sums, JsonObject w) {
        for (int i = 0; i < WASTE.length; i++) {
            String v = Backend.s(w, WASTE[i][0]);
            sums[i] += Backend.blank(v) ? 0 : Double.parseDouble(v);
        }
    }

    private static String[] wasteHead(String first) {
        String[] head = new String[WASTE.length + 2];
        head[0] = first;
        for (int i = 0; i < WASTE.length; i++) {
            head[i + 1] = WASTE[i][1];
        }
        head[WASTE.length + 1] = "合计";
        return head;
    }

    private static String[] weightRow(String name, double[] sums) {
        String[] row = new String[WASTE.length + 2];
        row[0] = name;
        double all = 0;
        for (int i = 0; i < WASTE.length; i++) {
            row[i + 1] = String.format("%.2f", sums[i]);
            all += sums[i];
        }
        row[WASTE.length + 1] = String.format("%.2f", all);
        return row;
    }

    /** One row per key, then the total. */
    private static List<String[]> weightRows(Map<String, double[]> sums) {
        List<String[]> rows = new ArrayList<>();
        double[] total = new double[WASTE.length];
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            rows.add(weightRow(e.getKey(), e.getValue()));
            for (int i = 0; i < WASTE.length; i++) {
                total[i] += e.getValue()[i];
            }
        }
        rows.add(weightRow("合计", total));
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    /** name, count, part, part/count per key, then the total. */
    private static List<String[]> countRows(Map<String, int[]> counts) {
        List<String[]> rows = new ArrayList<>();
        int[] total = new int[2];
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            int[] n = e.getValue();
            rows.add(new String[]{e.getKey(), String.valueOf(n[0]), String.valueOf(n[1]), rate(n[1], n[0])});
            total[0] += n[0];
            total[1] += n[1];
        }
        rows.add(new String[]{"合计", String.valueOf(total[0]), String.valueOf(total[1]), rate(total[1], total[0])});
        return rows;
    }

    static Reply page(String title, String subtitle, String[] head, List<String[]> rows) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3><p>")
                .append(esc(subtitle)).append("</p><table border=\"1\">");
        rows = new ArrayList<>(rows);
        rows.add(0, head);
        for (int r = 0; r < rows.size(); r++) {
            sb.append("<tr>");
            for (String cell : rows.get(r)) {
                sb.append(r == 0 ? "<th>" : "<td>").append(esc(cell)).append(r == 0 ? "</th>" : "</td>");
            }
            sb.append("</tr>");
        }
        return new Reply("0", "text/html;charset=UTF-8", sb.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0.00%" : String.format("%.2f%%", part * 100.0 / whole);
    }

    private static String range(String start, String end) {
        return start + " 至 " + end;
    }

    /** The department names the app sends as Base64 (URL-encoded in the query): ",A,B" or "全院". */
    private static String names(String base64) {
        if (Backend.blank(base64)) {
            return "全院";
        }
        String s = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        s = s.startsWith(",") ? s.substring(1) : s;
        return s.isEmpty() ? "全院" : s;
    }

    /** A comma list of ids (possibly empty or ending in a comma). */
    private static Set<String> ids(String list) {
        Set<String> set = new HashSet<>();
        if (list != null) {
            Collections.addAll(set, list.split(","));
        }
        set.remove("");
        return set;
    }

    private static String date(String time) {
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    /** The time's day lies within [start, end] (yyyy-MM-dd; an absent bound does not limit). */
    private static boolean inRange(String time, String start, String end) {
        String day = date(time);
        return day != null && (Backend.blank(start) || day.compareTo(start) >= 0) && (Backend.blank(end) || day.compareTo(end) <= 0);
    }

    /** Years and months compared as numbers: the app pads some ("03") and stores others unpadded ("3"). */
    private static boolean same(String a, String b) {
        return num(a) == num(b) && num(a) >= 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String[] concat(String[] a, String... b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
