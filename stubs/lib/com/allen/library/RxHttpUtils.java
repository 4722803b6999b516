// Stand-in for RxHttpUtils (com.allen.library), not served by the registry: downloadFile(url) fetches
// the URL with OkHttp and emits the response body for a DownloadObserver to write.
package com.allen.library;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private RxHttpUtils() {
    }

    /**
     * The request runs on the thread that subscribes (Transformer.switchSchedulers puts it on io).
     * A response other than 2xx is an error; the emitted body stays open for the observer to read.
     */
    public static Observable<ResponseBody> downloadFile(String url) {
        return Observable.fromCallable(() -> {
            Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body();
        });
    }
}
