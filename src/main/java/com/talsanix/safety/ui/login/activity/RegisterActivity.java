/*
 * First registration step: collects a phone number and enables Next only at exactly 11 characters.
 * On Next it checks that the phone is non-empty, is a valid mobile number and that the agreement
 * box is ticked, then hands the phone to InputVerificationCodeActivity. The agreement links open
 * in HtmlActivity. A login_success event closes this screen once registration finishes later on.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityRegisterBinding;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.utils.StringUtil;

import org.simple.eventbus.Subscriber;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    @Override
    public void initView() {
        // Loads a font bundled in the app's assets for the phone field; createFromAsset throws if
        // the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FangZhengShuSongJianTi.ttf");
        binding.phoneNum.setTypeface(typeface);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnAccountDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Exactly 11 characters are required, so 10 or 12 digits keep Next disabled. The
                // click handler still checks the format with isMobile.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });
        binding.btnAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneNum.setText("");
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = binding.phoneNum.getText().toString();
                // The checks run in order and stop at the first failure, each with its own
                // message.
                if (TextUtils.isEmpty(phoneNum)) {
                    showMsg("请输入手机号！");
                    return;
                }
                if (!StringUtil.isMobile(phoneNum)) {
                    showMsg("手机号格式错误！");
                    return;
                }
                // The agreement box is read at click time, and only then is the phone number
                // passed to the verification-code step.
                if (binding.select.isChecked()) {
                    InputVerificationCodeActivity.jumpActivity(RegisterActivity.this, phoneNum);
                } else {
                    showMsg("请先阅读并同意后进行下一步");
                }
            }
        });
        binding.services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.jumpActivity(RegisterActivity.this,
                        "https://exam.example/examAPP/#/pages/protocol/service", true, "服务协议");
            }
        });
        binding.privates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.jumpActivity(RegisterActivity.this,
                        "https://exam.example/examAPP/#/pages/protocol/privacy", true, "隐私政策");
            }
        });
    }

    /**
     * Closes this screen when the final registration step posts login_success.
     */
    @Subscriber(tag = "login_success")
    void loginRefresh(String msg) {
        finish();
    }

    /**
     * Launcher that starts this screen with no extras.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
