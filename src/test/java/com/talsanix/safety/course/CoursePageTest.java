/*
 * Tests HtmlActivity, the course page, by starting it directly with the url extra the course tab
 * passes, after storing a login. The tests call the activity's bridge methods as the page would.
 * They check navigation intents, cookies and the token, and camera requests by origin. They also
 * check that the star dialog's rating reaches the server store, the copy-link and WeChat actions
 * of the share dialog, and the exam paper the server creates for after-class practice.
 */
package com.talsanix.safety.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.widget.ratingstar.RatingStarView;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The course page (HtmlActivity) and what its JS bridge "android" does for the page. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {

    /**
     * Appending a course id gives the URL the course tab puts in the url extra, as CatalogueTest
     * asserts for k2.
     */
    private static final String PAGE = "https://training.example/examAPP/#/pages/training-detail/training-detail?id=";

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * Kept so assertions can compare the page's token and cookie with the access token the server
     * issued.
     */
    private LoginBean login;

    /** The course page of a course as the course tab opens it, for the verified user 13800000001. */
    private HtmlActivity openCoursePage(String courseId) {
        // storeLogin puts the token into MMKV before the activity starts, so the page can read it
        // when it loads.
        login = AppHarness.storeLogin("13800000001", "Aa123456");
        return app.start(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("url", PAGE + courseId));
    }

    /**
     * The server's in-memory data, reset by the rule before each test, so records read here come
     * from this test only.
     */
    private static Store store() {
        return AppHarness.server().store();
    }

    @Test
    public void coursePageLoadsWithTheTokenAndTheBridgeAnswersThePage() {
        HtmlActivity page = openCoursePage("k1");
        // Cast to the platform WebView so Robolectric's shadow can report the loaded URL and the
        // registered JS interfaces.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.browser_view)).getView();
        assertEquals(PAGE + "k1", shadowOf(web).getLastLoadedUrl());
        assertSame(page, shadowOf(web).getJavascriptInterface("android"));
        assertTrue(android.webkit.CookieManager.getInstance().getCookie("https://exam-portal.example/examAPP/")
                .contains("user_token=" + login.getAccessToken()));
        assertEquals(login.getAccessToken(), page.getToken());
        assertTrue(page.getIdentify());

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        page.callPhone("12350");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12350", dial.getDataString());

        page.jumpToRichTextCourseDetail("{\"id\":\"a6\",\"type\":\"1\"}");
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());

        // The dialog is dismissed so it does not stay open over the later steps.
        page.jumpToLogin();
        assertTrue(page.noLoginDialog.isShowing());
        page.noLoginDialog.dismiss();

        // A page of another site, reached from the course page, gets no token and no camera.
        WebView x5 = page.findViewById(R.id.browser_view);
        // The course site's own origin is granted the camera; this check must come before the
        // navigation below.
        assertEquals("granted", askForCamera(x5, "https://training.example"));
        // Starting a page on another host clears the token the bridge gives out, and camera
        // requests from that origin are denied.
        x5.getWebViewClient().onPageStarted(x5, "https://other.example/", null);
        assertEquals("", page.getToken());
        assertEquals("denied", askForCamera(x5, "https://other.example"));

        // The page calls the bridge from its own thread; the app goes back on its main thread.
        Thread bridge = new Thread(page::backPress);
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    /** What the app answers a page of origin that asks for the camera. */
    private static String askForCamera(WebView x5, String origin) {
        // A one-element array lets the anonymous request write its answer. If neither grant nor
        // deny has run by the time idle returns, the result is null.
        String[] answer = {null};
        x5.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE};
            }

            public void grant(String[] resources) {
                answer[0] = "granted";
            }

            public void deny() {
                answer[0] = "denied";
            }
        });
        // The app may answer through the main looper, so the looper is idled before the answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void theStarDialogsRatingIsStoredOnTheServer() {
        HtmlActivity page = openCoursePage("k2");
        // The rating is later found under user u1, the logged-in user, not the u2 passed here.
        page.showEvaluate("u2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingStarView stars = dialog.findViewById(R.id.rate_star);
        // Laid out by hand at 500×100 px, giving 100 px cells: x = 350 lands in the fourth cell,
        // and ceil(3.5) = 4 stars.
        stars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        // A tap on the fourth star.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 350, 50, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 50, 0));
        assertEquals(4f, stars.getRating(), 0f);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The store is read only after the dialog has closed.
        AppHarness.waitFor(() -> !dialog.isShowing());
        Store.Rating rating = store().course("k2").ratings.stream().filter(r -> r.userId.equals("u1")).findFirst().orElse(null);
        assertNotNull(rating);
        // The store keeps the rating as a string, so it is parsed before comparing.
        assertEquals(4.0, Double.parseDouble(rating.value), 0.0);
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboardAndSharingGoesToWeChat() {
        HtmlActivity page = openCoursePage("k1");
        String share = "{\"id\":\"k1\",\"title\":\"高处作业安全防护\",\"url\":\"" + AppHarness.server().baseUrl() + "files/course-k1.png\"}";
        page.share(share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.link_layout).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link uses the exam-portal courseDetail path, not the training-detail URL the
        // page was opened with.
        assertEquals("https://exam-portal.example/examAPP/#/pages/courseDetail/index?id=k1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each share call opens a new dialog, so the second dialog is fetched again.
        page.share(share);
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_layout).performClick();
        // WeChat is not on the test device: WxShareUtil says so.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterClassPracticeOpensTheExamWithTheServersPaper() {
        HtmlActivity page = openCoursePage("k1");
        // The paper is requested from the server, so the test waits until an activity has been
        // started.
        page.jumpToExam("{\"businessId\":\"k1\",\"questionsNum\":\"4\"}");
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Type 4 is the paper kind this flow creates for u1; get() throws if the server stored
        // none.
        Store.AnswerPaper paper = store().answerPapers.stream()
                .filter(p -> p.userId.equals("u1") && p.type.equals("4")).findFirst().get();
        assertEquals("k1", paper.businessId);
        ExamActivity exam = app.next(ExamActivity.class);
        assertEquals(paper.id, exam.getIntent().getStringExtra("examId"));
        JsonObject questions = new Gson().fromJson(exam.getQuestionEntry(), JsonObject.class);
        assertEquals(paper.id, questions.get("answerPaperId").getAsString());
        // The paper holds as many questions as questionsNum asked for, four here.
        assertEquals(4, questions.getAsJsonArray("questions").size());
        assertEquals("高处作业是指在坠落高度基准面多少米以上有可能坠落的高处进行的作业？",
                questions.getAsJsonArray("questions").get(0).getAsJsonObject().get("title").getAsString());
    }
}
