/*
 * Retrofit converter factory that uses one shared Gson instance in both directions. For a response
 * or a request body, it asks Gson for the TypeAdapter of the exact declared type and wraps it in
 * the matching converter.
 */
package com.net.framework.help.httprequest.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON 转换：按接口声明的类型解析返回数据(如 LqtResponse&lt;User&gt;)，
 * 未指定泛型的 LqtResponse 的 data 解析为 Map / List / Double / String。
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    /**
     * The constructor is protected, so code outside the package gets an instance through create()
     * or a subclass.
     */
    protected JsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns a converter for every type it is asked about, so it never passes a request body
        // on to a later factory.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(adapter);
    }
}
