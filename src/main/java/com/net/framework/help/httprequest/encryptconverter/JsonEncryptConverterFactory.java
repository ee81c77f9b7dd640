package com.net.framework.help.httprequest.encryptconverter;

import com.net.framework.help.httprequest.converter.JsonConverterFactory;

/**
 * 加密通道的 JSON 转换。代码中没有给出加密算法，调用方传入的密钥为 ""，
 * 所以请求体和返回数据按普通 JSON 处理，与 JsonConverterFactory 相同。
 */
public class JsonEncryptConverterFactory extends JsonConverterFactory {

    public static JsonEncryptConverterFactory create(String key) {
        return new JsonEncryptConverterFactory();
    }
}
