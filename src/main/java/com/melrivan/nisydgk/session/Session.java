/*
 * Holds login state and the current user in one shared instance, backed by the User table in the
 * app database. Each getInstance call re-reads that table: isLogin becomes false when the table is
 * empty, and otherwise the first row becomes the user. saveUser, deleteUserInfo and updateUser
 * write through to the database. getBaseUrl reads the server address from shared preferences under
 * "url".
 */
package com.melrivan.nisydgk.session;

import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.constant.Constant;
import com.net.framework.help.db.DBinitialize;
import com.net.framework.help.manager.SharedPreferencesHelp;

import java.util.List;

public final class Session {
    private User user;
    /**
     * Created once; getInstance refreshes its login fields on every call.
     */
    private static final Session session = new Session();
    public WashHandRecord whRecord;
    public String url;
    public boolean isLogin = false;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private Session() {
    }

    /**
     * 默认没有登录
     *
     * @return
     */
    public static Session getInstance() {
        // This runs a query on every call. A user set with setUser but never saved is replaced by
        // the stored first row the next time any caller asks for the instance.
        List<User> userInfo = DBinitialize.queryList(MyApplication.getInstance().getBaseContext(), Constant.DB_NAME, User.class);
        if (userInfo == null || userInfo.size() == 0) {
            session.isLogin = false;
        } else {
            session.isLogin = true;
            session.user = userInfo.get(0);
        }
        return session;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 保存用户信息
     *
     * @param user
     */
    public void saveUser(User user) {
        // The primary key is taken from userid, so a non-numeric userid throws
        // NumberFormatException before anything is saved.
        user.setPrimarykeyUserId(Integer.parseInt(user.getUserid()));
        DBinitialize.saveObject(MyApplication.getInstance().getBaseContext(), Constant.DB_NAME, user);
        this.user = user;
        session.isLogin = true;
    }

    /**
     * 删除用户信息
     */
    public void deleteUserInfo() {
        // Only the table is emptied; user keeps its value, but the next getInstance sets isLogin
        // to false.
        DBinitialize.deleteAll(MyApplication.getInstance().getBaseContext(), Constant.DB_NAME, User.class);
    }

    /**
     * 更新单个信息
     *
     * @param user
     */
    public void updateUser(User user) {
        DBinitialize.update(MyApplication.getInstance().getBaseContext(), Constant.DB_NAME, user);
    }

    /**
     * 得到当前环境Url
     *
     * @return
     */
    public String getBaseUrl() {
        // When no "url" has been stored, the default is the same address as Constant.BASE_URL.
        String url = SharedPreferencesHelp.getInstance(MyApplication.getInstance().getApplicationContext()).getValue("url", "http://backend.example/app/");
        return url;
    }
}
