/*
 * Selectable hand hygiene option built from a dictionary entry, with a copy constructor so a
 * screen can keep its own selection state. The dictionary name becomes the title and the code
 * becomes the value. yesorno and icon_name are filled in later through setters, and selected
 * tracks the choice.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 手卫生选项(工种、时机、结果)，由字典项生成
 */
public class WashHandType implements Serializable {
    private String title;// 显示名称(dictName)
    private String value;// 值(dictCode)
    private String extParam1;// 规范时的图标
    private String extParam2;// 不规范时的图标
    private String yesorno;// 1:规范 0:不规范
    private String icon_name;// 图标
    private boolean selected;// 是否选中

    /**
     * Copies only four fields; yesorno and icon_name stay null and selected stays false until set.
     */
    public WashHandType(DicTypeInfo dicTypeInfo) {
        this.title = dicTypeInfo.getDictName();
        this.value = dicTypeInfo.getDictCode();
        this.extParam1 = dicTypeInfo.getExtParam1();
        this.extParam2 = dicTypeInfo.getExtParam2();
    }

    /**
     * 克隆
     */
    public WashHandType(WashHandType type) {
        this.title = type.title;
        this.value = type.value;
        this.extParam1 = type.extParam1;
        this.extParam2 = type.extParam2;
        this.yesorno = type.yesorno;
        this.icon_name = type.icon_name;
        this.selected = type.selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public String getExtParam1() {
        return extParam1;
    }

    public String getExtParam2() {
        return extParam2;
    }

    public String getYesorno() {
        return yesorno;
    }

    public void setYesorno(String yesorno) {
        this.yesorno = yesorno;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
