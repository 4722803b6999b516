/*
 * First step of real-name identity verification. It collects a name and an ID number and enables
 * the next button only while both are filled in. It then posts them as JSON "name" and "cardNo"
 * and, on success, opens IdentityAuthenticationTwoActivity with the same two values. The fields
 * userName and idNumber carry the trimmed input from checkRealName to the success callback. Posts
 * tagged "Identity_success" or "Identity_back" close the screen so the flow can unwind. No loading
 * dialog is shown during the request.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.databinding.ActivityIdentityAuthOneBinding;
import com.talsanix.safety.network.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 实名认证
 */
public class IdentityAuthenticationOneActivity extends BaseActivity<ActivityIdentityAuthOneBinding> {

    private Gson mGson = new Gson();
    /**
     * Set in checkRealName and read in its success callback; they hold the trimmed text, not the
     * raw field contents.
     */
    private String userName,idNumber;

    @Override
    public void initView() {
        binding.titleBar.centerTextview.setVisibility(View.VISIBLE);
        binding.titleBar.centerTextview.setText("身份认证");
        binding.titleBar.centerTextview.setTypeface(typeFace);
        binding.titleBar.centerTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher tests its own text untrimmed and the other field trimmed. So a name
                // of only spaces still enables the button, and checkRealName then trims it to
                // empty and shows "请输入姓名".
                if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.credentialsNum.getText().toString().trim())){
                    binding.btnNext.setEnabled(true);
                }else{
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.credentialsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the name watcher with the roles swapped, so the button state
                // follows whichever field changed last.
                if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.userName.getText().toString().trim())){
                    binding.btnNext.setEnabled(true);
                }else{
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRealName();
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Both handlers ignore the payload and simply finish, so either tag closes this screen.
     */
    @Subscriber(tag = "Identity_success")
    void refreshData(String limit) {
        finish();
    }

    @Subscriber(tag = "Identity_back")
    void backFirst(String limit) {
        finish();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Trims and checks both fields again before the request, since the watchers pass input made
     * only of spaces.
     */
    public void checkRealName(){
        userName = binding.userName.getText().toString().trim();
        idNumber = binding.credentialsNum.getText().toString().trim();
        if(TextUtils.isEmpty(userName)){
            showMsg("请输入姓名");
            return;
        }

        if(TextUtils.isEmpty(idNumber)){
            showMsg("请输入证件号码");
            return;
        }

        HashMap<String, String> entity = new HashMap();
        entity.put("name", userName);
        entity.put("cardNo", idNumber);
        MediaType loginType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(loginType, mGson.toJson(entity));
        // The request runs on the IO scheduler and its result arrives on the main thread. The
        // subscription is bound to this activity's lifecycle through RxLife.
        HttpHelper.getApi().checkRealNameApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bean) throws Exception {
                        if (bean.isSuccess()) {
                            IdentityAuthenticationTwoActivity.jumpActivity(IdentityAuthenticationOneActivity.this,userName,idNumber);
                        } else {
                            // An expired login shows the login dialog, and the server message is
                            // shown as well.
                            if (bean.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure is logged and shows one generic connection message.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * No extras are needed; the user enters all the data on this screen.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, IdentityAuthenticationOneActivity.class));
    }
}
