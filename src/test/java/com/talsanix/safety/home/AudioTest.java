/*
 * Helpers shared with AudioPlayTest, plus tests of the floating audio window. audio registers a
 * server file's length with ShadowMediaPlayer, and idleFor advances the main looper's clock.
 * boundService binds to MusicService to reach the running instance, floatingWindow looks for the
 * FloatingView among the window manager's views, and imageOf reads which resource an image was
 * made from. The tests drive play, pause, completion and close through the window and read the
 * isEnd of each stored record. They also check the dialog shown when the overlay permission is
 * missing, and start audio from a home list row.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.home.ArticleTest.openArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;
import com.talsanix.safety.widget.FloatingView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.EventBus;

import stubserver.Store;

/** An article's audio in the floating player, from the article or a list row, behind the overlay permission. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @Rule
    public AppHarness app = new AppHarness();

    /** Gives the player the length of an audio file the server hands out. */
    static void audio(String file, int millis) {
        // ShadowMediaPlayer needs MediaInfo for a data source before playing it, keyed by that
        // exact source, so the key is built as the URL the app plays: the server's base URL,
        // "files/", then the name. The second argument, 0, is the preparation delay, so preparing
        // finishes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHarness.server().baseUrl() + "files/" + file),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    static void idleFor(int millis) {
        // Moves the paused main looper's clock on by millis and runs each task that falls due in
        // that span, including the shadow player's progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static MusicService boundService() {
        // A one-slot array lets the anonymous connection hand back the service, since captured
        // locals cannot be reassigned.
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
        // The connection callback is delivered on the main looper, so the looper is idled before
        // service[0] is read; otherwise null would come back.
        Screens.idle();
        return service[0];
    }

    /** The floating player as the window manager holds it, or null when it is not added. */
    static FloatingView floatingWindow() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(windows);
        // Views are checked by type, and the first FloatingView the window manager holds is
        // returned.
        for (View view : shadow.getViews()) {
            if (view instanceof FloatingView) {
                return (FloatingView) view;
            }
        }
        return null;
    }

    static int imageOf(View view) {
        // getCreatedFromResId gives the resource id the drawable came from, which the tests
        // compare with R.mipmap ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Opens article a1 (95 s of audio) and starts its audio from the speaker icon. */
    static InformationDetailActivity playArticle(AppHarness app) {
        // Permission is granted first; the permission test below shows that without it the speaker
        // opens a dialog instead.
        ShadowSettings.setCanDrawOverlays(true);
        // 95_000 ms is the length AudioPlayTest shows as "01:35", and the one that
        // idleFor(100_000) plays past.
        audio("aud-a1.wav", 95_000);
        AppHarness.storeLogin("13800000001", "Aa123456");
        InformationDetailActivity screen = openArticle(app, "a1");
        View speaker = screen.findViewById(R.id.right_imageview);
        AppHarness.waitFor(() -> speaker.getVisibility() == View.VISIBLE);
        speaker.performClick();
        idleFor(300);
        return screen;
    }

    /** isEnd of the records of article a1 the server got during the test, in order. */
    private static List<String> sentRecords() {
        Store store = AppHarness.server().store();
        List<String> out = new ArrayList<>();
        // The list is read under the store's monitor, and only the isEnd values are copied out.
        synchronized (store) {
            for (Store.Record r : store.records) {
                // Only user u1's records for article a1 count, and the one with id "r4" is left
                // out, so the list holds just the records sent during the test.
                if (r.userId.equals("u1") && "a1".equals(r.courseInfoId) && !"r4".equals(r.id)) {
                    out.add(r.isEnd);
                }
            }
        }
        return out;
    }

    @Test
    public void floatingPlayerPlaysPausesCompletesAndClosesThroughTheServiceSendingRecords() {
        ArticleTest.Records records = new ArticleTest.Records();
        // The subscriber is registered before playback, so every "records_complete" event is
        // counted.
        EventBus.getDefault().register(records);
        try {
            InformationDetailActivity screen = playArticle(app);
            View speaker = screen.findViewById(R.id.right_imageview);
            MusicService service = boundService();
            FloatingView window = floatingWindow();
            assertNotNull(window);
            assertTrue(service.isWindowShown());
            assertTrue(service.isPlaying());
            assertEquals("夏季高温作业防暑降温指南", ((TextView) window.findViewById(R.id.tv_title)).getText().toString());
            // While audio plays, the window shows the pause icon and the article's speaker shows
            // the selected icon.
            assertEquals(R.mipmap.pause_icon, imageOf(window.findViewById(R.id.iv_play)));
            assertEquals(R.mipmap.broadcast_select, imageOf(speaker));

            // Pausing from the window stops the service, resets the speaker and sends one record
            // with isEnd "2".
            window.findViewById(R.id.iv_play).performClick();
            assertFalse(service.isPlaying());
            assertEquals(R.mipmap.broadcast_nor, imageOf(speaker));
            AppHarness.waitFor(() -> records.complete.size() == 1);
            assertEquals(List.of("2"), sentRecords());

            window.findViewById(R.id.iv_play).performClick();
            assertTrue(service.isPlaying());
            assertEquals(R.mipmap.broadcast_select, imageOf(speaker));
            // 100 s of looper time passes the 95 s length, so playback completes, both icons reset
            // and a record with isEnd "1" is sent.
            idleFor(100_000);
            assertFalse(service.isPlaying());
            assertEquals(R.mipmap.play_icon, imageOf(window.findViewById(R.id.iv_play)));
            assertEquals(R.mipmap.broadcast_nor, imageOf(speaker));
            AppHarness.waitFor(() -> records.complete.size() == 2);
            assertEquals(List.of("2", "1"), sentRecords());

            // Playing again after completion and then closing the window removes it from the
            // window manager, resets the speaker and sends another record with isEnd "2".
            window.findViewById(R.id.iv_play).performClick();
            Screens.idle();
            assertTrue(service.isPlaying());
            window.findViewById(R.id.iv_close).performClick();
            assertFalse(service.isWindowShown());
            assertEquals(null, floatingWindow());
            assertEquals(R.mipmap.broadcast_nor, imageOf(speaker));
            AppHarness.waitFor(() -> records.complete.size() == 3);
            assertEquals(List.of("2", "1", "2"), sentRecords());
        } finally {
            EventBus.getDefault().unregister(records);
        }
    }

    @Test
    public void withoutTheOverlayPermissionTheSpeakerAsksForItInstead() {
        // With the permission denied, tapping the speaker shows a dialog instead of the window.
        ShadowSettings.setCanDrawOverlays(false);
        AppHarness.storeLogin("13800000001", "Aa123456");
        InformationDetailActivity screen = openArticle(app, "a1");
        View speaker = screen.findViewById(R.id.right_imageview);
        AppHarness.waitFor(() -> speaker.getVisibility() == View.VISIBLE);
        speaker.performClick();
        idleFor(300);
        Dialog ask = Screens.latestDialog();
        assertTrue(ask.isShowing());
        assertEquals("提示", Screens.dialogTitle(ask));
        // The dialog has no cancel button; its only way on is confirm, which opens the system
        // overlay settings for this package.
        assertEquals(View.GONE, ask.findViewById(R.id.cancel_tv).getVisibility());
        // No floating window has been shown by the service.
        assertFalse(boundService().isWindowShown());
        ask.findViewById(R.id.confirm_tv).performClick();
        Intent settings = Screens.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
    }

    @Test
    public void aListRowsPlayButtonFetchesTheAudioOpensThePlayerAndFollowsIt() {
        ShadowSettings.setCanDrawOverlays(true);
        audio("aud-a1.wav", 95_000);
        audio("home-video.mp4", 15_000);
        AppHarness.storeLogin("13800000001", "Aa123456");
        MainActivity main = app.launch(MainActivity.class);
        HomeFragment home = Screens.homeTab(main);
        RecyclerView channels = Screens.view(home, R.id.my_channel_rv);
        RecyclerView list = Screens.view(home, R.id.information_rv);
        // The home screen must have loaded its four channels and the user detail before a channel
        // is picked; channel 1 then lists two items.
        AppHarness.waitFor(() -> channels.getAdapter().getItemCount() == 4 && main.userDetail != null);
        Screens.clickRow(channels, 1);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("播放", playLabel(list, 0));
        // Row 1's item has no play control, unlike row 0's.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.play_layout).getVisibility());

        row(list, 0).findViewById(R.id.play_layout).performClick();
        MusicService service = boundService();
        // Playback from a row starts only after the audio is fetched from the server, so the test
        // polls until the service plays.
        AppHarness.waitFor(service::isPlaying);
        assertEquals("a1", service.getInfoId());
        assertTrue(service.isWindowShown());
        // The row's label follows the service: "暂停" while it plays, then "播放" again once the
        // window pauses it.
        assertEquals("暂停", playLabel(list, 0));
        floatingWindow().findViewById(R.id.iv_play).performClick();
        assertEquals("播放", playLabel(list, 0));
    }

    private static String playLabel(RecyclerView list, int position) {
        // Reads the play_state label of the row at that position.
        return text(row(list, position), R.id.play_state);
    }
}
