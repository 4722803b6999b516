/*
 * Checks the image-and-text lesson screen reached from the web course page's bridge. It covers the
 * lesson text the server loads, the speaker button that hands the audio to MusicService, and the
 * result and study record written when the lesson is left. openLesson calls
 * HtmlActivity.jumpToRichTextCourseDetail with the JSON the page would send and waits until the
 * title and speaker appear. boundService binds to MusicService so the test can read what it holds.
 */
package com.talsanix.safety.course;

import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.AudioLinkBean;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.tencent.smtt.sdk.WebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import stubserver.Store;

/** An image-and-text lesson opened from the course page shows the server's lesson and plays the course audio. */
@RunWith(RobolectricTestRunner.class)
public class RichTextLessonTest {

    /**
     * The harness rule used to start the course page and take the lesson screen it opens.
     */
    @Rule
    public AppHarness app = new AppHarness();

    /** Lesson l1 of course k1, opened by the course page's bridge as the page asks for it. */
    private GraphicCourseDetailActivity openLesson() {
        // The login is stored before the course page starts, so the lesson loads for user u1,
        // whose study record is checked later.
        AppHarness.storeLogin("13800000001", "Aa123456");
        HtmlActivity page = app.start(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("url", "https://training.example/examAPP/#/pages/training-detail/training-detail?id=k1"));
        // The JSON names course k1, chapter ch1 and lesson l1 with type 2; the service and the
        // returned state are later expected to carry these same ids.
        page.jumpToRichTextCourseDetail("{\"courseInfoId\":\"k1\",\"chapterId\":\"ch1\",\"id\":\"l1\",\"type\":\"2\"}");
        GraphicCourseDetailActivity lesson = app.next(GraphicCourseDetailActivity.class);
        View speaker = lesson.findViewById(R.id.right_imageview);
        // The speaker button only shows once the lesson has loaded, so the wait needs both the
        // title and its visibility before the screen is returned.
        AppHarness.waitFor(() -> text(lesson.getWindow().getDecorView(), R.id.info_title).equals("安全带的正确使用")
                && speaker.getVisibility() == View.VISIBLE);
        return lesson;
    }

    private static MusicService boundService() {
        // A one-element array lets the anonymous connection hand the service out of its callback.
        MusicService[] service = new MusicService[1];
        RuntimeEnvironment.getApplication().bindService(new Intent(RuntimeEnvironment.getApplication(), MusicService.class),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        service[0] = ((MusicService.MyBinder) binder).getService();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, Context.BIND_AUTO_CREATE);
        // Robolectric runs onServiceConnected on the main looper, so the looper must be idled
        // before service[0] is read, or it would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return service[0];
    }

    @Test
    public void lessonTextComesFromTheServerAndTheSpeakerPlaysTheLessonsAudio() {
        // Every media source reports 60 seconds of length with no preparation delay, so
        // ShadowMediaPlayer can prepare the lesson audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        GraphicCourseDetailActivity lesson = openLesson();
        assertEquals("来源：高处作业安全防护", text(lesson.getWindow().getDecorView(), R.id.publisher));
        // The X5 WebView wraps a platform WebView, whose shadow records the last loadData call.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) lesson.findViewById(R.id.browser_view)).getView();
        // The lesson HTML was loaded base64-encoded, so it is decoded as UTF-8 before the
        // paragraph is searched for; the html argument shows the page if the check fails.
        String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<p>安全带应高挂低用。</p>"));

        // Overlay permission is granted so the service may show its floating window, which
        // isWindowShown checks below.
        ShadowSettings.setCanDrawOverlays(true);
        lesson.findViewById(R.id.right_imageview).performClick();
        // Runs 200 ms of main-looper time so work the click schedules has run before binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MusicService service = boundService();
        assertEquals("2", service.getType());
        assertEquals("l1", service.getCurrentLesson().getId());
        assertTrue(service.isWindowShown());
        List<String> links = new ArrayList<>();
        for (AudioLinkBean media : service.getCurrentLesson().getMedias()) {
            links.add(media.getLink());
        }
        // The expected audio links are absolute URLs under the stub server's files path, one per
        // media, in order.
        String files = AppHarness.server().baseUrl() + "files/";
        assertEquals(List.of(files + "aud-l1a.wav", files + "aud-l1b.wav"), links);
    }

    @Test
    public void leavingTheLessonHandsThePageItsStateAndRecordsTheStudy() {
        GraphicCourseDetailActivity lesson = openLesson();
        lesson.findViewById(R.id.left_imageview).performClick();
        // Result code 2 and the playState extra are what the calling page receives when the lesson
        // is left by the back arrow.
        assertEquals(2, shadowOf(lesson).getResultCode());
        // playState goes through Gson into a JSON tree, so its fields are read by their serialized
        // names, id and isPasued.
        JsonObject state = new Gson().toJsonTree(shadowOf(lesson).getResultIntent().getSerializableExtra("playState")).getAsJsonObject();
        assertEquals("l1", state.get("id").getAsString());
        assertEquals("1", state.get("isPasued").getAsString());
        // The study record is waited for, not read at once, and is then matched on both user u1
        // and lesson l1.
        AppHarness.waitFor(() -> AppHarness.server().store().records.stream()
                .anyMatch(r -> r.userId.equals("u1") && "l1".equals(r.mediaInfoId)));
        Store.Record record = AppHarness.server().store().records.stream().filter(r -> "l1".equals(r.mediaInfoId) && r.userId.equals("u1"))
                .findFirst().get();
        assertEquals("k1", record.courseInfoId);
        assertNotNull(record.learnStartTime);
    }
}
