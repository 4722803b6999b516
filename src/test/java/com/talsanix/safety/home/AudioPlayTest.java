/*
 * Robolectric tests of AudioPlayActivity, reached by tapping the floating window's text while
 * MusicService plays. The helpers come from AudioTest: playArticle or playLesson start the audio,
 * boundService reaches the running service and floatingWindow finds the window. openFullScreen
 * then checks that the window is hidden. The article test plays, pauses, drags the seek thumb,
 * goes back to the window and opens the text. The course tests step between lessons with previous
 * and next, and check the records the server receives for them.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.home.AudioTest.audio;
import static com.talsanix.safety.home.AudioTest.boundService;
import static com.talsanix.safety.home.AudioTest.floatingWindow;
import static com.talsanix.safety.home.AudioTest.idleFor;
import static com.talsanix.safety.home.AudioTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.function.AudioPlayActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.SeekProgressView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The full-screen player opened from the floating window, for an article and for a course's lessons. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {

    @Rule
    public AppHarness app = new AppHarness();

    /** Taps the floating window's text, which opens the full-screen player and hides the window. */
    private AudioPlayActivity openFullScreen(MusicService service) {
        floatingWindow().findViewById(R.id.content_layout).performClick();
        AudioPlayActivity player = app.next(AudioPlayActivity.class);
        // The window stays hidden while the player is open; the first test shows it coming back
        // when the player is left.
        assertFalse(service.isWindowShown());
        // Running the main looper for 200 ms lets work posted by the new player finish before the
        // caller reads its views.
        idleFor(200);
        return player;
    }

    @Test
    public void articlePlayerPlaysPausesSeeksAndGoesBackToTheWindowOrTheText() {
        AudioTest.playArticle(app);
        MusicService service = boundService();
        AudioPlayActivity player = openFullScreen(service);
        assertEquals("夏季高温作业防暑降温指南", text(player, R.id.article_title));
        // An article is a single item, so previous and next are hidden; the course tests below
        // show them for lessons.
        assertEquals(View.GONE, player.findViewById(R.id.btn_previous).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.btn_next).getVisibility());
        assertEquals(R.mipmap.pause_big_icon, imageOf(player.findViewById(R.id.btn_play)));
        // "01:35" is the 95_000 ms that playArticle gives aud-a1.wav: 95 s is one minute and 35
        // seconds.
        assertEquals("01:35", text(player, R.id.audio_time));

        // One click on btn_play pauses and swaps in the big play icon; the second click resumes.
        player.findViewById(R.id.btn_play).performClick();
        assertFalse(service.isPlaying());
        assertEquals(R.mipmap.play_big_icon, imageOf(player.findViewById(R.id.btn_play)));
        player.findViewById(R.id.btn_play).performClick();
        assertTrue(service.isPlaying());

        // The user finished this article before, so the thumb may be dragged: to the middle seeks to half way.
        SeekProgressView bar = player.findViewById(R.id.seekprogress);
        assertTrue(bar.isEnableSeek());
        // The thumb's x is taken as dp2px(25) from the left plus the played fraction of the width
        // less dp2px(50), so each end keeps a dp2px(25) margin; with currentTime near 0 this lands
        // close to dp2px(25).
        int start = SystemUtil.dp2px(25) + bar.getCurrentTime() * (bar.getWidth() - SystemUtil.dp2px(50)) / bar.getTotalTime();
        // With equal margins the track's midpoint is the view's: dp2px(25) + (width - dp2px(50)) /
        // 2 equals width / 2.
        int middle = bar.getWidth() / 2;
        // All three events share this down time, which ties them into one gesture.
        long down = SystemClock.uptimeMillis();
        touch(bar, down, MotionEvent.ACTION_DOWN, start);
        touch(bar, down, MotionEvent.ACTION_MOVE, middle);
        touch(bar, down, MotionEvent.ACTION_UP, middle);
        Screens.idle();
        // Half of 95_000 ms is 47_500; the one-second tolerance allows for pixel rounding and for
        // the time played while idling.
        assertTrue(String.valueOf(service.getCurrentPosition()), Math.abs(service.getCurrentPosition() - 47_500) < 1_000);

        player.findViewById(R.id.left_imageview).performClick();
        // The back icon finishes the player and puts the floating window back.
        assertTrue(player.isFinishing());
        assertTrue(service.isWindowShown());
        // Once gone, the player no longer holds the service.
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        app.close(player);
        assertEquals(bound - 1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        player = openFullScreen(service);
        // The text link starts the article screen with the article's id and also finishes the
        // player, leaving the window shown.
        player.findViewById(R.id.show_txt_detail).performClick();
        Intent text = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("a1", text.getStringExtra("infoId"));
        assertTrue(player.isFinishing());
        assertTrue(service.isWindowShown());
    }

    /**
     * Sends one event at x, halfway down the view, with the gesture's down time; recycle hands the
     * event back to the pool after dispatch.
     */
    private static void touch(View view, long down, int action, int x) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Opens a lesson from its course page and starts its audio in the floating window. */
    private MusicService playLesson(String course, String chapter, String lessonId) {
        // Overlay permission is granted first, since without it the speaker asks for the
        // permission instead (see AudioTest); callers register the lesson's audio with audio()
        // before calling.
        ShadowSettings.setCanDrawOverlays(true);
        AppHarness.storeLogin("13800000001", "Aa123456");
        // The training page's URL carries the course id. jumpToRichTextCourseDetail then gets the
        // course, chapter and lesson ids with type "2", and it starts GraphicCourseDetailActivity.
        HtmlActivity page = app.start(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("url", "https://training.example/examAPP/#/pages/training-detail/training-detail?id=" + course));
        page.jumpToRichTextCourseDetail("{\"courseInfoId\":\"" + course + "\",\"chapterId\":\"" + chapter + "\",\"id\":\"" + lessonId + "\",\"type\":\"2\"}");
        GraphicCourseDetailActivity lesson = app.next(GraphicCourseDetailActivity.class);
        View speaker = lesson.findViewById(R.id.right_imageview);
        // The speaker is tapped only once it is visible, and 300 ms of main-looper time lets
        // playback start before the service is checked.
        AppHarness.waitFor(() -> speaker.getVisibility() == View.VISIBLE);
        speaker.performClick();
        idleFor(300);
        MusicService service = boundService();
        assertTrue(service.isPlaying());
        return service;
    }

    @Test
    public void coursePlayerStepsThroughTheLessonsAndStopsAtTheLast() {
        // Lengths for lessons l2 and l3 are registered before playing, so the player can prepare
        // either file when next is pressed.
        audio("aud-l2.wav", 80_000);
        audio("aud-l3.wav", 90_000);
        MusicService service = playLesson("k1", "ch1", "l2");

        AudioPlayActivity player = openFullScreen(service);
        assertEquals("脚手架检查要点", text(player, R.id.article_title));
        // Lesson l2 has lessons on both sides in course k1, so both buttons show.
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_previous).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_next).getVisibility());

        // Next goes to the last lesson, which has no next; the lesson left unfinished is recorded.
        player.findViewById(R.id.btn_next).performClick();
        Screens.idle();
        assertEquals("坠落事故案例", text(player, R.id.article_title));
        assertEquals(View.GONE, player.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_previous).getVisibility());
        // Unlike article a1, whose thumb could be dragged, the new lesson's seek is disabled.
        assertFalse(((SeekProgressView) player.findViewById(R.id.seekprogress)).isEnableSeek());
        assertEquals("l3", service.getCurrentLesson().getId());
        assertTrue(service.isPlaying());
        // Lesson records name the lesson in mediaInfoId; the one left by pressing next carries
        // isEnd "2".
        AppHarness.waitFor(() -> Screens.record(r -> r.userId.equals("u1") && "l2".equals(r.mediaInfoId) && "2".equals(r.isEnd)) != null);
        // Pausing the new lesson keeps a record of its own, and the record of the lesson left stays.
        player.findViewById(R.id.btn_play).performClick();
        AppHarness.waitFor(() -> Screens.record(r -> r.userId.equals("u1") && "l3".equals(r.mediaInfoId)) != null);
        assertNotNull(Screens.record(r -> r.userId.equals("u1") && "l2".equals(r.mediaInfoId)));
        // The second click resumes l3 before previous is pressed.
        player.findViewById(R.id.btn_play).performClick();

        // Previous returns to l2, which again has a next lesson.
        player.findViewById(R.id.btn_previous).performClick();
        Screens.idle();
        assertEquals("脚手架检查要点", text(player, R.id.article_title));
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_next).getVisibility());
        assertEquals("l2", service.getCurrentLesson().getId());
    }

    @Test
    public void aCoursesOnlyLessonHasNeitherPreviousNorNext() {
        // Course k3 holds only lesson l5, so neither button shows.
        audio("aud-l5.wav", 70_000);
        AudioPlayActivity player = openFullScreen(playLesson("k3", "ch4", "l5"));
        assertEquals(View.GONE, player.findViewById(R.id.btn_previous).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.btn_next).getVisibility());
    }
}
