/*
 * Serializable header of an assessment record: its key, unit, department, title and status, then
 * three groups of who and when, for the creator, the person who rectifies and the evaluator. Each
 * group has an id, a name and a time, and the latter two also a text. Only acsmId carries ORM
 * annotations; the rest are plain fields with plain accessors and no checks or derived values.
 * MasterList pairs one Master with its list of ListSlave rows.
 */
package com.melrivan.nisydgk.bean;

import com.baby.sqlite.orm.db.annotation.Column;
import com.baby.sqlite.orm.db.annotation.PrimaryKey;

import java.io.Serializable;

public class Master implements Serializable {

	/**
	 * Marks acsmId for the com.baby.sqlite ORM with assign type BY_MYSELF and column name acsmId;
	 * no other field in this class has an annotation.
	 */
	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    @Column("acsmId")
	private Long acsmId;//主键acsmId
    /**
     * unitId is a Long but deptId a String, the same pairing as in AsseSSmentCreate.
     */
    private Long unitId;// 单位id
    private String deptId;// 科室id
    private String deptName;// 科室名称
    private String acsmTitle;//评估表标题
    /**
     * A String with no allowed values defined here.
     */
    private String status;//本条状态
    
    // 编辑创建者----------------------------------------------
    private Long acsmCreateId;// 编辑创建者id
    private String acsmCreateName;// 编辑创建者姓名
    /**
     * All three times in this class are Strings, never parsed or compared here.
     */
    private String acsmCreateTime;// 编辑提交日期
    
    // 整改人---------------------------------------------------------------
    private Long acsmRectifyId;// 整改人id
    private String acsmRectifyName;// 整改人姓名
    /**
     * Rectification and evaluation each have a text field; the creator group has none.
     */
    private String acsmRectifyText;// 整改措施相关文字
    private String acsmRectifyTime;// 整改措施日期
    
    
 // 评估人---------------------------------------------------------------
    private Long acsmEvaluateId;// 评估人id
    private String acsmEvaluateName;// 评估人姓名
    private String acsmEvaluateText;// 评估相关文字
    private String acsmEvaluateTime;// 评估日期
	public Long getAcsmId() {
		return acsmId;
	}
	public void setAcsmId(Long acsmId) {
		this.acsmId = acsmId;
	}
	public Long getUnitId() {
		return unitId;
	}
	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public Long getAcsmCreateId() {
		return acsmCreateId;
	}
	public void setAcsmCreateId(Long acsmCreateId) {
		this.acsmCreateId = acsmCreateId;
	}
	public String getAcsmCreateName() {
		return acsmCreateName;
	}
	public void setAcsmCreateName(String acsmCreateName) {
		this.acsmCreateName = acsmCreateName;
	}
	public String getAcsmCreateTime() {
		return acsmCreateTime;
	}
	public void setAcsmCreateTime(String acsmCreateTime) {
		this.acsmCreateTime = acsmCreateTime;
	}
	public Long getAcsmRectifyId() {
		return acsmRectifyId;
	}
	public void setAcsmRectifyId(Long acsmRectifyId) {
		this.acsmRectifyId = acsmRectifyId;
	}
	public String getAcsmRectifyName() {
		return acsmRectifyName;
	}
	public void setAcsmRectifyName(String acsmRectifyName) {
		this.acsmRectifyName = acsmRectifyName;
	}
	public String getAcsmRectifyText() {
		return acsmRectifyText;
	}
	public void setAcsmRectifyText(String acsmRectifyText) {
		this.acsmRectifyText = acsmRectifyText;
	}
	public String getAcsmRectifyTime() {
		return acsmRectifyTime;
	}
	public void setAcsmRectifyTime(String acsmRectifyTime) {
		this.acsmRectifyTime = acsmRectifyTime;
	}
	public Long getAcsmEvaluateId() {
		return acsmEvaluateId;
	}
	public void setAcsmEvaluateId(Long acsmEvaluateId) {
		this.acsmEvaluateId = acsmEvaluateId;
	}
	public String getAcsmEvaluateName() {
		return acsmEvaluateName;
	}
	public void setAcsmEvaluateName(String acsmEvaluateName) {
		this.acsmEvaluateName = acsmEvaluateName;
	}
	public String getAcsmEvaluateText() {
		return acsmEvaluateText;
	}
	public void setAcsmEvaluateText(String acsmEvaluateText) {
		this.acsmEvaluateText = acsmEvaluateText;
	}
	public String getAcsmEvaluateTime() {
		return acsmEvaluateTime;
	}
	public void setAcsmEvaluateTime(String acsmEvaluateTime) {
		this.acsmEvaluateTime = acsmEvaluateTime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAcsmTitle() {
		return acsmTitle;
	}
	public void setAcsmTitle(String acsmTitle) {
		this.acsmTitle = acsmTitle;
	}

}
