/*
 * Collects a feedback type, text, optional contact and up to four pictures, then uploads the
 * pictures and submits everything in one request. picList is the one list shared with
 * ChoosePicAdapter: picking appends to it and deleting removes from it. Each change is followed by
 * notifyDataSetChanged and refreshAddView, so the grid and its add cell stay in step. initListener
 * uses the adapter and add cell created in initView, so it relies on initView running first.
 * Submission validates on the main thread, runs the uploads and the API call on the io scheduler,
 * and handles the reply on the main thread.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.FeedbackParam;
import com.talsanix.safety.bean.ImageBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityFeedbackBinding;
import com.talsanix.safety.databinding.ChoosePicAddItemBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.mine.adapter.ChoosePicAdapter;
import com.talsanix.safety.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉与反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * 客服电话
     */
    private static final String SERVICE_PHONE = "400-800-1234";
    /**
     * At most this many pictures go with one feedback. The add cell is hidden once they are chosen.
     */
    private static final int MAX_PIC = 4;

    /**
     * Shared with choosePicAdapter by reference; every change here must be followed by a notify
     * call for the grid to show it.
     */
    private List<ImageBean> picList = new ArrayList<>();
    private ChoosePicAdapter choosePicAdapter;
    /**
     * The add cell is kept in a field so it can be attached as a footer again after being removed.
     */
    private View addView;

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        // Four columns, the same number as MAX_PIC.
        binding.rlvUpload.setLayoutManager(new GridLayoutManager(this, 4));
        choosePicAdapter = new ChoosePicAdapter(picList);
        binding.rlvUpload.setAdapter(choosePicAdapter);
        // The add cell is the adapter's footer, so it always follows the chosen pictures.
        addView = ChoosePicAddItemBinding.inflate(getLayoutInflater(), binding.rlvUpload, false).getRoot();
        // Called once here so the empty list starts with the add cell showing.
        refreshAddView();
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
            }
        });
        choosePicAdapter.setItemClickListener(new ChoosePicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ImageBean filePath) {

            }

            @Override
            public void onDelete(int position, ImageBean filePath) {
                // Removed by the bean, not the position, which can be stale while a layout is pending.
                picList.remove(filePath);
                choosePicAdapter.notifyDataSetChanged();
                // Deleting a picture drops the count below MAX_PIC, so this brings the add cell
                // back if it was hidden.
                refreshAddView();
            }
        });
        binding.btnRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackListActivity.jumpActivity(FeedbackActivity.this);
            }
        });
        binding.btnConnectUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.call(FeedbackActivity.this, SERVICE_PHONE);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is checked before content, so a form missing both reports the type first.
                String type = getFeedbackType();
                String content = binding.feedbkContent.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    showMsg("请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showMsg("请输入反馈内容");
                    return;
                }
                // Contact is optional; it is passed trimmed and may be empty.
                submitFeedback(type, content, binding.contact.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {

    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 反馈类型：1 建议，2 故障，3 反馈，4 意见；未选择时为空
     */
    private String getFeedbackType() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the default
        // and yields an empty type.
        switch (binding.feedbkTypeLayout.getCheckedRadioButtonId()) {
            case R.id.type_advise:
                return "1";
            case R.id.type_bug:
                return "2";
            case R.id.type_feedback:
                return "3";
            case R.id.type_opinion:
                return "4";
            default:
                return "";
        }
    }

    /**
     * Shows the add cell while fewer than MAX_PIC pictures are chosen.
     */
    private void refreshAddView() {
        if (picList.size() < MAX_PIC) {
            // The footer-count check keeps repeated calls from adding the add cell twice. Going
            // from 2 to 3 pictures leaves the one footer in place, and reaching 4 removes it.
            if (choosePicAdapter.getFooterLayoutCount() == 0) {
                choosePicAdapter.addFooterView(addView);
            }
        } else {
            choosePicAdapter.removeAllFooterView();
        }
    }

    private void choosePic() {
        // Both storage permissions are requested together in one call.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The selector opens only when all requested permissions were granted, and
                        // it uses request code 110, which onActivityResult matches.
                        if (all) {
                            //相册选取
                            ImageSelector.builder()
                                    .useCamera(true) // 设置是否使用拍照
                                    .setSingle(false)  //设置是否单选
                                    .canPreview(true) //是否点击放大图片查看
                                    .start(FeedbackActivity.this, 110);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A prompt is shown only when a denial is permanent; an ordinary refusal
                        // gives no message.
                        if (never) {
                            showMsg("你已拒绝相关权限，请手动到设置页打开");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selector started in choosePic are handled; cancelled picks and a
        // null intent are ignored.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            List<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (imagePaths == null) {
                return;
            }
            // Pictures past MAX_PIC are dropped.
            for (String path : imagePaths) {
                // With 2 already chosen and 5 selected, two are added, then the limit message
                // shows once and the rest are skipped.
                if (picList.size() >= MAX_PIC) {
                    showMsg("最多上传" + MAX_PIC + "张图片");
                    break;
                }
                ImageBean imageBean = new ImageBean();
                imageBean.filePath = path;
                imageBean.setUploaded(true);
                picList.add(imageBean);
            }
            // One refresh after the loop covers all the additions.
            choosePicAdapter.notifyDataSetChanged();
            refreshAddView();
        }
    }

    /**
     * Uploads the chosen pictures to OBS one after another on the io thread, as
     * PersonalInfoActivity.uploadHead does, then sends the feedback with their URLs. A failed
     * upload stops the whole submission and reaches the error consumer.
     */
    private void submitFeedback(String type, String content, String contact) {
        loadingDialog.show();
        // The paths are copied on the main thread before the stream starts, so the io work reads a
        // fixed list even if picList changes.
        List<String> filePaths = new ArrayList<>();
        for (ImageBean imageBean : picList) {
            filePaths.add(imageBean.filePath);
        }
        // just(1) only acts as a trigger. Because of subscribeOn(io), the uploads and the API call
        // inside flatMap run off the main thread.
        Observable
                .just(1)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(Integer integer) throws Exception {
                        List<String> images = new ArrayList<>();
                        // With no pictures, no client is created and the request carries an empty
                        // image list.
                        if (!filePaths.isEmpty()) {
                            ObsClient obsClient = new ObsClient("YOUR_ACCESS_KEY_ID",
                                    "YOUR_SECRET_ACCESS_KEY",
                                    Constant.OBS_ENDPOINT);
                            // The client is closed in finally, so a failing upload still releases
                            // it before the error propagates.
                            try {
                                for (String filePath : filePaths) {
                                    PutObjectRequest request = new PutObjectRequest();
                                    request.setBucketName("obs-cn-zgxxqa");
                                    request.setObjectKey(filePath);
                                    request.setFile(new File(filePath));
                                    // 设置上传进度监听器
                                    request.setProgressListener(status -> Log.e("<<<<<<<<<<<<<<", "<>" + status.getTransferPercentage()));
                                    // putObject blocks until the file is sent, and each returned
                                    // object URL is added in the order the pictures were chosen.
                                    PutObjectResult result = obsClient.putObject(request);
                                    images.add(result.getObjectUrl());
                                }
                            } finally {
                                obsClient.close();
                            }
                        }
                        FeedbackParam param = new FeedbackParam();
                        param.setType(type);
                        param.setContent(content);
                        param.setContact(contact);
                        param.setImages(images);
                        // The API call's Observable is returned from flatMap, so its reply flows
                        // to the main-thread consumer below.
                        return HttpHelper.getApi().submitFeedback(param);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        // The loading dialog is dismissed first on both the success and the
                        // failure path.
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            // On success, the server's message is shown if present, otherwise a
                            // default message, and the screen closes.
                            showMsg(TextUtils.isEmpty(objectBaseResponse.getMsg()) ? "提交成功" : objectBaseResponse.getMsg());
                            finish();
                        } else {
                            // A not-logged-in reply also opens the login dialog; the server
                            // message is shown for every failed reply.
                            if (objectBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error, from an upload or from the request, ends here and
                        // shows a generic network message.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }
}
