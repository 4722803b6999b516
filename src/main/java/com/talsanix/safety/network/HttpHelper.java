/*
 * Builds and caches the single Api proxy that the app's network calls obtain through getApi.
 */
package com.talsanix.safety.network;

import com.talsanix.safety.config.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on Constant.BASE_URL, signing each request through ReHeaderInterceptor.
 */
public class HttpHelper {

    private static Api api;

    /**
     * Synchronized lazy creation: the first caller builds the OkHttp client and the Retrofit
     * instance, and later callers get the cached proxy. Two threads cannot both build one.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            // Connecting waits up to 15 seconds, reading and writing up to 30, and every request
            // passes through ReHeaderInterceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new ReHeaderInterceptor())
                    .build();
            // Gson converts request and response bodies, and the RxJava2 adapter lets Api methods
            // return Observables.
            api = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
