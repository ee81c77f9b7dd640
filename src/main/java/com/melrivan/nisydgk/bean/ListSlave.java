/*
 * Serializable row of an assessment's detail list: one checked item with its ids, name, standard
 * score, position and group, and the current, previous and previous-rectification results plus a
 * remark. Fields are private with plain accessors and no checks. MasterList holds a list of these
 * beside one Master.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class ListSlave implements Serializable{
	/**
	 * Nothing here ties acssAcsmId to the acsmId of the Master it is stored with; keeping them
	 * equal is up to the code that fills the list.
	 */
	private Long acssId;//主键
    private Long acssAcsmId;//所属评估主表的id
	private Long acsiId; //对应条目的id
    private String acssItemName;//条目名
    /**
     * Results are free-form Strings with no set of allowed values checked here, while the standard
     * score below is a numeric Long.
     */
    private String acssResult;//本次查评结果
    private Long acsiScore;//该项的标准分值
    /**
     * Both ordering numbers are nullable Longs, so sorting by them must handle null.
     */
    private Long acssNum;//序号
    private Long acssGroupNum;//组序号
    private String acssGroupName;//组名
    private String acssLastResult;//前次查评结果
    private String acssLastUpdateResult;//前次整改查评结果
    private String acssItemRemark;//查评项备注说明
	public Long getAcssId() {
		return acssId;
	}
	public void setAcssId(Long acssId) {
		this.acssId = acssId;
	}
	public Long getAcsiId() {
		return acsiId;
	}
	public void setAcsiId(Long acsiId) {
		this.acsiId = acsiId;
	}
	public Long getAcssAcsmId() {
		return acssAcsmId;
	}
	public void setAcssAcsmId(Long acssAcsmId) {
		this.acssAcsmId = acssAcsmId;
	}
	public Long getAcssNum() {
		return acssNum;
	}
	public void setAcssNum(Long acssNum) {
		this.acssNum = acssNum;
	}
	public String getAcssItemName() {
		return acssItemName;
	}
	public void setAcssItemName(String acssItemName) {
		this.acssItemName = acssItemName;
	}
	public String getAcssLastResult() {
		return acssLastResult;
	}
	public void setAcssLastResult(String acssLastResult) {
		this.acssLastResult = acssLastResult;
	}
	public String getAcssLastUpdateResult() {
		return acssLastUpdateResult;
	}
	public void setAcssLastUpdateResult(String acssLastUpdateResult) {
		this.acssLastUpdateResult = acssLastUpdateResult;
	}
	public String getAcssResult() {
		return acssResult;
	}
	public void setAcssResult(String acssResult) {
		this.acssResult = acssResult;
	}
	public String getAcssGroupName() {
		return acssGroupName;
	}
	public void setAcssGroupName(String acssGroupName) {
		this.acssGroupName = acssGroupName;
	}
	public Long getAcssGroupNum() {
		return acssGroupNum;
	}
	public void setAcssGroupNum(Long acssGroupNum) {
		this.acssGroupNum = acssGroupNum;
	}
	public Long getAcsiScore() {
		return acsiScore;
	}
	public void setAcsiScore(Long acsiScore) {
		this.acsiScore = acsiScore;
	}
	public String getAcssItemRemark() {
		return acssItemRemark;
	}
	public void setAcssItemRemark(String acssItemRemark) {
		this.acssItemRemark = acssItemRemark;
	}
    
   
}
