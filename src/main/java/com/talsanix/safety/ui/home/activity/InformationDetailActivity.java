/*
 * Shows one information article and records how long it was studied. The article detail is fetched
 * from the API, its HTML body is wrapped in a page and loaded base64-encoded into the embedded
 * WebView, and a second request fetches the article's audio to enable the play button. initData
 * binds MusicService, and the connection stores the bound service in mservice, which the play
 * button then feeds with the title and media list. EventBus playback events and the mHandler
 * polling loop keep the button icon and progress bar in step. On finish a learning record is built
 * from the recorded times and posted under "upload_records", and a play state goes back to callers
 * that passed graph info.
 */
package com.talsanix.safety.ui.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.AudioLinkBean;
import com.talsanix.safety.bean.AudioWrapBean;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.GraphInfoBean;
import com.talsanix.safety.bean.InfoDetailBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.LearningStateBeen;
import com.talsanix.safety.databinding.ActivityInfomationDetailBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.function.PhotoPreviewActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 图文详情页
 */
public class InformationDetailActivity extends BaseActivity<ActivityInfomationDetailBinding> {

    private Gson mGson = new Gson();
    /**
     * Passed as the second argument of the detail request; it is fixed at "1" here.
     */
    private String type = "1";
    private String infoId;//信息id
    private String trainId;//培训id
    /**
     * Stays null until the detail request succeeds with data; finish builds a learning record only
     * when it is set.
     */
    private InfoDetailBean infodetail;//详情
    private GraphInfoBean graphInfoBean; //从上级页面传入的图文信息
    /**
     * Link list from the audio response, handed to the service through setInfoData.
     */
    private List<AudioLinkBean> mediaList;//播放音频列表
    /**
     * Set only when the audio request succeeds with data; finish uses it to pick medium type "1"
     * and to compare studied seconds with the media sum time.
     */
    private AudioWrapBean audioWrap;//顶部音频
    private PermissionUtils mFloatPermission;//权限申请
    private LearningRecordsBeen learningRecordsBeen;//上传的学习记录数据
    /**
     * Parsed from the media sum time, 0 when that text is empty; a value of 0 stops the progress
     * loop from updating or rescheduling.
     */
    private int totalTime;//音频总时长
    /**
     * Set when the detail response succeeds, not when the page opens, so studied time counts from
     * when the content arrived.
     */
    private long startTime;//记录的学习开始时间
    private long endTime;//记录的学习结束时间

    /**
     * Assigned in onServiceConnected and cleared in onServiceDisconnected, so it is null until the
     * asynchronous bind completes.
     */
    private MusicService mservice;//播放音频服务
    /**
     * Makes the first tap of the play button take the delayed path; later taps act at once.
     */
    boolean isFirstPlay = true;//是否第一次点击播放
    /**
     * Holds the result of bindService; it gates the delayed first-tap path and the unbind in
     * onDestroy.
     */
    private boolean mIsBound = false;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while page script calls getToken
     * on a background thread.
     */
    private volatile String pageUrl;//当前加载的页面

    @Override
    public void dealIntent() {
        // Extras come from the jumpActivity overloads; trainId or graphInfo is null when the
        // chosen overload does not put it.
        infoId = getIntent().getStringExtra("infoId");
        trainId = getIntent().getStringExtra("trainId");
        graphInfoBean = (GraphInfoBean) getIntent().getSerializableExtra("graphInfo");
    }

    @Override
    public void initView() {
        // Created here, before any network response writes medium type and data type into it.
        learningRecordsBeen = new LearningRecordsBeen();
        mFloatPermission = new PermissionUtils();
        // Settings are applied before the clients and the script interface are attached.
        setOperate();
        binding.browserView.setWebViewClient(new MyBrowserViewClient());
        binding.browserView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(InformationDetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the JsResult lets the page script continue past its alert
                        // call.
                        result.confirm();
                    }
                });
                // Not cancelable, so the OK button is the only way out and confirm is always
                // reached.
                builder.setCancelable(false);
                builder.create().show();
                // Returning true tells the WebView the alert was handled here and it should not
                // show its own.
                return true;
            }
        });
        // Exposes this activity's @JavascriptInterface methods, getToken and openImageUrl, to page
        // script under the name "android".
        binding.browserView.addJavascriptInterface(this, "android");
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission the dialog below is shown instead of touching the
                // service.
                if (mFloatPermission.checkPermission(InformationDetailActivity.this)) {
                    // On the first tap the work runs 200 ms later and only if bindService returned
                    // true; isFirstPlay turns false either way, so the next tap takes the
                    // immediate branch.
                    if (isFirstPlay) {
                        if (mIsBound == true) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Three cases: window not shown, so load this article's audio
                                    // and show it; window shown with type "1" and the same infoId,
                                    // so toggle play and pause; any other shown state, so reload
                                    // the service with this article's data.
                                    if (!mservice.isWindowShown()) {
                                        mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                                        mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                                        mservice.showWindow();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                    } else {
                                        // A shown window whose type is not "1", or whose infoId
                                        // differs, is switched over to this article's audio.
                                        if ("1".equals(mservice.getType())) {
                                            if (mservice.getInfoId().equals(infoId)) {
                                                //同一资讯的音频，切换播放/暂停
                                                if (mservice.isPlaying()) {
                                                    mservice.pause();
                                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
                                                } else {
                                                    mservice.play();
                                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                                }
                                            } else {
                                                //切换到当前资讯的音频，重新加载数据
                                                mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                                                mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                                                binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                            }
                                        } else {
                                            mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                                            mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                                            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                        }
                                    }
                                }
                            }, 200);
                        }
                        isFirstPlay = false;
                    } else {
                        // Same decision table as the delayed branch, run at once on every tap
                        // after the first.
                        if (!mservice.isWindowShown()) {
                            mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                            mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                            mservice.showWindow();
                            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                        } else {
                            if ("1".equals(mservice.getType())) {
                                if (mservice.getInfoId().equals(infoId)) {
                                    //同一资讯的音频，切换播放/暂停
                                    if (mservice.isPlaying()) {
                                        mservice.pause();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
                                    } else {
                                        mservice.play();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                    }
                                } else {
                                    //切换到当前资讯的音频，重新加载数据
                                    mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                                    mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                }
                            } else {
                                mservice.setTitleData(infodetail.getTitle(), infodetail.getInformationUrl());
                                mservice.setInfoData(infoId, trainId, infodetail.getIsEnd(), mediaList);
                                binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                            }
                        }
                    }
                } else {
                    // Offers to open the permission settings; "去设置" leads to gotoPermission and
                    // cancelling does nothing.
                    new CustomDialog(InformationDetailActivity.this, "提示", "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            mFloatPermission.gotoPermission(InformationDetailActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // BIND_AUTO_CREATE starts the service if it is not running; the type string is carried in
        // the bind intent.
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(InformationDetailActivity.this, MusicService.class);
        serviceIntent.setType("child");
        mIsBound = bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        // The detail request starts right after the bind call; the two finish independently, which
        // is why the detail callback checks mservice for null.
        getInfoDetail();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private class MyBrowserViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Sets the view's height to its content height passed through dp2px, so the WebView
            // takes the full height of the page.
            binding.browserView.measure(0, 0);
            ViewGroup.LayoutParams linearParams =
                    binding.browserView.getLayoutParams();
            linearParams.height = SystemUtil.dp2px(binding.browserView.getContentHeight());
            binding.browserView.setLayoutParams(linearParams);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded for getToken, which checks the page that is loading when script asks.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only https links on the same host as the news site load inside the view; anything
            // else, for example an http link to that same host, fails the scheme test and goes to
            // the system VIEW intent, returning true.
            try {
                URL url1 = new URL("https://portal.example/news/");
                String host = url1.getHost();
                Uri target = Uri.parse(url);
                String scheme = target.getScheme();
                if ("https".equalsIgnoreCase(scheme)
                        && host.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                    return false;
                } else {
                    //            隐式意图
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // startActivity throws if no app handles the link; the catch below then falls
                    // back to the default handling.
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    /**
     * Returns an empty string when StringUtil.isSameSite rejects the current pageUrl, otherwise
     * the stored token.
     */
    @JavascriptInterface
    public String getToken() {
        //只给资讯站点的 https 页面，不给接口返回的正文
        if (!StringUtil.isSameSite(pageUrl, "https://portal.example/news/")) return "";
        // The empty default means script gets "" when no token is stored.
        String token = getStorage().getString("token", "");
        Log.e("<<<<<<<<", "给h5调用获取token");
        return token;
    }

    public void setOperate() {
        WebSettings webSetting = binding.browserView.getSettings();
        // Overview mode with a wide viewport makes the page fit the view's width.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        //使用缓存
        webSetting.setAppCacheEnabled(true);
        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setVerticalScrollbarOverlay(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDatabaseEnabled(true);
        // Images load automatically on API 19 and above and are held back on older versions.
        if (Build.VERSION.SDK_INT >= 19) {
            //KitKat模式下
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setGeolocationEnabled(true);
        // 设置支持javascript
        webSetting.setJavaScriptEnabled(true);
        // 是否允许通过javascript 渠道打开一个新的窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network even though the app cache is enabled
        // above.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(true);
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setMixedContentMode(2);//兼容模式：阻止脚本等主动混合内容

        //开启WebView调试功能
        WebView.setWebContentsDebuggingEnabled(true);

        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setHorizontalScrollBarEnabled(true);
    }

    /**
     * 查看大图
     */
    @JavascriptInterface
    public void openImageUrl(String url) {
        // Wraps the single tapped URL in a list and opens the preview at index 0.
        List<String> original_pic = new ArrayList<>();
        original_pic.add(url);
        PhotoPreviewActivity.startPhotoPreviewActivity(InformationDetailActivity.this, 0, original_pic);
    }

    @Override
    public void finish() {
        // Nothing is recorded or returned if the detail never loaded.
        if (infodetail != null) {
            endTime = System.currentTimeMillis();
            learningRecordsBeen.setDataType("2");
            learningRecordsBeen.setCourseInfoId(infoId);
            learningRecordsBeen.setMediumType(audioWrap != null ? "1" : "2");
            // Starts as "2" and is raised to "1" below when the article counts as finished.
            learningRecordsBeen.setIsEnd("2");
            learningRecordsBeen.setTrainId(trainId);
            learningRecordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
            learningRecordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(endTime));
            // Integer division drops the remainder; 95,900 ms between start and end gives 95
            // seconds.
            long learnSeconds = (endTime - startTime) / 1000;
            learningRecordsBeen.setLearningTime(learnSeconds + "");
            // With audio the article counts as finished only when studied seconds reach the media
            // sum time: 95 against 120 leaves "2", 130 against 120 gives "1". Without audio, or
            // with an empty sum time, it always counts as finished.
            if (audioWrap != null && !TextUtils.isEmpty(audioWrap.getMediaSumTime())) {
                long mediaTime = Long.parseLong(audioWrap.getMediaSumTime());
                if (learnSeconds >= mediaTime) {
                    learningRecordsBeen.setIsEnd("1");
                }
            } else {
                learningRecordsBeen.setIsEnd("1");
            }

            // Posted under "upload_records" for another subscriber; this activity does not send
            // the record itself.
            EventBus.getDefault().post(learningRecordsBeen, "upload_records");
            // Only callers that passed graph info, through the request-301 overload, receive a
            // play state; setResult must come before super.finish for the caller to receive it.
            if (graphInfoBean != null) {
                LearningStateBeen data = new LearningStateBeen();
                data.setCourseInfoId(graphInfoBean.getCourseInfoId());
                data.setChapterId(graphInfoBean.getChapterId());
                data.setId(graphInfoBean.getId());
                data.setCourseType("2");
                data.setTrainId(graphInfoBean.getTrainId());
                data.setIsPasued("1");
                Intent intent = new Intent();
                intent.putExtra("playState", data);
                setResult(2, intent);
            }
        }
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when the bind succeeded, clears pending progress messages so the polling
        // loop stops, then tears down the WebView; any throwable from this teardown is caught and
        // ignored.
        super.onDestroy();
        try {
            if (mIsBound == true) {
                unbindService(connection);
                mIsBound = false;
            }
            mHandler.removeCallbacksAndMessages(null);
            binding.browserView.resumeTimers();
            binding.browserView.removeAllViews();
            binding.browserView.destroy();
        } catch (Throwable e) {

        }
    }

    /**
     * 更新音频播放进度
     */
    public Handler mHandler = new Handler() {
        // Message 1001 reads the service's position and sets the bar to position times 100 over
        // totalTime; 45 of 180 gives 25. It repeats every 500 ms until the percentage reaches 100,
        // and stops at once when totalTime is 0.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                int position = mservice.getTotalMediaPosition();
                if (totalTime > 0) {
                    float percentProgress = position * 100.0f / totalTime;
                    binding.progressBar.setProgress((int) percentProgress);
                    if (percentProgress < 100) {
                        sendEmptyMessageDelayed(1001, 500);
                    }
                }
            }
        }
    };

    /**
     * Receives "stop" events but takes no action.
     */
    @Subscriber(tag = "stop")
    void channelRefresh(String infoId) {

    }

    /**
     * Starts the progress loop for any "play_begin" event, whatever id it carries.
     */
    @Subscriber(tag = "play_begin")
    void statProgress(String id) {
        Log.d("TAG", "InformationDetailActivity------------>：begin 开始");
        mHandler.sendEmptyMessage(1001);
    }

    @Subscriber(tag = "play_start")
    void playStat(String id) {
        // Only events for this article's infoId change the button icon; events for other articles
        // are ignored.
        if (infoId.equals(id)) {
            Log.d("TAG", "InformationDetailActivity------------>：start 播放");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
        }
    }

    @Subscriber(tag = "play_pause")
    void playPause(String id) {
        if (infoId.equals(id)) {
            Log.d("TAG", "InformationDetailActivity------------>：pause 暂停");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }

    @Subscriber(tag = "play_close")
    void playClose(String id) {
        if (infoId.equals(id)) {
            Log.d("TAG", "InformationDetailActivity------------>：close 关闭");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }

    @Subscriber(tag = "play_complete")
    void playComplete(String id) {
        if (infoId.equals(id)) {
            Log.d("TAG", "InformationDetailActivity------------>：Complete 完成");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }

    private void getInfoDetail() {
        // The dialog is dismissed in both the success and error callbacks.
        loadingDialog.show();
        HttpHelper.getApi().getInfoDetailApi(infoId, type).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<InfoDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoDetailBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            // Studied time starts here, once the content has arrived.
                            startTime = System.currentTimeMillis();
                            //资讯音频
                            getAudios();
                            infodetail = response.getData();
                            if (infodetail != null) {
                                if (mservice != null) {
                                    // If the service is already playing this article's audio, the
                                    // button shows as selected and the progress loop starts.
                                    if (mservice.isPlaying() && infodetail.getId().equals(mservice.getInfoId())) {
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
                                        mHandler.sendEmptyMessage(1001);
                                    }
                                }
                                // Medium type defaults to "2"; the audio callback, which always
                                // runs after this one, overrides it with "1".
                                learningRecordsBeen.setDataType("2");//资讯
                                learningRecordsBeen.setMediumType("2");//图文
                                binding.infoTitle.setText(infodetail.getTitle());
                                binding.publisher.setText("来源:" + infodetail.getSource());
                                binding.publishTime.setText(TextUtils.isEmpty(infodetail.getCreateTime()) ? "" : TimeUtil.getSpecifiedTime2(infodetail.getCreateTime(), "yyyy-MM-dd"));

                                // Wraps the body text in a page whose viewport fixes the scale and
                                // whose style caps images at the view's width.
                                StringBuilder tmpString = new StringBuilder();
                                tmpString.append("<head><meta charset='UTF-8'/>");
                                tmpString.append("<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no,viewport-fit=cover'/>");
                                // With no-referrer, image requests from the article send no
                                // Referer header.
                                tmpString.append("<meta name='referrer' content='no-referrer'/>");
                                tmpString.append("<style>" +
                                        "img {max-width:100%;min-width:auto;height:auto}" +
                                        "a { overflow-wrap: break-word;}" +
                                        "</style></head>");
                                tmpString.append("<body>");
                                tmpString.append(infodetail.getText());
                                tmpString.append("</body>");
                                // Base64 with the "base64" encoding flag keeps characters such as
                                // '#' and '%' in the raw HTML from being read as URL syntax by
                                // loadData.
                                String content = Base64.encodeToString(tmpString.toString().getBytes(), Base64.NO_PADDING);

                                binding.browserView.loadData(content, "text/html", "base64");
                                // Repeats the height fix one second after loading, using the
                                // content height measured at that later moment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.browserView.measure(0, 0);
                                        ViewGroup.LayoutParams linearParams =
                                                binding.browserView.getLayoutParams();
                                        linearParams.height = SystemUtil.dp2px(binding.browserView.getContentHeight());
                                        binding.browserView.setLayoutParams(linearParams);
                                    }
                                }, 1000);


                            } else {
                                // A successful response with no data still checks for a login
                                // problem and reports a generic failure.
                                if (response.noLogin()) {
                                    noLoginDialog.show();
                                }
                                showMsg("数据获取失败");
                            }
                        } else {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error only the loading dialog and a message are shown;
                        // infodetail stays null.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    //音频
    private void getAudios() {
        // The second argument "2" is passed unchanged to the audio API.
        HttpHelper.getApi().getAudioApi(infoId, "2").subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<AudioWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<AudioWrapBean> response) throws Exception {
                        if (response.isSuccess()) {
                            audioWrap = response.getData();
                            if (audioWrap != null) {
                                // An empty sum time gives 0, which leaves the progress bar
                                // unchanged.
                                totalTime = TextUtils.isEmpty(audioWrap.getMediaSumTime()) ? 0 : Integer.parseInt(audioWrap.getMediaSumTime());
                                learningRecordsBeen.setMediumType("1");
                                // Tags the audio wrapper as type 1 and reuses the article's cover
                                // image for it.
                                audioWrap.setType(1);
                                //音频引用资讯封面图
                                audioWrap.setImageUrl(infodetail.getInformationUrl());
                                mediaList = audioWrap.getLinkUrl();
                                // The play button is visible only when the link list is non-empty,
                                // so the click handler is reachable only once media is present.
                                if (!CommonUtil.isListEmpty(mediaList)) {
                                    binding.rightImageview.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rightImageview.setVisibility(View.GONE);
                                }
                            } else {
                                binding.rightImageview.setVisibility(View.GONE);
                            }
                        } else {
                            if (response.noLogin()) {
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
     * Request code 301; this is the only overload that supplies graph info, so only its caller
     * gets the result set in finish.
     */
    public static void jumpActivity(Activity activity, String infoId, GraphInfoBean graphInfoBean) {
        Intent intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("graphInfo", graphInfoBean);
        activity.startActivityForResult(intent, 301);
    }

    /**
     * Request code 302, carrying a training id used in the learning record and sent to the
     * service.
     */
    public static void jumpActivity(Activity activity, String infoId, String trainId) {
        Intent intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("infoId", infoId);
        intent.putExtra("trainId", trainId);
        activity.startActivityForResult(intent, 302);
    }

    /**
     * Request code 301 with only the article id; trainId and graph info stay null.
     */
    public static void jumpActivity(Activity activity, String infoId) {
        Intent intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("infoId", infoId);
        activity.startActivityForResult(intent, 301);
    }

    /**
     * 音乐播放服务 连接
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because MusicService hands back its MyBinder in the same process; the
            // click handler and progress loop use the service obtained from it.
            MusicService.MyBinder binder = (MusicService.MyBinder) service;
            mservice = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared when the service connection is lost, so mservice may become null again after
            // it was set.
            mservice = null;
        }
    };

}
