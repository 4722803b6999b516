/*
 * Acts as the settings hub. Rows route to sub-screens through one onClick switch on view id, and
 * the logout row opens a non-cancelable custom dialog. Confirming logout clears the stored token
 * and the IS_LOGIN flag, posts the "login_out" EventBus tag, and replaces this screen with
 * LoginActivity. The activity opts into EventBus so a "back_home" event from elsewhere closes it.
 */
package com.talsanix.safety.ui.setting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivitySettingBinding;
import com.talsanix.safety.ui.login.activity.LoginActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingActivity extends BaseActivity<ActivitySettingBinding>implements View.OnClickListener{
    @Override
    public void initView() {


    }

    @Override
    protected boolean openEventBus() {
        // The @Subscriber method below can only receive events while this activity is registered
        // with EventBus, which this flag requests.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  finish();
            }
        });

        binding.accountSafeLayout.setOnClickListener(this);
        binding.newMessageLayout.setOnClickListener(this);
        binding.genericLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.loginOutLayout.setOnClickListener(this);

    }


    /**
     * Only posts with the "back_home" tag reach this method. The String payload is ignored and the
     * activity just closes.
     */
    @Subscriber(tag = "back_home")
    void refreshData(String data) {
         finish();
    }
    public static void jumpActivity(Context context){
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Each case matches one of the five ids given this listener in initListener. An id with no
        // case is ignored.
        switch (view.getId()){
            case R.id.account_safe_layout:
                AccountSafeActivity.jumpActivity(this);
                break;
            case R.id.new_message_layout:
                MessageNoticeSettingActivity.jumpActivity(this);
                break;
            case R.id.generic_layout:
                GenericActivity.jumpActivity(this);
                break;
            case R.id.about_layout:
                AboutActivity.jumpActivity(this);
                break;
            case R.id.login_out_layout:
                // show() is called before the window is customized, because AlertDialog installs
                // its own layout on first show. Calling setContentView afterwards replaces that
                // layout with the custom one.
                final AlertDialog dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                // With cancel disabled, back presses and outside touches do not dismiss the
                // dialog, so only the two buttons can close it.
                dlg.setCancelable(false);
                final Window window = dlg.getWindow();
                // An empty BitmapDrawable removes the default dialog frame, so only the custom
                // layout's own background is drawn.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.setGravity(Gravity.CENTER);
                // The dialog spans the full screen width and is only as tall as its content.
                window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // 设置窗口的内容页面,对话框.xml文件中定义view内容
                window.setContentView(R.layout.dialog_logout_layout);
                // 为确认按钮添加事件,执行退出登录操作

                TextView tvContent = (TextView) window.findViewById(R.id.tv_dialog_content);
                TextView tvCancel = (TextView) window.findViewById(R.id.cancel_tv);
                TextView tvConfirm = (TextView) window.findViewById(R.id.confirm_tv);



                tvConfirm.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Storage is cleared before the "login_out" post, so subscribers that read
                        // the token or IS_LOGIN see the logged-out values.
                        getStorage().removeValueForKey("token");
                        getStorage().putBoolean(Constant.IS_LOGIN,false);
                        EventBus.getDefault().post("","login_out");
                        // The dialog is dismissed before finish() so its window is not left
                        // attached to a destroyed activity.
                        dlg.dismiss();
                        finish();
                        LoginActivity.jumpActivity(SettingActivity.this);
                    }
                });
                // 关闭alert对话框架
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog and leaves the stored login untouched.
                        dlg.dismiss();
                    }
                });
                break;
        }
    }
}
