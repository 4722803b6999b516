/*
 * Reads the stored login state once in initData and hands off to the next screen. initView and
 * initListener do nothing.
 */
package com.talsanix.safety.ui;

import android.text.TextUtils;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityLauncherBinding;
import com.talsanix.safety.ui.login.activity.LoginActivity;

/**
 * Start screen: opens MainActivity when a login is stored, else LoginActivity.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {

    @Override
    public void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Both the login flag and a non-empty stored token are required; a true flag with an empty
        // token still leads to login.
        boolean loggedIn = getStorage().getBoolean(Constant.IS_LOGIN, false)
                && !TextUtils.isEmpty(getStorage().getString("token", ""));
        if (loggedIn) {
            MainActivity.jumpActivity(this);
        } else {
            LoginActivity.jumpActivity(this);
        }
        // Finishing removes this screen from the back stack, so pressing back from either
        // destination does not return here.
        finish();
    }
}
