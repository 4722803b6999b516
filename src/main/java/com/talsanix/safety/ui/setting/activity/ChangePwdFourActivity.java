/*
 * Final screen of the login password change. On entry it removes the "password" entry from the
 * "login_state" preferences. The back arrow posts "password_completed" and closes; Back Home opens
 * MainActivity with index 0 and posts "back_home", so earlier screens listening for those tags,
 * such as ChangePwdOneActivity, close too.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityChangePasswordCompletedBinding;
import com.talsanix.safety.ui.MainActivity;

import org.simple.eventbus.EventBus;

/**
 * 更换登录密码完成
 */
public class ChangePwdFourActivity extends BaseActivity<ActivityChangePasswordCompletedBinding> {

    /**
     * Assigned in initView and used in initData, so it relies on initView having run first.
     */
    private SharedPreferences preferences;

    @Override
    public void initView() {
        preferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("修改成功");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChangePwdOneActivity listens for this tag and finishes, so back returns past the
                // earlier steps.
                EventBus.getDefault().post("", "password_completed");
                finish();
            }
        });

        binding.btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangePwdFourActivity.this, MainActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                // Posted after starting MainActivity; ChangePwdOneActivity and
                // ChangePhoneTwoActivity subscribe to this tag and finish.
                EventBus.getDefault().post("", "back_home");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // apply writes asynchronously; only the "password" key is removed and other login state
        // stays.
        preferences.edit().remove("password").apply();
    }

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, ChangePwdFourActivity.class);
        context.startActivity(intent);
    }
}
