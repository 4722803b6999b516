/*
 * Handles a password reset by SMS code, reusing the login layout with the register and
 * other-option views hidden and a show-password toggle shown. Three text watchers enable the
 * submit button only while the phone, code and password fields all hold text. Requesting a code
 * stores the deviceId the server returns and starts a 60-second countdown that locks the code
 * button. Submitting checks the inputs and that deviceId, then posts a JSON body with the password
 * suffixed and Base64-encoded. On success the returned login data is saved, the login flag set and
 * the main screen opened; network calls are bound to the activity lifecycle through RxLife.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityLoginBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPsdActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Created in initData and started after each successful code request; clearTimer cancels it
     * and sets it to null, which is why callers check for null first.
     */
    private MyCountDownTimer downTimer;
    private Gson mGson;
    /**
     * Stays empty until a code request in this screen succeeds; setNewPassword refuses to submit
     * while it is empty.
     */
    private String deviceId;

    public ForgetPsdActivity() {
        mGson = new GsonBuilder().disableHtmlEscaping().create();
        deviceId = "";
    }

    @Override
    public void initView() {
        binding.btnRegister.setVisibility(View.GONE);
        binding.otherDealLayout.setVisibility(View.GONE);
        binding.showPsd.setVisibility(View.VISIBLE);
        // Starts unselected to match the masked password; the click handler reads this state to
        // decide which way to switch.
        binding.showPsd.setSelected(false);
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
                // The clear button shows only while the phone field has text.
                binding.btnAccountDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

                // Submit is enabled only when all three fields have text; the other two fields are
                // trimmed but the edited one is not, so a code field holding only spaces keeps the
                // button disabled.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.verificationCode.getText().toString().trim()) || TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });


        binding.verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule as the phone watcher, seen from the code field.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.phoneNum.getText().toString().trim()) || TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });


        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, seen from the password field.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.phoneNum.getText().toString().trim()) || TextUtils.isEmpty(binding.verificationCode.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });

        binding.showPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the password is currently shown in plain text; each click flips
                // between plain and masked.
                boolean isSelected = v.isSelected();
                if (isSelected) {
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v.setSelected(false);
                } else {
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    v.setSelected(true);
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                binding.password.setSelection(binding.password.getText().length());
            }
        });

        binding.btnAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneNum.setText("");
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the skin color alongside the reset; that result only updates
                // Constant.SKIN_COLOR and does not affect the reset.
                getSkinColor();
                setNewPassword();
            }
        });

        binding.getVerfyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });
    }

    @Override
    protected void initData() {
        // 60 s in total with 1 s ticks, so the button label counts down from about 60S to 1S
        // before onFinish restores it.
        downTimer = new MyCountDownTimer(60000, 1000);
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // Read untrimmed, unlike in the watchers, so any spaces reach StringUtil.isMobile as
        // typed.
        String phoneNum = binding.phoneNum.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showMsg("请输入手机号！");
            return;
        } else if (!StringUtil.isMobile(phoneNum)) {
            showMsg("请输入正确的手机号！");
            return;
        }

        // Dismissed in both the success and the error consumer.
        loadingDialog.show();
        HttpHelper.getApi()
                .smsCodeApi(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void accept(BaseResponse<SmsCodeBean> smsCodeBeanBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (smsCodeBeanBaseResponse.isSuccess()) {
                            SmsCodeBean data = smsCodeBeanBaseResponse.getData();
                            // Kept for the reset request; a later successful request overwrites
                            // it.
                            deviceId = data.getDeviceId();
                            showMsg("验证码发送成功！");
                            if (null != downTimer) {
                                // While the timer runs the button is unclickable, so a second
                                // request cannot start until onFinish.
                                downTimer.start();
                            }
                        } else {
                            showMsg(smsCodeBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }


    /**
     * 重置密码
     */
    private void setNewPassword() {
        // Fields are read untrimmed and checked in order: phone, code, password, then deviceId;
        // the first failure shows a message and stops.
        String phoneNum = binding.phoneNum.getText().toString();
        String smsCode = binding.verificationCode.getText().toString();
        String password = binding.password.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            showMsg("请输入手机号！");
            return;
        } else if (!StringUtil.isMobile(phoneNum)) {
            showMsg("请输入正确的手机号！");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showMsg("请输入验证码!");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showMsg("请输入新密码!");
            return;
        } else if (password.length() < 6) {
            showMsg("密码格式错误!");
            return;
        }

        // Requires a successful getSmsCode in this screen, since only that sets deviceId.
        if (TextUtils.isEmpty(deviceId)) {
            showMsg("请先获取验证码!");
            return;
        }

        // A fixed suffix is appended, and the server receives the Base64 of the combined string
        // rather than the typed password.
        password = password + "emd5akAxMjM";

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        // NO_WRAP keeps line breaks out of the JSON value; getBytes() uses the platform default
        // charset, which on Android is UTF-8.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        map.put("smsCode", smsCode);
        map.put("deviceId", deviceId);

        // The map goes through the non-escaping Gson and is sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));

        HttpHelper.getApi()
                .setNewPsdApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<LoginBean>>() {
                    @Override
                    public void accept(BaseResponse<LoginBean> loginBeanBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (loginBeanBaseResponse.isSuccess()) {
                            showMsg("设置成功！");
                            LoginBean loginBean = loginBeanBaseResponse.getData();
                            // Saves the session from the response so the user is already logged in
                            // after the reset.
                            getStorage().putString("userType", loginBean.getUserVo().getUserType());
                            getStorage().putString("platform", loginBean.getUserVo().getPlatform());
                            getStorage().putString("user_id", loginBean.getTenantUserId());
                            getStorage().putString("token", loginBean.getAccessToken());
                            getStorage().putBoolean(Constant.IS_LOGIN, true);
                            // Opens the main screen and closes this one so Back does not return to
                            // the reset form.
                            MainActivity.jumpActivity(ForgetPsdActivity.this);
                            finish();
                        } else {
                            showMsg(loginBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                        showMsg("网络连接失败");
                    }
                });
    }

        @Override
        public void onDestroy () {
            super.onDestroy();
            // Stops pending ticks so they no longer update the views once the activity is
            // destroyed.
            clearTimer();
        }

        private void clearTimer () {
            if (null != downTimer) {
                downTimer.cancel();
                downTimer = null;
            }
        }

        /**
         * 验证码60s倒计时
         */
        private class MyCountDownTimer extends CountDownTimer {

            public MyCountDownTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick locks the button and shows whole seconds left, e.g. 45300 ms gives
                // 45S.
                binding.getVerfyCode.setClickable(false);
                binding.getVerfyCode.setTextColor(Color.parseColor("#DBDBDB"));
                binding.getVerfyCode.setText("重新发送(" + millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                // Unlocks the button and restores its color and its resend label.
                binding.getVerfyCode.setClickable(true);
                binding.getVerfyCode.setTextColor(Color.parseColor("#1D4798"));
                binding.getVerfyCode.setText("重新发送");
            }
        }

        /**
         * On success sets the shared Constant.SKIN_COLOR; errors are only printed.
         */
        private void getSkinColor () {
            HttpHelper.getApi()
                    .getSkinColorApi()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(new Consumer<BaseResponse<Integer>>() {
                        @Override
                        public void accept(BaseResponse<Integer> integerBaseResponse) throws Exception {
                            if (integerBaseResponse.isSuccess()) {
                                Constant.SKIN_COLOR = integerBaseResponse.getData();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }

        /**
         * Starts the screen with no extras; everything it needs comes from user input.
         */
        public static void jumpActivity (Context context){
            Intent intent = new Intent(context, ForgetPsdActivity.class);
            context.startActivity(intent);
        }
    }
