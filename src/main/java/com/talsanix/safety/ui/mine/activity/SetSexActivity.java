/*
 * Lets the user pick a gender and saves it as soon as a row is tapped. initData marks the row
 * matching the "sex" extra. Each row's click moves the selected state, stores a label and a
 * numeric code, and calls changeSex. changeSex sends the code and, on success, returns the label
 * to the caller before finishing.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.databinding.ActivitySetSexBinding;
import com.talsanix.safety.network.HttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置性别
 */
public class SetSexActivity extends BaseActivity<ActivitySetSexBinding> {

    private String mSexStr;
    /**
     * Numeric code sent to the server: 0 for "男", 1 for "女", 2 for "未知".
     */
    private int mSex;

    @Override
    public void initView() {
        binding.rightTextview.setVisibility(View.GONE);
        // The complete button is hidden, so its click handler below runs only if the button is
        // made visible; tapping a row saves directly.
        binding.btnComplete.setVisibility(View.GONE);
        binding.leftTextview.setText("性别");
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row selects itself, clears the other two indicators and saves at once, with no
        // confirm step.
        binding.unknownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.unknownChk.setSelected(true);
                binding.maleChk.setSelected(false);
                binding.femaleChk.setSelected(false);
                mSexStr = "未知";
                mSex = 2;
                changeSex();
            }
        });
        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.unknownChk.setSelected(false);
                binding.maleChk.setSelected(true);
                binding.femaleChk.setSelected(false);
                mSexStr = "男";
                mSex = 0;
                changeSex();
            }
        });
        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.unknownChk.setSelected(false);
                binding.maleChk.setSelected(false);
                binding.femaleChk.setSelected(true);
                mSexStr = "女";
                mSex = 1;
                changeSex();
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSex();
            }
        });
    }

    @Override
    protected void initData() {
        mSexStr = getIntent().getStringExtra("sex");
        // Only the exact labels "男" and "女" are matched. Anything else, including a missing extra,
        // marks unknown and sets code 2, while mSexStr keeps the value received.
        if ("男".equals(mSexStr)) {
            binding.unknownChk.setSelected(false);
            binding.maleChk.setSelected(true);
            binding.femaleChk.setSelected(false);
            mSex = 0;
        } else if ("女".equals(mSexStr)) {
            binding.unknownChk.setSelected(false);
            binding.maleChk.setSelected(false);
            binding.femaleChk.setSelected(true);
            mSex = 1;
        } else {
            binding.unknownChk.setSelected(true);
            binding.maleChk.setSelected(false);
            binding.femaleChk.setSelected(false);
            mSex = 2;
        }
    }

    private void changeSex() {
        loadingDialog.show();
        // The code is sent as a string, so male goes to the server as "0".
        HttpHelper.getApi().changeSexApi(mSex + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            Intent intent = new Intent();
                            // The caller gets back the text label, not the numeric code.
                            intent.putExtra("sex", mSexStr);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            if (objectBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the dialog closes and the screen stays open with the tapped row
                        // still marked, so the user can tap again to retry.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接超时，请稍后再试！");
                    }
                });
    }

    public static void jumpActivity(Activity activity, String sex) {
        Intent intent = new Intent(activity, SetSexActivity.class);
        intent.putExtra("sex", sex);
        // Request code 1002 identifies this screen's result in the caller.
        activity.startActivityForResult(intent, 1002);
    }
}
