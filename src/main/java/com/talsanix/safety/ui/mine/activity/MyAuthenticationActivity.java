/*
 * Displays the user's real-name verification record (name, ID card number and creation time) and
 * offers a button to start verification again. getMaterial requests the record on every resume, so
 * coming back from the re-verification flow refreshes the fields. The request runs on the io
 * scheduler, posts back on the main thread and is bound to the activity lifecycle through RxLife.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.UserMaterialBean;
import com.talsanix.safety.databinding.ActivityMyAuthenticationBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyAuthenticationActivity extends BaseActivity<ActivityMyAuthenticationBinding> {

    /**
     * Empty because the record is loaded in onResume instead.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        binding.titleBar.rightTextview.setVisibility(View.GONE);
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("个人实名认证");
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

        //重新认证
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first verification step without finishing this screen, so going back
                // returns here and onResume reloads the record.
                IdentityAuthenticationOneActivity.jumpActivity(MyAuthenticationActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up a record changed by the verification flow.
        getMaterial();
    }

    private void getMaterial() {
        HttpHelper.getApi().getUserMaterialApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this ))
                .subscribe(new Consumer<BaseResponse<UserMaterialBean>>() {
                    @Override
                    public void accept(BaseResponse<UserMaterialBean> response) throws Exception {
                        if (response.isSuccess()){
                            // A successful response with null data leaves the text already shown
                            // unchanged.
                            if (response.getData() != null){
                                UserMaterialBean d = response.getData();
                                binding.userName.setText(d.getName());
                                binding.cardNo.setText(d.getIdCard());
                                binding.verifiedTime.setText(d.getCreateTime());
                            }

                        }else {
                            // When the user is not logged in, this shows the login dialog and also
                            // the server message.
                            if (response.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }


    /**
     * Needs only a Context and passes no extras.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context,MyAuthenticationActivity.class));
    }
}
