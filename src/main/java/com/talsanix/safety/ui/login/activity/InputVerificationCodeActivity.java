/*
 * Handles entry of an SMS code for a phone number passed in the "phone" Intent extra. On start it
 * requests a code when that number is present, saves the returned deviceId and runs a 60-second
 * resend countdown. When the code view reports automatic completion, the code is posted as JSON
 * together with deviceId and phone, and on success the set-password screen opens with the phone
 * and deviceId. The screen closes itself on a "login_success" event-bus message and cancels the
 * timer on destroy.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.databinding.ActivityInputVerificationCodeBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.widget.AutoIdentifyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class InputVerificationCodeActivity extends BaseActivity<ActivityInputVerificationCodeBinding> {

    private MyCountDownTimer downTimer;
    private Gson mGson;
    private String phoneNum;
    private String deviceId;

    public InputVerificationCodeActivity() {
        mGson = new Gson();
        phoneNum = "";
        // Starts as "app" rather than empty, so a check sent before any code request succeeds
        // still carries this value.
        deviceId = "app";
    }

    @Override
    public void initView() {
        // Raises the keyboard on the code input so typing can begin at once.
        showSoftInputView(binding.autoIdentify.getEditCode());
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.autoIdentify.setCompleteListener(new AutoIdentifyView.CompleteListener() {
            @Override
            public void onCompleted(String inputCode, boolean isAutoComplete) {
                // Only automatic completion triggers a check; completions reported with false do
                // nothing here.
                if (isAutoComplete) {
                    checkSmsCode(inputCode);
                }
            }
        });

        binding.btnRepeatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });
    }

    @Override
    protected void initData() {
        // Null when started without the extra; the countdown is still created, but no code is
        // requested.
        phoneNum = getIntent().getStringExtra("phone");
        downTimer = new MyCountDownTimer(60000, 1000);

        if (!TextUtils.isEmpty(phoneNum)) {
            binding.verificationCodeTip.setText("验证码已发送至：+86" + phoneNum);
            // A code is requested at once on entry, so the countdown starts without a button
            // press.
            getSmsCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        if (TextUtils.isEmpty(phoneNum)) {
            showMsg("未获取到手机号");
            return;
        }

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
                            // Replaces the default value sent by checkSmsCode.
                            deviceId = data.getDeviceId();
                            showMsg("验证码发送成功！");
                            if (null != downTimer) {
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
     * 验证验证码是否有效
     */
    private void checkSmsCode(String inputCode) {

        // The code is not checked locally; the server decides, and its message is shown on
        // failure.
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("phone", phoneNum);
        map.put("smsCode", inputCode);

        // Unlike the reset screen, the media type carries no charset parameter.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));

        loadingDialog.show();

        HttpHelper.getApi()
                .checkSmsCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            // This screen stays open under the next one; the login_success event
                            // closes it later.
                            SetPasswordActivity.jumpActivity(InputVerificationCodeActivity.this, phoneNum, deviceId);
                        } else {
                            showMsg(objectBaseResponse.getMsg());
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
     * Reached through the event bus, which this screen joins because openEventBus returns true;
     * the message text is ignored.
     */
    @Subscriber(tag = "login_success")
    void loginRefresh(String mess) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so ticks no longer touch the views after destroy.
        clearTimer();
    }

    private void clearTimer() {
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
            binding.remainingTime.setVisibility(View.VISIBLE);
            binding.btnRepeatSend.setClickable(false);
            binding.btnRepeatSend.setTextColor(Color.parseColor("#6E6E6E"));
            // Shows remaining whole seconds as two digits, e.g. 9500 ms gives 00:09; Locale.US
            // keeps the digits ASCII.
            binding.remainingTime.setText(String.format(Locale.US, "00:%02d", millisUntilFinished / 1000));
            binding.btnRepeatSend.setText("后可重新发送验证码");
        }

        @Override
        public void onFinish() {
            // Hides the remaining time and makes resend clickable again.
            binding.remainingTime.setVisibility(View.GONE);
            binding.btnRepeatSend.setClickable(true);
            binding.btnRepeatSend.setTextColor(Color.parseColor("#316CF6"));
            binding.btnRepeatSend.setText("重新发送");
        }
    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this screen into the event bus, which loginRefresh depends on.
        return true;
    }

    /**
     * The number given here is read back in initData from the "phone" extra.
     */
    public static void jumpActivity(Context context, String phoneNum) {
        Intent intent = new Intent(context, InputVerificationCodeActivity.class);
        intent.putExtra("phone", phoneNum);
        context.startActivity(intent);
    }
}
