/*
 * Shows one graphic-and-text lesson in a WebView and lets its audio be handed to a bound
 * MusicService that plays it in a floating window. The lesson to show comes from the "graphInfo"
 * intent extra, in dealIntent or onNewIntent; initData then binds the service and starts two
 * requests, one for the article body and one for the course's chapter and lesson tree. A shared
 * requestCount closes the loading dialog once both have answered, and the tree lookup fills
 * currentLesson, which the play button, the progress handler and the EventBus subscribers all
 * read. On finish the time since startTime is posted as a learning record, and a play state is
 * returned to the caller when no floating window is up.
 */
package com.talsanix.safety.ui.sort.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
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
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CourseMediaDetail;
import com.talsanix.safety.bean.GraphInfoBean;
import com.talsanix.safety.bean.InfoDetailBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.LearningStateBeen;
import com.talsanix.safety.databinding.ActivityGraphicCourseDetailBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Its layout is reached through the binding field inherited from BaseActivity, which also supplies
 * loadingDialog, noLoginDialog and showMsg.
 */
public class GraphicCourseDetailActivity extends BaseActivity<ActivityGraphicCourseDetailBinding> {

    /**
     * Taken from the GraphInfoBean in dealIntent and again in onNewIntent; sent with the trainId
     * to the course media request.
     */
    private String courseId;
    private String chapterId;
    /**
     * Id of the lesson to show; it picks the article in getInfoDetail and is matched against
     * lesson ids in getMedia to find currentLesson.
     */
    private String lessonId;
    private GraphInfoBean graphInfoBean;
    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected, so it stays null until
     * the asynchronous bind completes.
     */
    private MusicService mservice;
    /**
     * Course tree from getMedia; its image URL and chapter list are passed to the service when
     * playback is handed over.
     */
    private CourseMediaDetail courseMediaDetail;
    private List<CourseMediaDetail.CourseChapterBean> courseChapterList;//课程列表
    private Gson mGson = new Gson();
    /**
     * Result of bindService in initData; the delayed first-click runnable requires it before
     * touching the service.
     */
    private boolean mIsBound;
    /**
     * Summed media length of currentLesson, parsed from its mediaSumTime string on each progress
     * tick.
     */
    private int totalTime;
    /**
     * Lesson bean inside courseChapterList whose id equals lessonId; it stays null if no lesson in
     * the tree matches.
     */
    private CourseMediaDetail.CourseLessonBean currentLesson;
    /**
     * Counts answered requests, success or error alike, so the loading dialog is dismissed when
     * the count reaches 2, meaning both getInfoDetail and getMedia have returned.
     */
    private int requestCount;
    /**
     * Article loaded by getInfoDetail; finish only posts a learning record once this is non-null.
     */
    private InfoDetailBean infodetail;
    /**
     * Millisecond timestamp where the learning time starts; it is reset when both requests have
     * answered, so waiting for the network is not counted.
     */
    private long startTime;
    private long endTime;
    /**
     * One instance is reused and filled again on each finish call before being posted.
     */
    private LearningRecordsBeen learningRecordsBeen;
    /**
     * Sent unchanged as the second argument of the info detail request.
     */
    private String type = "2";
    /**
     * Checks for the floating window permission and opens its settings page; the service's
     * floating player needs that permission.
     */
    private PermissionUtils mFloatPermission;

    /**
     * Reads the lesson to show from the "graphInfo" extra that jumpActivity puts in; the extra
     * must be present, because its getters are called straight away.
     */
    @Override
    public void dealIntent() {
        graphInfoBean = (GraphInfoBean) getIntent().getSerializableExtra("graphInfo");
        courseId = graphInfoBean.getCourseInfoId();
        chapterId = graphInfoBean.getChapterId();
        lessonId = graphInfoBean.getId();
    }

    @Override
    public void initView() {
        // Created before any click handler can run, since the play button listener calls it.
        mFloatPermission = new PermissionUtils();
        learningRecordsBeen = new LearningRecordsBeen();
        // The WebView settings must be applied before content is loaded in getInfoDetail.
        setOperate();

        binding.browserView.setWebViewClient(new MyBrowserViewClient());

        // A page alert() is shown as a native dialog; returning true tells the WebView the alert
        // is handled by the app.
        binding.browserView.setWebChromeClient(new WebChromeClient() {

            //Alert 当H5页面代码调Alert()方法时,本地客户端通过 onJsAlert()回调方法能直接拦截到此次调用
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
                AlertDialog.Builder builder = new AlertDialog.Builder(GraphicCourseDetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the JsResult releases the page script that is waiting
                                // on alert(); because the dialog is not cancelable, OK is the only
                                // way out and confirm is always reached.
                                jsResult.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }
        });
        // Exposes this activity to page scripts under the name "android".
        binding.browserView.addJavascriptInterface(this, "android");
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The play button hands the current lesson's audio to the service. If the window is
        // hidden, it loads this lesson and shows the window. If the window is up with the service
        // type "2" and the same lesson, it toggles play and pause. Otherwise it loads this lesson
        // into the service. The icon is switched to match in each case.
        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the floating window permission, the else branch shows a dialog that
                // leads to the permission settings instead.
                if (mFloatPermission.checkPermission(GraphicCourseDetailActivity.this)) {
                    //有悬浮窗权限

                    if (isFirstPlay) {
                        // On the first click the work is delayed by 200 ms, and the runnable
                        // checks mIsBound and mservice, which gives the asynchronous bind time to
                        // deliver the service.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsBound && mservice != null && currentLesson != null) {
                                    if (!mservice.isWindowShown()) {
                                        //当前不显示
                                        mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                                        mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                                        mservice.showWindow();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                    } else {//当前在显示
                                        if ("2".equals(mservice.getType())) {
                                            //当前是课程模式
                                            if (mservice.getCurrentLesson().getId().equals(currentLesson.getId())) {
                                                //是当前的课程
                                                if (mservice.isPlaying()) {
                                                    mservice.pause();
                                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
                                                } else {
                                                    mservice.play();
                                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                                }
                                            } else {
                                                mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                                                mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                                                binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                            }
                                        } else {
                                            //当前非课程模式
                                            mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                                            mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                                            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                        }

                                    }

                                }

                            }
                        }, 200);
                        // Set right after posting, so later clicks take the immediate branch,
                        // which uses mservice directly without the null check.
                        isFirstPlay = false;
                    } else if (currentLesson != null) {
                        // Same decision tree as in the delayed runnable: a hidden window means
                        // show it with this lesson.
                        if (!mservice.isWindowShown()) {
                            //当前不显示
                            mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                            mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                            mservice.showWindow();
                            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                        } else {//当前在显示
                            // Play and pause are only toggled when the service is in type "2" and
                            // already holds this lesson; any other state gets this lesson loaded
                            // in place of the old one.
                            if ("2".equals(mservice.getType())) {
                                //当前是课程模式
                                if (mservice.getCurrentLesson().getId().equals(currentLesson.getId())) {
                                    //是当前的课程
                                    if (mservice.isPlaying()) {
                                        mservice.pause();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
                                    } else {
                                        mservice.play();
                                        binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                    }
                                } else {
                                    mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                                    mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                }
                            } else {
                                //当前非课程模式
                                mservice.setTitleData(currentLesson.getTitle(), courseMediaDetail.getImageUrl());
                                mservice.setCourseData(graphInfoBean, courseChapterList, currentLesson);
                                binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                            }

                        }
                    }
                } else {
                    //无悬浮窗权限
                    CustomDialog messageDialog = new CustomDialog(GraphicCourseDetailActivity.this,
                            "提示", "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            //申请悬浮窗权限
                            mFloatPermission.gotoPermission(GraphicCourseDetailActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    // Choosing "去设置" runs onSelect, which opens the permission page; cancelling
                    // does nothing, so the user must click play again after granting.
                    messageDialog.show();
                }
            }
        });
    }

    /**
     * Reuses this activity for another lesson: it reloads the ids, resets startTime and repeats
     * both requests.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);//设置之后才能用Getintent获取新的
        graphInfoBean = (GraphInfoBean) getIntent().getSerializableExtra("graphInfo");
        courseId = graphInfoBean.getCourseInfoId();
        chapterId = graphInfoBean.getChapterId();
        lessonId = graphInfoBean.getId();
        // The time restarts for the new lesson, so the record posted on finish covers only the
        // lesson shown last.
        startTime = System.currentTimeMillis();
        getInfoDetail();
        getMedia();
    }

    /**
     * Starts the page: it shows the loading dialog, binds the audio service, marks the start time
     * and fires both requests in parallel.
     */
    @Override
    protected void initData() {
        // The dialog stays up until requestCount reaches 2 in either request's callback.
        loadingDialog.show();
        //绑定服务
        Intent audioIntent = new Intent();

        audioIntent.setClass(this, MusicService.class);
        audioIntent.setType("child");
        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later in
        // connection.onServiceConnected.
        mIsBound = bindService(audioIntent, connection, BIND_AUTO_CREATE);

        startTime = System.currentTimeMillis();
        getInfoDetail();
        getMedia();

    }

    /**
     * Configures the WebView that renders the article HTML; it is called from initView before any
     * content is loaded.
     */
    public void setOperate() {
        // 获取执行页面详情的业务对象
        WebSettings wseting = binding.browserView.getSettings();

        //支持内容重新布局
        wseting.setLoadWithOverviewMode(true);
        // 调整到适合webView的大小
        wseting.setUseWideViewPort(true);
        //设置默认使用编码
        wseting.setDefaultTextEncodingName("UTF-8");
        //缓存数据
        wseting.setAppCacheEnabled(true);
        //明确设置了，不支持缩放
        wseting.setSupportZoom(false);
        //取消控制按钮
        wseting.setBuiltInZoomControls(false);
        wseting.setDisplayZoomControls(true);
        wseting.setDatabaseEnabled(true);
        wseting.setBuiltInZoomControls(false);

        wseting.setAllowFileAccess(true);
        wseting.setGeolocationEnabled(true);
        // Needed for the javascript: URL in imgReset, for the alert bridge and for the "android"
        // interface to work.
        wseting.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        wseting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持加载图片资源
        wseting.setLoadsImagesAutomatically(true);

        //开启DOM storage API功能，LocalStorage
        wseting.setDomStorageEnabled(true);

        //不使用缓存，只从网络获取数据
        wseting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //开启一个本地文件资源访问
        wseting.setAllowFileAccess(true);
        //本地文件资源不可以通过file协议相互访问
        wseting.setAllowFileAccessFromFileURLs(false);
        //本地文件不可以通过file协议跨域访问
        wseting.setAllowUniversalAccessFromFileURLs(false);
        //允许加载http与https混合的内容
        wseting.setMixedContentMode(0);
        // Lets the page contents be inspected with remote debugging tools.
        binding.browserView.setWebContentsDebuggingEnabled(true);
        //隐藏滚动条
        binding.browserView.setVerticalScrollBarEnabled(false);
        binding.browserView.setHorizontalScrollBarEnabled(false);

    }
    /**
     * Runs a script in the loaded page that caps every img at the view width, with the height kept
     * in proportion, the same rule as the style block in getInfoDetail.
     */
    private void imgReset() {
        binding.browserView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++)" + "{"
                + "var img = objs[i];"
                + "img.style.maxWidth='100%';img.style.height ='auto';"
                + "}" + "})()");
    }

    /**
     * Keeps links to one fixed host inside this WebView and sends every other URL to an outside
     * app.
     */
    private class MyBrowserViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // A contains check on the raw URL string against the host of a fixed address: a
                // match is loaded in this view.
                if (url.contains(new URL("https://learning-portal.example/app/").getHost())) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // Other URLs are handed to whatever app handles ACTION_VIEW, and true tells
                    // the WebView not to load them itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the intent cannot be started, or the URL check throws, loading is left to the
                // default behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }

        }


        //网页加载完成时,自动调用
        @Override
        public void onPageFinished(WebView view, String url) {
            //处理高度
            binding.browserView.measure(0, 0);
            // The WebView is resized to the full content height so the whole article lays out
            // without the view scrolling on its own.
            ViewGroup.LayoutParams layoutParams = binding.browserView.getLayoutParams();
            // getContentHeight is in density-independent units, so it is converted to pixels
            // before it is used as a layout height.
            layoutParams.height = SystemUtil.dp2px(binding.browserView.getContentHeight());
            binding.browserView.setLayoutParams(layoutParams);
            super.onPageFinished(view, url);
        }
    }




    /**
     * Fetches the article for lessonId, then shows its title, source, date and cover, and renders
     * its HTML body in the WebView.
     */
    private void getInfoDetail() {
        HttpHelper.getApi()
                .getInfoDetailApi(lessonId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<InfoDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoDetailBean> infoBeanBaseResponse) throws Exception {
                        // Shared with getMedia; whichever of the two answers second closes the
                        // loading dialog.
                        requestCount++;
                        // On success the dialog closes 2500 ms later, which gives the WebView time
                        // to render first.
                        if (requestCount == 2) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    Thread.currentThread();
                                }
                            }, 2500);
                            // Learning time is counted from the moment both requests have
                            // answered.
                            startTime = System.currentTimeMillis();
                        }
                        if (infoBeanBaseResponse.isSuccess()) {
                            infodetail = infoBeanBaseResponse.getData();
                            binding.infoTitle.setText(infodetail.getTitle());
                            binding.publisher.setText("来源：" + infodetail.getSource());
                            binding.publishTime.setText(infodetail.getCreateTime());
                            // The cover is loaded only when an image URL is present, so an empty
                            // URL leaves the cover view as it is.
                            if (!TextUtils.isEmpty(infodetail.getInformationUrl())) {

                                Glide.with(GraphicCourseDetailActivity.this).load(infodetail.getInformationUrl()).into(binding.ivCover);

                            }
                            // The server body is wrapped in a head with a mobile viewport, no
                            // referrer and CSS that keeps images inside the width and breaks long
                            // links.
                            String Head = "<head><meta charset='UTF-8'/><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'/><meta name='referrer' content='no-referrer'/><style>img {"
                                    + "max-width:100%;min-width:auto;height:auto}a { overflow-wrap: break-word;}" + "</style></head><body>" + infodetail.getText() + "</body>";

                            // The HTML is Base64-encoded and loaded with the "base64" encoding, so
                            // characters such as '#' or '%' in the article are not read as URL
                            // syntax.
                            String Hst = Base64.encodeToString(Head.getBytes(), Base64.NO_PADDING);
                            binding.browserView.loadData(Hst, "text/html", "base64");
                            // Resizes the WebView again 1000 ms after loading, in case
                            // onPageFinished ran before the content height was known.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //处理高度
                                    binding.browserView.measure(0, 0);
                                    ViewGroup.LayoutParams layoutParams = binding.browserView.getLayoutParams();
                                    layoutParams.height = SystemUtil.dp2px(binding.browserView.getContentHeight());
                                    binding.browserView.setLayoutParams(layoutParams);
                                }
                            }, 1000);

                        } else {
                            // A response marked as not logged in also shows the login dialog, and
                            // the server message is shown either way.
                            if (infoBeanBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(infoBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request still counts toward the two answers, and in that case
                        // the dialog closes at once instead of after a delay.
                        requestCount++;
                        if (requestCount == 2) {
                            loadingDialog.dismiss();
                        }
                        throwable.printStackTrace();
                        showMsg("网络连接失败");

                    }
                });
    }

    /**
     * Loads the course's chapter and lesson tree, marks the first and last lessons, sums each
     * lesson's audio length, finds currentLesson and sets the play button from it.
     */
    private void getMedia() {
        HttpHelper.getApi()
                .getCourseMediaApi(courseId, graphInfoBean.getTrainId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<CourseMediaDetail>>() {
                    @Override
                    public void accept(BaseResponse<CourseMediaDetail> courseMediaDetailBaseResponse) throws Exception {
                        // Same two-request count as in getInfoDetail; the dialog closes after 2500
                        // ms once both have answered.
                        requestCount++;
                        if (requestCount == 2) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            }, 2500);
                            startTime = System.currentTimeMillis();
                        }
                        if (courseMediaDetailBaseResponse.isSuccess()) {
                            courseMediaDetail = courseMediaDetailBaseResponse.getData();
                            //获取课程列表
                            courseChapterList = courseMediaDetail.getCourseChapterList();
                            // The play button is shown only if the course has chapters, and the
                            // check after the loop narrows that to whether currentLesson has
                            // media.
                            if (!CommonUtil.isListEmpty(courseChapterList)) {
                                //有图文课程
                                binding.rightImageview.setVisibility(View.VISIBLE);
                                // Walks every chapter and every lesson in it. Across the whole
                                // course, the first lesson of the first chapter is flagged first
                                // and the last lesson of the last chapter is flagged last, which
                                // lets the player know where the list ends.
                                for (int i = 0; i < courseChapterList.size(); i++) {
                                    CourseMediaDetail.CourseChapterBean courseChapterBean = courseChapterList.get(i);
                                    for (int j = 0; j < courseChapterBean.getCourseImgInfoVOList().size(); j++) {
                                        CourseMediaDetail.CourseLessonBean lessonBean = courseChapterBean.getCourseImgInfoVOList().get(j);
                                        // Reset for each lesson so that sums do not carry over
                                        // between lessons.
                                        long total = 0;
                                        //标识第一条和最后一条
                                        if (i == 0 && j == 0) {
                                            lessonBean.setFirst(true);
                                        }
                                        // For a course of two chapters with three lessons each,
                                        // only the lesson at i = 1, j = 2 is flagged last.
                                        if (i == courseChapterList.size() - 1
                                        && j == courseChapterBean.getCourseImgInfoVOList().size() - 1) {
                                            lessonBean.setLast(true);
                                        }
                                        // The matching lesson bean becomes currentLesson, the
                                        // object passed to the service and compared with its
                                        // current lesson.
                                        if (lessonBean.getId().equals(lessonId)) {
                                            //当前的课程
                                            currentLesson = lessonBean;
                                        }
                                        //算出每个课程的音频总时长
                                        for (int k = 0; k < lessonBean.getMedias().size(); k++) {
                                            AudioLinkBean media = lessonBean.getMedias().get(k);
                                            // The media times are strings and are parsed one by
                                            // one: media times "60" and "45" give a total of 105.
                                            total += Integer.parseInt(media.getMediaTime());
                                        }
                                        // Stored as a string on the lesson, which the progress
                                        // handler and finish parse back into a number.
                                        lessonBean.setMediaSumTime(total + "");

                                    }
                                }
                                // Reads currentLesson right after the loop, so the lesson in the
                                // intent must be in the tree here.
                                if (!CommonUtil.isListEmpty(currentLesson.getMedias())) {
                                    binding.rightImageview.setVisibility(View.VISIBLE);

                                } else {
                                    binding.rightImageview.setVisibility(View.GONE);

                                }

                            } else {
                                binding.rightImageview.setVisibility(View.GONE);

                            }
                            // If the service is already playing this lesson when the page opens,
                            // the icon shows playing and progress polling starts at once.
                            if (mservice != null) {

                                if (mservice.isPlaying()
                                        && currentLesson.getId().equals(
                                        mservice.getCurrentLesson().getId())) {
                                    binding.rightImageview.setImageResource(R.mipmap.broadcast_select);

                                    // Message 1001 starts the progress loop in mHandler.
                                    mHandler.sendEmptyMessage(1001);
                                }
                            }
                        } else {
                            // A failed response hides the play button, so no playback can start
                            // without course data.
                            showMsg(courseMediaDetailBaseResponse.getMsg());
                            binding.rightImageview.setVisibility(View.GONE);

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors count toward requestCount, the same as in getInfoDetail.
                        requestCount++;
                        if (requestCount == 2) {
                            loadingDialog.dismiss();
                        }
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });

    }

    /**
     * Receives the MusicService instance through its MyBinder once the bind made in initData
     * completes.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast only works while the service runs in this process and returns a MyBinder.
            MusicService.MyBinder myBinder = (MusicService.MyBinder) iBinder;
            mservice = myBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the service process dies unexpectedly; clearing the field makes the null
            // checks elsewhere skip the service.
            mservice = null;
        }
    };

    /**
     * Polls the service's position while it plays currentLesson and fills the progress bar,
     * sending message 1001 to itself every 500 ms.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1001 is handled; it is sent by getMedia, by the play_begin subscriber
            // and by this handler itself.
            if (msg.what == 1001) {//判断为服务中的进度信息
                if (mservice != null) {
                    //服务中的课程也是当前点击的课程时
                    if (currentLesson.getId().equals(mservice.getCurrentLesson().getId())) {
                        // A position of -1 from the service skips the update and ends the loop
                        // until a new 1001 arrives.
                        int currentPosition = mservice.getCurrentPosition();
                        if (currentPosition != -1) {//进度不为-1
                            // The total has to be above zero to be used as a divisor; a lesson
                            // with no media time ends the loop.
                            totalTime = Integer.parseInt(currentLesson.getMediaSumTime());
                            if (totalTime > 0) {
                                //进度条
                                float progress = (float) currentPosition / (totalTime * 10);
                                // progress = position / (total × 10): with a position of 30000 and
                                // a total of 600 this is 30000 / 6000 = 5, and a position of
                                // 600000 gives 100.
                                binding.progressBar.setProgress((int) progress);
                                // Polling stops once the value reaches 100, and it also stops when
                                // the service moves to another lesson, because the id check fails
                                // and nothing is sent again.
                                if (progress < 100) {//如果进度还没有到100
                                    //更新进度
                                    sendEmptyMessageDelayed(1001, 500);
                                }
                            }
                        }

                    }

                }

            }
        }
    };

    /**
     * Starts progress polling when the service reports that playback began; the lesson id is not
     * checked here, because the handler compares ids itself.
     */
    @Subscriber(tag = "play_begin")
    void statProgress(String lessonId) {
        mHandler.sendEmptyMessage(1001);
    }
    /**
     * play_start sets the playing icon only when the reported lesson is the one on this page.
     */
    @Subscriber(tag = "play_start")
    void playStat(String lessonId) {

        // currentLesson must already be set by getMedia when these events arrive.
        if (currentLesson.getId().equals(lessonId)) {
            Log.d("TAG", "GraphicCourseDetailActivity------------>：start 播放");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_select);
        }
    }

    /**
     * play_pause, play_close and play_complete all set the idle icon, each only for this page's
     * lesson.
     */
    @Subscriber(tag = "play_pause")
    void playPause(String lessonId) {
        if (currentLesson.getId().equals(lessonId)) {
            Log.d("TAG", "GraphicCourseDetailActivity------------>：pause 暂停");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }
    @Subscriber(tag = "play_close")
    void playClose(String lessonId) {
        if (currentLesson.getId().equals(lessonId)) {
            Log.d("TAG", "GraphicCourseDetailActivity------------>：close 关闭");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }
    @Subscriber(tag = "play_complete")
    void playComplete(String lessonId) {
        if (currentLesson.getId().equals(lessonId)) {
            Log.d("TAG", "InformationDetailActivity------------>：Complete 完成");
            binding.rightImageview.setImageResource(R.mipmap.broadcast_nor);
        }
    }

    /**
     * True until the first play click, which uses the delayed and guarded path.
     */
    boolean isFirstPlay = true;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Before closing, it posts a learning record for the time spent and, when no floating window
     * is showing, returns a play state to the caller.
     */
    @Override
    public void finish() {
        // Nothing is recorded if the article never loaded.
        if (infodetail != null) {
            // The end time is taken here, so the learning time covers the span from the start mark
            // to leaving the page.
            endTime = System.currentTimeMillis();
            if (currentLesson != null) {
                learningRecordsBeen.setDataType("1");
                learningRecordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                learningRecordsBeen.setCourseChapterId(currentLesson.getChapterId());
                learningRecordsBeen.setTrainId(graphInfoBean.getTrainId());
                learningRecordsBeen.setMediumType("1");
                // The record starts as "2" and is raised to "1" only when the time spent covers
                // the lesson's audio length.
                learningRecordsBeen.setIsEnd("2");//是否学完
                learningRecordsBeen.setMediaInfoId(currentLesson.getId());
                learningRecordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                learningRecordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(endTime));
                // Milliseconds are cut down to whole seconds: 125900 ms gives 125.
                long learningTime = (endTime - startTime) / 1000;
                learningRecordsBeen.setLearningTime(learningTime + "");
                if (!TextUtils.isEmpty(currentLesson.getMediaSumTime())) {
                    // The stored audio sum is compared with the seconds spent: 125 seconds against
                    // a sum of "120" sets "1".
                    if (learningTime >= Long.parseLong(currentLesson.getMediaSumTime())) {
                        learningRecordsBeen.setIsEnd("1");
                    }
                }
                // The record is sent through EventBus under the tag "upload_records".
                EventBus.getDefault().post(learningRecordsBeen, "upload_records");

            } else {
                // With no matched lesson, the ids come from the intent bean, and the record is
                // always marked "1".
                learningRecordsBeen.setDataType("1");
                learningRecordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                learningRecordsBeen.setCourseChapterId(graphInfoBean.getChapterId());
                learningRecordsBeen.setTrainId(graphInfoBean.getTrainId());
                learningRecordsBeen.setMediumType("1");
                learningRecordsBeen.setIsEnd("1");//是否学完
                learningRecordsBeen.setMediaInfoId(graphInfoBean.getId());
                learningRecordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                learningRecordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(endTime));
                long learningTime = (endTime - startTime) / 1000;
                learningRecordsBeen.setLearningTime(learningTime + "");

                EventBus.getDefault().post(learningRecordsBeen, "upload_records");

            }

            Log.e("TAG", "-----------GraphicCourseDetailActivity---->finish: " + mGson.toJson(learningRecordsBeen));
            //判断窗口是否显示
            if (!(mservice != null && mservice.isWindowShown())) {
                //当前不显示窗口
                LearningStateBeen learningStateBeen = new LearningStateBeen();
                // The play state uses the intent ids and setIsPasued("1"); the caller reads it
                // from the "playState" extra.
                learningStateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                learningStateBeen.setChapterId(graphInfoBean.getChapterId());
                learningStateBeen.setId(graphInfoBean.getId());
                learningStateBeen.setCourseType("2");
                learningStateBeen.setTrainId(graphInfoBean.getTrainId());
                learningStateBeen.setIsPasued("1");

                Intent intent = new Intent();
                intent.putExtra("playState", learningStateBeen);
                // Result code 2 only reaches the caller if the page was opened with
                // startActivityForResult, as jumpActivity does.
                setResult(2, intent);


            }
        }
        super.finish();
    }

    /**
     * Cleanup after the base class is done: pending handler messages are cleared first, which ends
     * the progress loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the messages first keeps a queued 1001 from touching binding views after
            // teardown; any error during WebView cleanup is caught and dropped.
            mHandler.removeCallbacksAndMessages(null);
            binding.browserView.resumeTimers();
            // 移除所有的子视图

            binding.browserView.removeAllViews();

            // 销毁WebView

            binding.browserView.destroy();
        } catch (Throwable ex) {
        }

    }

    /**
     * Opens this page for the given lesson bean, which becomes the "graphInfo" extra read in
     * dealIntent.
     */
    public static void jumpActivity(Activity activity, GraphInfoBean graphInfoBean) {
        Intent intent = new Intent(activity, GraphicCourseDetailActivity.class);
        intent.putExtra("graphInfo", graphInfoBean);
        // The caller gets the result code 2 set in finish in its onActivityResult, under request
        // code 401.
        activity.startActivityForResult(intent, 401);
    }

}
