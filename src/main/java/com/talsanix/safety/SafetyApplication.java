package com.talsanix.safety;

import android.app.Activity;
import android.app.Application;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.talsanix.safety.bean.UserDetailBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: initialises the store, and the push service once the user has agreed to the
 * privacy policy; keeps the open screens so that exit() can close them all.
 */
public class SafetyApplication extends Application {

    private static SafetyApplication instance;
    public UserDetailBean userDetailBean;
    private final List<Activity> activities = new ArrayList<>();

    public static SafetyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        if (MMKV.defaultMMKV().getBoolean("is_show_privacy", false)) {
            JPushInterface.setDebugMode(true);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
