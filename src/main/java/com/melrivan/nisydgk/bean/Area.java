/*
 * Area record with id, parent id, name, position name, id path and position, exposed through
 * lowercase-named accessors. As a SimpleItem it supplies getCode and getName from the id and the
 * name.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class Area extends BaseEntity implements Serializable, SimpleItem {
    private Integer areaId;

    private Integer parentid;

    private String areaName;

    private String posName;

    private String idpath;

    private String position;

    public Integer getAreaid() {
        return areaId;
    }

    public void setAreaid(Integer areaid) {
        this.areaId = areaid;
    }

    public Integer getParentid() {
        return parentid;
    }

    public void setParentid(Integer parentid) {
        this.parentid = parentid;
    }

    public String getAreaname() {
        return areaName;
    }

    public void setAreaname(String areaname) {
        this.areaName = areaname;
    }

    public String getPosname() {
        return posName;
    }

    public void setPosname(String posname) {
        this.posName = posname;
    }

    public String getIdpath() {
        return idpath;
    }

    public void setIdpath(String idpath) {
        this.idpath = idpath;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getCode() {
        // String concatenation turns the Integer into text, so areaId 42 gives "42"; a null areaId
        // gives the string "null", not null.
        return areaId + "";
    }

    @Override
    public String getName() {
        return areaName;
    }
}
