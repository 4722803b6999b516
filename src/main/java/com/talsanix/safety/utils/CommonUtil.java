package com.talsanix.safety.utils;

import android.os.SystemClock;
import android.view.View;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class CommonUtil {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;
    private static int lastClickViewId = View.NO_ID;

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the same view was clicked again within half a second: the caller then ignores the click.
     */
    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = view.getId() == lastClickViewId && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        lastClickViewId = view.getId();
        return fast;
    }

    /** MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String MD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
