/*
 * Serializable pair of a group name and an integer sequence number, both readable and writable.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 评估表分组：组名和序号
 */
public class Dtype implements Serializable {
    private String name;// 组名
    private int num;// 序号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
