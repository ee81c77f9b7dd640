/*
 * Logged-in user profile stored through the annotated ORM, with an app-assigned primary key. Most
 * fields have plain getters and setters. The helper methods turn string codes into checks: status
 * "2" means reviewed, signHospital "1" or "0" for signed or unsigned, and blank unit, area,
 * department or job type for incomplete data. getUserIdToLong and getUnitIdToLong parse the id
 * strings for APIs that take longs.
 */
package com.melrivan.nisydgk.bean;

import com.baby.sqlite.orm.db.annotation.Column;
import com.baby.sqlite.orm.db.annotation.PrimaryKey;
import com.net.framework.help.utils.StringUtil;

import java.io.Serializable;

/**
 * 登录用户，保存在本地数据库
 */
public class User implements Serializable {

    /**
     * BY_MYSELF means the ORM does not create this key, so setPrimarykeyUserId must be called
     * before saving. The column name is given explicitly.
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    @Column("primarykeyUserId")
    private int primarykeyUserId;// 主键，保存前设为 userid
    private String userid;// 用户id
    private String username;// 登录名(手机号)
    private String name;// 姓名
    private String phone;// 手机号
    private String sex;// 性别 0:男 1:女
    private String email;// 邮箱
    private String weixin;// 微信
    private String unitid;// 单位id
    private String unitname;// 单位名称
    private String areaid;// 地区id
    private String areapathname;// 地区全称
    private String depno;// 科室id
    private String depname;// 科室名称
    private String deplist;// 统计选中的科室id,逗号分隔
    private String headship;// 职称
    private String jobtype;// 身份编码
    private String jobTypeName;// 身份名称
    private String doctorstatus;// 审核状态
    private String status;// 状态 2:已审核
    private String photopath;// 头像地址
    private String rongyunkey;// 融云token
    private String signHospital;// 签约状态 1:已签约 0:未签约 3:转到演示医院
    private String showDepName;// 角色名称

    public void setPrimarykeyUserId(int primarykeyUserId) {
        this.primarykeyUserId = primarykeyUserId;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreapathname() {
        return areapathname;
    }

    public void setAreapathname(String areapathname) {
        this.areapathname = areapathname;
    }

    public String getDepno() {
        return depno;
    }

    public void setDepno(String depno) {
        this.depno = depno;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getDeplist() {
        return deplist;
    }

    public void setDeplist(String deplist) {
        this.deplist = deplist;
    }

    public String getHeadship() {
        return headship;
    }

    public void setHeadship(String headship) {
        this.headship = headship;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public String getDoctorstatus() {
        return doctorstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhotopath() {
        return photopath;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public String getRongyunkey() {
        return rongyunkey;
    }

    public void setRongyunkey(String rongyunkey) {
        this.rongyunkey = rongyunkey;
    }

    public void setSignHospital(String signHospital) {
        this.signHospital = signHospital;
    }

    public void setShowDepName(String showDepName) {
        this.showDepName = showDepName;
    }

    /**
     * Long.valueOf throws NumberFormatException when userid is null or not a decimal number; for
     * example "1024" gives 1024L.
     */
    public Long getUserIdToLong() {
        return Long.valueOf(userid);
    }

    /**
     * Parses unitid the same way, so a blank unit id from an incomplete registration throws
     * instead of returning null.
     */
    public Long getUnitIdToLong() {
        return Long.valueOf(unitid);
    }

    /**
     * 是否已审核
     */
    public boolean status() {
        // Only the exact string "2" passes; null and any other status give false.
        return "2".equals(status);
    }

    /**
     * 地区为空(未完成注册)
     */
    public boolean isareanull() {
        // Blankness is decided by StringUtil.isBlank, so a null areaid also counts as missing.
        return StringUtil.isBlank(areaid);
    }

    /**
     * 单位为空(未完成注册)
     */
    public boolean isunitnull() {
        return StringUtil.isBlank(unitid);
    }

    /**
     * 所在医院已签约
     */
    public boolean isunit() {
        // Exact match on "1". A value of "3", or null, makes both this and issignhospital false.
        return "1".equals(signHospital);
    }

    /**
     * 所在医院未签约
     */
    public boolean issignhospital() {
        // Not simply the opposite of isunit: only "0" returns true here.
        return "0".equals(signHospital);
    }

    /**
     * 资料(机构、科室、身份)未填写完整
     */
    public boolean isEditdUserifo() {
        // True if any one of the three is blank; for example a user with a unit and department but
        // no jobtype still counts as incomplete.
        return StringUtil.isBlank(unitid) || StringUtil.isBlank(depno) || StringUtil.isBlank(jobtype);
    }

    /**
     * 是否感控专职人员(可编辑已完成的手卫生调查)
     */
    public boolean isInfectManager() {
        // Case-sensitive exact comparison with the job type code.
        return "infect_manager".equals(jobtype);
    }
}
