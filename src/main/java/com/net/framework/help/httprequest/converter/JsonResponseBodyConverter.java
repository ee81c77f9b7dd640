/*
 * Reads a response body's character stream through a Gson JSON reader into the adapter's target
 * type, and closes the body whether parsing succeeds or fails.
 */
package com.net.framework.help.httprequest.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 返回的 JSON 转成对象
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // newJsonReader applies this Gson instance's reader settings. A malformed body ends in
            // an exception from adapter.read, after the finally block has closed the body.
            return adapter.read(gson.newJsonReader(value.charStream()));
        } finally {
            value.close();
        }
    }
}
