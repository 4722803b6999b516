/*
 * Second step of changing the account's phone number: the user enters a new number, requests an
 * SMS code for it, then submits both. Text watchers on the two fields enable Next only while both
 * are non-empty. Get code validates the number, calls smsCodeApi, keeps the deviceId the server
 * returns and starts a 60-second countdown that locks the button. Next sends deviceId, phone and
 * validCode as JSON to updatePhoneApi, and on success opens ChangePhoneThreeActivity with the
 * number. The screen closes itself when the "phone_completed" or "back_home" tags are posted on
 * the event bus.
 */
package com.talsanix.safety.ui.setting.activity;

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
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.databinding.ActivityChangePhoneTwoBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 更换手机号第二步
 */
public class ChangePhoneTwoActivity extends BaseActivity<ActivityChangePhoneTwoBinding> {

    /**
     * Created in initData and cancelled and nulled in clearTimer on destroy, so every use checks
     * it for null first.
     */
    private MyCountDownTimer downTimer;
    /**
     * Serializes the parameter map in changePhoneNo into the JSON request body.
     */
    private Gson mGson = new Gson();
    /**
     * Replaced by the deviceId from a successful smsCodeApi response and sent with updatePhoneApi,
     * which ties the submitted code to that request; until a code request succeeds it keeps its
     * initial value.
     */
    private String deviceId = "app";

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("请输入新的手机号");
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

        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each watcher checks its own field and the other one, so Next reflects whichever
            // field changed last; for example phone "13800000000" with code "  " stays disabled
            // because the code is trimmed before the check.
            @Override
            public void afterTextChanged(Editable editable) {
                //手机号文本框和验证码文本框都不为空时可点击
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(binding.verificationCode.getText().toString().trim())) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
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
                // Mirror of the phone watcher: the code must be non-empty and the trimmed phone
                // text must be non-empty.
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(binding.phoneNum.getText().toString().trim())) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        //获取验证码
        binding.getVerfyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the code watcher, so Next is disabled until the new
                // code is typed.
                binding.verificationCode.setText("");
                getSmsCode();
            }
        });

        //下一步
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhoneNo();
            }
        });

    }

    /**
     * Both subscriptions only close this screen; they depend on openEventBus returning true.
     */
    @Subscriber(tag = "phone_completed")
    void refreshData(String msg){
        finish();
    }

    @Subscriber(tag = "back_home")
    void refreshData2(String msg){
        finish();
    }

    @Override
    protected void initData() {
        // 60,000 ms total with a 1,000 ms interval, so onTick runs about once a second and
        // onFinish after about a minute.
        downTimer = new MyCountDownTimer(60 * 1000, 1 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTimer();
    }

    /**
     * Cancelling stops further onTick or onFinish calls from touching the binding after destroy;
     * nulling it makes later starts in getSmsCode a no-op.
     */
    private void clearTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, ChangePhoneTwoActivity.class);
        context.startActivity(intent);
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * CountDownTimer类里有两个参数
         *
         * @param millisInFuture    倒数总时长(毫秒)
         * @param countDownInterval 隔多久执行一次方法onTick
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //隔多久调用一次此方法
        @Override
        public void onTick(long l) {
            // The button is made unclickable on each tick; l / 1000 is integer division, so l =
            // 59,400 shows "59S".
            binding.getVerfyCode.setClickable(false);
            binding.getVerfyCode.setTextColor(Color.parseColor("#57D592"));
            binding.getVerfyCode.setText(l / 1000 + "S");
            binding.getVerfyCode.setBackgroundResource(R.drawable.green_6_cad_bg_shape);
        }

        //结束倒数时执行的方法
        @Override
        public void onFinish() {
            // Makes the button clickable again and relabels it so the user can request a new code.
            binding.getVerfyCode.setClickable(true);
            binding.getVerfyCode.setTextColor(Color.parseColor("#F8B600"));
            binding.getVerfyCode.setBackgroundResource(R.drawable.orange_6_cad_bg_shape);
            binding.getVerfyCode.setText("重新获取");
        }
    }

    //获取验证码
    private void getSmsCode() {
        // The empty check comes first so it gets its own message; only then is the format checked
        // with StringUtil.isMobile.
        String phoneStr = binding.phoneNum.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            showMsg("请输入手机号！");
            return;
        }

        if (!StringUtil.isMobile(phoneStr)) {
            showMsg("请输入正确的手机号！");
            return;
        }

        // The dialog is dismissed in both the success and the error consumer; RxLife ties the
        // subscription to this activity's lifecycle.
        loadingDialog.show();
        HttpHelper.getApi()
                .smsCodeApi(phoneStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void accept(BaseResponse<SmsCodeBean> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            // Stored for changePhoneNo; a later successful request overwrites it.
                            deviceId = bean.getData().getDeviceId();
                            showMsg("验证码发送成功！");
                            //发送按钮从60秒倒计时
                            if (downTimer != null) {
                                // The countdown starts only after the server confirms sending, so
                                // a failed request leaves the button clickable.
                                downTimer.start();
                            }
                        } else {
                            // On a failed response the server's message is shown and the timer is
                            // not started.
                            showMsg(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors land here; the dialog still has to be
                        // dismissed.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    //用户确认更改手机号
    private void changePhoneNo(){
        // Both values are read as typed, untrimmed, at the moment Next is clicked.
        String phoneStr = binding.phoneNum.getText().toString();
        String codeStr = binding.verificationCode.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("phone", phoneStr);
        params.put("validCode", codeStr);

        // The map becomes a JSON object with the keys deviceId, phone and validCode, sent as UTF-8
        // JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(params));

        loadingDialog.show();
        HttpHelper.getApi()
                .updatePhoneApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            // The number read before the request is passed on to the next step.
                            ChangePhoneThreeActivity.jumpActivity(ChangePhoneTwoActivity.this, phoneStr);

                        } else {
                            // A not-logged-in response shows the login dialog as well as the
                            // server message.
                            if (bean.noLogin()) {
                                noLoginDialog.show();
                            }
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

    @Override
    protected boolean openEventBus(){
        // Returning true lets the two @Subscriber methods receive posted events.
        return true;
    }

}
