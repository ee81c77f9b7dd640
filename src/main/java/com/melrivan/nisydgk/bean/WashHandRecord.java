/*
 * Serializable record of one hand hygiene survey session. Only some fields can be written: userId
 * and unitId have setters only, id and endTime have getters only, and department, start time and
 * moment count have both. Times and the moment count are stored as strings and are never parsed
 * here.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 手卫生调查记录
 */
public class WashHandRecord implements Serializable {
    private String id;// 主键
    private String userId;// 调查人id
    private String unitId;// 单位id
    private String depNo;// 科室id
    private String depName;// 科室名称
    private String startTime;// 开始时间
    private String endTime;// 结束时间
    private String momentTimes;// 时机数

    public String getId() {
        return id;
    }

    /**
     * No getter exists, so once set the value can only be read by serializing the object.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getDepNo() {
        return depNo;
    }

    public void setDepNo(String depNo) {
        this.depNo = depNo;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMomentTimes() {
        return momentTimes;
    }

    public void setMomentTimes(String momentTimes) {
        this.momentTimes = momentTimes;
    }
}
