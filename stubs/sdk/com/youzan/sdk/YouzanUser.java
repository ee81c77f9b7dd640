/*
 * Stand-in for the Youzan shop SDK (not served by any registry): the shop user HomeFragment fills in
 * (id, name, avatar, telephone) before signing in with YouzanSDK.asyncRegisterUser.
 */
package com.youzan.sdk;

public class YouzanUser {

    private String userId;
    private String userName;
    private String avatar;
    private String telephone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
