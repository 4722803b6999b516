/*
 * Verifies an SMS code for the password-change flow. The phone number arrives in the "phone"
 * extra, and a code is requested as soon as the screen starts. A successful send stores the
 * server's deviceId and starts a 60-second countdown that hides the resend button. checkSmsCode
 * sends deviceId, phone and the entered code, and on success opens ChangePwdThreeActivity. The
 * order matters: checkSmsCode sends whatever deviceId holds, which is the default "app" until a
 * send has succeeded. Either event-bus tag closes the screen.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.databinding.ActivityChangePasswordBinding;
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

public class ChangePwdTwoActivity extends BaseActivity<ActivityChangePasswordBinding> {

    /**
     * Created in initData, started only after a successful send, and cancelled and set to null in
     * onDestroy.
     */
    private MyCountDownTimer downTimer;
    private Gson mGson = new Gson();
    /**
     * Stays empty, or becomes null, when no "phone" extra is given; getSmsCode then refuses to
     * send.
     */
    private String phoneNum = "";
    /**
     * Sent as-is if the code is checked before any successful SMS request; getSmsCode replaces it
     * with the value returned by the server.
     */
    private String deviceId = "app";

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("请输入验证码");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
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
            public void onCompleted(String text, boolean isComplete) {
                // A complete code triggers verification straight away, without a tap on next; the
                // button stays enabled so the user can retry the check.
                if (isComplete) {
                    checkSmsCode();
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSmsCode();
            }
        });

        binding.btnRepeatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is cleared right after the resend request is started, so the old code
                // cannot be submitted with the new deviceId.
                getSmsCode();
                binding.autoIdentify.clearText();
            }
        });
    }

    @Override
    protected void initData() {

        // getStringExtra yields null when the extra is absent; TextUtils.isEmpty treats that the
        // same as an empty string.
        phoneNum = getIntent().getStringExtra("phone");
        //验证码按钮计时器
        downTimer = new MyCountDownTimer(60 * 1000, 1000);
        // With no phone, the tip keeps its layout text and no code is requested. The timer still
        // exists but is never started.
        if (!TextUtils.isEmpty(phoneNum)) {
            binding.verificationCodeTip.setText("验证码已发送至：+86" + phoneNum);
            getSmsCode();
        }

    }

    /**
     * The number is stored under the same "phone" key that initData reads back.
     */
    public static void jumpActivity(Context act, String num) {
        Intent intent = new Intent(act, ChangePwdTwoActivity.class);
        intent.putExtra("phone", num);
        act.startActivity(intent);
    }

    @Subscriber(tag = "password_completed")
    void refreshData(String limit) {
        finish();
    }

    @Subscriber(tag = "back_home")
    void backHome(String limit) {
        finish();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private void getSmsCode() {
        // Without a number, the method shows a message and returns before the loading dialog
        // appears, so no dialog is left open.
        if (TextUtils.isEmpty(phoneNum)) {
            showMsg("未获取到手机号");
            return;
        }
        loadingDialog.show();
        HttpHelper.getApi().smsCodeApi(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void accept(BaseResponse<SmsCodeBean> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            // Saved for checkSmsCode, which must send the deviceId issued with
                            // this code.
                            deviceId = bean.getData().getDeviceId();
                            showMsg("验证码发送成功！");
                            // Guarded because clearTimer sets the field to null in onDestroy.
                            if (downTimer != null) {
                                downTimer.start();//开启倒计时
                            }
                        } else {
                            showMsg(bean.getMsg());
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
     * Reads the current contents of the code widget, so it sends whatever is there even when
     * called from the next button.
     */
    private void checkSmsCode(){
        String smsCode = binding.autoIdentify.getText();
        HashMap<String, String> entity = new HashMap();
        entity.put("deviceId", deviceId);
        entity.put("phone", phoneNum);
        entity.put("smsCode", smsCode);
        MediaType loginType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(loginType, mGson.toJson(entity));
        loadingDialog.show();
        HttpHelper.getApi().checkSmsCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            ChangePwdThreeActivity.jumpActivity(ChangePwdTwoActivity.this);
                        } else {
                            showMsg(bean.getMsg());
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
     * An inner class so it can reach the activity's binding to update the countdown views.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * @param millisUntilFinished 剩余的时间，单位毫秒
         */
        @Override
        public void onTick(long millisUntilFinished) {
            binding.remainingTime.setVisibility(View.VISIBLE);
            binding.remainingTimeTip.setVisibility(View.VISIBLE);
            binding.btnRepeatSend.setVisibility(View.GONE);
            // Whole seconds are shown under a fixed "00:" minutes prefix, which fits a 60-second
            // countdown: 45300 ms gives 45, shown as "00:45".
            binding.remainingTime.setText(String.format(Locale.US, "00:%02d", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            binding.remainingTime.setVisibility(View.GONE);
            binding.remainingTimeTip.setVisibility(View.GONE);
            // Makes the resend button clickable and visible again; onTick kept it hidden while the
            // countdown ran.
            binding.btnRepeatSend.setClickable(true);
            binding.btnRepeatSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks from updating views after the activity is gone.
        clearTimer();
    }

    private void clearTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }
}
