/*
 * Lazily builds one shared Retrofit instance over an OkHttpClient with 30-second connect, read and
 * write timeouts. Gson converts bodies and the RxJava 2 call adapter lets API methods return
 * reactive types. Every caller of getRetrofit gets the same instance.
 */
package com.bt.smart.cargo_owner.base;

import com.bt.smart.cargo_owner.NetConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，地址为 NetConfig.ROOT，用于创建 ApiService。
 */
public class RetrofitFactory {

    /**
     * volatile lets the double-checked lock below publish a fully built instance to other threads.
     */
    private static volatile Retrofit retrofit;

    /**
     * The private constructor means the class is used only through the static accessor.
     */
    private RetrofitFactory() {
    }

    public static Retrofit getRetrofit() {
        // The first check skips locking once the instance is built; the second, inside the lock,
        // stops two threads that both saw null from building it twice.
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(NetConfig.ROOT)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
