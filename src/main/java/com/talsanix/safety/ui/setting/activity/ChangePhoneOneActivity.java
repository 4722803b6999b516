/*
 * First step of the phone change: the user re-enters the original phone number, which the server
 * checks before the flow moves on. The text watcher enables "next" only for an 11-character entry.
 * The click handler then checks the format locally before calling checkPhone. checkPhone shows a
 * loading dialog for the duration of the request and opens ChangePhoneTwoActivity only when the
 * server confirms the number. This screen closes itself on either the "phone_completed" or the
 * "back_home" event posted at the end of the flow.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.databinding.ActivityChangePhoneOneBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.Subscriber;

//第一步：校验手机号
public class ChangePhoneOneActivity extends BaseActivity<ActivityChangePhoneOneBinding> {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("请输入原手机号码");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is hidden while the field is empty, and "next" is enabled only
                // at exactly 11 characters, so 10 or 12 digits keep it disabled.
                binding.btnDeletePhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = binding.phoneNum.getText().toString();
                // These checks repeat on click because length alone does not prove a valid mobile
                // number; an 11-character entry can still fail isMobile and never reaches the
                // server.
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号！");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showMsg("请输入正确的手机号！");
                    return;
                }
                checkPhone(phone);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Subscriber(tag = "phone_completed")
    void refreshData(String state) {
        // When the flow finishes through the back arrow on the last step, this step closes too, so
        // the user returns to the phone overview and not here.
        finish();
    }

    @Subscriber(tag = "back_home")
    void refreshData2(String state) {
        finish();
    }

    public void checkPhone(String phone) {
        HttpHelper.getApi().checkPhoneApi(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadingDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadingDialog.dismiss();
                    }
                })
                .as(RxLife.as(this))//感知生命周期
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> baseResponse) throws Exception {
                        // Moving on needs both a successful response and a data value of true; a
                        // successful response whose data is false is handled like a failure.
                        if (baseResponse.isSuccess() && baseResponse.getData()) {
                            //跳转第二步
                            ChangePhoneTwoActivity.jumpActivity(ChangePhoneOneActivity.this);
                        } else {
                            // A response flagged as not-logged-in also opens the login prompt; the
                            // server message is shown in every non-passing case.
                            if (baseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Any thrown error, not only a timeout, shows the "network timed out,
                        // please try again later" message.
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }


    public static void jumpActivity(Context mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, ChangePhoneOneActivity.class));
    }

}
