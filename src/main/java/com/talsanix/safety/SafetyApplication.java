package com.talsanix.safety;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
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
        // The refresh layouts name no header or footer and the refresh kernel brings none; without them a pull
        // neither refreshes nor loads more. A line of text each.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(label(context, "下拉刷新")));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(label(context, "加载更多")));
        if (MMKV.defaultMMKV().getBoolean("is_show_privacy", false)) {
            JPushInterface.setDebugMode(true);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        return label;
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
