/*
 * Displays a single image from a URL passed in the intent and lets the user save it or close the
 * screen. jumpAct puts the URL under the key "url", and dealIntent reads it into the url field.
 * Both the Glide load and the download use that same field.
 */
package com.talsanix.safety.ui.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.allen.library.interceptor.Transformer;
import com.bumptech.glide.Glide;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityShowImageBinding;
import com.talsanix.safety.utils.FileUtil;

/**
 * Shows one image (a certificate or archive) zoomable; the download button saves it to the pictures
 * folder and a tap on the blank area closes the screen.
 */
public class ShowImageActivity extends BaseActivity<ActivityShowImageBinding> {

    private String url;

    @Override
    public void dealIntent() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        // Glide loads the image asynchronously into the photo view, with the request tied to this
        // activity.
        Glide.with(this).load(url).into(binding.photoview);
    }

    @Override
    protected void initListener() {
        binding.blankView.setOnClickListener(v -> finish());
        binding.blankView2.setOnClickListener(v -> finish());
        binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void download() {
        // The target is the app-specific pictures directory under external storage, not a shared
        // gallery folder.
        String dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        RxHttpUtils.downloadFile(url)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DownloadObserver(FileUtil.getNameFromUrl(url), dir) {
                    @Override
                    protected void onError(String errorMsg) {
                        showMsg("下载失败，请稍后再试");
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float percent, boolean done, String savePath) {
                        // onSuccess may report progress more than once; the saved-path message is
                        // shown only when done is true.
                        if (done) {
                            showMsg("图片已保存至" + savePath);
                        }
                    }
                });
    }

    public static void jumpAct(Activity activity, String url) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
