/*
 * First step of changing the login password: the user confirms the phone number bound to the
 * account. It reuses the change-phone layout. A watcher shows the delete icon when there is text
 * and enables Next at exactly 11 characters. Next validates the number and calls checkPhone, which
 * asks checkPhoneApi whether the number matches and, if the answer is true, opens
 * ChangePwdTwoActivity with it. The screen finishes on the "password_completed" and "back_home"
 * event-bus tags.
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

/**
 * 更换登录密码第一步
 */
public class ChangePwdOneActivity extends BaseActivity<ActivityChangePhoneOneBinding> {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("更换登录密码");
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

            // Only the length is checked here: 10 or 12 characters leave Next disabled, and the
            // format is checked later on click.
            @Override
            public void afterTextChanged(Editable editable) {
                //文本框内容为空则不显示删除图标，不为空则显示图标
                binding.btnDeletePhone.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                //手机号是11位时，下一步按钮才可点击
                if (!TextUtils.isEmpty(editable) && editable.length() == 11) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.btnDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this icon and disables Next.
                binding.phoneNum.setText("");
            }
        });

        //下一步
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check gets its own message before the StringUtil.isMobile format
                // check; only a valid number reaches checkPhone.
                String phoneNum = binding.phoneNum.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    showMsg("请输入手机号！");
                } else if (!StringUtil.isMobile(phoneNum)) {
                    showMsg("请输入正确的手机号！");
                } else {
                    checkPhone(phoneNum);
                }
            }
        });
    }

    /**
     * Posted by ChangePwdFourActivity so this screen closes once the password flow ends.
     */
    @Subscriber(tag = "password_completed")
    void refreshData(String msg){
        finish();
    }

    @Subscriber(tag = "back_home")
    void backHome(String msg){
        finish();
    }

    @Override
    protected void initData() {

    }

    /**
     * doOnSubscribe shows the dialog when the request starts and doFinally dismisses it after
     * success, error or disposal, so the consumers below do not dismiss it themselves.
     */
    public void checkPhone(String phone) {
        HttpHelper.getApi()
                .checkPhoneApi(phone)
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
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> bean) throws Exception {
                        // Both a successful response and a data value of true are needed to move
                        // on; a success with false falls through to the message branch.
                        if (bean.isSuccess() && bean.getData()) {
                            //是该账号的手机号，跳入第二步更换密码
                            ChangePwdTwoActivity.jumpActivity(ChangePwdOneActivity.this, phone);
                        } else {
                            // A not-logged-in response shows the login dialog in addition to the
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
                        // The dialog is already handled by doFinally, so only the error message is
                        // shown here.
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, ChangePwdOneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean openEventBus(){
        // Returning true lets the two @Subscriber methods receive posted events.
        return true;
    }

}
