/*
 * Serializable bean that carries one group-membership row together with the member's profile and
 * unit details, held as private fields with plain getters and setters. No method holds logic,
 * checks input or derives one field from another, so whatever is set is returned unchanged. Times
 * stay as strings and are never parsed here. Grouoresult collects a list of these beside one
 * Agroup. Every field type is String, Long or int, so Java serialization of the bean itself needs
 * nothing extra.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class AcAccountGroup implements Serializable {
	private Long agid;
	private Long aguserid;
	private Long aggid;
	/**
	 * Held as a primitive int, so it reads 0 until set and can never be null, unlike the Long
	 * fields.
	 */
	private int agisadmin;// 是否为组管理员
	/**
	 * Stored as a String with no format check; any sorting or comparison by join time has to parse
	 * it where it is used.
	 */
	private String agaddtime;// 用户加入群组时间
	private String upd_time;
	/**
	 * Also a primitive int that defaults to 0; the bean defines no set of allowed status values.
	 */
	private int status;
	private String realname;
	private String mobilenum;
	private String email;
	private String weixin;// 微信号
	private String unitname;// 单位名称
	private Long unitid;// 单位id
	/**
	 * A Long rather than a boolean, so it is null until set and any numeric value is accepted;
	 * callers unboxing it must handle null first.
	 */
	private Long isvalid;// 用户是否被取消登录功能
	private Long usertype;// 用户类型
	private String depname;// 科室名称
	private String statdepname;// 统计科室名称
	/**
	 * Null until set; unboxing it for arithmetic, such as summing scores, throws
	 * NullPointerException while it is null.
	 */
	private Long totalscore;// 总分
	private String headship;// 职称
	private String jobtype;// 岗位类别
	private String pinyin;// 姓名拼音
	private String sex;// 性别
	/**
	 * Any string is accepted; nothing here checks that it names an existing file or a valid path.
	 */
	private String photopath;

	public Long getAgid() {
		return agid;
	}

	public void setAgid(Long agid) {
		this.agid = agid;
	}

	public Long getAguserid() {
		return aguserid;
	}

	public void setAguserid(Long aguserid) {
		this.aguserid = aguserid;
	}

	public Long getAggid() {
		return aggid;
	}

	public void setAggid(Long aggid) {
		this.aggid = aggid;
	}

	public int getAgisadmin() {
		return agisadmin;
	}

	public void setAgisadmin(int agisadmin) {
		this.agisadmin = agisadmin;
	}

	public String getAgaddtime() {
		return agaddtime;
	}

	public void setAgaddtime(String agaddtime) {
		this.agaddtime = agaddtime;
	}

	public String getUpd_time() {
		return upd_time;
	}

	public void setUpd_time(String upd_time) {
		this.upd_time = upd_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobilenum() {
		return mobilenum;
	}

	public void setMobilenum(String mobilenum) {
		this.mobilenum = mobilenum;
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

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public Long getUnitid() {
		return unitid;
	}

	public void setUnitid(Long unitid) {
		this.unitid = unitid;
	}

	public Long getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(Long isvalid) {
		this.isvalid = isvalid;
	}

	public Long getUsertype() {
		return usertype;
	}

	public void setUsertype(Long usertype) {
		this.usertype = usertype;
	}

	public String getDepname() {
		return depname;
	}

	public void setDepname(String depname) {
		this.depname = depname;
	}

	public String getStatdepname() {
		return statdepname;
	}

	public void setStatdepname(String statdepname) {
		this.statdepname = statdepname;
	}

	public Long getTotalscore() {
		return totalscore;
	}

	public void setTotalscore(Long totalscore) {
		this.totalscore = totalscore;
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

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhotopath() {
		return photopath;
	}

	public void setPhotopath(String photopath) {
		this.photopath = photopath;
	}
}
