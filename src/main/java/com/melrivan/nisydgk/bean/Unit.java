/*
 * Hospital record that exposes its id and name through the SimpleItem contract; the sign status is
 * readable only.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 医院(单位)。SimpleItem 取 unitId(getCode) 和 unitName(getName)。
 */
public class Unit extends BaseEntity implements Serializable, SimpleItem {
    private String unitId;// 单位id
    private String unitName;// 单位名称
    private String signHospital;// 签约状态

    public String getSignHospital() {
        return signHospital;
    }

    @Override
    public String getCode() {
        // unitId is returned as the code, so callers of SimpleItem receive the id string
        // unchanged.
        return unitId;
    }

    @Override
    public String getName() {
        return unitName;
    }
}
