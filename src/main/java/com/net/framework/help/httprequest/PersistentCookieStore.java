/*
 * Keeps cookies in memory as a map from host to a map from cookie name to cookie. Each host's
 * cookies are also saved to SharedPreferences as a string set keyed by that host. The constructor
 * reloads that file, add() updates one host and rewrites that host's whole set, and get() reads
 * only from memory. A cookie with the same name as an existing one for that host replaces it.
 */
package com.net.framework.help.httprequest;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按 host 保存 Cookie，并持久化到 SharedPreferences
 */
public class PersistentCookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // 读取已保存的 Cookie
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            // Only the host is stored, so a URL is rebuilt from it for Cookie.parse. If the host
            // cannot form a URL, url is null and all of that host's cookies are dropped, leaving
            // an empty map.
            HttpUrl url = HttpUrl.parse("http://" + host);
            Map<String, Cookie> hostCookies = new HashMap<>();
            // Each value is read as the string set that add() writes.
            for (Object value : (Set<?>) entry.getValue()) {
                Cookie cookie = url == null ? null : Cookie.parse(url, (String) value);
                if (cookie != null) {
                    hostCookies.put(cookie.name(), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    public void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(host, hostCookies);
        }
        hostCookies.put(cookie.name(), cookie);
        Set<String> values = new HashSet<>();
        for (Cookie item : hostCookies.values()) {
            values.add(item.toString());
        }
        // apply() writes to disk in the background. The in-memory map is already updated, so get()
        // sees the cookie at once.
        cookiePrefs.edit().putStringSet(host, values).apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : hostCookies.values()) {
                // Expired cookies are skipped here but stay stored. matches() also checks domain,
                // path and the secure flag against url.
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
