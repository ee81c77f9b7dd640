/*
 * The home screen's page of the backend replacement: the infectious-disease (CDC) reporting page that
 * CtcWebActivity opens (app/a_json/cdc/index.shtml?userId&unitId). It is plain HTML, not the JSON envelope.
 * It lists the unit's cases still to be reported (status "1", the home badge counts them); posting its form
 * reports one (status "2", the reporter and the time kept on the case); its "返回" button closes the page
 * through the app's bridge, window.android.JsCallAndroid() (JsJavaInterface).
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class HomeArea {

    private HomeArea() {
    }

    static void install() {
        Backend.on("app/a_json/cdc/index.shtml", HomeArea::cdcPage);
    }

    /** The stored app releases (tests publish or withdraw one). */
    public static List<JsonObject> apps() {
        return Backend.apps;
    }

    private static Backend.Reply cdcPage(Map<String, String> p) {
        String unitId = p.get("unitId");
        JsonObject report = Backend.find(Backend.where(Backend.cdcReports, "unitId", unitId), "reportId", p.get("reportId"));
        if (report != null && "1".equals(Backend.s(report, "status"))) {
            report.addProperty("status", "2");
            report.addProperty("reportUserId", p.get("userId"));
            report.addProperty("reportTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>传染病管理</title>"
                + "</head><body><h3>待上报传染病</h3><ul>");
        for (JsonObject c : Backend.where(Backend.cdcReports, "unitId", unitId)) {
            if ("1".equals(Backend.s(c, "status"))) {
                html.append("<li>").append(Backend.s(c, "deptName")).append(" ").append(Backend.s(c, "patientName"))
                        .append(" ").append(Backend.s(c, "diseaseName"))
                        .append("<form method=\"post\" action=\"index.shtml?userId=").append(p.get("userId"))
                        .append("&unitId=").append(unitId).append("\"><input type=\"hidden\" name=\"reportId\" value=\"")
                        .append(Backend.s(c, "reportId")).append("\"><button>上报</button></form></li>");
            }
        }
        html.append("</ul><button onclick=\"window.android.JsCallAndroid()\">返回</button></body></html>");
        return new Backend.Reply("0", "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
