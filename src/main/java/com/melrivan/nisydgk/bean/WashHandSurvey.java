/*
 * Holds one hand-hygiene observation: the moment, the hand-hygiene action, the work type, whether
 * the timing was correct, the survey time, the subject name, a group id, a serial number and
 * display names. getMomentArray expands a record whose moment field lists several comma-separated
 * moments into one new record per moment. It copies the shared fields into each new record and
 * always returns a newly built list.
 */
package com.melrivan.nisydgk.bean;

import com.net.framework.help.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WashHandSurvey {
	private String id; 			// 记录id
	private String wsModel;		// 手卫生执行
	private String wsMoment; 	// 时刻
	private String isright;		// 洗手监测时间正确与否
	private String workType;	// 工作类型（适用于医务人员）
	private String surveyTime;	// 监测时间
	private String name;		// 对象名称
	private String groupId;		// UUID
	
	private String momentName;		// 时刻名称
	private String modelName;		// 手卫生执行名称
	private String workTypeName;	// 工作类型名称
	private String modelNameDesc;   //选择出来的执行
	private String  serialNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWsMoment() {
		return wsMoment;
	}

	public void setWsMoment(String wsMoment) {
		this.wsMoment = wsMoment;
	}

	public String getWsModel() {
		return wsModel;
	}

	public void setWsModel(String wsModel) {
		this.wsModel = wsModel;
	}

	public String getIsright() {
		return isright;
	}

	public void setIsright(String isright) {
		this.isright = isright;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getSurveyTime() {
		return surveyTime;
	}

	public void setSurveyTime(String surveyTime) {
		this.surveyTime = surveyTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMomentName() {
		return momentName;
	}

	public void setMomentName(String momentName) {
		this.momentName = momentName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getWorkTypeName() {
		return workTypeName;
	}

	public void setWorkTypeName(String workTypeName) {
		this.workTypeName = workTypeName;
	}
	public String getModelNameDesc() {
		return modelNameDesc;
	}

	public void setModelNameDesc(String modelNameDesc) {
		this.modelNameDesc = modelNameDesc;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	/**
	 * Copies only wsMoment, wsModel, workType, isright, surveyTime, groupId, name and serialNum
	 * into each new record; id and the four name fields stay null in the copies. A blank wsModel
	 * or workType becomes "" in every copy.
	 */
	public List<WashHandSurvey> getMomentArray(){
		List<WashHandSurvey> list=new ArrayList<WashHandSurvey>();

		WashHandSurvey survey=null;
		// Uses non-short-circuit |, so all three isBlank checks run; the outcome is the same as
		// with ||. Either way, a single record results unless wsMoment itself holds text.
		if(!StringUtil.isBlank(wsMoment)|!StringUtil.isBlank(workType)|!StringUtil.isBlank(wsModel)) {
			// When wsMoment is blank but the model or work type is present, the result is one
			// record with an empty moment, the same shape the final else produces.
			if (StringUtil.isBlank(wsMoment)) {
				survey = new WashHandSurvey();
				survey.setWsMoment("");
				survey.setWsModel(StringUtil.isBlank(wsModel) ? "" : wsModel);
				survey.setWorkType(StringUtil.isBlank(workType) ? "" : workType);
				survey.setIsright(isright);
				survey.setSurveyTime(surveyTime);
				survey.setGroupId(groupId);
				survey.setName(name);
				survey.setSerialNum(serialNum);
				list.add(survey);
			} else {
				// one entry per comma-separated moment
				String[] array = wsMoment.split(",");
				for (String item : array) {
					survey = new WashHandSurvey();
					survey.setWsMoment(item);
					survey.setWsModel(StringUtil.isBlank(wsModel) ? "" : wsModel);
					survey.setWorkType(StringUtil.isBlank(workType) ? "" : workType);
					survey.setIsright(isright);
					survey.setSurveyTime(surveyTime);
					survey.setGroupId(groupId);
					survey.setName(name);
					survey.setSerialNum(serialNum);
					list.add(survey);
				}
			}
		}else {
			// When all three fields are blank, the result is one record with moment, model and
			// work type set to "".
			survey = new WashHandSurvey();
			survey.setWsMoment("");
			survey.setWsModel(StringUtil.isBlank(wsModel) ? "" : wsModel);
			survey.setWorkType(StringUtil.isBlank(workType) ? "" : workType);
			survey.setIsright(isright);
			survey.setSurveyTime(surveyTime);
			survey.setGroupId(groupId);
			survey.setName(name);
			survey.setSerialNum(serialNum);
			list.add(survey);

		}

		return list;
	}

}
