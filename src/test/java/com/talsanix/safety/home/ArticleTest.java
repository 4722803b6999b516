/*
 * Robolectric tests of the article screen. openArticle starts InformationDetailActivity with an
 * "infoId" extra and waits until the title is filled. The tests then read the views, the HTML
 * given to the web view and the stub server's Store. Leaving through the back icon makes the app
 * send a learning record. It shows up as a new Store record and, in the first test, as a
 * "records_complete" event on the default EventBus caught by Records, which is registered before
 * the click and unregistered in finally.
 */
package com.talsanix.safety.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.ui.function.PhotoPreviewActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubserver.Store;

/** Reading an article, its pictures, and the learning record sent on leaving. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Rule
    public AppHarness app = new AppHarness();

    /** Opens an article as the lists, banners and headlines do. */
    static InformationDetailActivity openArticle(AppHarness app, String id) {
        // The id travels as the "infoId" extra; AudioPlayTest checks that the player's text link
        // starts this screen with the same extra.
        InformationDetailActivity screen = app.start(InformationDetailActivity.class,
                new Intent().putExtra("infoId", id));
        TextView title = screen.findViewById(R.id.info_title);
        // A non-empty title is taken as the sign that the article's detail has arrived, so callers
        // never read the views while they are still empty.
        AppHarness.waitFor(() -> title.getText().length() > 0);
        return screen;
    }

    /** Hears the records MusicService reports as sent. */
    public static class Records {
        final List<LearningRecordsBeen> complete = new ArrayList<>();

        @Subscriber(tag = "records_complete")
        void recordsComplete(LearningRecordsBeen record) {
            // Tests poll the size of this list, so each reported record adds one entry and a count
            // of 1 means exactly one was reported.
            complete.add(record);
        }
    }

    @Test
    public void articleShowsTheServersTextAndPicturesAndLeavingSendsTheRecord() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        InformationDetailActivity screen = openArticle(app, "a1");
        assertEquals("夏季高温作业防暑降温指南", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());
        assertEquals("来源:自贡应急", ((TextView) screen.findViewById(R.id.publisher)).getText().toString());
        WebView page = screen.findViewById(R.id.browser_view);
        android.webkit.WebView inner = (android.webkit.WebView) page.getView();
        // The page is handed to the inner platform WebView as Base64 data, so the last loaded data
        // is decoded before it is searched for markup.
        String html = new String(Base64.decode(shadowOf(inner).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html, html.contains("<p>高温天气应合理安排作业时间。</p>"));
        // Picture addresses in the HTML point at the stub server, so the expected URL is its base
        // URL followed by the file path.
        String picture = AppHarness.server().baseUrl() + "files/info-a1.png";
        assertTrue(html, html.contains(picture));
        // The article's own markup runs no page of the news site, so it gets no login token.
        assertEquals("", screen.getToken());
        // Article a1 has audio, so its speaker icon shows; the test waits for it before tapping a
        // picture or leaving.
        AppHarness.waitFor(() -> screen.findViewById(R.id.right_imageview).getVisibility() == View.VISIBLE);

        // The page hands a tapped picture to the app, which shows it full screen.
        screen.openImageUrl(picture);
        // The article holds one picture, which the preview labels "1/1".
        PhotoPreviewActivity preview = app.next(PhotoPreviewActivity.class);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.photo_position)).getText().toString());

        Records records = new Records();
        // Registering before the click ensures no event sent on leaving can be missed.
        EventBus.getDefault().register(records);
        try {
            Store store = AppHarness.server().store();
            // Counting first lets the test find its own record at index before, whatever the store
            // already held.
            int before = store.records.size();
            screen.findViewById(R.id.left_imageview).performClick();
            AppHarness.waitFor(() -> records.complete.size() == 1);
            assertEquals(before + 1, store.records.size());
            Store.Record sent = store.records.get(before);
            assertEquals("u1", sent.userId);
            assertEquals("a1", sent.courseInfoId);
            assertEquals("2", sent.dataType);
            assertEquals("1", sent.mediumType);
            // An article with audio, left without finishing it, sends isEnd "2"; the next test's
            // article without audio sends "1" on leaving.
            assertEquals("2", sent.isEnd);
        } finally {
            // The default bus outlives the test, so the subscriber comes off it even when an
            // assertion fails.
            EventBus.getDefault().unregister(records);
        }
    }

    @Test
    public void anArticleWithoutAudioShowsNoSpeakerAndCountsAsReadOnLeaving() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        InformationDetailActivity screen = openArticle(app, "a2");
        Store store = AppHarness.server().store();
        // The visibility check must wait until the audio lookup has been answered; Screens.idle
        // then lets the main thread apply that answer.
        AppHarness.waitFor(() -> store.requests.contains("GET sys/app/home/getAudio"));
        Screens.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.right_imageview).getVisibility());
        screen.findViewById(R.id.left_imageview).performClick();
        // Screens.record looks up a stored record by predicate, so polling until it is non-null
        // waits for leaving to send the record.
        AppHarness.waitFor(() -> Screens.record(r -> "a2".equals(r.courseInfoId)) != null);
        Store.Record sent = Screens.record(r -> "a2".equals(r.courseInfoId));
        assertEquals("u1", sent.userId);
        assertEquals("1", sent.isEnd);
    }
}
