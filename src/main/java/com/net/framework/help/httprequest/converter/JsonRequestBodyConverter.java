/*
 * Serializes a request object to JSON with the given Gson adapter and wraps it as a UTF-8
 * application/json request body.
 */
package com.net.framework.help.httprequest.converter;

import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * 请求参数对象转成 JSON 请求体
 */
final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;

    JsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) {
        // toJson builds the whole JSON text in memory as one string before the body is created.
        return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }
}
