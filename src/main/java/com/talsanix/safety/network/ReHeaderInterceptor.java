/*
 * Builds a per-request signature from a random nonce, the current time and an app secret, passed
 * through CommonUtil.MD5Code and uppercased. For a host whose name does not contain "obs", it
 * attaches the nonce, timestamp and app key as headers and the signature as a sign query
 * parameter. It also adds a Bearer Authorization header when MMKV holds a non-empty token.
 * Requests to hosts containing "obs" go on unaltered.
 */
package com.talsanix.safety.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;
import com.talsanix.safety.utils.CommonUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.security.SecureRandom;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *   为非obs请求添加签名参数、签名相关header和登录token
 */
public class ReHeaderInterceptor implements Interceptor {
    /**
     * HTML escaping is off so characters in the values stay literal in the JSON; escaped forms
     * would change the text being signed.
     */
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nextInt(900000) gives 0 to 899999, so the sum always has six digits, from 100000 up to
        // 999999.
        int nonceStr=RANDOM.nextInt(900000) + 100000;
        // Insertion order is kept, so the JSON always lists appSecret, nonceStr and timestamp in
        // that order, and the signature depends on that order.
        Map<String,String> map=new LinkedHashMap<>();
        long timestamp=System.currentTimeMillis();
        map.put("appSecret", "APP_SECRET_PLACEHOLDER");
        map.put("nonceStr",nonceStr+"");
        map.put("timestamp",timestamp+"");
        String json= CommonUtil.MD5Code(mGson.toJson(map)).toUpperCase();
        Request.Builder builder=request.newBuilder();
        if(!request.url().host().contains("obs")){
            builder.addHeader("appKey", "APP_KEY_PLACEHOLDER")
                    .addHeader("nonceStr",nonceStr+"").addHeader("timestamp",timestamp+"")
            ;

            builder.url(request.url().newBuilder().addQueryParameter("sign",json).build());
            String token=MMKV.defaultMMKV().getString("token","");
            if(!TextUtils.isEmpty(token))
            {
                builder.addHeader("Authorization", "Bearer "+token);
                return chain.proceed(builder.build());
            }else {
                return chain.proceed(builder.build());
            }
        }else {
            return chain.proceed(builder.build());
        }
    }
    private Headers buildHeaders(Request request,String token)
    {
        Headers headers = request.headers();
        if (headers != null) {
            Headers.Builder newBuilder = headers.newBuilder();
            newBuilder.add("Authorization", token);
            headers = newBuilder.build();
        }
        return headers;

    }
}
