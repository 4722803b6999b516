/*
 * Final step of the phone change: it shows the new number taken from the "phone" intent extra and
 * offers two ways out. The back arrow posts the number under "phone_completed", which makes
 * ChangePhoneActivity show it masked and closes ChangePhoneOneActivity. The button opens
 * MainActivity on index 0 and posts "back_home", which closes the account screen, the phone
 * overview and the first step.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityChangePhoneThreeBinding;
import com.talsanix.safety.ui.MainActivity;

import org.simple.eventbus.EventBus;

//第三步：更改成功
public class ChangePhoneThreeActivity extends BaseActivity<ActivityChangePhoneThreeBinding> {
    /**
     * Filled from the intent in initData; it stays null if the activity is started without the
     * "phone" extra, and is then posted as null.
     */
    private String phoneNum;

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("验证成功");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);

    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送消息给手机号设置页面，修改界面
                EventBus.getDefault().post(phoneNum, "phone_completed");
                finish();
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回到首页，并通知之前的设置界面关闭
                Intent intent = new Intent(ChangePhoneThreeActivity.this, MainActivity.class);
                intent.putExtra("index", 0);
                // Home is started before the broadcast, so the earlier settings screens close
                // behind the new home screen.
                startActivity(intent);
                EventBus.getDefault().post(phoneNum, "back_home");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the same "phone" key that jumpActivity writes, so callers should start this screen
        // through jumpActivity.
        phoneNum = getIntent().getStringExtra("phone");
        binding.phoneNum.setText(phoneNum);
    }

    public static void jumpActivity(Context mainActivity, String phone) {
        Intent intent = new Intent(mainActivity, ChangePhoneThreeActivity.class);
        intent.putExtra("phone", phone);
        mainActivity.startActivity(intent);
    }

}
