/*
 * Shows an exam result web page in an embedded browser and lets the page call native code through
 * a JavaScript bridge named "android". The launch bundle supplies the start URL, practice type,
 * answer paper id and business id, and a token cookie for the exam host is written before the page
 * loads. Bridge calls can return the token, show the login dialog, step back through page history,
 * or start a new exam. createExam creates a paper and then fetches its questions, while
 * getQuestionList fetches questions for a paper it is given; on success each opens the exam screen
 * with the question data as JSON. Page-load callbacks record the current URL, which backPress
 * compares with the start URL.
 */
package com.talsanix.safety.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.IdTypeBean;
import com.talsanix.safety.bean.PracticeIntro;
import com.talsanix.safety.databinding.ActivityExamResultBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExamResultActivity extends BaseActivity<ActivityExamResultBinding> {

    /**
     * Parses bridge JSON, builds request bodies and serializes question data for the exam screen.
     */
    private Gson mGson = new Gson();
    /**
     * Filled by createExam from a successful create response.
     */
    private ExamCreateInfoBean examCreateInfoBean;
    private String mUrl;
    /**
     * Starts true and is cleared by the first onResume or the first finished page load.
     */
    private boolean isFirst = true;
    private String type;   //练习类型
    //调用app考试后 有answerPaperId
    private String answerPaperId;
    /**
     * Optional business id from the launch bundle; createExam sends it as businessId only when it
     * is non-empty, and it is passed on to the exam screen.
     */
    private String trainId;

    /**
     * URL of the last page that finished loading; backPress closes the screen when this equals
     * mUrl.
     */
    private String currentUrl;

    @Override
    public void dealIntent() {
        // getExtras is dereferenced directly, so the activity has to be started with a bundle, as
        // jumpActivity does, and the keys must match the ones it writes.
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString("url");
        type = bundle.getString("type");
        answerPaperId = bundle.getString("paperId");
        trainId = bundle.getString("trainId");
    }

    @Override
    public void initView() {
        setOperate();
    }

    @Override
    public void initData() {
        // The client is set before loadUrl so host filtering and currentUrl tracking apply from
        // the first page.
        binding.browserView.setWebViewClient(new MyBrowserViewClient());
        WebView.setWebContentsDebuggingEnabled(true);
        // Exposes this activity to page script as window.android; only methods marked
        // @JavascriptInterface are callable from the page.
        binding.browserView.addJavascriptInterface(this, "android");
        loadUrl(mUrl);

    }

    public void setOperate() {
        WebSettings webSettings = binding.browserView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 启用应用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        //支持获取手机位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // 设置是否可以打开js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 支持 DOM Storage
        webSettings.setDomStorageEnabled(true);
        // setCacheMode方法的4个变量，WebSettings.LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据
        // WebSettings.LOAD_DEFAULT默认模式，能访问本地缓存,加载更快。 WebSettings.LOAD_CACHE_ELSE_NETWORK缓存不存在才用网络数据
        // WebSettings.LOAD_NO_CACHE 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // Pages loaded from file URLs may render, but their scripts cannot read other files or
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setMixedContentMode(2);//兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容
        WebView.setWebContentsDebuggingEnabled(true);

        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Consuming the long press suppresses the browser's default long-press handling, such as
        // text selection.
        binding.browserView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        binding.rightTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 is kept and any other type, including null, becomes 2; for example, type
                // "3" with paper "abc" gives ...result?type=2&id=abc.
                String newUrl = "https://exam.example/examAPP/#/pages/exam/result?type=" +
                        ("5".equals(type) ? "5" : "2") + "&id=" + answerPaperId;
                HtmlActivity.jumpActivity(ExamResultActivity.this, newUrl, true);
            }
        });
    }

    @Override
    protected void onResume() {
        // The browser view is resumed before the superclass handles resume.
        binding.browserView.onResume();
        super.onResume();
        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("<<<<<<", "onStop");
    }

    /**
     * 再次启动，不一定走onCreate 往往走onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("<<<<<<", "onRestart");
    }

    @Override
    public void onDestroy() {
        Log.e("<<<<<<", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult-------------->requestCode：" + requestCode + ",  resultCode:" + resultCode);
    }

    @JavascriptInterface
    public String getToken() {
        // Called from page script; returns the saved token, or an empty string when none is
        // stored.
        String token = getStorage().getString("token", "");
        Log.e("<<<<<<<<", "给h5调用获取token");
        return token;
    }

    @JavascriptInterface
    public void jumpToLogin() {
        Log.e("<<<<<<<<", "给h5调用跳转登录");
        // Bridge calls do not arrive on the main thread, so the dialog is shown through
        // runOnUiThread.
        runOnUiThread(() -> {
            noLoginDialog.show();
        });
    }

    @JavascriptInterface
    public void questionAgain(String jsonStr) {
        Log.e("<<<<<<<<", "给h5调用再来一次");
        // An empty string does nothing. Non-empty JSON runs createExam, which builds the paper
        // from the type and trainId fields; malformed JSON makes fromJson throw before createExam
        // is reached.
        if (!TextUtils.isEmpty(jsonStr)) {
            IdTypeBean idTypeBean = mGson.fromJson(jsonStr, IdTypeBean.class);
            createExam();

        }
    }

    @JavascriptInterface
    public void jumpToExam(String jsonStr) {
        Log.e("<<<<<<<<", "给h5调用练习考试" + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            PracticeIntro practiceIntro = mGson.fromJson(jsonStr, PracticeIntro.class);
            // Fetches questions for the paper named in the page's JSON, and its businessId is
            // passed through to the exam screen.
            getQuestionList(practiceIntro.getBusinessId(), practiceIntro.getPaperId());
        }
    }

    @JavascriptInterface
    public void backPress() {
        Log.e("<<<<<<<<", "给h5调用的返回");
        runOnUiThread(() -> {
            // At the start URL the screen closes. On any later page it goes back in history when
            // possible and otherwise closes.
            if (TextUtils.equals(currentUrl, mUrl)) {
                finish();
            } else {
                if (binding.browserView != null && binding.browserView.canGoBack()) {
                    binding.browserView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * 返回键时候，不做处理
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Keeps navigation on the start page's host and records which page has finished loading.
     */
    private class MyBrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the view from loading the URL. Any URL whose host differs from
            // the start URL's host is blocked, so a link to another host does nothing, while a
            // hash route on the same host loads normally.
            return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Keeps track of the page now shown so backPress can tell whether it is at the start
            // URL.
            currentUrl = url;
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    private void syncCookie(String url) {
        try {
            // 初始化CookieManager
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            String token = getStorage().getString("token", "");
            // With a saved token, a user_token cookie is set for the given URL. Without one, all
            // cookies are cleared so no earlier session is sent.
            if (!TextUtils.isEmpty(token)) {
                String data = "user_token=" + token;
                cookieManager.setCookie(url, data);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }

            // On Lollipop and later, flush writes cookies to storage; older systems use the sync
            // manager instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl(String url) {
        // The cookie is set for the fixed exam path whatever url is passed, so a page on another
        // host receives no token cookie.
        syncCookie("https://exam.example/examAPP/");

        binding.browserView.loadUrl(url);
    }

    /**
     * 开始考试建试卷
     */
    public void createExam() {
        // createExam can be reached from a bridge thread, so the dialog is shown on the UI thread.
        runOnUiThread(() -> {
            loadingDialog.show();
        });
        // Sends a JSON object with type and, only when trainId is non-empty, businessId, for
        // example {"businessId":"t1","type":"2"}.
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(trainId)) {
            hashMap.put("businessId", trainId);
        }
        hashMap.put("type", type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(hashMap));
        // Chains two requests: create the paper, then fetch questions for the new answer paper id.
        // A failed create response becomes an ApiException, so it reaches the error consumer
        // carrying the server message.
        HttpHelper.getApi().createExamApi(requestBody).flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> examCreateInfo) throws Exception {

                if (!examCreateInfo.isSuccess()) {

                    throw new ApiException(examCreateInfo.getMsg());
                }
                examCreateInfoBean = examCreateInfo.getData();
                // Overwrites answerPaperId with the new paper's id, which the success handler puts
                // into the exam URL and the extras.
                ExamResultActivity.this.answerPaperId = examCreateInfoBean.getAnswerPaperId();
                return HttpHelper.getApi().getQuestionListApi(ExamResultActivity.this.answerPaperId, "1");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> questionBeanBaseResponse) throws Exception {
                        Thread thread = Thread.currentThread();
                        Log.d("TAG", "end Thread id:" + thread.getId() + " name :" + thread.getName());
                        loadingDialog.dismiss();
                        // On success it opens the exam page and closes this screen; otherwise it
                        // shows the server message and stays.
                        if (questionBeanBaseResponse.isSuccess()) {
                            // For example, type "2" and paper "p9" give ...index?type=2&id=p9.
                            String newUrl = "https://exam.example/examAPP/#/pages/exam/index?type=" + type + "&id=" + answerPaperId;

                            ExamActivity.jumpActivity(ExamResultActivity.this, newUrl, type,
                                    trainId, ExamResultActivity.this.answerPaperId, mGson.toJson(questionBeanBaseResponse.getData()));
                            ExamResultActivity.this.finish();
                        } else {
                            showMsg(questionBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();

                        // Messages from a failed create are shown as they are; any other error
                        // shows the generic network failure text.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg("网络连接失败");
                        }
                    }
                });
    }

    /**
     * Unlike createExam, this always uses type 2 in both the URL and the extras, ignores the type
     * field, and leaves this screen open after opening the exam.
     */
    public void getQuestionList(String businessId, String paperId) {

        HttpHelper.getApi().getQuestionListApi(paperId, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseResponse<Object> questionListBean) throws Exception {
                        loadingDialog.dismiss();
                        if (questionListBean.isSuccess()) {
                            String newUrl = "https://exam.example/examAPP/#/pages/exam/index?type=" + "2" + "&id=" + paperId;
                            ExamActivity.jumpActivity(ExamResultActivity.this, newUrl, "2",
                                    businessId, paperId, mGson.toJson(questionListBean.getData()));

                        } else {
                            // A not-logged-in response also shows the login dialog before showing
                            // the message.
                            if (questionListBean.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(questionListBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Starts this screen with the four extras that dealIntent reads back under the same keys.
     */
    public static void jumpActivity(Context context, String url, String type, String paperId, String trainId) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("paperId", paperId);
        bundle.putString("trainId", trainId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Counts down and shows the remaining time in the activity title on each tick.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时的总数时长 毫秒
         * @param countDownInterval 多长时间回调一次, 毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setTitle("倒计时 " + getTime(millisUntilFinished));
        }

        private String getTime(long millisUntilFinished) {

            // Converts milliseconds to zero-padded minutes and seconds. For example, 125000 ms
            // gives 125 s, that is 2 min 5 s, shown as "02:05". Minutes have no upper limit, so
            // 3600000 ms shows "60:00".
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            second = second % 60;
            return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);

        }

        /**
         * Nothing happens when the countdown ends, so the title keeps the text from the last tick.
         */
        @Override
        public void onFinish() {

        }
    }
}
