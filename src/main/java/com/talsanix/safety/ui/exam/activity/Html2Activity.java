/*
 * Hosts a web page in a WebView and bridges it to native features: the page calls the
 * @JavascriptInterface methods through the object named "android", and native code calls back into
 * the page by loading javascript: URLs. The url, title, trainId, showTitle and showRight extras
 * are read in dealIntent, before initView and initData use them. initData loads startUrl after
 * writing the stored token into a cookie. For training pages it also binds MusicService and
 * reports its playback state to the page on later resumes. Exam creation, course rating and
 * sharing run as native network calls and dialogs that the page triggers.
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
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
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
import com.talsanix.safety.databinding.ActivityHtml2Binding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.SystemUtil;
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

import org.simple.eventbus.Subscriber;

/**
 * The generic argument ties the activity to ActivityHtml2Binding, so every view access goes
 * through the inherited binding field.
 */
public class Html2Activity extends BaseActivity<ActivityHtml2Binding>{
    /**
     * examCreateInfoBean and answerPaperId are written inside createExam's flatMap on an io
     * thread. They are read later in the subscriber on the main thread, so answerPaperId must be
     * set before the question list result arrives.
     */
    private ExamCreateInfoBean examCreateInfoBean;
    private String answerPaperId;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    private Gson mGson = new Gson();
    /**
     * startUrl stays fixed for the activity's life. currentUrl is updated only when a page
     * finishes loading, and backPress compares the two to decide whether to close.
     */
    private String startUrl, currentUrl;
    /**
     * pageUrl is volatile because the WebView client writes it on the UI thread, while getToken
     * reads it on the thread the WebView uses for JavaScript bridge calls.
     */
    private volatile String pageUrl;
    private String userId = "";
    private boolean showTitle;
    private boolean showRight;
    private boolean isTrain;
    private String title = "";
    private String trainId = "";
    /**
     * isFirst stays true until the first page finishes loading, so onResume skips pushing playback
     * state during the activity's initial start.
     */
    private boolean isFirst = true;

    @Override
    public void dealIntent() {
        // Every jumpActivity overload supplies "url", and startUrl.contains below depends on it
        // being present. The other extras fall back to null or false when an overload omits them.
        startUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        trainId = getIntent().getStringExtra("trainId");
        showTitle = getIntent().getBooleanExtra("showTitle", false);
        showRight = getIntent().getBooleanExtra("showRight", false);
        userId = getStorage().getString("user_id", "");

        // Only URLs containing "training-detail" enable training mode, which binds MusicService in
        // initData and syncs playback state in onResume.
        if(startUrl.contains("training-detail")){
            isTrain = true;
        }
    }

    @Override
    public void initListener() {}

    @Override
    public void initView() {
        binding.titleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.btnRetry.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if(!TextUtils.isEmpty(title))
            binding.leftTextview.setText(title);
        binding.browserView.setWebViewClient(new MyBrowserViewClient());
        // The WebView does not show JavaScript alert() by itself without a chrome client. Here it
        // becomes a native dialog. It is non-cancelable and confirms the JsResult on OK, because
        // the page's script stays blocked until confirm or cancel is called.
        binding.browserView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Html2Activity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
        // Exposes every @JavascriptInterface method of this activity to page script as
        // window.android; methods without the annotation are not reachable from JavaScript.
        binding.browserView.addJavascriptInterface(this, "android");

    }

    private MusicService mservice;
    private boolean mIsBound;

    @Override
    public void initData() {
        // The WebView loads startUrl first; the bind happens afterwards, so mservice is null until
        // onServiceConnected fires asynchronously.
        loadUrl(startUrl);

        if(isTrain){
            Intent intent = new Intent();
            intent.setClass(this, MusicService.class);
            // mIsBound records whether bindService accepted the request. The intent names
            // MusicService explicitly and adds the type "child".
            intent.setType("child");
            mIsBound = bindService(intent, connection, BIND_AUTO_CREATE);
        }

    }

    public void setOperate() {
        WebSettings settings = binding.browserView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        // 存储相关
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, so setAppCacheEnabled above does not
        // make pages available offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setMediaPlaybackRequiresUserGesture(false); //设置为false可以让视频自动播放

        // 兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The reflective call and the direct call both invoke the static
        // WebView.setWebContentsDebuggingEnabled(true). Any reflection exception is swallowed, so
        // the direct call still runs.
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
        binding.browserView.setWebContentsDebuggingEnabled(true);

        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setHorizontalScrollBarEnabled(false);
    }

    @JavascriptInterface
    public void backPress() {
        Log.e("<<<<<<<<", "给h5调用的返回");
        runOnUiThread(() -> {
            // On the start page the activity closes instead of stepping back. Elsewhere it steps
            // back through the WebView history when possible, and finishes when there is none.
            if(TextUtils.equals(currentUrl, startUrl)){
                finish();
            }else{
                if (binding.browserView != null && binding.browserView.canGoBack()) {
                    binding.browserView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public String getToken() {
        // Returns the stored token only when StringUtil.isSameSite accepts pageUrl against
        // startUrl; otherwise the page gets an empty string. pageUrl is set at the start of each
        // load, so the answer follows the page currently being loaded.
        if (!StringUtil.isSameSite(pageUrl, startUrl)) return "";
        String token = getStorage().getString("token", "");
        Log.e("<<<<<<<<", "给h5调用获取token");
        return token;
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        SystemUtil.call(Html2Activity.this, phone);
        Log.e("<<<<<<<<", "给h5调用callPhone");
    }

    @JavascriptInterface
    public boolean getIdentify() {
        return getStorage().getBoolean(Constant.IS_LOGIN, false);
    }


    @JavascriptInterface
    public void share(String json) {
        Log.e("<<<<<<<<", "给h5调用分享" + json);
        // An empty or null payload is ignored; otherwise the JSON is mapped to ShareBean and the
        // share sheet opens.
        if(!TextUtils.isEmpty(json)){
            ShareBean shareBean = mGson.fromJson(json, ShareBean.class);
            showShareDialog(shareBean);
        }
    }

    @JavascriptInterface
    public void upload(String content) {
    }

    @JavascriptInterface
    public void answerQuestions(String questionId, String answer) {
    }

    @JavascriptInterface//跳转到练习考试
    public void jumpToExam(String json){
        Log.e("<<<<<<<<", "给h5调用练习考试" + json);
        if(!TextUtils.isEmpty(json)){
            // Practice exams always use type "4". Only the businessId field of the payload is
            // used, and createExam runs on the UI thread because it shows the loading dialog.
            PracticeIntro practiceIntro = mGson.fromJson(json, PracticeIntro.class);
            runOnUiThread(() -> createExam(practiceIntro.getBusinessId(), "4"));
        }
    }

    @JavascriptInterface//跳转到富文本详情
    public void jumpToRichTextCourseDetail(String json){
        // The trainId from the launching intent is copied into the bean so the detail screen can
        // attribute progress to the training. Type "1" opens InformationDetailActivity with the
        // bean id; any other type opens GraphicCourseDetailActivity.
        GraphInfoBean bean = mGson.fromJson(json, GraphInfoBean.class);
        bean.setTrainId(trainId);
        if("1".equals(bean.getType())){
            InformationDetailActivity.jumpActivity(Html2Activity.this, bean.getId(), bean);
            return;
        }
        GraphicCourseDetailActivity.jumpActivity(Html2Activity.this, bean);
    }

    @JavascriptInterface
    public void jumpToExamDetail(String json){
        Log.e("<<<<<<<<", "给h5调用跳转考试详情" + json);
        if(!TextUtils.isEmpty(json)){
        }
    }

    @JavascriptInterface
    public void jumpToLogin() {
        Log.e("<<<<<<<<", "给h5调用跳转登录");
        // noLoginDialog is shown on the UI thread because this method is called from the
        // JavaScript bridge thread.
        runOnUiThread(() -> noLoginDialog.show());
    }


    @JavascriptInterface//给h5调用的，显示评价弹窗
    public void showEvaluate(String createUserId){
        Log.e("<<<<<<<<", "给h5调用评价弹窗");
        // The createUserId from the page is carried through the dialog into evaluateCourse's
        // request body.
        runOnUiThread(() -> showEvaluateDialog(createUserId));
    }

    /**
     * Stores the bound MusicService so onResume can read its current lesson, and clears it on
     * disconnect so onResume's null check skips the sync.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MyBinder binder = (MusicService.MyBinder) service;
            mservice = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mservice = null;
        }
    };

    @Override
    protected void onResume() {
        // The WebView is resumed before the state push so its timers and scripts are running when
        // the javascript: URL is loaded.
        binding.browserView.onResume();
        // The state sync runs only in training mode, only after the first page load, and only
        // while the service is connected.
        if(isTrain && !isFirst && mservice != null){
            // Only service type "2" is reported. courseType is hard-coded to "2" to match.
            if("2".equals(mservice.getType())){
                String courseInfoId =  mservice.getGraphInfoBean().getCourseInfoId();
                String chapterId  =  mservice.getCurrentLesson().getChapterId();
                String id   =  mservice.getCurrentLesson().getId();
                String trainId  =  mservice.getTrainId();
                // The page expects a paused flag, so playing maps to "0" and not playing to "1".
                // For example, while audio is still playing, isPasued is sent as "0".
                int isPaused  = mservice.isPlaying()? 0: 1 ;

                LearningStateBeen  bean=  new LearningStateBeen();
                bean.setCourseInfoId(courseInfoId);
                bean.setChapterId(chapterId);
                bean.setId(id);
                bean.setCourseType("2");
                bean.setTrainId(trainId);
                bean. setIsPasued(isPaused+"");

                String gsonStr = mGson.toJson(bean);
                // The bean's JSON is placed inside single quotes as the argument to the page
                // function textCourseDetaiToBack.
                String url = "javascript:textCourseDetaiToBack('"+ gsonStr + "')";
                binding.browserView.loadUrl(url);
                Log.e("TAG", "-----------HtmlActivity---->onResume: "+ mGson.toJson(bean));

            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing the WebView first stops its timers and media while the activity is in the
        // background; onResume resumes them.
        binding.browserView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it releases its resources while the
        // activity is still alive.
        binding.browserView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the default back handling does not run for it. The
        // page's videoToBack() is called in both branches so it can stop playback whether the
        // WebView steps back or the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.browserView.canGoBack()) {
                binding.browserView.goBack();
                binding.browserView.loadUrl("javascript:videoToBack()");
            }else{
                binding.browserView.loadUrl("javascript:videoToBack()");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the stored token as a user_token cookie for the given URL, so requests from the page
     * carry it without calling getToken.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            //获取本地存储的token
            String token = getStorage().getString("token", "");
            if (token != null) {
                String cookie = "user_token=" + token;
                cookieManager.setCookie(url, cookie);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }

            // From Lollipop on, CookieManager.flush persists cookies; older versions need
            // CookieSyncManager.sync, which is why createInstance is called at the start. Any
            // exception is printed and ignored, so loading still goes ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyBrowserViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // currentUrl is used by backPress to recognize when the start page is showing again.
            currentUrl = url;
            Log.e("<<<<<<<<", "" + url);
            if (isFirst) {
                isFirst = false;
            }
            new Handler().postDelayed(()->runOnUiThread(()->{}), 1000);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set as soon as a navigation starts, so getToken's same-site check follows redirects
            // and in-page navigations before they finish.
            pageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    public void loadUrl(String url) {
        // pageUrl is set before the load so getToken has a URL to check even before onPageStarted
        // fires. The cookie is always written for the fixed exam site base, whatever url is being
        // opened.
        pageUrl = url;
        //同步cookie
        syncCookie("https://safety-exam.example/examAPP/");
        binding.browserView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The page is told to stop video before the default back handling closes the activity.
        binding.browserView.loadUrl("javascript:videoToBack()");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 301 and 401 are handled. A missing intent or a missing "playState"
        // extra ends the method, so the page is called only with a real LearningStateBeen.
        if(requestCode == 301 || requestCode == 401 ){
            if(data==null){
                return;
            }
            LearningStateBeen learningStateBeen = (LearningStateBeen) data.getSerializableExtra("playState");
            if(learningStateBeen == null){
                return;
            }

            String gsonStr = mGson.toJson(learningStateBeen);
            String url = "javascript:textCourseDetaiToBack('"+ gsonStr + "')";
            binding.browserView.loadUrl(url);
            Log.e("TAG", "-----------HtmlActivity---->onActivityResult: "+ gsonStr);
        }

    }

    @Subscriber(tag = "records_complete")
    void dataRefresh(LearningRecordsBeen refreshBean) {

    }

    @Subscriber(tag = "update_play_state")
    void refreshData(LearningStateBeen learningStateBeen) {
        // Playback updates posted under "update_play_state" go to the page function
        // textCourseDetaiContinue, unlike onResume and onActivityResult, which use
        // textCourseDetaiToBack.
        String gsonStr = mGson.toJson(learningStateBeen);
        String url = "javascript:textCourseDetaiContinue('"+ gsonStr + "')";
        binding.browserView.loadUrl(url);
        Log.e("TAG", "-----------HtmlActivity---->refreshData: "+ gsonStr);
    }

    //创建考试
    public void createExam(String businessId, String type){
        loadingDialog.show();

        HashMap<String, Object> params = new HashMap<>();
        // businessId is left out of the body when empty; type is always sent.
        if(!TextUtils.isEmpty(businessId)) params.put("businessId", businessId);
        params.put("type", type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(params));

        // Two calls run in sequence on an io thread: creating the exam, then loading its question
        // list with the new answer paper id.
        HttpHelper.getApi().createExamApi(requestBody)
            .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                @Override
                public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> resp) throws Exception {

                    // Throwing ApiException ends the chain and routes it to the error consumer,
                    // which shows the server message. Any other error shows the generic network
                    // message.
                    if(!resp.isSuccess()){
                        throw new ApiException(resp.getMsg());
                    }else{
                        examCreateInfoBean = resp.getData();
                        answerPaperId = examCreateInfoBean.getAnswerPaperId();
                    }
                    return HttpHelper.getApi().getQuestionListApi(answerPaperId, "1");
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(RxLife.as(this))
            .subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public void accept(BaseResponse<Object> resp) throws Exception {
                    loadingDialog.dismiss();
                    if(resp.isSuccess()){
                        // The exam page URL carries the type and the paper id, for example
                        // type=4&id=<answerPaperId> for a practice exam. The question list is
                        // passed to ExamActivity as JSON.
                        String urlStr = "https://safety-exam.example/examAPP/#/pages/exam/index?type=" + type + "&id=" + answerPaperId;
                        ExamActivity.jumpActivity(Html2Activity.this, urlStr, type, businessId, answerPaperId, mGson.toJson(resp.getData()));
                    }else{
                        showMsg(resp.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                    if (e instanceof ApiException) {
                        showMsg(e.getMessage());
                    } else {
                        showMsg("网络连接失败");
                    }
                }
            });
    }

    public void getQuestionList(String businessId, String id){
        // Asks for the question list of paper id. The success path builds the exam URL and extras
        // from the answerPaperId field with type "2", so it depends on that field being set
        // earlier.
        HttpHelper.getApi().getQuestionListApi(id, "1").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(RxLife.as(this))
            .subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public void accept(BaseResponse<Object> resp) throws Exception {
                    loadingDialog.dismiss();
                    if(resp.isSuccess()){
                        String urlStr = "https://safety-exam.example/examAPP/#/pages/exam/index?type=2&id=" + answerPaperId;
                        ExamActivity.jumpActivity(Html2Activity.this, urlStr, "2", businessId, answerPaperId, mGson.toJson(resp.getData()));
                    }else{
                        showMsg(resp.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                    showMsg("网络连接失败");
                }
            });
    }

    //显示课件评价弹窗
    public void showEvaluateDialog(String createUserId){
        // show() is called before the window is configured because the AlertDialog builds its own
        // content when first shown; setting the content view afterwards replaces it with the
        // rating layout.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dlg_style);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_evaluate_layout);

        ImageView btnClose = window.findViewById(R.id.btn_close);
        TextView btnConfirm = window.findViewById(R.id.btn_confirm);
        RatingStarView rateStar = window.findViewById(R.id.rate_star);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The star rating is sent to evaluateCourse as a string, for example 4.0 becomes
                // "4.0". The dialog is dismissed only after the request finishes.
                float rating = rateStar.getRating();
                evaluateCourse(dlg, rating+"", createUserId);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
    }

    //评价课件
    private void evaluateCourse(AlertDialog dlg, String rating, String createUserId){
        loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", Uri.parse(String.valueOf(Uri.parse(startUrl).getFragment())).getQueryParameter("id"));//课程页地址中的课程id
        params.put("createUserId", createUserId);
        params.put("value", rating);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(params));
        HttpHelper.getApi().evaluateCourseApi(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(RxLife.as(this))
            .subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public void accept(BaseResponse<Object> baseResponse) throws Exception {
                    loadingDialog.dismiss();
                    dlg.dismiss();
                    // A failed response closes the rating dialog, shows the login dialog if the
                    // server reports the token as expired, and shows the server message in every
                    // failure case.
                    if(!baseResponse.isSuccess()) {
                        if(baseResponse.noLogin()){//token过期
                            noLoginDialog.show();
                        }
                        showMsg(baseResponse.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                    showMsg("网络连接失败");
                }
            });
    }

    private void showShareDialog(ShareBean shareBean) {
        // This uses the same show-then-configure sequence as showEvaluateDialog, here with the
        // share layout.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dlg_style);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_share_layout);

        TextView cancelBtn = window.findViewById(R.id.btn_cancel);
        LinearLayout wechatLayout = window.findViewById(R.id.wechat_layout);
        LinearLayout friendsLayout= window.findViewById(R.id.friends_layout);
        LinearLayout linkLayout = window.findViewById(R.id.link_layout);

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat buttons differ only in the scene argument passed to
                // WxShareUtil.shareWeb, 0 or 1. Both share the course detail page built from the
                // bean id, with shareBean's url as the last argument.
                WxShareUtil.shareWeb(Html2Activity.this, shareBean.getTitle(), "", 0,
                        "https://safety-exam.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId(), shareBean.getUrl());
                dlg.dismiss();
            }
        });

        friendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtil.shareWeb(Html2Activity.this, shareBean.getTitle(), "", 1,
                        "https://safety-exam.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId(), shareBean.getUrl());
                dlg.dismiss();
            }
        });
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied link is the same course detail URL that the WeChat share uses.
                StringUtil.copyStr(Html2Activity.this, "https://safety-exam.example/examAPP/#/pages/courseDetail/index?id=" + shareBean.getId());
                showMsg("复制成功");
                dlg.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * The overloads differ only in which optional extras they add. Extras an overload leaves out
     * fall back to the defaults in dealIntent, such as showTitle being false.
     */
    public static void jumpActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, Html2Activity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * This overload is used for training content. Its trainId is copied into beans opened from
     * jumpToRichTextCourseDetail.
     */
    public static void jumpActivity(Context mContext, String url, String trainId){
        Intent intent = new Intent(mContext, Html2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("trainId", trainId);
        mContext.startActivity(intent);
    }

    public static void jumpActivity(Context mContext, String url, boolean showTitle) {
        Intent intent = new Intent(mContext, Html2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        mContext.startActivity(intent);
    }

    public static void jumpActivity(Context mContext, String url, boolean showTitle, String title) {
        Intent intent = new Intent(mContext, Html2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * showRight controls whether btnRetry is visible in initView.
     */
    public static void jumpActivity(Context mContext, String url, boolean showTitle, boolean showRight) {
        Intent intent = new Intent(mContext, Html2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("showRight", showRight);
        mContext.startActivity(intent);
    }
}
