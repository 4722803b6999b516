/*
 * Runs the account deactivation screen on the login layout: initView hides the password, register
 * and other controls and relabels the main button, and the text watchers enable that button only
 * while both the phone and code fields hold text. Requesting a code runs checkPhone and then
 * getSmsCode, which stores the server's deviceId and starts a one-minute countdown that locks the
 * code button. logOffUser posts phone, code and deviceId as JSON and, on success, clears the
 * stored login, broadcasts a logout event and opens the login screen.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityLoginBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class LogOffActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Serializes the request map in logOffUser.
     */
    private Gson mGson = new Gson();
    /**
     * Written by checkPhone after validation and read by getSmsCode, so getSmsCode only sends a
     * number that passed checkPhone's checks.
     */
    private String phoneStr;
    /**
     * Built in initData and set to null by clearTimer, which is why getSmsCode checks it for null
     * before starting it.
     */
    private MyCountDownTimer downTimer;

    /**
     * Sent with the deactivation request. It stays "app" until a successful code request in this
     * activity replaces it with the server's value.
     */
    private String deviceId = "app";

    @Override
    public void initView() {
        binding.passwordLayout.setVisibility(View.GONE);
        binding.passwordLine.setVisibility(View.GONE);
        binding.btnCodeLogin.setVisibility(View.GONE);
        binding.btnForget.setVisibility(View.GONE);
        binding.otherDealLayout.setVisibility(View.GONE);
        binding.btnRegister.setVisibility(View.GONE);
        binding.btnLogin.setText("注销");
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the phone field has text.
                binding.btnAccountDelete.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                // Both fields must be non-empty to enable the button. The other field is trimmed
                // before this check, so a code of only spaces counts as empty.
                if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(binding.verificationCode.getText().toString().trim())) {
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
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher, so the button state is correct whichever field
                // changes last.
                if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(binding.phoneNum.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });

        binding.btnAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.phoneNum.setText("");
            }
        });
        binding.getVerfyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old code also fires the code watcher, which disables the deactivate
                // button until a new code is typed.
                binding.verificationCode.setText("");
                checkPhone();
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips logOffUser whenever CommonUtil.isFastClick(view) returns true.
                if (CommonUtil.isFastClick(view)) {
                    return;
                }
                logOffUser();
            }
        });
    }

    @Override
    protected void initData() {
        // Sixty seconds in one-second ticks. onTick shows whole seconds left, so 59999 ms
        // remaining displays as "59S".
        downTimer = new MyCountDownTimer(1000 * 60, 1000);
    }

    public void checkPhone() {
        // Trimmed before validation, so a number with surrounding spaces is accepted and sent
        // without them.
        phoneStr = binding.phoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showMsg("请输入手机号！");
            return;
        } else if (!StringUtil.isMobile(phoneStr)) {
            showMsg("请输入正确的手机号！");
            return;
        }
        loadingDialog.show();
        HttpHelper.getApi().checkPhoneApi(phoneStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> response) throws Exception {
                        // Only a successful response whose Boolean data is true moves on to
                        // getSmsCode. The loading dialog stays open here, and getSmsCode dismisses
                        // it when its own request ends.
                        if (response.isSuccess() && response.getData()) {
                            getSmsCode();
                        } else {
                            loadingDialog.dismiss();
                            // A not-logged-in response shows the login dialog and also the server
                            // message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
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

    private void getSmsCode() {
        HttpHelper.getApi().smsCodeApi(phoneStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void accept(BaseResponse<SmsCodeBean> data) throws Exception {
                        loadingDialog.dismiss();
                        if (data.isSuccess()) {
                            // Replaces the default deviceId. logOffUser sends this value with the
                            // code, so the code and deviceId come from the same request.
                            deviceId = data.getData().getDeviceId();
                            showMsg("验证码发送成功！");
                            // The timer is null once onDestroy has run clearTimer.
                            if (downTimer != null) {
                                downTimer.start();
                            }
                        } else {
                            loadingDialog.dismiss();
                            showMsg(data.getMsg());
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

    private void logOffUser() {
        // Reads the fields again rather than using phoneStr, and checks them again, because the
        // phone may have been edited after the code was sent.
        final String phone = binding.phoneNum.getText().toString();
        String code = binding.verificationCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        } else if (!StringUtil.isMobile(phone)) {
            showMsg("请输入正确的手机号！");
            return;
        } else if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码!");
            return;
        }
        loadingDialog.show();

        // The server receives validCode, phone and deviceId as one JSON object built from this
        // map.
        Map<Object, Object> map = new HashMap<>();
        map.put("validCode", code);
        map.put("phone", phone);
        map.put("deviceId", deviceId);
        // Gson turns the map into the JSON string that becomes the application/json request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                mGson.toJson(map));
        HttpHelper.getApi().logOffApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> data) throws Exception {
                        loadingDialog.dismiss();
                        if (data.isSuccess()) {
                            showMsg("注销成功");
                            // Clears the stored token and login flag before posting the
                            // "login_out" event, so listeners see the logged-out state. The
                            // activity then finishes and opens LoginActivity.
                            getStorage().removeValueForKey("token");
                            getStorage().putBoolean(Constant.IS_LOGIN, false);
                            EventBus.getDefault().post("", "login_out");
                            finish();
                            LoginActivity.jumpActivity(LogOffActivity.this);
                        } else {
                            showMsg(data.getMsg());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from changing views after the activity is
        // destroyed.
        clearTimer();
    }

    /**
     * Drives the code button during the wait. onTick locks it and shows the seconds left, and
     * onFinish unlocks it with a resend label.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays unclickable for the whole minute.
            binding.getVerfyCode.setClickable(false);
            binding.getVerfyCode.setTextColor(Color.parseColor("#DBDBDB"));
            binding.getVerfyCode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again so a new code can be requested through checkPhone.
            binding.getVerfyCode.setClickable(true);
            binding.getVerfyCode.setTextColor(Color.parseColor("#1D4798"));
            binding.getVerfyCode.setText("重新发送" + "  ");
        }
    }

    /**
     * Cancels the timer and drops the reference. Later null checks then skip it, so a second call
     * does nothing.
     */
    private void clearTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * Starts this screen from any Context with no extras. The phone and code are always typed in
     * on the screen itself.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, LogOffActivity.class);
        context.startActivity(intent);
    }
}
