/*
 * General settings screen. It shows the total cache size reported by DataCleanManager when the
 * screen opens, opens the system permission screen, and clears the cache after a confirmation
 * dialog. The activity itself is the click listener for the back arrow and both rows, and it tells
 * them apart by view id in onClick.
 */
package com.talsanix.safety.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityGenericBinding;
import com.talsanix.safety.utils.DataCleanManager;
import com.talsanix.safety.utils.DialogManager;
import com.talsanix.safety.widget.CustomDialog;

public class GenericActivity extends BaseActivity<ActivityGenericBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("通用");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(this);
        binding.rightsManagementLayout.setOnClickListener(this);
        binding.clearCacheLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A failure while measuring the cache is only logged, and the size label keeps its layout
        // text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            binding.cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void jumpActivity(Context act) {
        act.startActivity(new Intent(act, GenericActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The ids match the three views registered in initListener; any other view falls through
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.rights_management_layout:
                SystemAuthorityActivity.jumpActivity(GenericActivity.this);
                break;
            case R.id.clear_cache_layout:
                DialogManager.showClearCacheDialog(this, "提示", "将清理本地的缓存内容是否确认清理？", "确认", "取消", new CustomDialog.DialogListener() {
                    @Override
                    public void onSelect() {
                        DataCleanManager.clearAllCache(GenericActivity.this);
                        // The label is set to a literal "0k" rather than measured again after
                        // clearing.
                        binding.cacheSize.setText("0k");
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;

            default:
                break;
        }
    }
}
