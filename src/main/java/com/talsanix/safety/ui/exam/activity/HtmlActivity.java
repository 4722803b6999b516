/*
 * Hosts a web page in an in-app browser view and exposes a JavaScript bridge named "android"
 * through which the page can go back, read the stored token, dial a number, share, open native
 * course or exam screens and raise login or rating dialogs. dealIntent reads the launch extras,
 * initView wires the view clients and the bridge, and initData loads the start address after
 * writing the token cookie and, for training pages, binds the audio service. Native state goes
 * back into the page by loading javascript: URLs on resume, on activity results and on the
 * "update_play_state" bus event. Exam creation chains two API calls before handing the fetched
 * questions to ExamActivity.
 */
package com.talsanix.safety.ui.exam.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.GraphInfoBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.LearningStateBeen;
import com.talsanix.safety.bean.PracticeIntro;
import com.talsanix.safety.bean.ShareBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityHtmlBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.CustomDialog;
import com.talsanix.safety.widget.ratingstar.RatingStarView;
import com.talsanix.safety.wxapi.WxShareUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HtmlActivity extends BaseActivity<ActivityHtmlBinding> {

    private Gson mGson = new Gson();
    /**
     * Address from the "url" extra. backPress treats it as the home page, the permission and token
     * checks use it as the reference site, and the rating request reads the course id from it.
     */
    private String startUrl;
    /**
     * Last address reported by onPageFinished; backPress compares it with startUrl to choose
     * between stepping back and finishing.
     */
    private String currentUrl;
    /**
     * Address of the page now loading, set by loadUrl and onPageStarted; volatile because getToken
     * reads it on the bridge thread rather than the UI thread.
     */
    private volatile String pageUrl;
    private boolean showTitle;
    private boolean showRight;
    private String userId="";
    private String title="";
    private String trainId="";
    /**
     * Set when the start address contains "training-detail"; it gates the audio service binding
     * and the play-state push in onResume.
     */
    private boolean isTrain;
    /**
     * Cleared by the first onPageFinished, so onResume pushes play state only on later resumes,
     * after the page has loaded once.
     */
    private boolean isFirst=true;
    private ExamCreateInfoBean examCreateInfoBean;
    /**
     * Written by createExam from the create response and read when the exam page address is built,
     * including in getQuestionList.
     */
    private String answerPaperId;


    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void dealIntent() {
        // The "url" extra is required, since contains is called on it directly below.
        startUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        trainId = getIntent().getStringExtra("trainId");
        showTitle = getIntent().getBooleanExtra("showTitle", false);
        showRight = getIntent().getBooleanExtra("showRight", false);
        // The stored user id, empty when none is saved.
        userId = getStorage().getString("user_id", "");
        if (startUrl.contains("training-detail")) {
            isTrain = true;
        }
    }

    @Override
    public void initView() {
        // Title bar and retry button visibility come from the launch extras, and both stay hidden
        // when the extras are absent.
        binding.titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.btnRetry.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(title)) {
            binding.leftTextview.setText(title);
        }
        setOperate();
        binding.browserView.setWebViewClient(new MyBrowserViewClient());
        binding.browserView.setWebChromeClient(new WebChromeClient() {

            // Page alerts are shown as a native dialog that cannot be cancelled. Returning true
            // marks the alert as handled, and result.confirm on OK lets the page script continue.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HtmlActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            //只授予本站页面请求的权限
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The decision is posted to the UI thread. All requested resources are granted
                // together when StringUtil.isSameSite accepts the request origin against startUrl,
                // and otherwise the whole request is denied.
                runOnUiThread(() -> {
                    if (StringUtil.isSameSite(String.valueOf(request.getOrigin()), startUrl)) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                });
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

        });

        // Registers this activity under the name "android", so page scripts call
        // window.android.backPress() and the like. Only methods marked @JavascriptInterface are
        // reachable, and they run on a bridge thread, which is why the ones that touch views post
        // to runOnUiThread.
        binding.browserView.addJavascriptInterface(this,"android");
    }

    /**
     * Captures the MusicService instance once binding completes. mservice stays null until then
     * and after a disconnect, so readers must null-check it, as onResume does.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MyBinder myBinder = (MusicService.MyBinder) service;
            mservice = myBinder.getService();
        }

        @Override
        public void onServiceDisconnected(android.content.ComponentName name) {
            mservice = null;
        }
    };

    @Override
    public void initData() {

        // Binding is asynchronous, so mservice is still null when this method returns and is
        // filled in later by the connection callback.
        loadUrl(startUrl);
        if (isTrain) {
            Intent in = new Intent();
            in.setClass(this, MusicService.class);//绑定service，绑定后会调用connection的onServiceConnected
            in.setType("child");
            // mIsBound records whether bindService accepted the request.
            mIsBound = bindService(in, connection, Context.BIND_AUTO_CREATE);
        }

    }


    @Override
    protected boolean openEventBus() {
        // Turns on event bus registration so the @Subscriber methods below receive their tagged
        // events.
        return true;
    }

    @Override
    public void initListener() {

        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts an empty-string event tagged "close_dialog" before finishing,
                // so subscribers of that tag learn that the drawn questions were discarded;
                // cancelling leaves everything as it is.
                new CustomDialog(HtmlActivity.this, "提示", "是否确认返回重新抽题,本次抽题结果不保存?", "取消", "确定", new CustomDialog.DialogListener() {
                    @Override
                    public void onSelect() {
                        EventBus.getDefault().post("", "close_dialog");
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
            }
        });
    }

    /**
     * Applies one fixed set of options to the view: JavaScript, DOM storage and database on,
     * gesture zoom with the on-screen controls hidden, no HTTP cache, file access including from
     * file URLs, and media autoplay without a user gesture.
     */
    public void setOperate() {
        WebSettings webSettings = binding.browserView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setDomStorageEnabled(true);//开启dom
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);// 支持文件读取
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);// 是否可以加载flash
        webSettings.setMediaPlaybackRequiresUserGesture(false);//播放媒体不需要用户手势
        webSettings.setMixedContentMode(2);//兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容

        // Turns on web contents debugging for the platform android.webkit.WebView by reflection
        // and ignores any failure; the next statement does the same through the SDK WebView class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, true);
                }
            } catch (Exception e) {
            }
        }

        WebView.setWebContentsDebuggingEnabled(true);

        binding.browserView.setVerticalScrollBarEnabled(false); //去掉滚动条
        binding.browserView.setHorizontalScrollBarEnabled(false);
    }


    @JavascriptInterface
    //给h5调用的返回
    public void backPress() {
        Log.e("<<<<<<<<", "给h5调用的返回");

        // The decision touches the view, so it runs on the UI thread. Example: start page A, now
        // on B: currentUrl B differs from A and history exists, so the view goes back to A; a
        // second call then finds currentUrl equal to A and finishes.
        runOnUiThread(() -> {
            if (TextUtils.equals(currentUrl, startUrl)) {//等于首页的时候就直接退出
                finish();
            } else {
                if (binding.browserView != null && binding.browserView.canGoBack()) {
                    binding.browserView.goBack();// 返回前一个页面
                } else {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    //给h5调用获取token
    public String getToken() {
        // Returns an empty string unless the page now loading is on the same site as startUrl, so
        // pages reached by navigating away do not get the token from this method.
        if (!StringUtil.isSameSite(pageUrl, startUrl)) return "";
        String token = getStorage().getString("token", "");
        Log.e("<<<<<<<<", "给h5调用获取token");
        return token;
    }

    @JavascriptInterface
    //给h5调用拨打电话
    public void callPhone(String phone) {
        // The page-supplied number goes straight to SystemUtil.call, which decides how it is
        // dialed.
        SystemUtil.call(this, phone);
        Log.e("<<<<<<<<", "给h5调用callPhone");
    }

    /**
     * 是否登录
     */

    @JavascriptInterface
    public boolean getIdentify() {
        // Reports the stored login flag, which is false when it was never set.
        return getStorage().getBoolean(Constant.IS_LOGIN, false);
    }

    @JavascriptInterface
    //给h5调用的分享
    public void share(String json) {
        Log.e("<<<<<<<<", "给h5调用的分享" + json);
        // Empty JSON is ignored; otherwise Gson parses it into a ShareBean and the share sheet is
        // shown.
        if (!TextUtils.isEmpty(json)) {
            ShareBean shareBean = mGson.fromJson(json, ShareBean.class);
            showShareDialog(shareBean);
        }
    }

    @JavascriptInterface
    //给h5调用的练习考试
    public void jumpToExam(String json) {
        Log.e("<<<<<<<<", "给h5调用的练习考试" + json);
        if (!TextUtils.isEmpty(json)) {
            PracticeIntro practiceIntro = mGson.fromJson(json, PracticeIntro.class);
            // The exam is created with type "4" and the page-supplied business id; createExam
            // shows a loading dialog, so the call is posted to the UI thread.
            runOnUiThread(() ->createExam(practiceIntro.getBusinessId(),"4"));

        }
    }

    @JavascriptInterface
    //给h5调用的跳转图文详情
    public void jumpToRichTextCourseDetail(String json) {
        // Parses the JSON without an empty check and attaches the launch extra trainId before
        // routing: type "1" opens InformationDetailActivity with the id, and any other type opens
        // GraphicCourseDetailActivity.
        GraphInfoBean graphInfoBean = mGson.fromJson(json, GraphInfoBean.class);
        graphInfoBean.setTrainId(trainId);
        if ("1".equals(graphInfoBean.getType())){
            InformationDetailActivity.jumpActivity(HtmlActivity.this, graphInfoBean.getId(),graphInfoBean);
        }else {
            GraphicCourseDetailActivity.jumpActivity(HtmlActivity.this, graphInfoBean);
        }

    }

    @JavascriptInterface
    //给h5调用的跳转考试详情
    public void jumpToExamDetail(String json) {
        Log.e("<<<<<<<<", "给h5调用的跳转考试详情" + json);
        if (!TextUtils.isEmpty(json)) {
        }
    }


    @JavascriptInterface
    //给h5跳转登录
    public void jumpToLogin() {
        Log.e("<<<<<<<<", "给h5调用跳转登录");
        runOnUiThread(() -> {
            // Shows the inherited login prompt on the UI thread.
            noLoginDialog.show();
        });
    }

    @JavascriptInterface
    //给h5呼出评价弹窗
    public void showEvaluate(String createUserId) {
        Log.e("<<<<<<<<", "给h5调用评价弹窗");
        runOnUiThread(() -> {
            // The creator id from the page is passed on through the dialog into the rating
            // request.
            showEvaluateDialog(createUserId);
        });
    }

    @JavascriptInterface
    //H5回调方法
    public void answerQuestions(String id, String useTime) {
    }


    @Override
    protected void onResume() {
        binding.browserView.onResume();

        // Runs only on a training page after the first load, with the service bound and reporting
        // type "2". The current lesson's ids go to textCourseDetaiToBack, with isPasued set to "0"
        // while playing and "1" when paused; for example a paused lesson sends "1".
        if (isTrain) {
            if (!isFirst) {
                if (mservice != null && "2".equals(mservice.getType())) {
                    String courseInfoId = mservice.getGraphInfoBean().getCourseInfoId();
                    String chapterId = mservice.getCurrentLesson().getChapterId();
                    String id = mservice.getCurrentLesson().getId();
                    String trainId = mservice.getTrainId();
                    boolean isPlaying = mservice.isPlaying();
                    int state = 1;
                    if (isPlaying) {
                        state = 0;
                    } else {
                        state = 1;
                    }

                    LearningStateBeen been = new LearningStateBeen();
                    been.setCourseInfoId(courseInfoId);
                    been.setChapterId(chapterId);
                    been.setId(id);
                    been.setCourseType("2");
                    been.setTrainId(trainId);
                    been.setIsPasued(state + "");
                    String playStateJson = mGson.toJson(been);
                    // The JSON is placed between single quotes in a javascript: URL, so the page
                    // function receives it as one string argument.
                    String h5Url = "javascript:textCourseDetaiToBack('" + playStateJson + "')";
                    binding.browserView.loadUrl(h5Url);
                    Log.e("TAG", "-----------HtmlActivity---->" + "onResume: " + playStateJson);

                }
            }
        }

        // The browser view resumes before the base activity's own resume handling.
        super.onResume();
    }


    @Override
    protected void onPause() {
        // Forwards the pause to the browser view before the base handling.
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The browser view is destroyed before the base teardown runs.
        binding.browserView.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. The page is sent videoToBack() in both branches;
        // with history the view steps back, and without history the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (binding.browserView.canGoBack()) {
                binding.browserView.goBack();// 返回前一个页面
                binding.browserView.loadUrl("javascript:videoToBack()");
            } else {
                binding.browserView.loadUrl("javascript:videoToBack()");// 退出
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes "user_token=<token>" as a cookie for the given address, then persists it with flush
     * on API 21 and later or CookieSyncManager.sync before that; createInstance comes first so the
     * older sync call has an instance. Any exception is printed and the load goes on.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(HtmlActivity.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String token = getStorage().getString("token", "");
            if (token != null) {
                cookieManager.setCookie(url, "user_token=" + token);
            } else {
                cookieManager.removeSessionCookie();// 移除
                cookieManager.removeAllCookie();
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // android 5.0及以上用flush同步cookie
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadUrl(String url) {
        // pageUrl is set before loading so getToken's site check sees the new address at once. The
        // token cookie is refreshed for the exam portal base address whatever address is being
        // opened.
        pageUrl = url;
        syncCookie("https://exam-portal.example/examAPP/");
        binding.browserView.loadUrl(url);
    }


    private class MyBrowserViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeps pageUrl in step with every navigation, including links followed inside the
            // page, so getToken checks the page that is actually loading.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // currentUrl changes only when a load finishes, so during a load it still holds the
            // previous page.
            currentUrl = url;
            Log.e("<<<<<<<<", url + "");

            if (isFirst) {
                isFirst = false;
            }

            new Handler().postDelayed(() -> runOnUiThread(() -> {
            }), 1000);


        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }
    }

    @Override
    public void onBackPressed() {
        // The page is sent videoToBack() before the default handling closes the activity.
        binding.browserView.loadUrl("javascript:videoToBack()");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 301 and 401, a returned "playState" extra is forwarded to the page
        // through textCourseDetaiToBack; a missing intent or extra leaves the page untouched.
        if (requestCode == 301 || requestCode == 401) {
            if (data == null) {
                return;
            }
            LearningStateBeen learningState = (LearningStateBeen) data.getSerializableExtra("playState");
            if (learningState != null) {
                String playStateJson = mGson.toJson(learningState);
                String h5Url = "javascript:textCourseDetaiToBack('" + playStateJson + "')";
                binding.browserView.loadUrl(h5Url);
                Log.e("TAG", "-----------HtmlActivity---->" + "onActivityResult: " + playStateJson);
            }
        }

    }


    /**
     * Sends {"businessId": id, "type": type} to createExamApi, leaving businessId out when id is
     * empty. A failed create throws ApiException, which skips the second call and reaches the
     * error consumer, where the server message is shown; any other error shows a network-failure
     * message.
     */
    public void createExam(String id,String type) {
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) map.put("businessId", id);
        map.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));
        // flatMap only starts getQuestionListApi, with "1", after a successful create, and stores
        // the answer paper id in the field first. RxLife ties the subscription to this activity's
        // lifecycle, and results arrive on the main thread.
        HttpHelper.getApi().createExamApi(body).flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> examCreateInfoBeanBaseResponse) throws Exception {
                if (examCreateInfoBeanBaseResponse.isSuccess()) {
                    examCreateInfoBean = examCreateInfoBeanBaseResponse.getData();
                    answerPaperId = examCreateInfoBean.getAnswerPaperId();
                    return HttpHelper.getApi().getQuestionListApi(answerPaperId, "1");
                } else {
                    throw new ApiException(examCreateInfoBeanBaseResponse.getMsg());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> baseResponse) throws Exception {
                                   loadingDialog.dismiss();
                                   if (baseResponse.isSuccess()) {
                                       // Example: type "4" and answerPaperId "p9" give an address
                                       // ending in "index?type=4&id=p9"; the question data is
                                       // passed to ExamActivity as JSON together with the type,
                                       // business id and paper id.
                                       String url = "https://exam-portal.example/examAPP/#/pages/exam/index?type=" + type + "&id=" + answerPaperId;
                                       ExamActivity.jumpActivity(HtmlActivity.this, url,type,id,answerPaperId, mGson.toJson(baseResponse.getData()));
                                   } else {
                                       showMsg(baseResponse.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                if (throwable instanceof ApiException) {
                                    showMsg(throwable.getMessage());
                                } else {
                                    showMsg("网络连接失败");
                                }
                            }
                        });
    }

    /**
     * Fetches questions for the given answerPaperId but always opens ExamActivity with type "2".
     * The page address and the paper id extra take the answerPaperId field that createExam stores,
     * not the parameter.
     */
    public void getQuestionList(String id,String answerPaperId) {
        HttpHelper.getApi().getQuestionListApi(answerPaperId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> baseResponse) throws Exception {
                                   loadingDialog.dismiss();
                                   if (baseResponse.isSuccess()) {
                                       String url = "https://exam-portal.example/examAPP/#/pages/exam/index?type=" + 2 + "&id=" + HtmlActivity.this.answerPaperId;
                                       ExamActivity.jumpActivity(HtmlActivity.this, url,"2",id,HtmlActivity.this.answerPaperId, mGson.toJson(baseResponse.getData()));
                                   } else {
                                       showMsg(baseResponse.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                showMsg("网络连接失败");
                            }
                        });
    }


    /**
     * 显示评价弹窗
     */
    public void showEvaluateDialog(String createUserId) {
        // The dialog is shown first and its window is restyled after that: transparent background,
        // anchored at the bottom, full width, and a height that wraps the custom layout set last.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();


        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_style); //添加动画
        //设置窗口高度为包裹内容
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_evaluate_layout);
        ImageView btn_close = (ImageView) window.findViewById(R.id.btn_close);
        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        RatingStarView rate_star = window.findViewById(R.id.rate_star);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star value is sent as text, so for example 4.5f becomes "4.5"; the dialog
                // stays open until the request returns.
                float rating = rate_star.getRating();
                evaluateCourse(dlg, rating + "",createUserId);

            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * 评价课程
     */

    private void evaluateCourse(AlertDialog dlg, String value, String createUserId) {
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Example: a startUrl ending in "#/pages/courseDetail/index?id=42" has the fragment
        // "/pages/courseDetail/index?id=42", which is parsed again to read id "42". With no
        // fragment, String.valueOf gives "null" and the id comes out null.
        map.put("courseId", Uri.parse(String.valueOf(Uri.parse(startUrl).getFragment())).getQueryParameter("id"));//课程页地址中的课程id
        map.put("createUserId", createUserId);
        map.put("value", value);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));
        HttpHelper.getApi().evaluateCourseApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> response) throws Exception {
                                   loadingDialog.dismiss();
                                   // Both dialogs close on any server reply. A not-logged-in reply
                                   // also opens the login prompt before the message is shown.
                                   dlg.dismiss();
                                   if (response.isSuccess()) {

                                   } else {
                                       if (response.noLogin()) {
                                           noLoginDialog.show();
                                       }
                                       showMsg(response.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                showMsg("网络连接失败");
                            }
                        });
    }


    /**
     * 后台服务绑定状态
     */
    private boolean mIsBound;
    /**
     * Null until onServiceConnected runs and again after a disconnect.
     */
    private MusicService mservice;


    /**
     * 更改当前课程播放状态
     */
    @Subscriber(tag = "update_play_state")
    void refreshData(LearningStateBeen bean) {
        //更改播放音频播放状态
        String playStateJson = mGson.toJson(bean);
        // This path calls textCourseDetaiContinue, while the resume and activity-result paths call
        // textCourseDetaiToBack with the same JSON shape.
        String h5Url = "javascript:textCourseDetaiContinue('" + playStateJson + "')";
        binding.browserView.loadUrl(h5Url);

        Log.e("TAG", "-----------HtmlActivity---->" + "refreshData: " + playStateJson);

    }


    /**
     * 学习记录完成事件
     */
    @Subscriber(tag = "records_complete")
    void dataRefresh(LearningRecordsBeen bean) {
    }

    /**
     * 显示分享对话框
     **/
    private void showShareDialog(ShareBean shareBean) {
        // Uses the same bottom-sheet window styling as the rating dialog.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();


        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_style); //添加动画
        //设置窗口高度为包裹内容
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_share_layout);
        TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
        LinearLayout wechatLayout = (LinearLayout) window.findViewById(R.id.wechat_layout);
        LinearLayout friendsLayout = (LinearLayout) window.findViewById(R.id.friends_layout);
        LinearLayout linkLayout = (LinearLayout) window.findViewById(R.id.link_layout);
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons send the course page address built from the share id, with
                // the page-supplied url as the last argument; they differ only in the scene
                // argument, 0 or 1.
                WxShareUtil.shareWeb(HtmlActivity.this, shareBean.getTitle(), "", 0, "https://exam-portal.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId(),shareBean.getUrl());
                dlg.dismiss();
            }
        });
        friendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtil.shareWeb(HtmlActivity.this, shareBean.getTitle(), "", 1, "https://exam-portal.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId(),shareBean.getUrl());
                dlg.dismiss();
            }
        });
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link option copies only the course page address built from the share id and
                // confirms with a toast.
                StringUtil.copyStr(HtmlActivity.this, "https://exam-portal.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId());
                showMsg("复制成功");
                dlg.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Sets only the url extra, so showTitle and showRight default to false and title and trainId
     * are null.
     */
    public static void jumpActivity(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void upload(String filePath) {
        //H5回调方法

    }

    /**
     * trainId is attached later to rich-text course jumps made from the page.
     */
    public static void jumpActivity(Context context, String url, String trainId) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("trainId", trainId);
        context.startActivity(intent);
    }

    public static void jumpActivity(Context context, String url, boolean showTitle) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        context.startActivity(intent);
    }


    /**
     * The title replaces the title bar text only when it is non-empty.
     */
    public static void jumpActivity(Context context, String url, boolean showTitle, String title) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * showRight shows the retry button and its discard-confirmation dialog.
     */
    public static void jumpActivity(Context context, String url, boolean showTitle, boolean showRight) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("showRight", showRight);
        context.startActivity(intent);
    }
}
