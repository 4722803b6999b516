/*
 * Checks the home tab's feed against the stub server: the channel bar, banner, headline tabs and
 * their titles, recommended courses and the ad block. It also covers pull to refresh, the
 * real-name gate, each banner link mode and the timed headline rotation. openHome logs in with a
 * given account and waits for four courses and the user detail. Tests change the server's Store
 * only while holding its lock, then refresh or wait for the screen to catch up. Started screens
 * come from the intent queue and dialogs from Robolectric's latest dialog. A mini-program launch
 * is caught by the nested WeChat provider, and rotates steps the fake clock a second at a time to
 * watch the ten-second headline timer.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.home.Screens.homeTab;
import static com.talsanix.safety.home.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import xyz.doikki.videoplayer.player.VideoView;

/** The home tab's feed, its banners and its rotating headlines. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The phone and password choose the server account. The gate test passes a second, unverified
     * account.
     */
    private HomeFragment openHome(String phone, String password) {
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        HomeFragment home = homeTab(main);
        RecyclerView courses = view(home, R.id.recommend_rv);
        AppHarness.waitFor(() -> courses.getAdapter().getItemCount() == 4 && main.userDetail != null);
        return home;
    }

    @Test
    public void feedShowsTheServersContentAndPullToRefreshReloadsIt() {
        HomeFragment home = openHome("13800000001", "Aa123456");
        RecyclerView channels = view(home, R.id.my_channel_rv);
        AppHarness.waitFor(() -> channels.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("推荐", "安全资讯", "政策法规", "建筑施工"), texts(channels, R.id.channel_name));
        // Each block comes with its own reply.
        Banner<?, ?> banner = view(home, R.id.banner);
        // getRealCount counts the server's banners, not the pages the banner adds for looping.
        AppHarness.waitFor(() -> banner.getRealCount() == 5);
        RecyclerView headlines = view(home, R.id.info_lab_rv);
        AppHarness.waitFor(() -> headlines.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("安全资讯", "政策法规", "事故警示"), texts(headlines, R.id.title_name));
        // Only the first entry of each strip is underlined. Selection is read from the alpha of
        // the underline's colour.
        assertEquals(Arrays.asList(true, false, false, false), underlined(channels, R.id.bottom_line));
        assertEquals(Arrays.asList(true, false, false), underlined(headlines, R.id.bottom_indicate));
        RecyclerView contents = view(home, R.id.info_content_rv);
        AppHarness.waitFor(() -> contents.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("夏季高温作业防暑降温指南", "节前安全生产大检查全面启动"), texts(contents, R.id.content_title));
        RecyclerView courses = view(home, R.id.recommend_rv);
        AppHarness.waitFor(() -> courses.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("火场疏散逃生", "危化品泄漏应急处置", "起重吊装作业规范", "高处作业安全防护"),
                texts(courses, R.id.course_name));

        // The ad is the server's video, started muted; the horn unmutes it and close hides the block.
        VideoView player = view(home, R.id.player);
        // Waiting for mute, rather than for visibility, gives the player time to take the server's
        // video.
        AppHarness.waitFor(player::isMute);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isMute());
        view(home, R.id.btn_horn).performClick();
        assertFalse(player.isMute());
        view(home, R.id.btn_close).performClick();
        assertEquals(View.GONE, view(home, R.id.video_layout).getVisibility());

        Store store = AppHarness.server().store();
        // The store is changed under its lock, because the stub server reads it on its own
        // threads.
        synchronized (store) {
            // Replacing the video with an image name makes the refreshed block show ad_image, with
            // the player and horn both hidden.
            store.homeVideo = "home-ad.png";
            // Dropping the first banner makes the refreshed count go from five to four.
            store.banners.remove(0);
        }
        ((SmartRefreshLayout) view(home, R.id.refresh)).autoRefresh();
        AppHarness.waitFor(() -> banner.getRealCount() == 4);
        AppHarness.waitFor(() -> view(home, R.id.ad_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(View.GONE, view(home, R.id.btn_horn).getVisibility());

        // A recommended course opens its course page.
        Screens.clickRow(view(home, R.id.recommend_rv), 0);
        Intent page = Screens.nextStarted();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The first recommended course carries id k6.
        assertTrue(page.getStringExtra("url").endsWith("training-detail?id=k6"));
    }

    @Test
    public void recommendedCourseAsksAnUnverifiedUserForRealNameFirst() {
        // This account lacks real-name verification, so tapping a course shows a dialog instead of
        // starting a screen.
        HomeFragment home = openHome("13800000003", "Cc123456");
        Screens.clickRow(view(home, R.id.recommend_rv), 0);
        Dialog gate = Screens.latestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先实名认证", Screens.dialogTitle(gate));
        // Nothing is started until the dialog is confirmed.
        assertNull(Screens.nextStarted());
        // Confirming starts the first step of identity authentication.
        gate.findViewById(R.id.confirm_tv).performClick();
        assertEquals(IdentityAuthenticationOneActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachBannerLinkModeGoesWhereTheCodeSendsIt() {
        HomeFragment home = openHome("13800000001", "Aa123456");
        Banner<?, ?> banner = view(home, R.id.banner);
        AppHarness.waitFor(() -> banner.getRealCount() == 5);
        // linkMode 1: the browser.
        clickBanner(banner, 0);
        Intent browser = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/safety-week", browser.getDataString());
        // linkMode 2: an article's detail or a course page.
        clickBanner(banner, 1);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("infoId"));
        clickBanner(banner, 2);
        assertTrue(Screens.nextStarted().getStringExtra("url").endsWith("training-detail?id=k1"));
        // linkMode 3: the WeChat mini-program.
        WeChat wechat = Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        clickBanner(banner, 3);
        assertEquals("/launchWXMiniprogram", wechat.uri.getPath());
        // The test expects the mini-program id at index 1 of the selection args and the release
        // type, as text, at index 3.
        assertEquals("gh_3a5f0c9d1b2e", wechat.args[1]);
        assertEquals(String.valueOf(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE), wechat.args[3]);
        // Any other mode with an http link: the in-app web page.
        clickBanner(banner, 4);
        Intent web = Screens.nextStarted();
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/safety/today", web.getStringExtra("url"));
    }

    @Test
    public void headlineTabsRotateEveryTenSecondsAndOpenTheArticle() throws InterruptedException {
        HomeFragment home = openHome("13800000001", "Aa123456");
        // The feed loads when the fragment starts and again when its tab shows.
        Store store = AppHarness.server().store();
        AppHarness.waitFor(() -> {
            synchronized (store) {
                // Both feed loads have to be answered before rotation is timed, because a late
                // answer restarts the ten seconds.
                return Collections.frequency(store.requests, "GET sys/app/home/getChannelContainTitle") == 2;
            }
        });
        RecyclerView tabs = view(home, R.id.info_lab_rv);
        RecyclerView titles = view(home, R.id.info_content_rv);
        AppHarness.waitFor(() -> tabs.getAdapter().getItemCount() == 3);
        assertEquals("安全资讯", selectedTab(tabs));
        // afterLoad is true, so the tab must not move during the first nine ticks.
        rotates(tabs, "政策法规", true);
        assertEquals(Arrays.asList("安全生产法修订要点解读", "危险化学品安全管理条例要点"), texts(titles, R.id.content_title));
        // A tapped tab shows its titles, and the rotation goes on from there (wrapping to the first).
        Screens.clickRow(tabs, 2);
        assertEquals("事故警示", selectedTab(tabs));
        assertEquals(Arrays.asList("某工地高处坠落事故通报"), texts(titles, R.id.content_title));
        // afterLoad is false because the no-early-move check applies only after a load.
        rotates(tabs, "安全资讯", false);
        // The second title of the third tab opens article a2.
        Screens.clickRow(titles, 1);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("infoId"));
    }

    /**
     * The selected tab moves to next by the 10th second (after a load, not before the 10th); a load answered late starts
     * the 10 s over, so the clock runs in 1 s steps for up to 20 s.
     */
    private static void rotates(RecyclerView tabs, String next, boolean afterLoad) throws InterruptedException {
        // The starting tab is captured once and compared at each early tick.
        String current = selectedTab(tabs);
        // The loop stops once the next tab is selected, or after 20 ticks. For example, if a load
        // is answered three seconds late, the switch comes at tick 13.
        for (int second = 1; second <= 20 && !next.equals(selectedTab(tabs)); second++) {
            // The short real sleep gives the server's threads time to answer between ticks,
            // because idleFor only moves the fake clock.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (afterLoad && second < 10) {
                assertEquals(current, selectedTab(tabs));
            }
        }
        // Fails if 20 ticks pass without the switch.
        assertEquals(next, selectedTab(tabs));
    }

    /** For each tab of a strip, whether its underline shows a colour. */
    private static List<Boolean> underlined(RecyclerView tabs, int lineId) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            // getCurrent picks the state's current drawable, and the cast expects a ColorDrawable.
            // An alpha above zero counts as underlined.
            Drawable line = row(tabs, i).findViewById(lineId).getBackground().getCurrent();
            out.add(((ColorDrawable) line).getAlpha() > 0);
        }
        return out;
    }

    private static String selectedTab(RecyclerView tabs) {
        String selected = null;
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            TextView name = row(tabs, i).findViewById(R.id.title_name);
            if (name.isSelected()) {
                // Fails if more than one tab is selected at once.
                assertNull("two tabs selected", selected);
                selected = name.getText().toString();
            }
        }
        // Returns null when no tab is selected.
        return selected;
    }

    /** Taps the banner page that shows the banner at index, as the banner's own page view does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clickBanner(Banner banner, int index) {
        // Adapter positions can include the banner's loop pages, so the scan looks for the first
        // position whose real position is index.
        BannerAdapter adapter = banner.getAdapter();
        int position = 0;
        while (adapter.getRealPosition(position) != index) {
            position++;
        }
        // The first child of ViewPager2 is its inner RecyclerView, which serves as the parent for
        // a fresh page holder.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Building and binding a new holder, then clicking it, runs the adapter's own click
        // handling whichever page is on screen.
        RecyclerView.ViewHolder page = adapter.createViewHolder(pages, adapter.getItemViewType(position));
        adapter.bindViewHolder(page, position);
        page.itemView.performClick();
        Screens.idle();
    }

    /** WeChat's side of the SDK: the provider the SDK asks to open a mini-program. */
    public static class WeChat extends ContentProvider {
        /**
         * These hold the uri and selection args of the last query, for the test to check.
         */
        Uri uri;
        String[] args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            this.uri = uri;
            this.args = selectionArgs;
            // No cursor is returned. The test only needs the call to arrive.
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
