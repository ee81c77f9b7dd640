/*
 * Static navigation helpers. Each one copies its string arguments into a fresh Bundle under fixed
 * key names and passes that Bundle, the caller's Context and a target Activity class to the
 * JumpManager singleton's jumpFromTo, which carries out the move. No state is kept between calls.
 * The key strings are the contract with each target Activity, so renaming a key here requires the
 * same change where the target reads it.
 */
package com.melrivan.nisydgk.ui.logic;

import android.content.Context;
import android.os.Bundle;

import com.melrivan.nisydgk.ui.activity.MainActivity;
import com.melrivan.nisydgk.ui.activity.area.AreaActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.InputPhoneNumActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginAndRestActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.RegisterActivity;
import com.melrivan.nisydgk.ui.activity.loginandregister.VerityCodeActivity;
import com.net.framework.help.manager.JumpManager;

/**
 * 通用跳转工具 类
 */
public class JumpReality {


    /**
     * 构建网页跳转参数（当前不执行跳转）
     */
    public static void jumpWeb(Context cview, String h5Url) {

        Bundle loginBundle = new Bundle();
        loginBundle.putString("urlKey", h5Url);
        loginBundle.putBoolean("isRefresh_Key", false);
    }

    /**
     * 基层诊所注册
     */
    public static void jumRegister(Context cview, String type) {
        // Only the type key is filled, so type is the sole value InputPhoneNumActivity can read
        // from this call.
        Bundle loginBundle = new Bundle();
        loginBundle.putString("type", type);
        JumpManager.getInstance().jumpFromTo(cview, InputPhoneNumActivity.class, loginBundle);
    }

    /**
     * 基层登录
     */
    public static void jumpLogin(Context cview) {
        // No Bundle is built here, so LoginActivity starts with no extras from this helper.
        JumpManager.getInstance().jumpFromTo(cview, LoginActivity.class);
    }

    /**
     * 跳转验证码
     */
    public static void junVerity(Context cview, String opreateflag, String verifyid, String verifycode,String phone) {
        // jumlog below writes the same four keys; the two helpers differ only in the target
        // Activity, VerityCodeActivity here and LoginAndRestActivity there.
        Bundle loginBundle = new Bundle();
        loginBundle.putString("opreateflag", opreateflag);
        loginBundle.putString("verifyid", verifyid);
        loginBundle.putString("verifycode", verifycode);
        loginBundle.putString("phone", phone);
        JumpManager.getInstance().jumpFromTo(cview, VerityCodeActivity.class, loginBundle);

    }


    public static void jumlog(Context cview, String opreateflag, String verifyid, String verifycode, String phone) {
        Bundle loginBundle = new Bundle();
        loginBundle.putString("opreateflag", opreateflag);
        loginBundle.putString("verifyid", verifyid);
        loginBundle.putString("verifycode", verifycode);
        loginBundle.putString("phone", phone);
        JumpManager.getInstance().jumpFromTo(cview, LoginAndRestActivity.class, loginBundle);

    }

    /**
     * Both jumRest overloads open RegisterActivity. This one fills only phone and pwd, so keys
     * such as unitid are absent from its Bundle when the target looks them up.
     */
    public static void jumRest(Context cview, String phone, String pwd) {
        Bundle loginBundle = new Bundle();
        loginBundle.putString("phone", phone);
        loginBundle.putString("pwd", pwd);
        JumpManager.getInstance().jumpFromTo(cview, RegisterActivity.class, loginBundle);
    }


    /**
     * Fuller overload: unitid, unitname, posname, areid, SignHospital and name travel alongside
     * phone and pwd, with the area key spelled areid.
     */
    public static void jumRest(Context cview, String unitid, String unitname, String posname, String areid, String phone, String pwd,String SignHospital,String name) {
        Bundle loginBundle = new Bundle();
        loginBundle.putString("unitid", unitid);
        loginBundle.putString("unitname", unitname);
        loginBundle.putString("posname", posname);
        loginBundle.putString("areid", areid);
        loginBundle.putString("phone", phone);
        loginBundle.putString("pwd", pwd);
        loginBundle.putString("SignHospital", SignHospital);
        loginBundle.putString("name", name);
        JumpManager.getInstance().jumpFromTo(cview, RegisterActivity.class, loginBundle);
    }

    public static void jumArae(Context cview, String araeid, String posname, String phone, String pwd,String name) {
        Bundle loginBundle = new Bundle();
        // This Bundle stores the area value under araeid, not the areid used by jumRest, so
        // AreaActivity must read this exact spelling.
        loginBundle.putString("araeid", araeid);
        loginBundle.putString("posname", posname);
        loginBundle.putString("phone", phone);
        loginBundle.putString("pwd", pwd);
        loginBundle.putString("name", name);
        JumpManager.getInstance().jumpFromTo(cview, AreaActivity.class, loginBundle);
    }
    /**
     * 跳转主页
     */
    public static void startMainJump(Context cview) {
        // Like jumpLogin, this passes no extras.
        JumpManager.getInstance().jumpFromTo(cview, MainActivity.class);
    }




}
