/*
 * The home screen's pages of the backend replacement: the infectious-disease (CDC) reporting page that
 * CtcWebActivity opens (app/a_json/cdc/index.shtml?userId&unitId). It is plain HTML, not the JSON envelope.
 * It lists the unit's cases still to be reported (status "1", the home badge counts them); posting its form
 * reports one (status "2", the reporter and the time kept on the case); its "返回" button closes the page
 * through the app's bridge, window.android.JsCallAndroid() (JsJavaInterface). It also serves what the seed names
 * for the home screen, at the paths of their addresses: each banner ad's image (one solid colour per ad, made here),
 * each ad's page and the news page (sys_param news_url), plain HTML.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class HomeArea {

    private HomeArea() {
    }

    static void install() {
        Backend.on("app/a_json/cdc/index.shtml", HomeArea::cdcPage);
    }

    /** Routes the addresses the seed names (at each start, after the stores are laid). */
    static void load() {
        StringBuilder links = new StringBuilder();
        for (int i = 0; i < Backend.ads.size(); i++) {
            JsonObject ad = Backend.ads.get(i);
            byte[] png = png(Color.getHSBColor(i / (float) Backend.ads.size(), 0.5f, 0.85f));
            Backend.on(URI.create(Backend.s(ad, "adImg")).getPath(), p -> new Backend.Reply("0", "image/png", png));
            Backend.on(URI.create(Backend.s(ad, "adUrl")).getPath(), p -> page(Backend.s(ad, "adName"), ""));
            links.append("<li><a href=\"").append(Backend.s(ad, "adUrl")).append("\">").append(Backend.s(ad, "adName"))
                    .append("</a></li>");
        }
        String news = Backend.dictName("sys_param", "news_url");
        Backend.on(URI.create(news).getPath(), p -> page("院感资讯", "<ul>" + links + "</ul>"));
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(720, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Backend.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Backend.Reply("0", "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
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
