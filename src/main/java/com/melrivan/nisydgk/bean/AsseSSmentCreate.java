/*
 * Serializable holder for the header of a new assessment: its id, unit id, department id and name,
 * and title, with plain accessors and no checks.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class AsseSSmentCreate implements Serializable{
    private Long acstId;
    private Long unitId;
    /**
     * The department id is a String while the unit id is a Long, so the two need different
     * handling when compared or converted.
     */
    private String deptId;
    private String acstTitle;
    private String deptName;
    public Long getAcstId() {
        return acstId;
    }

    public void setAcstId(Long acstId) {
        this.acstId = acstId;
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
    public String getAcstTitle() {
        return acstTitle;
    }
    public void setAcstTitle(String acstTitle) {
        this.acstTitle = acstTitle;
    }
    public String getDeptName() {
        return deptName;
    }
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }


}
