/*
 * Builds Retrofit clients that share one lazily created OkHttpClient, and offers helpers for
 * unwrapping responses and scheduling subscriptions. getRetrofit builds a plain JSON Retrofit on
 * every call, while getEncryptRetrofit builds a variant with the encrypting converter once and
 * then reuses it. HttpResultFunc turns a result wrapper into its data or into an ApiException.
 * setSubscribe runs the work on the io scheduler and delivers callbacks on the Android main
 * thread.
 */
package com.melrivan.nisydgk.api;

import com.melrivan.nisydgk.constant.Constant;
import com.net.framework.help.httprequest.OkHttp3Utils;
import com.net.framework.help.httprequest.converter.JsonConverterFactory;
import com.net.framework.help.httprequest.encryptconverter.JsonEncryptConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpBase {

    private static Retrofit mRetrofit;
    private static Retrofit mEncryptRetrofit;
    private static OkHttpClient mOkHttpClient;


    protected static Retrofit getRetrofit() {
        instanceOkHttpClient();
        // A new instance is built on every call and overwrites mRetrofit, so the field holds only
        // the latest one.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        return mRetrofit;
    }

    protected static Retrofit getEncryptRetrofit() {
        // Built only on first use; later calls return the cached instance with the configuration
        // set here.
        if (mEncryptRetrofit == null) {
            instanceOkHttpClient();
            mEncryptRetrofit = new Retrofit.Builder()
                    .baseUrl(Constant.getBaseUrl())
                    .addConverterFactory(JsonEncryptConverterFactory.create(""))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return mEncryptRetrofit;
    }

    /**
     * 创建OkHttpClient
     */
    private static void instanceOkHttpClient() {
        // Both builders call this, so OkHttp3Utils supplies the client only once and both
        // Retrofits share it.
        if (mOkHttpClient == null) {
            mOkHttpClient = OkHttp3Utils.getOkHttpClient();
        }
    }

    /**
     * 处理异常的Func1
     */
    public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> tHttpResult) {
            // Only code 1 counts as success; for example, a result with code 0 is turned into an
            // ApiException carrying its message.
            if (tHttpResult.getResultCode() != 1) {
                throw new ApiException(tHttpResult.getResultMessage());
            }
            return tHttpResult.getData();
        }
    }

    /**
     * 设置订阅和观察
     */
    public static <T> void setSubscribe(Observable<T> ob, Observer<T> subscriber) {
        // Upstream work and unsubscription run on io threads, and the subscriber's callbacks run
        // on the main thread.
        ob.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())//设置取消订阅状态为io线程-
                .observeOn(AndroidSchedulers.mainThread())//观察者回调在主线程执行
                .subscribe(subscriber);
    }

}
