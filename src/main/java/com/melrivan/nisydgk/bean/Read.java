/*
 * Serializable pair of a function code and an integer count, both readable and writable.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 首页功能格子：功能编码和未读数
 */
public class Read implements Serializable {
    private String code;// 功能编码
    private int sum;// 未读数

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
