/*
 * Hosts a web-based exam in an embedded browser view and exposes a JavaScript bridge named
 * "android" through which the page reads the exam id, question JSON and stored token, submits
 * answers, opens practice exams, and asks to go back or log in. Launch data arrives as extras
 * written by jumpActivity. dealIntent reads them, initView applies browser settings, and initData
 * installs the page client and bridge before the first load. pageUrl tracks the page now loading
 * and is compared with the launch URL to gate some bridge calls and the token injection, while
 * currentUrl records the last finished page for backPress.
 */
package com.talsanix.safety.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.talsanix.safety.databinding.ActivityExamBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExamActivity extends BaseActivity<ActivityExamBinding> implements View.OnClickListener {
    private String mUrl;
    private String mTenantId,mTenantUserId;
    private boolean showTitle;
    //作答页剩余的截屏次数
    private int remainCutScreenNum;
    //答题页更改标题的倒计时控制
    private MyCountDownTimer downTimer;
    private String examId;
    private String type;
    private boolean isClose = false;
    private int cutTime;
    private int[] faceCountStr;
    private int[] pictureCountStr;

    private String questionStr;

    private String answerPaperId;
    private String trainId;

    private String token;

    private boolean isTakePhoto;

    /**
     * Assumes the activity was started with extras, since getExtras returns null otherwise. token
     * and mTenantId are read from storage once here, so the injected getTokenAndId call keeps
     * these values even if storage changes later, whereas getToken re-reads storage on each call.
     */
    @Override
    public void dealIntent() {
        Bundle extras = getIntent().getExtras();
        mUrl = extras.getString("url");
        examId = extras.getString("examId");
        questionStr = extras.getString("questionEntry");
        showTitle = extras.getBoolean("showTitle");
        type = extras.getString("type");
        trainId = extras.getString("trainId");
        token = getStorage().getString("token", "");
        mTenantId = getStorage().getString("user_id", "");

    }

    @Override
    public void initView() {

        setOperate();

    }

    @Override
    public void initData() {
        // The client is installed before the first load so that onPageStarted already updates
        // pageUrl for the launch page.
        binding.browserView.setWebViewClient(new MyBrowserViewClient());
        WebView.setWebContentsDebuggingEnabled(true);;
        // Registered before loadUrl so the page's scripts can find the "android" object from the
        // first load.
        binding.browserView.addJavascriptInterface(this, "android");
        loadUrl(mUrl);
    }

    /**
     * Set when a page finishes loading; stays null until then, which sends backPress down its
     * history branch.
     */
    private String currentUrl;
    /**
     * Written on the UI thread by loadUrl and onPageStarted and read from bridge calls, which may
     * run on another thread, hence volatile.
     */
    private volatile String pageUrl;
    /**
     * Called from initView, so all settings are in place before initData loads the first URL.
     */
    public void setOperate() {
        WebSettings settings=binding.browserView.getSettings();

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);//开启缓存

        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(false);

        settings.setDatabaseEnabled(true);//开启数据库存储
        settings.setAllowFileAccess(true);//允许访问文件

        settings.setGeolocationEnabled(true);//打开地理定位的API

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Each load goes to the network even though the app cache is enabled above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置加载模式：不使用缓存

        settings.setAllowFileAccess(true);
        // Pages opened from file URLs may not read other files or reach other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setMixedContentMode(2);//兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容

        WebView.setWebContentsDebuggingEnabled(true);

        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setHorizontalScrollBarEnabled(false);


    }


    @Override
    public void initListener() {
        // The header back button asks for confirmation; only the onCancle callback closes the
        // activity, while onSelect leaves the exam open.
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog(ExamActivity.this, "确定要退出答题？",
                        "退出后作答历史将不会保存？", "退出", "继续", new CustomDialog.DialogListener() {

                    @Override
                    public void onSelect() {

                    }

                    @Override
                    public void onCancle() {
                        finish();

                    }
                }).show();
            }
        });

        // Returning true consumes the long press, so the view's default long-press handling, such
        // as text selection, never starts.
        binding.browserView.setOnLongClickListener(new View.OnLongClickListener() {//屏蔽长按
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });


    }


    @Override
    protected void onResume() {
        binding.browserView.onResume();
        super.onResume();

        // isFirst is shared with onPageFinished, and whichever runs first clears it, so only one
        // of them sees it as true.
        if (isFirst) {
            isFirst = false;
        }

    }

    private boolean isFirst = true;

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("<<<<<<", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("<<<<<<", "onRestart");
    }

    /**
     * Cancels any running countdown so its onTick no longer calls setTitle on a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        Log.e("<<<<<<", "onDestroy");
        super.onDestroy();
        clearTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult-------------->" + "requestCode：" + requestCode + ",  resultCode:" + resultCode);

    }

    /**
  * 用于关闭MyCountDownTimer倒计时
  * **/
    private void clearTimer() {
        // Clearing the field after cancelling lets this run any number of times without error.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

    }


    private boolean isIdle = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }

    private boolean scanFace=false;
    private int scanCount = 0;

    private Gson mGson = new Gson();

    @JavascriptInterface
    public String getExamId() {
        return examId;
    }

    /**
     * Returns whatever StringUtil.isSameSite reports for the page now loading against the launch
     * URL. The result therefore changes as the user navigates.
     */
    private boolean isTrustedPage() {
        return StringUtil.isSameSite(pageUrl, mUrl);
    }

    @JavascriptInterface
    public String getToken() {
        // Returns an empty string, not null, when the check fails.
        if (!isTrustedPage()) return "";
        String token = getStorage().getString("token", "");
        Log.e("<<<<<<<<", "给h5调用获取token");
        return token;
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        // Does nothing, with no error, when the check fails.
        if (!isTrustedPage()) return;
        SystemUtil.call(this, phone);
        Log.e("<<<<<<<<", "给h5调用callPhone");
    }

    @JavascriptInterface
    public String getQuestionEntry() {

        Log.e("<<<<<<<<", "给h5调用获取考试试题：" + questionStr);
        return questionStr;


    }

    /**
     * Expects a non-empty JSON object carrying type and id, because data's getters are called
     * without a null check. For example, {"type":"1","id":"42"} opens the result page with
     * type=1&id=42 plus this exam's trainId. finish then removes the exam so Back cannot return to
     * it.
     */
    @JavascriptInterface
    public void submiAnswers(String answerCardStr) {
        Log.e("<<<<<<<<", "submiAnswers：" + answerCardStr);
        IdTypeBean data = mGson.fromJson(answerCardStr, IdTypeBean.class);
        ExamResultActivity.jumpActivity(ExamActivity.this,
                "https://exam.example/examAPP/#/pages/exam/detail?type=" + data.getType() + "&id=" + data.getId(),
                data.getType(), data.getId(), trainId);

        finish();

    }

    private int cheatType=1;

    @JavascriptInterface
    public void answerQuestions(String pageStr, String finishAnswerStr) {
        answerMethod(pageStr, finishAnswerStr,0);
    }

    /**
     * Null or empty JSON is ignored. Otherwise the businessId and paperId are passed on to
     * getQuestionList.
     */
    @JavascriptInterface
    public void jumpToExam(String practiceIntroJson) {
        Log.e("<<<<<<<<", "给h5调用练习考试"+practiceIntroJson);
        if (!TextUtils.isEmpty(practiceIntroJson)) {
            PracticeIntro bean = mGson.fromJson(practiceIntroJson, PracticeIntro.class);
            getQuestionList(bean.getBusinessId(), bean.getPaperId());
        }

    }

    /**
     * Fetches the paper on an I/O thread and handles the reply on the main thread. RxLife drops
     * the callback once this activity is destroyed. On success a new ExamActivity opens with type
     * "2". By jumpActivity's parameter order, businessIdStr fills the trainId slot and
     * answerPaperIdStr fills the examId slot. The reply data is serialized back to JSON so the new
     * page can read it through getQuestionEntry.
     */
    public void getQuestionList(String businessIdStr, String answerPaperIdStr) {
        HttpHelper.getApi().getQuestionListApi(answerPaperIdStr, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> baseResponse) throws Exception {
                        // Runs on both the success and failure paths, so the loading dialog never
                        // stays open after a reply.
                        loadingDialog.dismiss();
                        if (baseResponse.isSuccess()) {
                            String emptyUrl = "https://exam.example/examAPP/#/pages/exam/index?type=2&id="
                                    + answerPaperIdStr;
                            jumpActivity(ExamActivity.this, emptyUrl, "2", businessIdStr,
                                    answerPaperIdStr, mGson.toJson(baseResponse.getData()));
                        } else {
                            // A not-logged-in reply shows the login dialog and the server message
                            // together.
                            if (baseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 答题接口
     **/
    private void answerMethod(String pageStr, String finishAnswerStr,int type) {
    }

    /**
     * Leaving super out makes the hardware Back key do nothing. Leaving happens only through the
     * header button or the page calling backPress.
     */
    @Override
    public void onBackPressed() {

    }

    @JavascriptInterface
    public void jumpToLogin() {
        Log.e("<<<<<<<<", "给h5调用跳转登录");
        // Dialogs must be shown on the UI thread, and bridge calls may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noLoginDialog.show();
            }
        });

    }

    @JavascriptInterface
    public void backPress() {
        Log.e("<<<<<<<<", "给h5调用的返回");
        runOnUiThread(() -> {
        // If the last finished page is the launch URL, exit needs confirmation. Otherwise the view
        // steps back through its history, and confirmation is needed only once no history is left.
        if (TextUtils.equals(currentUrl, mUrl)) {

            new CustomDialog(ExamActivity.this, "确定要退出答题？",
                    "退出后作答历史将不会保存？", "退出", "继续", new CustomDialog.DialogListener() {

                @Override
                public void onSelect() {
                }

                @Override
                public void onCancle() {
                    finish();
                }
            }).show();

        } else {
            if (binding.browserView != null && binding.browserView.canGoBack()) {
                binding.browserView.goBack();
            } else {
                new CustomDialog(ExamActivity.this, "确定要退出答题？",
                        "退出后作答历史将不会保存？", "退出", "继续", new CustomDialog.DialogListener() {

                    @Override
                    public void onSelect() {
                    }

                    @Override
                    public void onCancle() {
                        finish();
                    }
                }).show();
            }
        }
        });

    }

    /**
     * Puts user_token on the fixed exam base URL when a token is stored; otherwise it clears every
     * cookie so a previous session does not carry over. Any exception is printed and swallowed, so
     * the page load still goes ahead.
     */
    private void syncCookie(String url) {
        try {
            // The sync manager must be created before getInstance is used on the pre-21 path
            // below.
            CookieSyncManager.createInstance(this);

            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String token = getStorage().getString("token", "");
            if (!TextUtils.isEmpty(token)) {
                cookieManager.setCookie(url, "user_token=" + token);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }

            // Level 21 and above persist cookies with flush; older levels use the sync manager.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * pageUrl is set before loading so the bridge checks see the target even before onPageStarted
     * fires. Cookies are synced first so the request carries them.
     */
    public void loadUrl(String url) {
        pageUrl = url;
        syncCookie("https://exam.example/examAPP/");
        binding.browserView.loadUrl(url);
    }

    private class MyBrowserViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // Runs for every navigation, including redirects, so the bridge checks follow the page
            // actually loading.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            currentUrl = url;
            if (isFirst) {
                isFirst = false;
                // Passes one string joined with a pipe. For example, tenant "u1" and token "abc"
                // give getTokenAndId('u1|abc').
                String message = "javascript:getTokenAndId(" + "'" + mTenantId + "|" + token + "')";
                Log.e("<<<<<<<", message);
                if (binding != null && binding.browserView != null && isTrustedPage()) {
                    binding.browserView.loadUrl(message);
                }
            }
            // Repeats the same injection one second after each finished page. binding and the page
            // check are tested again because the page may change during that second.
            new Handler().postDelayed(() -> {
                runOnUiThread(() -> {
                    String message = "javascript:getTokenAndId(" + "'" + mTenantId + "|" + token + "')";
                    if (binding != null && binding.browserView != null && isTrustedPage()) {
                        binding.browserView.loadUrl(message);
                    }
                });
            }, 1000);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }


    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The title shows the remaining time, updated on each tick.
            setTitle("倒计时 " + getTime(millisUntilFinished));
        }

        /**
         * Truncates to whole seconds and pads each part to two digits. For example, 125500 ms
         * gives 125 s, which is 2 min 5 s and shows as "02:05". Minutes are not capped, so 3600000
         * ms shows as "60:00".
         */
        private String getTime(long time) {
            long totalSecond = time / 1000;
            long minute = totalSecond / 60;
            long second = totalSecond % 60;
            return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        }

        @Override
        public void onFinish() {
        }

    }

    private ExamCreateInfoBean examCreateInfoBean;
    private int totalNum;

    private boolean hasLimit;

    private int pictureCount;

    private boolean isShow;

    /**
     * The bundle keys must match those read in dealIntent. A context that is not an activity needs
     * FLAG_ACTIVITY_NEW_TASK for startActivity, and this intent does not add it.
     */
    public static void jumpActivity(Context context, String url, String type, String trainId, String examId, String questionStr) {
        Intent intent = new Intent(context, ExamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("trainId", trainId);
        bundle.putString("examId", examId);
        bundle.putString("questionEntry", questionStr);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
