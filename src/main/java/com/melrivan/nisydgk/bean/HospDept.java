/*
 * Department with an id, a name and a follow flag; only the flag can be changed.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 医院科室
 */
public class HospDept implements Serializable {
    private String depId;// 科室id
    private String depName;// 科室名称
    private String businessFlag;// 是否关注 1:关注 0:未关注

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    /**
     * 是否已关注的科室
     */
    public boolean isGZDept() {
        // Only the exact string "1" counts as followed; null, "0" or any other value gives false.
        return "1".equals(businessFlag);
    }
}
