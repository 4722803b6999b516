/*
 * Shows the About screen: the app's version name, links that open the service agreement, the
 * privacy policy and a filing-lookup page in HtmlActivity, and a manual update check. Tapping the
 * check button calls getAppInfo, which fetches the latest version record and compares its appCode
 * with the installed version code. When the server's code is higher, showUpdateTip asks the user
 * to confirm. Confirming creates the UpdateProgressDialog held in updateDialog and then calls
 * downloadMethod. The download callbacks move that dialog's progress and, when the download
 * finishes, install the APK and exit the app; they rely on updateDialog having been created first.
 */
package com.talsanix.safety.ui.setting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.allen.library.interceptor.Transformer;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.VersionBean;
import com.talsanix.safety.databinding.ActivityAboutBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.utils.ApkUtils;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.UpdateProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        // The installed version name gets a "V" prefix, so "2.1.0" shows as "V2.1.0".
        binding.versionName.setText("V" + SystemUtil.getInstance().getVersionName());
        //设置字下有线
        binding.right.setPaintFlags(binding.right.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(this);
        binding.serviceAgreementLayout.setOnClickListener(this);
        binding.privacyPolicyLayout.setOnClickListener(this);
        binding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查版本
                getAppInfo();
            }
        });

        // The underlined right-hand text opens the filing-lookup page in HtmlActivity with its own
        // title.
        binding.right.setOnClickListener(view -> {
            HtmlActivity.jumpActivity(AboutActivity.this, "https://beian.miit.gov.cn/#/Integrated/index", true, "ICP/IP地址/域名信息备案...");
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * No new-task flag is added, so callers should pass an Activity context.
     */
    public static void jumpActivity(Context mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow and the two protocol rows reach this switch; the update button and
        // the filing link have their own listeners, and any other id does nothing.
        switch (v.getId()) {
            case R.id.left_imageview:
                //返回
                finish();
                break;
            case R.id.service_agreement_layout:
                //服务协议
                HtmlActivity.jumpActivity(this, "https://safety-app.example/examAPP/#/pages/protocol/service", true, "服务协议");
                break;
            case R.id.privacy_policy_layout:
                //隐私政策
                HtmlActivity.jumpActivity(this, "https://safety-app.example/examAPP/#/pages/protocol/privacy", true, "隐私政策");
                break;
        }
    }

    private void getAppInfo() {
        // The "0" argument is passed to the version API exactly as given. RxLife ties the
        // subscription to this activity's lifecycle, so the callbacks do not run after the
        // activity is destroyed.
        HttpHelper.getApi().getVersionApi("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))//感知生命周期
                .subscribe(new Consumer<BaseResponse<VersionBean>>() {
                    @Override
                    public void accept(BaseResponse<VersionBean> versionBeanBaseResponse) throws Exception {
                        // A failed response shows the server's message. A successful response with
                        // no data, or with an appCode not above the installed code, reports
                        // "already the latest version". For example, appCode 12 against installed
                        // 11 prompts an update, while 11 against 11 does not.
                        if (versionBeanBaseResponse.isSuccess()) {
                            if (versionBeanBaseResponse.getData() == null) {
                                showMsg("已是最新版本");
                            } else {
                                //是否更新
                                if (versionBeanBaseResponse.getData().getAppCode() > SystemUtil.getInstance().getVersion()) {
                                    showUpdateTip(versionBeanBaseResponse.getData());
                                } else {
                                    showMsg("已是最新版本");
                                }
                            }
                        } else {
                            showMsg(versionBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure only logs the error and shows "network
                        // connection failed"; no dialog is opened.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Stays null until the user confirms an update in showUpdateTip; the download callbacks in
     * downloadMethod read it to move and close the progress bar.
     */
    private UpdateProgressDialog updateDialog;

    private void showUpdateTip(VersionBean updateBean) {
        // The dialog is shown before setContentView so that its default content is already
        // installed; the custom layout set afterwards replaces it.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.pop_common_sure_view);
        // An empty BitmapDrawable replaces the default dialog frame, so only the custom layout's
        // own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = window.findViewById(R.id.title);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView ok = window.findViewById(R.id.ok);
        TextView content = window.findViewById(R.id.content);
        window.findViewById(R.id.divider);
        // Only outside touches are blocked here; the back key can still cancel this prompt.
        alertDialog.setCanceledOnTouchOutside(false);
        content.setGravity(Gravity.CENTER);
        title.setText("提示");
        cancel.setText("以后再说");
        ok.setText("立即更新");
        // The message reads "new version V<appVersion> found, update now?", taking the server's
        // appVersion string.
        content.setText("发现新版本V" + updateBean.getAppVersion() + "，是否立即更新？");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "later" only closes the prompt; nothing is downloaded.
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                updateDialog = new UpdateProgressDialog(AboutActivity.this);
                Window dialogWindow = updateDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0.5f;
                dialogWindow.setAttributes(lp);
                dialogWindow.setDimAmount(0f);
                updateDialog.setCanceledOnTouchOutside(false);
                // Only an isForce value of exactly "1" makes the progress dialog non-cancelable by
                // the back key. Any other value, including null, leaves it cancelable; "1".equals
                // avoids a null check.
                if ("1".equals(updateBean.getIsForce())) {
                    updateDialog.setCancelable(false);
                } else {
                    updateDialog.setCancelable(true);
                }
                // A maximum of 100 matches the progress value that onSuccess truncates to an int,
                // so 42.7 shows as 42.
                updateDialog.setMax(100);
                updateDialog.show();
                updateDialog.setProgress(0);
                // The APK is downloaded in-app, driving the progress dialog above.
                downloadMethod(updateBean.getAppUrl());
            }
        });


    }

    public void downloadApkByBrowser(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW, so the download happens outside this
        // app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void downloadMethod(String url) {
        // The file is saved under the fixed name given here in the app's external cache directory,
        // and destPath is later passed to the installer.
        RxHttpUtils.downloadFile(url)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DownloadObserver("zgyj.apk", getExternalCacheDir().getPath()) {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the user sees "download failed, please try again later" and
                        // the progress dialog closes, so it cannot stay stuck on screen.
                        showMsg("下载失败，请稍后再试....");
                        updateDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean isDone, String destPath) {
                        // This callback fires repeatedly as bytes arrive; only the call with
                        // isDone set triggers installation.
                        updateDialog.setProgress((int) progress);
                        if (isDone) {
                            // The installer is launched first and the app then exits, so the
                            // installer screen stays after this process closes.
                            updateDialog.dismiss();
                            //安装apk
                            ApkUtils.installAPk(AboutActivity.this, destPath);
                            //退出app
                            SafetyApplication.getInstance().exit();
                        }
                    }
                });
    }
}
