/*
 * Edits either the nickname or the phone number, chosen by the "type" extra: 1 selects phone mode
 * and any other value selects nickname mode. dealIntent reads the mode and both current values,
 * and initView and initListener then show and wire only that mode's field, watcher and clear
 * button, so dealIntent must run before them. The complete button validates the trimmed input and
 * calls changeNickName. That method posts to one of two endpoints and, on success, returns all
 * three values to the caller as extras before finishing.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.databinding.ActivitySetNicknameAndPhoneBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置昵称和绑定手机号
 */
public class SetNicknameAndPhoneActivity extends BaseActivity<ActivitySetNicknameAndPhoneBinding> {

    /**
     * Mode flag read from the intent; 1 means phone, and any other value, including the default 0,
     * means nickname.
     */
    private int mType = 0;
    private String mNickName;
    private String mPhoneNum;

    @Override
    public void dealIntent() {
        mType = getIntent().getIntExtra("type", 0);
        mNickName = getIntent().getStringExtra("nick");
        mPhoneNum = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.rightTextview.setVisibility(View.GONE);
        binding.btnComplete.setVisibility(View.VISIBLE);
        // The active mode's initial value must be non-null, because its length is read to place
        // the cursor after the existing text.
        if (mType == 1) {
            binding.nicknameLayout.setVisibility(View.GONE);
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.leftTextview.setVisibility(View.VISIBLE);
            binding.leftTextview.setText("手机号");
            binding.phoneNum.setText(mPhoneNum);
            binding.phoneNum.setSelection(mPhoneNum.length());
        } else {
            binding.nicknameLayout.setVisibility(View.VISIBLE);
            binding.phoneLayout.setVisibility(View.GONE);
            binding.nickname.setText(mNickName);
            binding.leftTextview.setVisibility(View.VISIBLE);
            binding.leftTextview.setText("昵称");
            binding.nickname.setSelection(mNickName.length());
        }
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the active mode's field gets a watcher and a clear handler; the hidden field's
        // clear button is never wired.
        if (mType == 1) {
            binding.phoneNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        binding.btnDeleteTwo.setVisibility(View.VISIBLE);
                        // Complete is enabled only at exactly 11 characters: "1380013800" (10
                        // characters) keeps it disabled, and typing one more digit enables it. The
                        // number format is checked later, on click.
                        if (s.length() == 11) {
                            binding.btnComplete.setEnabled(true);
                        } else {
                            binding.btnComplete.setEnabled(false);
                        }
                    } else {
                        binding.btnComplete.setEnabled(false);
                        binding.btnDeleteTwo.setVisibility(View.GONE);
                    }
                }
            });
            binding.btnDeleteTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged with an empty value, which disables
                    // complete and hides this button.
                    binding.phoneNum.setText("");
                }
            });
        } else {
            binding.nickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text, even only spaces, enables complete here; the click
                    // handler then trims the text and rejects a blank result.
                    if (!TextUtils.isEmpty(s)) {
                        binding.btnComplete.setEnabled(true);
                        binding.btnDeleteOne.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnComplete.setEnabled(false);
                        binding.btnDeleteOne.setVisibility(View.GONE);
                    }
                }
            });
            binding.btnDeleteOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.nickname.setText("");
                }
            });
        }
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    // Re-reads and trims the field into mPhoneNum, so the value sent and returned
                    // is the edited one rather than the original extra.
                    mPhoneNum = binding.phoneNum.getText().toString().trim();
                    if (TextUtils.isEmpty(mPhoneNum)) {
                        showMsg("请输入手机号！");
                        return;
                    }
                    // StringUtil.isMobile decides the format after the length gate; a false result
                    // stops before any request is made.
                    if (!StringUtil.isMobile(mPhoneNum)) {
                        showMsg("请输入正确的手机号！");
                        return;
                    }
                } else {
                    mNickName = binding.nickname.getText().toString().trim();
                    if (TextUtils.isEmpty(mNickName)) {
                        showMsg("请输入昵称！");
                        return;
                    }
                }

                // Both modes reach changeNickName after validation; it sends the field of the mode.
                changeNickName();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends mPhoneNum in phone mode and mNickName otherwise to the server. On success it returns
     * type, nick and phone to the caller and closes.
     */
    private void changeNickName() {
        // The loading dialog is dismissed in both the success and error consumers, so every path
        // out of the request closes it. Phone mode sends a JSON body built by Gson from a
        // single-entry map, such as {"phone":"13800138000"}, while nickname mode passes the name
        // directly to changeNickNameApi.
        loadingDialog.show();
        (mType == 1 ? HttpHelper.getApi().updatePhoneApi(RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(Collections.singletonMap("phone", mPhoneNum))))
                : HttpHelper.getApi().changeNickNameApi(mNickName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            Intent intent = new Intent();
                            // The field not edited in this mode still holds the value passed in by
                            // the caller, so the result always carries both nick and phone.
                            intent.putExtra("type", mType);
                            intent.putExtra("nick", mNickName);
                            intent.putExtra("phone", mPhoneNum);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            if (objectBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            // The server message is shown even after the login dialog opens for a
                            // not-logged-in response.
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        // Any error from the request is logged and shown as a timeout message; the
                        // screen stays open so the user can try again.
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    public static void jumpActivity(Activity activity, int type, String nickName, String phoneNum) {
        Intent intent = new Intent(activity, SetNicknameAndPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nick", nickName);
        intent.putExtra("phone", phoneNum);
        // Request code 1001 marks this screen's result; the caller reads type, nick and phone from
        // the returned intent.
        activity.startActivityForResult(intent, 1001);
    }
}
