/*
 * Two-method contract for items shown by code and name.
 */
package com.melrivan.nisydgk.bean;

/**
 * 简单选项：编码和名称
 */
public interface SimpleItem {

    String getCode();

    String getName();
}
