/*
 * Collects the new password for the password-change flow, sends it to the server and, on success,
 * opens ChangePwdFourActivity. A text watcher enables the next button only once the field holds at
 * least six characters, and an eye toggle switches the field between masked and plain text. The
 * password is sent as a JSON body with a single "password" field. Because openEventBus returns
 * true, the two subscriber methods are active, and a post with either tag closes this screen so
 * the whole flow can unwind at once.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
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
import com.talsanix.safety.databinding.ActivitySetNewPasswordBinding;
import com.talsanix.safety.network.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class ChangePwdThreeActivity extends BaseActivity<ActivitySetNewPasswordBinding> {

    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();//防止json对字符进行转译

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("请设置密码");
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

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye toggle only appears while there is something to reveal, so clearing the
                // field also hides it.
                binding.showPsd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // A length above 5 means at least six characters: "abc12" keeps the button
                // disabled and "abc123" enables it.
                if (!TextUtils.isEmpty(s) && s.length() > 5) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.showPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle view's selected state records whether the password is currently shown
                // in plain text, and each tap flips it.
                if (v.isSelected()) {
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏为密码类型
                    v.setSelected(false);
                } else {
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示为普通文本类型
                    v.setSelected(true);
                }
                //将光标移至文字末尾
                binding.password.setSelection(binding.password.getText().length());
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.password.getText().toString();
                // This is a fallback for an empty field at click time; normally the watcher keeps
                // the button disabled below six characters.
                if (TextUtils.isEmpty(password)) {
                    showMsg("请输入新密码！");
                    return;
                }
                changePassword(password);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The String payload is ignored, so any post with this tag finishes the screen.
     */
    @Subscriber(tag = "password_completed")
    void refreshData(String limit) {
        finish();
    }

    @Subscriber(tag = "back_home")
    void backHome(String limit) {
        finish();
    }

    /**
     * No extras are passed; the request in changePassword uses only the text typed on this screen.
     */
    public static void jumpActivity(Context act) {
        act.startActivity(new Intent(act, ChangePwdThreeActivity.class));
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private void changePassword(String password) {
        // A fixed suffix is appended to the raw password before encoding. NO_WRAP keeps the Base64
        // output on one line with no trailing newline, so the JSON value is a single token. For
        // example, "abc123" plus the suffix is turned into bytes, encoded, and stored under
        // "password".
        String pwdEnd = password + "emd5akAxMjM";
        HashMap<String, String> registerEntity = new HashMap();
        registerEntity.put("password", Base64.encodeToString(pwdEnd.getBytes(), Base64.NO_WRAP));
        MediaType loginType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(loginType, mGson.toJson(registerEntity));
        // The dialog is shown before the request and dismissed in both the success and the error
        // consumer, so every outcome closes it.
        loadingDialog.show();
        // The request runs on the IO scheduler and its result arrives on the main thread.
        // RxLife.as(this) ties the subscription to this activity's lifecycle, so callbacks are not
        // delivered after it is destroyed.
        HttpHelper.getApi().updatePasswordApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            ChangePwdFourActivity.jumpActivity(ChangePwdThreeActivity.this);
                        } else {
                            // When the session is no longer logged in, the login dialog is shown
                            // and the server message still appears.
                            if (bean.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every kind of failure, not only a timeout, ends up here and shows the
                        // same timeout message.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });

    }

}
