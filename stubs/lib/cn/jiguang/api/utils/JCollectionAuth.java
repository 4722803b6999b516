// Stand-in for the JPush SDK's consent switch (cn.jiguang.api.utils), not served by the registry.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean value) {
        auth = value;
    }
}
