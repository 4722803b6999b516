/*
 * Collects a new password for the phone number and device id passed in through the Intent, and
 * hands all three to SetNicknameActivity once the password passes its checks. The next button is
 * enabled only while the field holds at least eight characters, and the length and
 * StringUtil.passwordRight checks run again on tap. A toggle swaps the field between masked and
 * plain text. A global layout listener measures how much of the root view the soft keyboard covers
 * and slides the hint layout up or back. A "login_success" event on the event bus closes the
 * screen.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivitySetPasswordBinding;
import com.talsanix.safety.utils.StringUtil;

import org.simple.eventbus.Subscriber;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {
    /**
     * Filled in initData from the "phone" and "deviceId" extras that jumpActivity writes; null if
     * the extras are missing.
     */
    private String phoneNum;
    private String deviceId;
    /**
     * Pixels of the root view below the visible window frame; recomputed on every layout pass and
     * read by adjustViewPosition.
     */
    private int keyboardHeight;

    @Override
    public void initView() {
        binding.nicknameLayout.setVisibility(View.GONE);
        binding.showPsd.setVisibility(View.VISIBLE);
        // The click handler treats the selected state as "password shown as plain text", so it
        // starts unselected.
        binding.showPsd.setSelected(false);
        showSoftInputView(binding.password);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听密码输入
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length above 7 means at least 8 characters, the same minimum checked on tap: 7
                // characters keep the button disabled, 8 enable it.
                if (!TextUtils.isEmpty(s) && s.length() > 7) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });
        binding.showPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    //隐藏密码
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v.setSelected(false);
                } else {
                    //显示密码
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    v.setSelected(true);
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                binding.password.setSelection(binding.password.getText().length());
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.password.getText().toString();
                // The keyboard is hidden before any check, so it closes whether or not the
                // password is accepted.
                hideKeyboard(binding.password);
                if (TextUtils.isEmpty(password)) {
                    showMsg("请输入密码!");
                    return;
                }
                if (password.length() < 8) {
                    showMsg("密码长度8-20位，须包含数字、大小字母、符号至少3种及以上元素!");
                    return;
                }
                if (!StringUtil.passwordRight(password)) {
                    showMsg("密码长度8-20位，须包含数字、大小字母、符号至少3种及以上元素!");
                    return;
                }
                // This screen stays open after the jump and finishes only when the login_success
                // event arrives.
                SetNicknameActivity.jumpActivity(SetPasswordActivity.this, phoneNum, password, deviceId);
            }
        });
        //获取根布局的可见高度
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The visible frame's bottom edge sits above the keyboard. With a root height of 2000
            // and r.bottom of 1200, keyboardHeight is 800, which is above 300 (15%), so the layout
            // shifts. With r.bottom at 1950 the gap is 50, so it resets.
            Rect r = new Rect();
            binding.rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.rootView.getHeight();
            keyboardHeight = screenHeight - r.bottom;
            if (keyboardHeight > screenHeight * 0.15) {
                adjustViewPosition();
            } else {
                resetViewPosition();
            }
        });
    }

    @Override
    protected void initData() {
        phoneNum = getIntent().getStringExtra("phone");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    /**
     * The uid is ignored; the event only closes this screen.
     */
    @Subscriber(tag = "login_success")
    void loginRefresh(String uid) {
        finish();
    }

    private void adjustViewPosition() {
        int[] location = new int[2];
        binding.passwordLayout.getLocationOnScreen(location);
        int layoutBottom = location[1] + binding.passwordLayout.getHeight();
        int viewBottom = binding.hitLayout.getBottom();
        // Worked example: with keyboardHeight 800, a password layout bottom of 900 on screen and a
        // hitLayout bottom of 1000, overlap is -100 and the translation is -700.
        int overlap = layoutBottom - viewBottom;

        // translationY is an absolute offset, so the repeated calls from each layout pass all aim
        // at the same position.
        binding.hitLayout.animate()
                .translationY(-(keyboardHeight + overlap))
                .setDuration(300)
                .start();
    }

    private void resetViewPosition() {
        binding.hitLayout.animate()
                .translationY(0)
                .setDuration(300)
                .start();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Writes the extras under the keys that initData reads.
     */
    public static void jumpActivity(Context context, String phone, String deviceId) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
