/*
 * Read-only profile with getters only and no setters. Several names differ from User's fields,
 * such as realname against name, mobilenum against phone, depNo against depno and showRoleName
 * against showDepName, so anything copying between the two classes has to map each one by hand.
 * Every value, including status, is kept as a raw string.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 服务器返回的用户资料(getuser)
 */
public class Userinfo implements Serializable {
    private String email;// 邮箱
    private String realname;// 真实姓名
    private String sex;// 性别
    private String mobilenum;// 手机号
    private String depname;// 科室名称
    private String depNo;// 科室id
    private String weixin;// 微信
    private String jobTypeName;// 身份名称
    private String jobtype;// 身份
    private String headship;// 职称
    private String areapathname;// 地区
    private String unitname;// 单位名称
    private String showRoleName;// 角色名称
    private String photopath;// 头像地址
    private String status;// 审核状态

    public String getEmail() {
        return email;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public String getDepname() {
        return depname;
    }

    public String getDepNo() {
        return depNo;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public String getJobtype() {
        return jobtype;
    }

    public String getHeadship() {
        return headship;
    }

    public String getAreapathname() {
        return areapathname;
    }

    public String getUnitname() {
        return unitname;
    }

    public String getShowRoleName() {
        return showRoleName;
    }

    public String getPhotopath() {
        return photopath;
    }

    public String getStatus() {
        return status;
    }
}
