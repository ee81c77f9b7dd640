/*
 * Lazily builds one OkHttpClient, which the static getter hands to every caller. Each request
 * first runs through an interceptor that stamps it with sign, cid and time query parameters, then
 * through a logging interceptor. The client uses a 10-second connect timeout, 30-second read and
 * write timeouts and a 10 MB response cache.
 */
package com.net.framework.help.httprequest;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.net.framework.help.application.BaseApplication;
import com.net.framework.help.encrypt.MD5;
import com.net.framework.help.utils.DateUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttp3Utils {
    private static OkHttpClient mOkHttpClient;
    /**
     * Initialised when the class loads, so BaseApplication.getApplication() must already return
     * the application by the first use of this class.
     */
    private static File cacheDirectory = new File(BaseApplication.getApplication().getCacheDir().getAbsolutePath(), "FrameworkCache"); //设置缓存文件夹
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024); // 设置缓存 10M

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(
                            new Interceptor() {
                                @Override
                                public okhttp3.Response intercept(Chain chain) throws IOException {
                                    // 请求时追加 sign、cid、time 参数，sign 为 MD5 签名
                                    String sTime = DateUtil.formatTime(new Date(), "yyyyMMddHHmmss");
                                    // The timestamp is read per call as 14 digits of
                                    // yyyyMMddHHmmss. The signed input is "1" (the value also sent
                                    // as cid), then those digits, then the fixed key, and its MD5
                                    // becomes sign.
                                    final StringBuffer sTem = new StringBuffer().append("1").append(sTime).append("YOUR_SIGN_SECRET");
                                    String sCId = "1";
                                    Request request = chain.request();
                                    // setEncodedQueryParameter replaces any existing parameter of
                                    // the same name, so a URL that already carries sign, cid or
                                    // time ends up with exactly one of each; the values go in
                                    // without escaping.
                                    HttpUrl httpUrl = request.url().newBuilder()
                                            .setEncodedQueryParameter("sign", MD5.MD5Encode(sTem.toString()))
                                            .setEncodedQueryParameter("cid", sCId)
                                            .setEncodedQueryParameter("time", sTime).build();
                                    Request newRequest = request.newBuilder().url(httpUrl).build();
                                    // Only the URL changes; method, headers and body carry over
                                    // from the original request through newBuilder.
                                    return chain.proceed(newRequest);
                                }
                            })
                    // 设置 Log 日志
                    .addInterceptor(
                            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache).build();
        }
        return mOkHttpClient;
    }

    private static TelephonyManager getInfo() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm;
    }

    private static class CookiesManager implements CookieJar {
        private final PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApplication.getApplication());

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);

                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = cookieStore.get(url);
            return cookies;
        }


    }

}
