package com.talsanix.safety.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /** True when the page url is on the same scheme and host as home, the page the app itself opened. */
    public static boolean isSameSite(String url, String home) {
        if (url == null || home == null) return false;
        Uri page = Uri.parse(url), start = Uri.parse(home);
        return TextUtils.equals(page.getScheme(), start.getScheme()) && TextUtils.equals(page.getHost(), start.getHost());
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A password of 8 to 20 characters with at least three of: digits, lower-case letters,
     * upper-case letters, symbols.
     */
    public static boolean passwordRight(String password) {
        if (password == null || password.length() < 8 || password.length() > 20) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*\\d.*")) kinds++;
        if (password.matches(".*[a-z].*")) kinds++;
        if (password.matches(".*[A-Z].*")) kinds++;
        if (password.matches(".*[^a-zA-Z0-9].*")) kinds++;
        return kinds >= 3;
    }

    /** The number rounded to at most two decimals, without trailing zeros ("12.50" -> "12.5"); "0" when it is no number. */
    public static String keepTwoSecimal22(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** 13812345678 -> 138****5678. */
    public static String hidePhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void copyStr(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
