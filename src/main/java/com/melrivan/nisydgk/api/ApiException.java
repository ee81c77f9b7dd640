/*
 * Unchecked exception carrying the server's result message, thrown by HttpBase when a response's
 * result code is not 1.
 */
package com.melrivan.nisydgk.api;

/**
 * Class Describe：接口返回的错误信息
 */
public class ApiException extends RuntimeException {
    public ApiException(String resultMsg) {
        super(resultMsg);
    }
}
