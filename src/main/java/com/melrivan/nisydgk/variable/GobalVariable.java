/*
 * Holds the logged-in user in a static field and mirrors it into the "DB_Ydgk" store through
 * DBinitialize. initUserData loads the stored user only when none is in memory and a row exists.
 * saveUserDb updates or inserts depending on whether a user is already held, and exitLogin deletes
 * the stored row and clears the field. Login state is just whether the field is non-null.
 */
package com.melrivan.nisydgk.variable;

import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.bean.User;
import com.net.framework.help.db.DBinitialize;

public class GobalVariable {

    public static int updateVersionCode = 0;

    public static User user;

    public static void initUserData (){
        if ((user == null) && (DBinitialize.queryCount( MyApplication.getInstance().getApplicationContext(), "DB_Ydgk", User.class) > 0)){
            user = DBinitialize.queryObject( MyApplication.getInstance().getApplicationContext(), "DB_Ydgk", User.class);
        }
    }


    //存数据库
    public static void saveUserDb(User u){
        // isLogin is checked before user is reassigned, so an existing session means an update
        // rather than a new insert.
        if (isLogin()){
            updateObjectDb(u);
        } else {
            saveObjectDb(u);
        }
        user = u;
    }

    //判断是否登录
    public static boolean isLogin(){
        return user != null;
    }

    //退出登录删除当前用户
    public static void exitLogin (){
        if (user != null ){
            deleteObjectDb(user);
            user = null;
        }
    }


    private static void updateObjectDb( Object object ){
        DBinitialize.update( MyApplication.getInstance().getApplicationContext(), "DB_Ydgk", object );
    }
    private static void saveObjectDb( Object object ){
        DBinitialize.saveObject( MyApplication.getInstance().getApplicationContext(), "DB_Ydgk", object );
    }

    private static void deleteObjectDb( Object object){
        DBinitialize.deleteObject(MyApplication.getInstance().getApplicationContext(), "DB_Ydgk", object );
    }
}
