/*
 * Generic reply with a string result code, a message and a typed payload, all readable only
 * through getters.
 */
package com.melrivan.nisydgk.api;

/**
 * 接口统一返回格式 {"result":"0","msg":"...","data":...}
 * result 的成功码因接口而异，多数接口为 "0"。
 */
public class LqtResponse<T> {
    private String result;// 结果码
    private String msg;// 提示信息
    private T data;// 数据

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 是否成功：result 为 "0"
     */
    public boolean responseResult() {
        // Putting the constant first means a null result gives false instead of throwing.
        return "0".equals(result);
    }
}
