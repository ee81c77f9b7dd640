/*
 * Holds one dictionary entry together with department fields, plus two local flags. selected and
 * iskshi are the only fields with setters; WashHandType copies dictName, dictCode and the two
 * extension parameters from this class.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 字典项(也用于科室列表)
 */
public class DicTypeInfo implements Serializable {
    private String dictTypeCode;// 字典类型
    private String dictCode;// 字典编码
    private String dictName;// 字典名称
    private String extParam1;// 扩展参数1
    private String extParam2;// 扩展参数2
    private String depId;// 科室id
    private String depCode;// 科室编码
    private String depName;// 科室名称
    /**
     * Starts false and changes only through setSelected; it is not one of the received fields.
     */
    private boolean selected;// 是否选中(本地)
    /**
     * Kept apart from selected, so an item can be marked as the chosen department on its own.
     */
    private boolean iskshi;// 是否选中的科室(本地)

    public String getDictTypeCode() {
        return dictTypeCode;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public String getExtParam1() {
        return extParam1;
    }

    public String getExtParam2() {
        return extParam2;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getIskshi() {
        return iskshi;
    }

    public void setIskshi(boolean iskshi) {
        this.iskshi = iskshi;
    }
}
