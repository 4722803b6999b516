/*
 * Shows the outcome of a face verification step, chosen by a boolean passed in the launch intent.
 * On success it marks the shared user detail bean with setMaterial(true) and posts the
 * "Identity_success" EventBus tag, either when the back icon is tapped or on its own after four
 * seconds. On failure, back posts "Identity_back" and the retry button restarts the flow at
 * IdentityAuthenticationOneActivity.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityIdentityAuthThreeBinding;

import org.simple.eventbus.EventBus;

public class IdentityAuthenticationThreeActivity extends BaseActivity<ActivityIdentityAuthThreeBinding> {

    private boolean success;

    @Override
    public void dealIntent() {
        // A launch without the "success" extra falls back to false, so it shows the failure state.
        success = getIntent().getBooleanExtra("success",false);
    }

    @Override
    public void initView() {
        binding.centerTextview.setTypeface(typeFace);
        binding.centerTextview.getPaint().setFakeBoldText(true);
        // The two branches toggle the same four views in opposite ways, so any view added to one
        // state must also be set in the other.
        if(success){
            binding.identityStateImg.setImageResource(R.mipmap.verify_success_ic);
            binding.tvState.setText("人脸认证成功!");
            binding.tvMin.setVisibility(View.VISIBLE);
            binding.tipsLayout.setVisibility(View.GONE);
            binding.btnRetry.setVisibility(View.GONE);

        }else {
            binding.identityStateImg.setImageResource(R.mipmap.verify_failed_ic);
            binding.tvState.setText("人脸认证失败!");
            binding.tvMin.setVisibility(View.GONE);
            binding.tipsLayout.setVisibility(View.VISIBLE);
            binding.btnRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user detail flag is set before the event is posted, so subscribers that read
                // userDetailBean already see the updated value.
                if(success){
                    SafetyApplication.getInstance().userDetailBean.setMaterial(true);
                    EventBus.getDefault().post("","Identity_success");
                }else {
                    EventBus.getDefault().post("","Identity_back");
                }
                  finish();
            }
        });

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 IdentityAuthenticationOneActivity.jumpActivity(IdentityAuthenticationThreeActivity.this);
                 // Finishing here keeps this result screen out of the back stack once the retry
                 // flow starts.
                 finish();
            }
        });

    }

    @Override
    protected void initData() {
        // This reads success, so it depends on dealIntent having already run; with the default
        // false, no timer is started.
        if(success){
            // new Handler() binds to the calling thread's Looper. The runnable fires after 4000 ms
            // and repeats the success steps of the back button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SafetyApplication.getInstance().userDetailBean.setMaterial(true);
                    EventBus.getDefault().post("","Identity_success");
                    finish();
                }
            },4000);
        }
    }

    /**
     * Callers launch the screen here so the "success" key always matches the one dealIntent reads.
     */
    public static void jumpActivity(Context context,boolean success){
        Intent intent = new Intent(context,IdentityAuthenticationThreeActivity.class);
        intent.putExtra("success",success);
        context.startActivity(intent);
    }

}
