/*
 * Static helpers for dp and sp conversion, screen height and opening the dialer, plus instance
 * methods on the shared INSTANCE that read the app's own PackageInfo through SafetyApplication.
 */
package com.talsanix.safety.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.talsanix.safety.SafetyApplication;

public class SystemUtil {

    private static final SystemUtil INSTANCE = new SystemUtil();

    public static SystemUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which truncates to 28.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dp2px, but with scaledDensity, so the user's font scale is included.
     */
    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Opens the dialer with the number filled in. */
    public static void call(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private PackageInfo packageInfo() {
        SafetyApplication app = SafetyApplication.getInstance();
        try {
            // Flag 0 asks for no extra data; the app's own package is always installed, so the
            // catch only satisfies the checked exception.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's version code. */
    @SuppressWarnings("deprecation")
    public int getVersion() {
        return packageInfo().versionCode;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
