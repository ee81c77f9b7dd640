/*
 * Singleton that turns the cached encrypted Retrofit from HttpBase into an HttpService proxy. The
 * holder class delays construction until getInstance is first called.
 */
package com.melrivan.nisydgk.api;

import retrofit2.Retrofit;

public class HttpEncryptMethods extends HttpBase {

    private HttpService httpService;

    private HttpEncryptMethods() {
        Retrofit retrofit = getEncryptRetrofit();
        httpService = retrofit.create(HttpService.class);
    }

    public static HttpEncryptMethods getInstance() {
        return SingletonHolders.INSTANCES;
    }

    private static class SingletonHolders {
        private static final HttpEncryptMethods INSTANCES = new HttpEncryptMethods();
    }


}
