/*
 * Runs the face step of identity verification. The name and ID number come from intent extras, and
 * camera permission is first requested from initData. A tap on the preview is steered by two
 * flags: with no permission it asks again, with an open camera it captures a JPEG, and with a
 * granted but unopened camera it posts the check without a photo. identityAuth puts the fields in
 * a JSON body and posts it. A verdict opens step three with true or false and finishes this
 * screen; a login failure keeps the screen open.
 */
package com.talsanix.safety.ui.setting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.databinding.ActivityIdentityAuthTwoBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.widget.Camera2TextureView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 人脸认证: the second step of identity verification. The front camera shows in the texture view;
 * a tap on it takes the photo, which is sent with the name and ID number of step one to the face
 * check. The outcome goes to step three. With no camera on the device the tap sends the check
 * without a photo.
 */
public class IdentityAuthenticationTwoActivity extends BaseActivity<ActivityIdentityAuthTwoBinding> {

    private Gson mGson = new Gson();
    private String userName, idNumber;
    /**
     * Set true only in onGranted, when every requested permission came through, and never cleared;
     * it gates both the tap and the reopen in onResume.
     */
    private boolean cameraGranted;
    /**
     * What the last openCamera() returned: false means no camera, so a tap sends no photo.
     */
    private boolean cameraOpened;

    @Override
    public void dealIntent() {
        // These keys must match the ones jumpActivity writes.
        userName = getIntent().getStringExtra("name");
        idNumber = getIntent().getStringExtra("idNo");
    }

    @Override
    public void initView() {
        binding.centerTextview.setVisibility(View.VISIBLE);
        binding.centerTextview.setText("人脸认证");
        binding.centerTextview.setTypeface(typeFace);
        binding.centerTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asking again on the tap lets a user who denied at start grant later without
                // leaving the screen.
                if (!cameraGranted) {
                    requestCamera();
                } else if (cameraOpened) {
                    takePhoto();
                } else {
                    identityAuth(null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // On grant, the callback opens the camera itself; onResume reopens it only after
        // cameraGranted is set.
        requestCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closes the camera, so it opens again on coming back.
        if (cameraGranted) {
            // Reassigned each time, so a failed reopen turns later taps into a check without a
            // photo.
            cameraOpened = binding.textureView.openCamera();
        }
    }

    @Override
    protected void onPause() {
        // onDestroy calls closeCamera again after this, so a second close on an already closed
        // camera has to be harmless.
        binding.textureView.closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.textureView.closeCamera();
        super.onDestroy();
    }

    private void requestCamera() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted; with just CAMERA
                        // asked, that leaves both flags unchanged.
                        if (all) {
                            cameraGranted = true;
                            cameraOpened = binding.textureView.openCamera();
                            showMsg("请正对屏幕，点击画面拍照");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will not show the prompt again, so the message
                        // points to settings; a plain denial shows nothing, and the next tap asks
                        // again.
                        if (never) {
                            showMsg("你已拒绝相关权限，请手动到设置页打开");
                        }
                    }
                });
    }

    private void takePhoto() {
        // The dialog stays up from the tap until the check answers, so a second tap can't start
        // another capture.
        loadingDialog.show();
        binding.textureView.takePicture(new Camera2TextureView.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                // The captured frame is shown in testPhoto while the check runs.
                Glide.with(IdentityAuthenticationTwoActivity.this).load(jpeg).into(binding.testPhoto);
                identityAuth(jpeg);
            }

            @Override
            public void onError(String message) {
                // Only a capture failure closes the dialog here; after a capture, the server's
                // answer in identityAuth closes it.
                loadingDialog.dismiss();
                showMsg(message);
            }
        });
    }

    /**
     * Sends the step-one name and number, and the photo as Base64 in "faceImage" when there is one.
     */
    private void identityAuth(byte[] jpeg) {
        HashMap<String, String> entity = new HashMap();
        entity.put("name", userName);
        entity.put("cardNo", idNumber);
        if (jpeg != null) {
            // NO_WRAP keeps the Base64 on one line, with no newline inside the JSON string.
            entity.put("faceImage", Base64.encodeToString(jpeg, Base64.NO_WRAP));
        }
        MediaType loginType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(loginType, mGson.toJson(entity));
        // When called from takePhoto the dialog is already up, so this show only matters for the
        // photo-less path.
        loadingDialog.show();
        HttpHelper.getApi().identityAuthApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> bean) throws Exception {
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            // Step three marks the user verified and posts "Identity_success".
                            IdentityAuthenticationThreeActivity.jumpActivity(IdentityAuthenticationTwoActivity.this, true);
                            finish();
                        } else if (bean.noLogin()) {
                            noLoginDialog.show();
                            showMsg(bean.getMsg());
                        } else {
                            showMsg(bean.getMsg());
                            // Any other refusal still moves on, to step three with false.
                            IdentityAuthenticationThreeActivity.jumpActivity(IdentityAuthenticationTwoActivity.this, false);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        // A network failure keeps the screen open, so the tap can be retried.
                        showMsg("网络连接失败");
                    }
                });
    }

    public static void jumpActivity(Context context, String name, String idNo) {
        Intent intent = new Intent(context, IdentityAuthenticationTwoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idNo", idNo);
        context.startActivity(intent);
    }
}
