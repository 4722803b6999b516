// Stand-in for the JPush SDK (cn.jpush.android.api), not served by the registry. A push service is
// not rebuilt: this records whether the app started it, nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
