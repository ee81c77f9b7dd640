/*
 * Generic server reply that holds an integer result code, a message and a typed payload, readable
 * only through getters.
 */
package com.melrivan.nisydgk.api;

/**
 * HttpResultFunc 使用的返回格式：resultCode 为 1 时成功
 */
public class HttpResult<T> {
    private int resultCode;
    private String resultMessage;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public T getData() {
        return data;
    }
}
