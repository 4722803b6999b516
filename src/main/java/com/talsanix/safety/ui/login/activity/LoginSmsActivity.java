/*
 * Signs a user in with a phone number and an SMS code, reusing the password-login layout with its
 * password and forgot-password controls hidden. The get-code button checks the phone and the
 * agreement box, then requests a code. On success it starts a 60-second countdown that locks the
 * button. The reply also supplies the deviceId that the later login request sends back. Login
 * checks the fields, clears any stored token and posts a JSON body. On success it saves the
 * session and opens the main screen; a failure with code 1120 goes to SetPasswordActivity instead.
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
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityLoginBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.Html2Activity;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class LoginSmsActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Created in initData, then cancelled and set to null in onDestroy, which is why callers
     * null-check it before starting it.
     */
    private MyCountDownTimer downTimer;
    private Gson mGson = new Gson();
    /**
     * Sent with the login request and passed to SetPasswordActivity. It stays "app" until a
     * successful code request replaces it with the server's value.
     */
    private String deviceId = "app";

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Hides the title bar and every password-only control of the shared login layout, leaving
        // the phone, code and agreement controls.
        binding.titleBar.titleLayout.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.passwordLine.setVisibility(View.GONE);
        binding.btnCodeLogin.setVisibility(View.GONE);
        binding.btnForget.setVisibility(View.GONE);
    }

    /**
     * 绑定事件监听器
     */
    @Override
    protected void initListener() {
        // The login button is enabled only while both the phone and the code fields hold text.
        // Each watcher tests its own field as typed and the other field after trimming.
        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the phone field has text.
                binding.btnAccountDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(binding.verificationCode.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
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
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(binding.phoneNum.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }
        });
        binding.btnAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneNum.setText("");
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.jumpActivity(LoginSmsActivity.this);
            }
        });
        // Clearing the code field first also disables login through the code watcher, until a new
        // code is typed.
        binding.getVerfyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.verificationCode.setText("");
                getSmsCode();
            }
        });
        binding.btnPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen instead of opening a new one, returning to whatever lies
                // beneath it in the back stack.
                finish();
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the skin colour alongside the login request. Login does not wait for it,
                // and a failure there is only logged.
                getSkinColor();
                smsCodeLogin();
            }
        });
        binding.services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Html2Activity.jumpActivity(LoginSmsActivity.this,
                        "https://exam.example/examAPP/#/pages/protocol/service", true, "服务协议");
            }
        });
        binding.privates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Html2Activity.jumpActivity(LoginSmsActivity.this,
                        "https://exam.example/examAPP/#/pages/protocol/privacy", true, "隐私政策");
            }
        });
    }

    /**
     * 填充数据
     */
    @Override
    protected void initData() {
        // 60 seconds in total with one tick per second. l / 1000 truncates, so 59,980 ms left
        // shows as "59S".
        downTimer = new MyCountDownTimer(60000, 1000);
    }

    /**
     * Receives the login_success event that SetNicknameActivity posts after registering, and
     * closes this screen.
     */
    @Subscriber(tag = "login_success")
    void loginRefresh(String msg) {
        finish();
    }

    /**
     * Greys out and locks the get-code button while showing the seconds left, then restores it in
     * blue with resend text.
     */
    private class MyCountDownTimer extends CountDownTimer {

        // 参数依次为总时长,和计时的时间间隔
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Locking is applied again on every tick; onFinish is the only place that makes the
            // button clickable again.
            binding.getVerfyCode.setClickable(false);
            binding.getVerfyCode.setTextColor(Color.parseColor("#DBDBDB"));
            binding.getVerfyCode.setText(l / 1000 + "S");
        }

        @Override
        public void onFinish() {
            binding.getVerfyCode.setClickable(true);
            binding.getVerfyCode.setTextColor(Color.parseColor("#1D4798"));
            binding.getVerfyCode.setText("重新发送  ");
        }
    }

    /**
     * Checks run in order: empty phone, then phone format, then the agreement checkbox. The first
     * one that fails shows a message and no request is made.
     */
    private void getSmsCode() {
        String phone = binding.phoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号！");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            showMsg("请输入正确的手机号！");
            return;
        }
        if (!binding.select.isChecked()) {
            showMsg("请先阅读并同意协议后可进行下一步");
            return;
        }
        // The dialog is dismissed in both the success and the error callbacks.
        loadingDialog.show();
        HttpHelper.getApi().smsCodeApi(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void accept(BaseResponse<SmsCodeBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            SmsCodeBean data = response.getData();
                            // Keeps the server's deviceId for smsCodeLogin and for the
                            // SetPasswordActivity hand-off.
                            deviceId = data.getDeviceId();
                            showMsg("验证码发送成功！");
                            if (downTimer != null) {
                                downTimer.start();
                            }
                        } else {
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

    /**
     * 验证码登录
     */
    private void smsCodeLogin() {
        // Applies the same phone checks as getSmsCode plus a non-empty code. The agreement
        // checkbox is not checked again here.
        String phoneStr = binding.phoneNum.getText().toString();
        String verificationCode = binding.verificationCode.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            showMsg("请输入手机号！");
            return;
        }
        if (!StringUtil.isMobile(phoneStr)) {
            showMsg("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showMsg("请输入验证码!");
            return;
        }
        // The token is removed before the request and written only on success, so a failed login
        // leaves no token from an earlier session.
        getStorage().removeValueForKey("token");
        Map<String, String> smsMap = new HashMap<>();
        smsMap.put("smsCode", verificationCode);
        smsMap.put("username", phoneStr);
        smsMap.put("clientId", "YOUR_CLIENT_ID");
        smsMap.put("clientSecret", "YOUR_CLIENT_SECRET");
        smsMap.put("deviceId", deviceId);
        // Gson turns the map into a flat JSON object whose values are all strings.
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json"), mGson.toJson(smsMap));
        loadingDialog.show();
        HttpHelper.getApi().loginSmsApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<LoginBean>>() {
                    @Override
                    public void accept(BaseResponse<LoginBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            LoginBean data = response.getData();
                            // Saves the user type, platform, access token and tenant user id, then
                            // flags the session as logged in before opening MainActivity and
                            // closing this screen.
                            getStorage().putString("userType", data.getUserVo().getUserType());
                            getStorage().putString("platform", data.getUserVo().getPlatform());
                            getStorage().putString("token", data.getAccessToken());
                            getStorage().putString("user_id", data.getTenantUserId());
                            getStorage().putBoolean(Constant.IS_LOGIN, true);
                            MainActivity.jumpActivity(LoginSmsActivity.this);
                            finish();
                        } else {
                            // A failure code of 1120 opens SetPasswordActivity with the phone and
                            // deviceId instead of showing a message. Any other failure shows the
                            // server's text.
                            if (response.getCode() == 1120) {
                                SetPasswordActivity.jumpActivity(LoginSmsActivity.this, phoneStr, deviceId);
                            } else {
                                showMsg(response.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors are only logged and reported with a fixed message; no
                        // retry is made.
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Only a successful response writes its integer into the static Constant.SKIN_COLOR; otherwise
     * the previous value stays.
     */
    private void getSkinColor() {
        HttpHelper.getApi().getSkinColorApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Integer>>() {
                    @Override
                    public void accept(BaseResponse<Integer> response) throws Exception {
                        if (response.isSuccess()) {
                            Constant.SKIN_COLOR = response.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the binding after the screen is
        // destroyed.
        clearTimer();
    }

    private void clearTimer() {
        if (null != downTimer) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * Launcher that starts this screen with no extras.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, LoginSmsActivity.class));
    }

    /**
     * Returns true so the base activity's event-bus handling applies to this screen and
     * loginRefresh can receive login_success.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }
}
