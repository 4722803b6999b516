/*
 * Shows whether the app's notifications are enabled and opens the system settings screen where the
 * user can change that. The state label and button text are refreshed in onResume, so they update
 * when the user comes back from system settings. The button picks a settings action by Android
 * version and falls back to the app details screen if the first launch throws.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityNewMessageNoticeBinding;

public class MessageNoticeSettingActivity extends BaseActivity<ActivityNewMessageNoticeBinding> {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("新消息通知");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  finish();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                try {
                    // VERSION_CODES.O is API 26. From there on, the app details screen is opened
                    // rather than the notification page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        //android 8.0引导
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else {
                        // Below API 26 the notification settings screen is given the package name
                        // and uid as "app_package" and "app_uid" extras.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    }
                    // startActivity throws ActivityNotFoundException if nothing handles the
                    // action. The catch then reuses the same Intent, so any extras set by the
                    // older-version branch are still attached.
                    startActivity(intent);
                } catch (Exception e) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Unlike the try branch, this uses a fixed package string rather than
                    // getPackageName().
                    intent.setData(Uri.fromParts("package", "com.talsanix.safety", null)); // 根据包名跳转
                    // If no activity resolves the fallback intent, the click does nothing and no
                    // error is shown.
                    if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // onResume runs on first display and on every return to the foreground. That makes it the
        // point where a change made in system settings becomes visible.
        super.onResume();
        NotificationManagerCompat mNotificationManagerCompat = NotificationManagerCompat.from(MessageNoticeSettingActivity.this);
        // areNotificationsEnabled reports the app-level switch. The button text is inverted,
        // offering to turn off when on and to turn on when off.
        boolean isOpen = mNotificationManagerCompat.areNotificationsEnabled();
        if (isOpen) {
           // 已打开通知， 此处做已开启的视图处理
            binding.openState.setText("已开启");
            binding.btnNext.setText("前往关闭消息通知");
        } else {
            //未打开通知，此处做未开启的视图处理
            binding.openState.setText("已关闭");
            binding.btnNext.setText("前往开启消息通知");
        }
    }

    public static void jumpActivity(Context context){
        context.startActivity(new Intent(context,MessageNoticeSettingActivity.class));
    }
}
