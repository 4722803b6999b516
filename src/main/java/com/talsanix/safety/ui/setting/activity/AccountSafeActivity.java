/*
 * Shows the account-and-security menu, with rows that open the phone-change flow, the
 * password-change flow and account deregistration. Deregistration first asks for confirmation in a
 * CustomDialog. The screen opts into the event bus and closes itself when a "back_home" event
 * arrives, which ChangePhoneThreeActivity posts when the phone change finishes by returning to the
 * home screen.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityAccountSafeBinding;
import com.talsanix.safety.ui.login.activity.LogOffActivity;
import com.talsanix.safety.widget.CustomDialog;

import org.simple.eventbus.Subscriber;

//账号与安全
public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("账号与安全");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(this);
        binding.changePhoneLayout.setOnClickListener(this);
        binding.changePasswordLayout.setOnClickListener(this);
        binding.logOffLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this screen into the event bus, which the "back_home" subscriber
        // below depends on.
        return true;
    }

    /**
     * The posted string is ignored; any event with this tag closes the screen.
     */
    @Subscriber(tag = "back_home")
    void refreshData(String state) {
        finish();
    }

    public static void jumpActivity(Context mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, AccountSafeActivity.class));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.change_phone_layout:
                //更换手机号
                ChangePhoneActivity.jumpActivity(this);
                break;
            case R.id.change_password_layout:
                //修改密码
                ChangePwdOneActivity.jumpActivity(this);
                break;
            case R.id.log_off_layout:
                //注销账号
                CustomDialog customDialog = new CustomDialog(AccountSafeActivity.this, "注意", "注销账号后，积分清率，学习数据清除，请谨慎操作。",
                        "取消", "继续", new CustomDialog.DialogListener() {
                    @Override
                    public void onSelect() {
                        LogOffActivity.jumpActivity(AccountSafeActivity.this);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
                customDialog.show();
                break;
        }
    }

}
