/*
 * OkHttp interceptor that copies the request with an X-AUTHTOKEN header set to getToken's value
 * when that value is non-empty, and otherwise forwards the original request untouched.
 */
package com.talsanix.safety.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = getToken();
        Request tokenRequest = null;
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any existing X-AUTHTOKEN value instead of adding a second one.
            tokenRequest = request.newBuilder()
                    .header("X-AUTHTOKEN", token)
                    .build();
        }
        return tokenRequest == null ? chain.proceed(request) : chain.proceed(tokenRequest);
    }


    private String getToken() {
        return "token";
    }
}
