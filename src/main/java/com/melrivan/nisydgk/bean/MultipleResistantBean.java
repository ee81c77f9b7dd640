/*
 * Holds one resistant-organism screening record as a mutable bean. Its fields cover the patient
 * and bed, the departments, the pathogen result and resistance flags, the screening order's
 * creation, submission, execution and photo details, and a list of AmsmItemBean entries. Values go
 * in and out through setters and getters with no validation or cross-field checks. Three getters
 * normalize on read and write the replacement back into the field: getBedNo and getDoctorName turn
 * blank into an empty string, and getAmsmResult turns null into -777L. getMdrResultTextByResProp
 * maps resProp to a resistance label, and public int constants hold the screening-result and
 * status codes.
 */
package com.melrivan.nisydgk.bean;

import com.net.framework.help.utils.StringUtil;

import java.util.List;

/**
 * Fields are boxed Long or String, so any of them may be null until set. Only bedNo, doctorName
 * and amsmResult get a default, and only when their getters run.
 */
public class MultipleResistantBean {

	private String id; // 主键
	private Long amsmCreateId; // 医嘱ID
	private Long amsmId; // 送检执行外键
	private Long hospId; // 医院id
	private String surveyDeptId; // 监测科室
	private String surveyDeptName; // 监测科室name
	private String patientId; // 病人id
	private String patientName; // 病人姓名
	private String sex; // 性别
	private String age; // 年龄
	private String zyid;// 住院号
	private String bedNo;// 床号
	private String ageUnit; // 年龄单位
	private String pathoCode; // 检验结果code
	private String pathoName; // 检验结果name
	/**
	 * Times in this class are kept as strings with no parsing or format check, so each one holds
	 * whatever its setter received.
	 */
	private String dt; // 时间
	private String deptId; // 科室id
	private String deptName; // 科室name
	private String specDescribes; // 标本描述
	private String esbl; // 酶的软件
	/**
	 * resProp is the only field getMdrResultTextByResProp reads; isym and manualResProp are stored
	 * separately and do not change that label.
	 */
	private Long resProp; // 耐药性
	private Long isym; // 是否多重耐药
	private Long manualResProp; // 人工耐药性
	private Long normItemId;
	private Long normOrderno;
	private String updDate; // 插入数据时间
	private Long status; // 耐药结果详情
	private String xnId; // 虚拟科室ID
	private Long unitId;
	private Long drugFastCount; // 耐药最快的药品数
	private Long bbAnalTag;
	private String bbAnalDt;
	/**
	 * amsmResult and amsmResultName are set independently, so the name is not derived from the
	 * code and can disagree with it.
	 */
	private Long amsmResult; // 耐药菌筛查执行结果
	private String amsmResultName; // 耐药菌筛查执行结果
	private String amsmExecuteTime; // 耐药菌筛查执行结果录入时间
	private String amsmPhoto; // 耐药菌筛查检验拍照路径

	private Long serialNumber;// 标本号
	private String validationStr; // 验证值
	private String infectPartId; // 感染部位编码
	private String infectPartName; // 感染部位名称
	private String infectTypeId; // 感染类型编码
	private String infectTypeName; // 感染类型名称
	private String itemType; // 项目类型
	private String itemTypeName;// 项目类型name
	private String itemCode; // 项目code
	private String itemName;// 项目name
	private String submiAt; // 耐药菌筛查送检时间
	private String amsmCreateTime; // 耐药菌筛查创建时间
	private String amsmCreateName; // 耐药菌筛查创建人name
	private String amsmExcuTime; // 耐药菌筛查执行时间
	private Long amsmExcuId; // 耐药菌筛查执行人id
	private String amsmExcuName; // 耐药菌筛查执行人name
	private String amsmStartExcuTime; // 耐药菌筛查开始执行时间
	private String amsmStartExcuName; // 耐药菌筛查开始执行人name
	/**
	 * Stored as a Long, so null or a value other than 0 or 1 is accepted as is.
	 */
	private Long notification; // 感控医生通知   0:不通知    1:通知
	/**
	 * Both counts are independent Long fields; nothing here keeps partNum at or below fullNum.
	 */
	private Long fullNum;//送检数量
	private Long partNum;//执行数量
	private String deptNameNow;//下量后科室

	/**
	 * The getter and setter pass the list reference through, so changes a caller makes to the
	 * returned list show in this bean; it stays null until set.
	 */
	private List<AmsmItemBean> salverList;
	private String doctorName;
	private String notexecuteTypeName;
	private String amsmNote;// 耐药筛查执行不成功备注

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getAmsmCreateId() {
		return amsmCreateId;
	}

	public void setAmsmCreateId(Long amsmCreateId) {
		this.amsmCreateId = amsmCreateId;
	}

	public Long getAmsmId() {
		return amsmId;
	}

	public void setAmsmId(Long amsmId) {
		this.amsmId = amsmId;
	}

	public Long getHospId() {
		return hospId;
	}

	public void setHospId(Long hospId) {
		this.hospId = hospId;
	}

	public String getSurveyDeptId() {
		return surveyDeptId;
	}

	public void setSurveyDeptId(String surveyDeptId) {
		this.surveyDeptId = surveyDeptId;
	}

	public String getSurveyDeptName() {
		return surveyDeptName;
	}

	public void setSurveyDeptName(String surveyDeptName) {
		this.surveyDeptName = surveyDeptName;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}
	public String getAgeUnit() {
		return ageUnit;
	}

	public void setAgeUnit(String ageUnit) {
		this.ageUnit = ageUnit;
	}

	public String getZyid() {
		return zyid;
	}

	public void setZyid(String zyid) {
		this.zyid = zyid;
	}

	/**
	 * Replaces a value that StringUtil.isBlank reports as blank with an empty string and writes
	 * that back to bedNo. The check runs on every read, but it only changes the field the first
	 * time.
	 */
	public String getBedNo() {
		if(StringUtil.isBlank(bedNo)){
		    bedNo="";
		}
		return bedNo;
	}

	public void setBedNo(String bedNo) {
		this.bedNo = bedNo;
	}

	public String getPathoCode() {
		return pathoCode;
	}

	public void setPathoCode(String pathoCode) {
		this.pathoCode = pathoCode;
	}

	public String getPathoName() {
		return pathoName;
	}

	public void setPathoName(String pathoName) {
		this.pathoName = pathoName;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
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

	public Long getResProp() {
		return resProp;
	}

	public void setResProp(Long resProp) {
		this.resProp = resProp;
	}

	public Long getIsym() {
		return isym;
	}

	public void setIsym(Long isym) {
		this.isym = isym;
	}

	public Long getManualResProp() {
		return manualResProp;
	}

	public void setManualResProp(Long manualResProp) {
		this.manualResProp = manualResProp;
	}

	public Long getNormItemId() {
		return normItemId;
	}

	public void setNormItemId(Long normItemId) {
		this.normItemId = normItemId;
	}

	public Long getNormOrderno() {
		return normOrderno;
	}

	public void setNormOrderno(Long normOrderno) {
		this.normOrderno = normOrderno;
	}

	public String getSpecDescribes() {
	    
		return specDescribes;
	}

	public void setSpecDescribes(String specDescribes) {
		this.specDescribes = specDescribes;
	}

	public String getEsbl() {
		return esbl;
	}

	public void setEsbl(String esbl) {
		this.esbl = esbl;
	}

	public String getValidationStr() {
		return validationStr;
	}

	public void setValidationStr(String validationStr) {
		this.validationStr = validationStr;
	}

	public Long getDrugFastCount() {
		return drugFastCount;
	}

	public void setDrugFastCount(Long drugFastCount) {
		this.drugFastCount = drugFastCount;
	}

	public Long getBbAnalTag() {
		return bbAnalTag;
	}

	public void setBbAnalTag(Long bbAnalTag) {
		this.bbAnalTag = bbAnalTag;
	}

	public String getBbAnalDt() {
		return bbAnalDt;
	}

	public void setBbAnalDt(String bbAnalDt) {
		this.bbAnalDt = bbAnalDt;
	}

	public String getInfectPartId() {
		return infectPartId;
	}

	public void setInfectPartId(String infectPartId) {
		this.infectPartId = infectPartId;
	}

	public String getInfectPartName() {
		return infectPartName;
	}

	public void setInfectPartName(String infectPartName) {
		this.infectPartName = infectPartName;
	}

	public String getInfectTypeId() {
		return infectTypeId;
	}

	public void setInfectTypeId(String infectTypeId) {
		this.infectTypeId = infectTypeId;
	}

	public String getInfectTypeName() {
		return infectTypeName;
	}

	public void setInfectTypeName(String infectTypeName) {
		this.infectTypeName = infectTypeName;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemTypeName() {
		return itemTypeName;
	}

	public void setItemTypeName(String itemTypeName) {
		this.itemTypeName = itemTypeName;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getAmsmCreateTime() {
		return amsmCreateTime;
	}

	public void setAmsmCreateTime(String amsmCreateTime) {
		this.amsmCreateTime = amsmCreateTime;
	}

	public String getAmsmCreateName() {
		return amsmCreateName;
	}

	public void setAmsmCreateName(String amsmCreateName) {
		this.amsmCreateName = amsmCreateName;
	}

	public Long getAmsmExcuId() {
		return amsmExcuId;
	}

	public void setAmsmExcuId(Long amsmExcuId) {
		this.amsmExcuId = amsmExcuId;
	}

	public String getAmsmExcuName() {
		return amsmExcuName;
	}

	public void setAmsmExcuName(String amsmExcuName) {
		this.amsmExcuName = amsmExcuName;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public String getXnId() {
		return xnId;
	}

	public void setXnId(String xnId) {
		this.xnId = xnId;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getSubmiAt() {
		return submiAt;
	}

	public void setSubmiAt(String submiAt) {
		this.submiAt = submiAt;
	}

	public String getAmsmExcuTime() {
		return amsmExcuTime;
	}

	public void setAmsmExcuTime(String amsmExcuTime) {
		this.amsmExcuTime = amsmExcuTime;
	}

	public Long getNotification() {
		return notification;
	}

	public void setNotification(Long notification) {
		this.notification = notification;
	}

	/**
	 * A null result is replaced with -777L and stored, so after the first read both the getter and
	 * the field hold -777L until setAmsmResult changes it. That value equals none of the
	 * AMSMRESULT_TYPE codes 1 to 4.
	 */
	public Long getAmsmResult() {
		if (amsmResult == null) {
			amsmResult =-777L;
		}
		return amsmResult;
	}

	public void setAmsmResult(Long amsmResult) {
		this.amsmResult = amsmResult;
	}
	/**
	 * Result codes 1 to 4, described by their own comments. Compare them by value: amsmResult ==
	 * AMSMRESULT_TYPE_WQZX unboxes the Long, and getAmsmResult never yields null, so that cannot
	 * throw. Long.equals with an int argument boxes it to Integer and is always false.
	 */
	public static final int AMSMRESULT_TYPE_WQZX = 1;// 未确认阳性
	public static final int AMSMRESULT_TYPE_WQWZX = 2;// 未确认阴性
	public static final int AMSMRESULT_TYPE_BFWZX = 3;// 不符未执行
	public static final int AMSMRESULT_TYPE_BMQZX = 4;//不明确阴性

	/**
	 * Maps resProp to a label by turning the Long into its decimal string and parsing that back as
	 * an int. 0 gives 敏感, 1 MDR, 2 XDR and 3 PDR; null or any other value gives an empty string.
	 */
	public String getMdrResultTextByResProp() {
		String str="";
		// A null resProp leaves the string empty, which becomes -1 below and matches no case.
		if(resProp==null){
			str="";
		}else{
			str="";
			str+=resProp;
		}
		// Example: resProp 2L becomes "2", then 2, then XDR. A value outside the int range, such
		// as 3000000000L, makes Integer.parseInt throw NumberFormatException instead of returning
		// a label.
		int resProp1=str.isEmpty() ? -1 : Integer.parseInt(str);
		String typeStr = "";
		// There is no default branch, so 4, -1 or any unlisted code returns the initial empty
		// string; a new resistance level needs its own case here.
		switch (resProp1) {
		    case 0 :
		        typeStr = "敏感";
			break;
		    case 1 :
		        typeStr = "MDR";
			break;
		    case 2 :
		        typeStr = "XDR";
			break;
		    case 3 :
		        typeStr = "PDR";
			break;

		}
		return typeStr;
	}
	public String getAmsmResultName() {
		return amsmResultName;
	}

	public void setAmsmResultName(String amsmResultName) {
		this.amsmResultName = amsmResultName;
	}
	public List<AmsmItemBean> getSalverList() {
		return salverList;
	}

	public void setSalverList(List<AmsmItemBean> salverList) {
		this.salverList = salverList;
	}

	public Long getFullNum() {
		return fullNum;
	}

	public void setFullNum(Long fullNum) {
		this.fullNum = fullNum;
	}

	public Long getPartNum() {
		return partNum;
	}

	public void setPartNum(Long partNum) {
		this.partNum = partNum;
	}



	public String getDeptNameNow() {
		return deptNameNow;
	}

	public void setDeptNameNow(String deptNameNow) {
		this.deptNameNow = deptNameNow;
	}

	/**
	 * Applies the same blank-to-empty normalization as getBedNo, written back into doctorName on
	 * read.
	 */
	public String getDoctorName() {
		if(StringUtil.isBlank(doctorName)){
			doctorName="";
		}
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}



	public String getAmsmExecuteTime() {
		return amsmExecuteTime;
	}

	public void setAmsmExecuteTime(String amsmExecuteTime) {
		this.amsmExecuteTime = amsmExecuteTime;
	}

	public String getAmsmStartExcuTime() {
		return amsmStartExcuTime;
	}

	public void setAmsmStartExcuTime(String amsmStartExcuTime) {
		this.amsmStartExcuTime = amsmStartExcuTime;
	}

	public String getAmsmStartExcuName() {
		return amsmStartExcuName;
	}

	public void setAmsmStartExcuName(String amsmStartExcuName) {
		this.amsmStartExcuName = amsmStartExcuName;
	}

	public String getNotexecuteTypeName() {
		return notexecuteTypeName;
	}

	public void setNotexecuteTypeName(String notexecuteTypeName) {
		this.notexecuteTypeName = notexecuteTypeName;
	}
	/**
	 * Status codes 1 to 7 as public int constants; the class does not restrict any field to these
	 * values.
	 */
	public static final int SMDR_STATUSTYPE_SCDD = 1;
	public static final int SMDR_STATUSTYPE_DDZ = 2;
	public static final int SMDR_STATUSTYPE_DDWC = 3;
	public static final int SMDR_STATUSTYPE_CXDD = 4;
	public static final int SMDR_STATUSTYPE_DDCW = 5;
	public static final int SMDR_STATUSTYPE_DDZQ = 6;
	public static final int SMDR_STATUSTYPE_BZXDD = 7;
	public Long getSerialNumber() {
		return serialNumber;
	}


	public void setSerialNumber(Long serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getAmsmNote() {
		return amsmNote;
	}

	public void setAmsmNote(String amsmNote) {
		this.amsmNote = amsmNote;
	}

	public String getAmsmPhoto() {
		return amsmPhoto;
	}

	public void setAmsmPhoto(String amsmPhoto) {
		this.amsmPhoto = amsmPhoto;
	}
}
