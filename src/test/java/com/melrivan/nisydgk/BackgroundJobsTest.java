/*
 * Drives the app's background jobs under Robolectric and checks what each one leaves behind: a
 * crash log and a recorded exit, an update download request, an SMS code copied into a field, a
 * signed and cached login request, and a scan result handed to its listener. Each test first
 * reaches the login screen through start(). ExitRecordingApp replaces the application in the crash
 * tests so the exit can be observed. SmsInbox serves the "sms" authority from an in-memory SQLite
 * table so the SMS observer has rows to read. The exited flag is static and outlives a test, so
 * the second crash test clears it before crashing.
 */
package com.melrivan.nisydgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.service.UpdateManage;
import com.melrivan.nisydgk.service.UpdateService;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.net.framework.help.catchexception.CatchException;
import com.net.framework.help.httprequest.OkHttp3Utils;
import com.net.framework.help.utils.SMSContentObserverUtil;
import com.zbar.lib.StartscanTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Cache;
import stub.backend.Backend;

/** The background jobs B01, B02, B09, B10 and B16 run as the app's code drives them. */
public class BackgroundJobsTest extends AppTestBase {

    /** The app, with the process exit recorded instead of done, so the test JVM lives on. */
    public static class ExitRecordingApp extends MyApplication {
        /**
         * Static, so it keeps its value between tests in the same JVM; only systemExit sets it.
         */
        static boolean exited;

        /**
         * Overrides the app's exit hook to record the call instead of ending the process, so the
         * assertions after crash() still run.
         */
        @Override
        public void systemExit() {
            exited = true;
        }
    }

    /** The SMS app's inbox: an in-memory table behind content://sms. */
    public static class SmsInbox extends ContentProvider {
        /**
         * Made in onCreate with SQLiteDatabase.create(null), an in-memory database that lives only
         * as long as the provider.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are the ones b09 fills: address, body, read and date.
            db.execSQL("create table sms(_id integer primary key, address text, body text, read integer, date integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] cols, String where, String[] args, String order) {
            return db.query("sms", cols, where, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues v, String w, String[] a) {
            // Rows are never changed or removed here; the tests only insert.
            return 0;
        }

        @Override
        public int delete(Uri uri, String w, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Launches the app and takes the LoginActivity it opens, so every test begins from the login
     * screen.
     */
    private LoginActivity start() {
        launch();
        return next(LoginActivity.class);
    }

    @Test
    @Config(application = ExitRecordingApp.class)
    public void b01UncaughtExceptionWritesCrashLogAndExitsThroughMyApplication() throws Exception {
        // Reports external storage as mounted before the crash; the log is then looked up under
        // CatchException.SAVE_LOG_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Known ids are planted so the last check can search the log's file name and text for
        // them.
        shadowOf(phone).setDeviceId("866123045678901");
        shadowOf(phone).setSubscriberId("460011234567890");
        start();
        crash();

        File[] logs = new File(CatchException.SAVE_LOG_PATH).listFiles();
        // One crash must yield exactly one log file.
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The log opens with a version block carrying the test build's versionCode 1 and
        // versionName 1.0.
        assertTrue(log.startsWith("-------App version-------\nVersionCode：1\nVersionName：1.0\n"));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        assertTrue(ExitRecordingApp.exited);
        // the log folder is shared storage: no device or subscriber id in its name or text
        String named = logs[0].getName() + log;
        assertFalse(named, named.contains("866123045678901") || named.contains("460011234567890"));
    }

    @Test
    @Config(application = ExitRecordingApp.class)
    public void b01CrashLogIsWrittenWithoutThePhoneStatePermission() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With the phone state permission denied, the crash must still produce a log and reach the
        // exit hook.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Cleared because an earlier crash test may already have set the static flag.
        ExitRecordingApp.exited = false;
        start();
        crash();

        assertEquals(1, new File(CatchException.SAVE_LOG_PATH).listFiles().length);
        assertTrue(ExitRecordingApp.exited);
    }

    /**
     * Throws on a new thread rather than the test thread, so the exception goes to
     * uncaught-exception handling instead of failing the test; join returns only after that
     * handling has finished, so the log exists when the asserts run.
     */
    private static void crash() throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();
    }

    @Test
    public void b02UpdateConfirmStartsUpdateServiceWithTheUrl() {
        start();
        String url = "http://app.example/appserver/upload/app.apk";
        // show puts up the update dialog; button1 is the button whose click must close it and
        // start the download.
        UpdateManage.getInstance().show(url);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());

        // Robolectric records the started service without running it, so the test builds
        // UpdateService from that intent and calls startCommand with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request, for the same URL the dialog was given.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void b09SmsObserverReadsTheCodeFromTheInbox() {
        Robolectric.setupContentProvider(SmsInbox.class, "sms");
        Activity activity = start();
        EditText code = new EditText(activity);
        activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                new SMSContentObserverUtil(activity, new Handler(), code, "106%", "【院感助手】", "验证码", "，"));

        // The body carries 482913 right after 验证码 and just before the full-width comma: the code
        // the field must end up holding.
        ContentValues sms = new ContentValues();
        sms.put("address", "10690001");
        sms.put("body", "【院感助手】您的验证码482913，5分钟内有效");
        sms.put("read", 0);
        sms.put("date", System.currentTimeMillis());
        activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        // The change notification reaches the observer through the main looper, so the looper is
        // run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("482913", code.getText().toString());
    }

    @Test
    public void b10RequestsCarrySignCidAndTimeAndUseTheCache() throws Exception {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.edit_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Logged in: the last request was the app's login.
        waitUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        String query = Backend.lastQuery();
        // Pulls the 14-digit yyyyMMddHHmmss stamp out of the query string.
        String time = query.replaceAll(".*\\btime=(\\d{14}).*", "$1");
        // The expected sign is the MD5 of cid "1", the stamp and the secret, written as 32
        // lower-case hex digits; %032x keeps leading zeros that BigInteger drops.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("1" + time + "YOUR_SIGN_SECRET").getBytes("UTF-8"));
        assertTrue(query.contains("sign=" + String.format("%032x", new BigInteger(1, md5))));
        assertTrue(query.contains("cid=1"));
        // The stamp is parsed in the default time zone and must lie within the last minute, so it
        // is taken at request time rather than fixed.
        long age = new Date().getTime() - new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime();
        assertTrue(age >= 0 && age < 60000);
        // The shared OkHttp client's cache must sit in a folder named FrameworkCache and must have
        // been asked at least once.
        Cache cache = OkHttp3Utils.getOkHttpClient().cache();
        assertEquals("FrameworkCache", cache.directory().getName());
        assertTrue(cache.requestCount() > 0);
    }

    @Test
    public void b16ScanHandlerPassesTheDecodeResultToItsListener() {
        Activity activity = start();
        // A one-element array lets the lambda hand the result back to the test.
        final String[] result = new String[1];
        StartscanTool.initScan(activity, scanResult -> result[0] = scanResult);
        // The camera's decoder reports a decoded frame to the scan handler.
        StartscanTool.getHandler().obtainMessage(R.id.decode_succeeded, "NISYDGK-1001").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        StartscanTool.stopScan();
        assertEquals("NISYDGK-1001", result[0]);
    }
}
