/*
 * Last registration step: reads the phone, password and deviceId from the launching intent and
 * asks for a nickname on the set-password layout with its password fields hidden. On Next it
 * fetches the skin colour and posts the phone, encoded password, nickname and deviceId as JSON. On
 * success it saves the session the same way as SMS login and opens the main screen. It then posts
 * login_success so that the earlier login and registration screens close themselves.
 */
package com.talsanix.safety.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivitySetPasswordBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class SetNicknameActivity extends BaseActivity<ActivitySetPasswordBinding> {

    /**
     * phoneNum and password come from the intent; nickName is read again on every Next click.
     */
    private String phoneNum, password, nickName;
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Overwritten in dealIntent by the "deviceId" extra.
     */
    private String deviceId = "app";

    @Override
    public void dealIntent() {
        // The extra keys match those written in jumpActivity.
        phoneNum = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    public void initView() {
        // Adapts the set-password layout: hides the password inputs and changes the title and
        // button text, so only the nickname field is used.
        binding.passwordLayout.setVisibility(View.GONE);
        binding.pageName.setText("请输入昵称");
        binding.btnNext.setText("进入");
        showSoftInputView(binding.pageName);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, spaces included, enables Next. The click handler trims it and rejects
                // a blank nickname.
                if (!TextUtils.isEmpty(s)) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickName = binding.nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    showMsg("请输入昵称");
                    return;
                }
                // The skin-colour request runs alongside registration and is not awaited.
                getSkinColor();
                registerUser();
            }
        });
    }

    private void registerUser() {
        // The token is removed before the request and written only on success.
        getStorage().removeValueForKey("token");
        // A fixed suffix is appended to the password before Base64 encoding. NO_WRAP keeps the
        // result on one line with no newline, and getBytes uses the platform charset, which is
        // UTF-8 on Android.
        String pwd = password + "emd5akAxMjM";
        Map<String, String> registerMap = new HashMap<>();
        registerMap.put("deviceId", deviceId);
        registerMap.put("phone", phoneNum);
        registerMap.put("password", Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP));
        registerMap.put("nickName", nickName);
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json"), mGson.toJson(registerMap));
        loadingDialog.show();
        HttpHelper.getApi().registerApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<LoginBean>>() {
                    @Override
                    public void accept(BaseResponse<LoginBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            LoginBean data = response.getData();
                            // Saves the same fields as SMS login: user type, platform, access
                            // token, tenant user id and the logged-in flag.
                            getStorage().putString("userType",data.getUserVo().getUserType());
                            getStorage().putString("platform",data.getUserVo().getPlatform());
                            getStorage().putString("token", data.getAccessToken());
                            getStorage().putString("user_id", data.getTenantUserId());
                            getStorage().putBoolean(Constant.IS_LOGIN, true);
                            MainActivity.jumpActivity(SetNicknameActivity.this);
                            // Posted after the session is saved. LoginSmsActivity and
                            // RegisterActivity subscribe to this tag and finish; the empty string
                            // is only the payload.
                            EventBus.getDefault().post("", "login_success");
                            finish();
                        } else {
                            // Server-side rejections show the server's message and leave this
                            // screen open for another try.
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors dismiss the dialog and show a fixed timeout message.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    /**
     * Only a successful response writes its integer into the static Constant.SKIN_COLOR; a failure
     * is only logged.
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

    /**
     * Puts the phone, password and deviceId into extras, which dealIntent reads back under the
     * same keys.
     */
    public static void jumpActivity(Context context, String phone, String password, String deviceId) {
        Intent dialog = new Intent(context, SetNicknameActivity.class);
        dialog.putExtra("phone", phone);
        dialog.putExtra("password", password);
        dialog.putExtra("deviceId", deviceId);
        context.startActivity(dialog);
    }

    @Override
    protected void initData() {

    }
}
