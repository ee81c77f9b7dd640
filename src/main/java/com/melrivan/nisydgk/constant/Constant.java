/*
 * Holds app-wide constants and a few mutable statics: the database name, yes/no codes, SMS timing,
 * payment result codes, server URLs and the list of home-screen functions. The report page URLs
 * come from methods that read the base URL through Session on every call. Fields built from
 * BASE_URL are fixed when the class loads. APP_HOME_FUNC ties each home entry to a display name, a
 * short code and an icon resource.
 */
package com.melrivan.nisydgk.constant;

import android.app.Activity;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.session.Session;

public class Constant {
    /**
     * Any code can assign this, so it holds whichever activity was stored last, or null before the
     * first assignment.
     */
    public static Activity currentActivity;//当前Activity
    public static final boolean isOpenGuide = true;//是否开启引导界面显示
    public static final String DB_NAME = "DB_Ydgk";// 数据库名称

    /**
     * The five related codes run from 0 to 4 and are separate from the "Y"/"N" strings below.
     */
    public static final int GLOBAL_YES = 0; // 全局 是 否 类型 Y N
    public static final int GLOBAL_NO = 1;
    public static final int GLOBAL_YESNO = 2;
    public static final int GLOBAL_YESNO_S = 3;
    public static final int GLOBAL_YESNO_SS = 4;
    public static final String NO = "N";
    public static final String YES = "Y";

    public static final String SENDNUMBER = "";//短信验证码
    public static final String SMSTAG = "";//短信标签
    /**
     * In seconds, so a code expires 60 seconds after it is sent.
     */
    public static final int CODETIME = 60;// 短信验证码失效时间 单位秒
    public static final String ALLTAG = "all";

    public static final int NEGOTIATION_TYPE = 11;//协商消息
    public static final String IMAGE_URL = "http://";//图片地址
    public static final String URL_SHARELOGO = "";//分享图标地址

    /**
     * One shared record for the whole process, null until some caller assigns it.
     */
    public static WashHandRecord record = null;

    /**
     * ==================================================================
     * 微站
     * ==================================================================
     */

    public static final String BASE_URL = "http://backend.example/app/";// 正式线地址

    /**
     * Built once from the constant BASE_URL, so it does not follow a base URL stored later in
     * preferences.
     */
    public static final String LOGIN_WEB_URL = BASE_URL + "/login.htm";

    /**
     * Delegates to Session, whose getInstance also queries the user table, so every report URL
     * built below costs one database read.
     */
    public static String getBaseUrl() {
        return Session.getInstance().getBaseUrl();
    }

    /**
     * Built from the base URL current at each call, so a hospital address stored by a later login is
     * seen by hv, WH, ks and hvbd.
     */
    public static String hv() { return getBaseUrl() + "medicalwaste/a_view/reportType.shtml"; }


    public static String WH() { return getBaseUrl() + "washHandRecord/a_view/washHandRankReportType.shtml"; }
    public static String ks() { return getBaseUrl() + "medicalwaste/a_view/reportTypeMonth.shtml"; }
    public static final int ROW = 15;

    /**
     * 支付宝相关参数
     */
    // 商户PID
    public static final String PARTNER = "";
    public static final String SELLER_ACCOUNTS = "";
    // 商户私钥
    public static final String RSA_PRIVATE = "";

    public static String hvbd() { return getBaseUrl() + "medicalwaste/a_view/reportTypeWeight.shtml"; }
    public static final String PARAM_KEY = "";
    /**
     * ====================================================
     * 微信相关配置
     * ====================================================
     */
    public static final int WEIXIN_PAY_SUCCEED = 0;
    /**
     * WeChat pay results map to 0 for success, -1 for failure and -2 for cancel.
     */
    public static final int WEIXIN_PAY_FAIL = -1;
    public static final int WEIXIN_PAY_CANCEL = -2;

    /**
     * 支付宝相关参数
     */
    public static final String ALIPAYUTIL_RECHARGE_NOTIFY_URL = BASE_URL + "/pay/notify_url.htm";
    public static final String ALIPAYUTIL_NOTIFY_URL = BASE_URL + "/pay/notify_url.htm";


    /**
     * Each entry pairs a display name, a lowercase code used for lookup and a mipmap icon; EMPTY
     * is the fallback.
     */
    public enum APP_HOME_FUNC {
        CDC("传染病管理", "cdc", R.mipmap.ico_ctc),
        MDR("多耐菌评估", "mdr", R.mipmap.icon_steering),
        WH("手卫生调查", "wh", R.mipmap.icon_hygienesurvey),
        STAT("统计", "stat", R.mipmap.statistics),
        YGZX("院感资讯", "ygzx", R.mipmap.icon_hospital),
        LQTSC("示例商城", "lqtsc", R.mipmap.icon_shop),
        YLFW("医疗废物", "ylfw", R.mipmap.icon_waste),
        KH("督导评估", "kh", R.mipmap.icon_sbtx),
        EMPTY("无", "empty", R.mipmap.icon_sbtx);
        private String name;
        private String code;
        private int iconId;

        APP_HOME_FUNC(String name, String code, int iconId) {
            this.name = name;
            this.code = code;
            this.iconId = iconId;
        }

        public int getIconId() {
            return iconId;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * This is a linear scan over values(). It is an instance method, so any constant can call
         * it: CDC.getByCode("stat") returns STAT. An unknown code or a null code returns EMPTY.
         */
        public APP_HOME_FUNC getByCode(String code) {
            APP_HOME_FUNC[] appHomeFuncs = APP_HOME_FUNC.values();
            for (int i = 0; i < appHomeFuncs.length; i++) {
                if (appHomeFuncs[i].code.equals(code)) {
                    return appHomeFuncs[i];
                }
            }
            return EMPTY;
        }
    }


}
