/*
 * Serializable holder for one contact row: user id, picture address, name, phone, department,
 * title, unit and update time, plus a sort-letters string. Every field except SORTLETTERS is
 * public, so code can bypass the accessors, which only read and write the field.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class Acgroup implements Serializable {
	public String userId;// 用户id
	public String icofileurl;// 图像文件地址
	public String doctorName;// 医生姓名
	public String phone;// 手机号
	public String depName;// 科室名称
	public String statDepName;
	public String headship;
	public String unitName; //单位名称
	public String updatetime;
	/**
	 * The one private field; it starts null and nothing here derives it from doctorName, so it
	 * stays null until setSORTLETTERS is called.
	 */
	private String SORTLETTERS = null; // 显示数据拼音的首字母

	public String getDepName() {
		return depName;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public String getSORTLETTERS() {
		return SORTLETTERS;
	}

	public void setSORTLETTERS(String SORTLETTERS) {
		this.SORTLETTERS = SORTLETTERS;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getHeadship() {
		return headship;
	}

	public void setHeadship(String headship) {
		this.headship = headship;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIcofileurl() {
		return icofileurl;
	}

	public void setIcofileurl(String icofileurl) {
		this.icofileurl = icofileurl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStatDepName() {
		return statDepName;
	}

	public void setStatDepName(String statDepName) {
		this.statDepName = statDepName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
