/*
 * The My tab's part of the backend replacement: the profile update, the avatar upload (the file is kept in
 * memory and served back by GET at the address the upload answers), feedback, the share link, the request to
 * become a signed hospital and the volunteer page. Installed by Backend's static block; its stores are laid anew
 * from seed.json ("share", "volunteers") at each start.
 */
package stub.backend;

import static stub.backend.Backend.blank;
import static stub.backend.Backend.fail;
import static stub.backend.Backend.find;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class MyArea {

    /** The files uploaded: name → {content type, bytes}. */
    static final Map<String, Object[]> files = new HashMap<>();
    static final List<JsonObject> feedback = new ArrayList<>();
    static final List<JsonObject> signApplies = new ArrayList<>();
    static JsonObject share;
    static List<JsonObject> volunteers = new ArrayList<>();

    private MyArea() {
    }

    static void install() {
        Backend.on("app/a_json/updateUserInfo_v2.shtml", MyArea::updateUser);
        Backend.on("app/a_json/UploadIcoImageServlet_v2.do", p -> upload());
        Backend.on("app/a_json/feedback.shtml", MyArea::feedback);
        Backend.on("app/a_json/download/url.shtml", MyArea::downloadUrl);
        Backend.on("app/a_json/applySignHospital.shtml", MyArea::applySign);
        Backend.PAGES.put("/upload/", MyArea::serveFile);
        Backend.PAGES.put("/app//nisvolunteers.jsp", MyArea::volunteerPage);
    }

    /** Lays the stores from the seed (at each start of the server). */
    static void load(JsonObject seed) {
        files.clear();
        feedback.clear();
        signApplies.clear();
        share = seed.getAsJsonObject("share");
        volunteers = Backend.list(seed, "volunteers");
    }

    // ---------------------------------------------------------------- read access for tests

    public static List<JsonObject> feedback() {
        synchronized (Backend.class) {
            return new ArrayList<>(feedback);
        }
    }

    /** The bytes of each file uploaded. */
    public static List<byte[]> uploads() {
        synchronized (Backend.class) {
            List<byte[]> l = new ArrayList<>();
            for (Object[] file : files.values()) {
                l.add((byte[]) file[1]);
            }
            return l;
        }
    }

    public static List<JsonObject> signApplies() {
        synchronized (Backend.class) {
            return new ArrayList<>(signApplies);
        }
    }

    // ---------------------------------------------------------------- handlers

    /** Overwrites the profile fields the app sends; "未设置" (the app's placeholder for an unset field) clears one. */
    private static Backend.Reply updateUser(Map<String, String> p) {
        JsonObject u = find(Backend.users, "userid", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        String[][] fields = {{"name", "name"}, {"sex", "sex"}, {"phone", "phone"}, {"email", "email"},
                {"weixin", "weixin"}, {"headship", "headship"}, {"depNo", "depno"}, {"depName", "depname"},
                {"jobType", "jobtype"}, {"areaId", "areaid"}, {"areaPathName", "areapathname"},
                {"unitId", "unitid"}, {"unitName", "unitname"}, {"photopath", "photopath"}};
        JsonObject unit = find(Backend.units, "unitId", p.get("unitId"));
        if (unit != null && !s(unit, "unitId").equals(s(u, "unitid"))) {
            u.addProperty("signHospital", s(unit, "signHospital"));
        }
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                u.addProperty(f[1], "未设置".equals(p.get(f[0])) ? null : p.get(f[0]));
            }
        }
        u.addProperty("jobTypeName", Backend.dictName("job_type", s(u, "jobtype")));
        u.addProperty("showDepName", s(u, "jobTypeName"));
        return ok(null);
    }

    /** Keeps the first part that carries a file and answers the address it is served at. */
    private static Backend.Reply upload() {
        String type = Backend.type == null ? "" : Backend.type;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return fail("没有上传文件");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 keeps one char a byte, so the file's bytes come back unchanged.
        String body = new String(Backend.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("\r\n" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (head < 0 || nameAt < 0 || nameAt > head) {
                continue;
            }
            String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
            int typeAt = part.toLowerCase().indexOf("content-type:");
            String fileType = typeAt < 0 || typeAt > head ? "application/octet-stream"
                    : part.substring(typeAt + 13, part.indexOf("\r\n", typeAt)).trim();
            String name = (files.size() + 1) + "_" + fileName;
            files.put(name, new Object[]{fileType, part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1)});
            String url = URI.create(s(Backend.settings, "ipAddress")).resolve("/upload/" + name).toString();
            return ok(obj("photopath", url));
        }
        return fail("没有上传文件");
    }

    private static void serveFile(HttpExchange ex) throws IOException {
        Object[] file;
        synchronized (Backend.class) {
            file = files.get(ex.getRequestURI().getPath().substring("/upload/".length()));
        }
        if (file == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "没有这个文件".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, (String) file[0], (byte[]) file[1]);
        }
    }

    private static Backend.Reply feedback(Map<String, String> p) {
        JsonObject u = find(Backend.users, "userid", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (blank(p.get("fbContent"))) {
            return fail("内容不能为空");
        }
        feedback.add(obj("userId", p.get("userId"), "unitId", p.get("unitId"), "username", p.get("username"),
                "fbVersion", p.get("fbVersion"), "fbContent", p.get("fbContent")));
        return ok(null);
    }

    /** The share text from the seed; the link is where the app's current package (NISAPP) is downloaded. */
    private static Backend.Reply downloadUrl(Map<String, String> p) {
        if (find(Backend.users, "userid", p.get("userId")) == null) {
            return fail("用户不存在");
        }
        JsonObject app = find(Backend.apps, "appName", "NISAPP");
        return ok(obj("title", s(share, "title"), "desc", s(share, "desc"),
                "url", s(Backend.settings, "ipAddress") + "/" + s(app, "filePath")));
    }

    /** Records the request for the staff to call the user back; a hospital already signed needs none. */
    private static Backend.Reply applySign(Map<String, String> p) {
        JsonObject u = find(Backend.users, "userid", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if ("1".equals(s(u, "signHospital"))) {
            return fail("所在医院已签约");
        }
        signApplies.add(obj("userId", s(u, "userid"), "mobile", s(u, "phone"), "name", s(u, "name"),
                "unitId", s(u, "unitid"), "unitName", s(u, "unitname")));
        return ok(null);
    }

    private static void volunteerPage(HttpExchange ex) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<title>志愿者名单</title></head><body><h3>志愿者名单</h3><table>");
        synchronized (Backend.class) {
            for (JsonObject v : volunteers) {
                html.append("<tr><td>").append(s(v, "name")).append("</td><td>").append(s(v, "unitName"))
                        .append("</td><td>").append(s(v, "depName")).append("</td></tr>");
            }
        }
        send(ex, 200, "text/html;charset=UTF-8", html.append("</table></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getRequestBody().close();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
