/*
 * Lists the grant state of storage, camera and a third check handled by PermissionUtils, and opens
 * the matching settings screen when a row is tapped. The labels are recomputed in onResume, so
 * changes made in system settings show up when the user returns. Storage and camera share one app
 * details settings intent, while the third row delegates to PermissionUtils.gotoPermission.
 */
package com.talsanix.safety.ui.setting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivitySystemAuthorityBinding;
import com.talsanix.safety.permission.PermissionUtils;

public class SystemAuthorityActivity extends BaseActivity<ActivitySystemAuthorityBinding> implements View.OnClickListener{

    /**
     * Created in initView and used by onResume and onClick, so initView must run before either of
     * them.
     */
    private PermissionUtils mFloatPermission;

    @Override
    public void initView() {
        binding.leftTextview.setVisibility(View.VISIBLE);
        binding.leftTextview.setText("系统权限管理");
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        mFloatPermission = new PermissionUtils();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(this);
        binding.storageLayout.setOnClickListener(this);
        binding.cameraLayout.setOnClickListener(this);
        binding.floatWindowLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED. Any value
        // other than granted shows the settings label.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            binding.photoAuthority.setText("已允许");
        }else {
            binding.photoAuthority.setText("权限设置");
        }

        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            binding.cameraAuthority.setText("已允许");
        }else {
            binding.cameraAuthority.setText("权限设置");
        }

        // Unlike the two runtime permissions above, this check goes through PermissionUtils rather
        // than ActivityCompat.
        if(mFloatPermission.checkPermission(this)){
            binding.floatAuthority.setText("已允许");
        }else {
            binding.floatAuthority.setText("权限设置");
        }



    }
    public static void jumpActivity(Context context){
         context.startActivity(new Intent(context,SystemAuthorityActivity.class));
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.left_imageview:
                  finish();
                break;
            case R.id.storage_layout:
            // Storage and camera fall through to the same case, because both permissions are
            // toggled on the app's details page in system settings.
            case R.id.camera_layout:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // This launch is not wrapped in a try block, so an unresolved settings action
                // would throw here.
                startActivity(intent);
                break;
            case R.id.float_window_layout:
                mFloatPermission.gotoPermission(this);
                break;
        }
    }
}
