/*
 * Stand-in for the hospital's server (the backend replacement) that the app reaches through Retrofit
 * (api/HttpService). It listens on 127.0.0.1 only and also answers as a plain HTTP proxy, so the app's own
 * URLs (app.example, backend.example, the address it hands out) reach it unchanged. Requests are routed on
 * the path tail ("app/a_json/..."), so any host and prefix work. Every answer is HTTP 200 with
 * {"result":..,"msg":..,"data":..}; the success code differs per endpoint. The stores live in memory and are
 * loaded from seed.json (beside this class on the class path) at each start.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Backend {

    /** One endpoint: the merged request parameters in, the envelope's result/msg/data out. */
    interface Handler {
        Reply handle(Map<String, String> p);
    }

    static final class Reply {
        final String result;
        final String msg;
        final Object data;

        Reply(String result, String msg, Object data) {
            this.result = result;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Where the path tail starts: the part of the path the app appends to its base URL. */
    private static final String[] ROOTS = {"app/a_json/", "appCommonSupervisorMaster/a_json/",
            "washHandRecord/a_view/", "medicalwaste/a_view/"};
    /** Path tail → handler. */
    static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;

    // The stores, loaded from seed.json.
    static JsonObject settings;
    static List<JsonObject> areas, units, depts, dicts, sysparams, ads, apps, users, mdrCases, cdcReports;
    /** userId → ids of the departments the user follows. */
    static final Map<String, Set<String>> follows = new HashMap<>();
    /** verifyid → {mobile, code}. */
    static final Map<String, String[]> smsCodes = new HashMap<>();
    /** mobile → the last code sent to it. */
    static final Map<String, String> lastSms = new HashMap<>();
    private static int smsSeq;
    /** The request being handled, for a handler that reads more than form fields (a multipart upload). */
    static byte[] body;
    static String type;
    /** Pages and files served as they are (not the JSON envelope): path → handler, added at each start. */
    static final Map<String, HttpHandler> PAGES = new HashMap<>();
    /** The raw query of the last request, as the app sent it. */
    private static String lastQuery;

    static {
        // Login, registration, password, SMS
        on("app/a_json/getIPAddress_v2.shtml", p -> ok(obj("ipAddress", s(settings, "ipAddress"))));
        on("app/a_json/getSmsVerifyCode_v2.shtml", Backend::sendSms);
        on("app/a_json/checkVerifyCode_v2.shtml", Backend::checkVerifyCode);
        on("app/a_json/vcodeLogin.shtml", Backend::vcodeLogin);
        on("app/a_json/login_v2.shtml", Backend::login);
        on("app/a_json/modifypwd_v2.shtml", Backend::modifyPwd);
        on("app/a_json/register_v2.shtml", Backend::register);
        // Areas, hospitals, departments
        on("app/a_json/getArea.shtml", p -> ok(where(areas, "parentid", p.get("areaId"))));
        on("app/a_json/getHospByArea.shtml", Backend::hospByArea);
        on("app/a_json/getfindlike.shtml", Backend::findLike);
        on("app/a_json/getDepList_v2.shtml", Backend::depList);
        on("app/a_json/user/dep/get.shtml", Backend::userDeps);
        // Home screen
        on("app/a_json/sysparam/get.shtml", Backend::sysparam);
        on("app/a_json/getDicTypeInfo.shtml", Backend::dicTypeInfo);
        on("app/a_json/getUserStatus_v2.shtml", Backend::userStatus);
        on("app/a_json/wb/alert.shtml", Backend::alert);
        on("app/a_json/ad/list.shtml", Backend::adList);
        on("app/a_json/upgrade.shtml", Backend::upgrade);
        on("app/a_json/signYanshiHospital.shtml", Backend::signDemoHospital);
        on("app/a_json/genSingleRongYunKey_v2.shtml", Backend::rongYunKey);
        on("app/a_json/getUserInfo.shtml", Backend::userInfo);
        Statistics.install();
        WashHand.install();
        MedicalWaste.install();
        HomeArea.install();
        MyArea.install();
        ContactsChat.install();
        Assessment.install();
        Mdr.install();
    }

    private Backend() {
    }

    static void on(String tail, Handler handler) {
        HANDLERS.put(tail, handler);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts on 127.0.0.1 (port 0 = a free one) with fresh stores from the seed; returns the port. */
    public static synchronized int start(int port) {
        stop();
        load();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", Backend::exchange);
        PAGES.forEach(server::createContext);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend listening on 127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- read access for tests

    public static synchronized List<JsonObject> users() {
        return new ArrayList<>(users);
    }

    public static synchronized JsonObject user(String mobile) {
        return userByMobile(mobile);
    }

    public static synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public static synchronized String lastQuery() {
        return lastQuery;
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        Reply r;
        synchronized (Backend.class) {
            try {
                Map<String, String> p = new HashMap<>();
                // An absolute URI (proxy request) and a plain path give the same getPath()/getRawQuery().
                lastQuery = ex.getRequestURI().getRawQuery();
                parse(ex.getRequestURI().getRawQuery(), p);
                type = ex.getRequestHeaders().getFirst("Content-Type");
                body = readAll(ex.getRequestBody());
                if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(body, StandardCharsets.UTF_8), p);
                }
                p.remove("sign");
                p.remove("cid");
                p.remove("time");
                Handler h = HANDLERS.get(tail(ex.getRequestURI().getPath()));
                r = h == null ? fail("未知接口: " + ex.getRequestURI().getPath()) : h.handle(p);
            } catch (RuntimeException e) {
                r = fail("服务器错误: " + e);
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", r.result);
        envelope.addProperty("msg", r.msg);
        envelope.add("data", r.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(r.data));
        // A page (bytes as data) goes out as it is, with its content type in msg.
        byte[] bytes = r.data instanceof byte[] ? (byte[]) r.data : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.data instanceof byte[] ? r.msg : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static String tail(String path) {
        for (String root : ROOTS) {
            int i = path.indexOf("/" + root);
            if (i >= 0) {
                return path.substring(i + 1);
            }
        }
        return path;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void load() {
        JsonObject seed;
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        settings = seed.getAsJsonObject("settings");
        areas = list(seed, "areas");
        units = list(seed, "units");
        depts = list(seed, "depts");
        dicts = list(seed, "dicts");
        sysparams = list(seed, "sysparams");
        ads = list(seed, "ads");
        apps = list(seed, "apps");
        users = list(seed, "users");
        mdrCases = list(seed, "mdrCases");
        cdcReports = list(seed, "cdcReports");
        WashHand.load(seed);
        MedicalWaste.load(seed);
        MyArea.load(seed);
        ContactsChat.load(seed);
        Assessment.load(seed);
        HomeArea.load();
        follows.clear();
        smsCodes.clear();
        lastSms.clear();
        smsSeq = 0;
    }

    static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- login / registration / SMS

    /** The SMS stand-in: the code is printed; the app gets only its MD5 and checks the typed code against it. */
    private static Reply sendSms(Map<String, String> p) {
        String mobile = mobile(p.get("mobile"));
        if (mobile.isEmpty()) {
            return fail("请输入手机号码");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verifyId = String.valueOf(++smsSeq);
        smsCodes.put(verifyId, new String[]{mobile, code});
        lastSms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new Reply("1", "验证码已发送", obj("verifyid", verifyId, "verifycode", md5(code)));
    }

    /** checkVerifyCode and vcodeLogin send the typed code (the MD5 the app was given proves nothing). */
    private static boolean codeMatches(Map<String, String> p) {
        String[] sent = smsCodes.get(p.get("verifyid"));
        String code = p.get("verifycode");
        return sent != null && code != null && sent[0].equals(mobile(p.get("mobile"))) && code.equals(sent[1]);
    }

    private static Reply checkVerifyCode(Map<String, String> p) {
        if (!codeMatches(p)) {
            return fail("验证码错误");
        }
        JsonObject u = userByMobile(p.get("mobile"));
        return u == null ? new Reply("5", "该手机号未注册", null) : new Reply("4", "验证成功", out(u));
    }

    private static Reply vcodeLogin(Map<String, String> p) {
        if (!codeMatches(p)) {
            return fail("验证码错误");
        }
        JsonObject u = userByMobile(p.get("mobile"));
        if (u == null) {
            // A new number gets an account without hospital or area; the app then opens the registration.
            u = newUser(mobile(p.get("mobile")));
        }
        return ok(out(u));
    }

    private static Reply login(Map<String, String> p) {
        JsonObject u = userByMobile(p.get("mobile"));
        String password = p.get("password");
        if (u == null || password == null || !password.equalsIgnoreCase(s(u, "password"))) {
            return fail("用户名或密码错误");
        }
        return new Reply("2", "登录成功", out(u));
    }

    private static Reply modifyPwd(Map<String, String> p) {
        JsonObject u = userByMobile(p.get("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (blank(p.get("password"))) {
            return fail("密码不能为空");
        }
        u.addProperty("password", p.get("password"));
        return new Reply("3", "密码修改成功", null);
    }

    /** Creates the account, or completes one that has no hospital yet (made by vcodeLogin). New accounts await approval. */
    private static Reply register(Map<String, String> p) {
        String mobile = mobile(p.get("username"));
        JsonObject unit = find(units, "unitId", p.get("unitId"));
        if (mobile.isEmpty()) {
            return fail("手机号不能为空");
        }
        if (unit == null) {
            return fail("请选择医院");
        }
        JsonObject u = userByMobile(mobile);
        if (u != null && !blank(s(u, "unitid"))) {
            return fail("该手机号已注册");
        }
        if (u == null) {
            u = newUser(mobile);
        }
        if (blank(s(u, "password"))) {
            u.addProperty("password", p.get("password"));
        }
        u.addProperty("name", p.get("name"));
        u.addProperty("unitid", s(unit, "unitId"));
        u.addProperty("unitname", s(unit, "unitName"));
        u.addProperty("areaid", p.get("areaId"));
        u.addProperty("areapathname", p.get("areaPathName"));
        u.addProperty("signHospital", s(unit, "signHospital"));
        return ok(out(u));
    }

    private static JsonObject newUser(String mobile) {
        int id = 1000;
        for (JsonObject u : users) {
            id = Math.max(id, Integer.parseInt(s(u, "userid")));
        }
        JsonObject u = obj("userid", String.valueOf(id + 1), "username", mobile, "phone", mobile,
                "doctorstatus", "1", "status", "1", "signHospital", "0");
        users.add(u);
        return u;
    }

    // ---------------------------------------------------------------- areas / hospitals / departments

    private static Reply hospByArea(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject unit : where(units, "areaId", p.get("areaId"))) {
            if (blank(p.get("baseUnitType")) || p.get("baseUnitType").equals(s(unit, "unitType"))) {
                l.add(unit);
            }
        }
        return ok(l);
    }

    private static Reply findLike(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject unit : units) {
            if (s(unit, "unitName").contains(p.get("name") == null ? "" : p.get("name"))) {
                l.add(unit);
            }
        }
        return ok(l);
    }

    private static Reply depList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : where(depts, "unitId", p.get("unitId"))) {
            l.add(obj("depId", s(d, "depId"), "depCode", s(d, "depId"), "depName", s(d, "depName")));
        }
        return ok(l);
    }

    /** The unit's departments; businessFlag "1" marks those the user follows. */
    private static Reply userDeps(Map<String, String> p) {
        Set<String> followed = follows.getOrDefault(p.get("userId"), Collections.<String>emptySet());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : where(depts, "unitId", p.get("unitId"))) {
            l.add(obj("depId", s(d, "depId"), "depName", s(d, "depName"),
                    "businessFlag", followed.contains(s(d, "depId")) ? "1" : "0"));
        }
        return ok(l);
    }

    // ---------------------------------------------------------------- home screen

    /** Always a data object: the app reads paramValue unconditionally. No entry = no module open (""). */
    private static Reply sysparam(Map<String, String> p) {
        String value = "";
        for (JsonObject param : where(sysparams, "unitId", p.get("unitId"))) {
            if (s(param, "paramCode").equals(p.get("paramCode"))) {
                value = s(param, "paramValue");
            }
        }
        JsonObject data = obj("paramCode", p.get("paramCode"), "paramValue", value);
        return find(units, "unitId", p.get("unitId")) == null ? new Reply("-1", "医院不存在", data) : ok(data);
    }

    /** Entries of the listed types, global ones and the unit's own (loadConfigInfo spells the unit "unitid"). */
    private static Reply dicTypeInfo(Map<String, String> p) {
        String unit = p.containsKey("unitId") ? p.get("unitId") : p.get("unitid");
        Set<String> types = new HashSet<>(Arrays.asList(String.valueOf(p.get("dictTypeCode")).split(",")));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : dicts) {
            if (types.contains(s(d, "dictTypeCode")) && (s(d, "unitId") == null || s(d, "unitId").equals(unit))) {
                l.add(d);
            }
        }
        return ok(l);
    }

    /** The result itself is the user's status ("2" = approved). */
    private static Reply userStatus(Map<String, String> p) {
        JsonObject u = find(users, "userid", p.get("userid"));
        return u == null ? fail("用户不存在") : new Reply(s(u, "status"), "", null);
    }

    /**
     * Pending work of the unit, as JSON numbers: MDR cases not yet finished (status 1 or 2; only the followed
     * departments if the user follows any) and CDC reports not yet handled (status "1").
     */
    private static Reply alert(Map<String, String> p) {
        Set<String> followed = follows.getOrDefault(p.get("userId"), Collections.<String>emptySet());
        int mdr = 0;
        int cdc = 0;
        for (JsonObject c : where(mdrCases, "unitId", p.get("unitId"))) {
            if (("1".equals(s(c, "status")) || "2".equals(s(c, "status")))
                    && (followed.isEmpty() || followed.contains(s(c, "deptId")))) {
                mdr++;
            }
        }
        for (JsonObject c : where(cdcReports, "unitId", p.get("unitId"))) {
            if ("1".equals(s(c, "status"))) {
                cdc++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("mdrAmount", mdr);
        data.addProperty("cdcAmount", cdc);
        return ok(data);
    }

    private static Reply adList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ad : ads) {
            if (s(ad, "unitId") == null || s(ad, "unitId").equals(p.get("unitId"))) {
                l.add(ad);
            }
        }
        return ok(l);
    }

    /** The stored release of the app asked for (form or query, NISAPP or NISBASIC); none stored is a failure. */
    private static Reply upgrade(Map<String, String> p) {
        for (JsonObject app : where(apps, "appName", p.get("appName"))) {
            if (blank(p.get("deviceType")) || p.get("deviceType").equals(s(app, "deviceType"))) {
                return ok(app);
            }
        }
        return fail("暂无该应用的版本");
    }

    /** Moves the user into the demo hospital (settings.demoUnitId, its first department) and approves the account. */
    private static Reply signDemoHospital(Map<String, String> p) {
        JsonObject u = find(users, "userid", p.get("userId"));
        JsonObject unit = find(units, "unitId", s(settings, "demoUnitId"));
        List<JsonObject> unitDepts = where(depts, "unitId", s(settings, "demoUnitId"));
        if (u == null) {
            return fail("用户不存在");
        }
        String jobType = blank(s(u, "jobtype")) ? s(settings, "demoJobType") : s(u, "jobtype");
        u.addProperty("unitid", s(unit, "unitId"));
        u.addProperty("unitname", s(unit, "unitName"));
        u.addProperty("areaid", s(unit, "areaId"));
        u.addProperty("areapathname", s(unit, "areaPathName"));
        u.addProperty("depno", s(unitDepts.get(0), "depId"));
        u.addProperty("depname", s(unitDepts.get(0), "depName"));
        u.addProperty("jobtype", jobType);
        u.addProperty("jobTypeName", dictName("job_type", jobType));
        u.addProperty("doctorstatus", "2");
        u.addProperty("status", "2");
        u.addProperty("signHospital", "3");
        return ok(obj("jobType", jobType, "unitName", s(u, "unitname"), "depName", s(u, "depname"),
                "areaPathName", s(u, "areapathname"), "depNo", s(u, "depno"), "unitId", s(u, "unitid"),
                "areaId", s(u, "areaid")));
    }

    /** The chat SDK is a stand-in too: the token is "rong-" + userId, kept on the user. */
    private static Reply rongYunKey(Map<String, String> p) {
        JsonObject u = find(users, "userid", p.get("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        u.addProperty("rongyunkey", "rong-" + s(u, "userid"));
        return ok(obj("rongyunkey", s(u, "rongyunkey")));
    }

    /** The profile in the Userinfo shape; a field the user has not set goes out as null. */
    private static Reply userInfo(Map<String, String> p) {
        JsonObject u = find(users, "userid", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        return ok(obj("realname", s(u, "name"), "sex", s(u, "sex"), "mobilenum", s(u, "phone"),
                "email", s(u, "email"), "weixin", s(u, "weixin"), "depname", s(u, "depname"), "depNo", s(u, "depno"),
                "jobtype", s(u, "jobtype"), "jobTypeName", s(u, "jobTypeName"),
                "headship", s(u, "headship"), "areapathname", s(u, "areapathname"), "unitname", s(u, "unitname"),
                "showRoleName", s(u, "showDepName"), "photopath", s(u, "photopath"), "status", s(u, "status")));
    }

    // ---------------------------------------------------------------- helpers

    static Reply ok(Object data) {
        return new Reply("0", "操作成功", data);
    }

    static Reply fail(String msg) {
        return new Reply("-1", msg, null);
    }

    /** A JSON object of string members from key, value, key, value ... (a null value stays null). */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A member as text (numbers too), null when absent. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        List<JsonObject> found = where(l, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JsonObject> where(List<JsonObject> l, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : l) {
            if (value != null && value.equals(s(o, key))) {
                found.add(o);
            }
        }
        return found;
    }

    static JsonObject userByMobile(String mobile) {
        return find(users, "username", mobile(mobile));
    }

    /** The user as the app gets it: without the password. */
    static JsonObject out(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        return copy;
    }

    static String dictName(String type, String code) {
        for (JsonObject d : where(dicts, "dictTypeCode", type)) {
            if (s(d, "dictCode").equals(code)) {
                return s(d, "dictName");
            }
        }
        return null;
    }

    /** The app may send the number with the spaces it shows while typing. */
    static String mobile(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
