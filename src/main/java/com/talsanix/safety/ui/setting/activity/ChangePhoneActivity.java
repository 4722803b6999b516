/*
 * Shows the user's current phone number as the entry point of the phone-change flow, and "next"
 * opens ChangePhoneOneActivity. The screen listens on the event bus. A "phone_completed" event,
 * posted by the last step, replaces the shown number with the new one masked by
 * StringUtil.hidePhoneNum, and a "back_home" event closes this screen.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityChangePhoneBinding;
import com.talsanix.safety.utils.StringUtil;

import org.simple.eventbus.Subscriber;

//更换手机号：显示当前手机号
public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding> {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("更换手机号");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
        // The number is read from the application-wide user details and shown exactly as stored;
        // it is only masked after a completed change.
        binding.phoneNum.setText(SafetyApplication.getInstance().userDetailBean.getPhone());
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
                ChangePhoneOneActivity.jumpActivity(ChangePhoneActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Subscriber(tag = "phone_completed")
    void refreshData(String state) {
        // Here the event payload is the new phone number, not a status flag.
        binding.phoneNum.setText(StringUtil.hidePhoneNum(state));
    }

    @Subscriber(tag = "back_home")
    void refreshData2(String state) {
        // Closes this screen when the flow ends by going home, so it does not remain in the back
        // stack behind the home screen.
        finish();
    }


    public static void jumpActivity(Context mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, ChangePhoneActivity.class));
    }

}
