/*
 * Opens the information list from the home tab's more button and walks its paging. The walk covers
 * a first page of ten, a second page fetched after a refused login is retried, a further pull that
 * finds nothing, then a channel tab switch and an article tap. Screens.addOldArticles puts ten
 * extra first-channel articles on the server before launch, giving 12 in all. loadMore is shared
 * with Screens, which calls it during the refused-login round.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.home.ChannelTest.rowTitles;
import static com.talsanix.safety.home.Screens.homeTab;
import static com.talsanix.safety.home.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.activity.InformationListActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The information list of the home tab's "查看更多", by channel and page. */
@RunWith(RobolectricTestRunner.class)
public class InformationListTest {

    @Rule
    public AppHarness app = new AppHarness();

    @Test
    public void listsEachChannelsArticlesPageByPageUpToTheLast() {
        // The extra articles must be on the server before launch, so the first load sees them.
        Screens.addOldArticles("往期资讯");
        AppHarness.storeLogin("13800000001", "Aa123456");
        MainActivity main = app.launch(MainActivity.class);
        AppHarness.waitFor(() -> main.userDetail != null);
        view(homeTab(main), R.id.btn_more_info).performClick();
        InformationListActivity screen = app.next(InformationListActivity.class);
        RecyclerView tabs = screen.findViewById(R.id.info_title_rv);
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);

        // The first page holds ten rows.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("安全资讯", "政策法规", "事故警示"), texts(tabs, R.id.title_name));
        assertEquals(Arrays.asList("夏季高温作业防暑降温指南", "节前安全生产大检查全面启动"), rowTitles(list).subList(0, 2));
        // The total of 12 is ten from the first page plus the two left over, which the second page
        // brings.
        Screens.aRefusedPageIsAskedForAgain(refresh, list, 12);
        // The last of the 12 rows is the first article addOldArticles added.
        assertEquals("往期资讯1", rowTitles(list).get(11));
        // A third pull after all 12 rows finds nothing more. The toast shows and the count stays
        // at 12.
        loadMore(refresh);
        AppHarness.waitForToast("没有更多数据了");
        assertEquals(12, list.getAdapter().getItemCount());

        // The second tab lists only its own two articles.
        Screens.clickRow(tabs, 1);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("安全生产法修订要点解读", "危险化学品安全管理条例要点"), rowTitles(list));
        Screens.clickRow(list, 1);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a4", article.getStringExtra("infoId"));
    }

    /** Pulls the list up past its end, as the finger does, once the last pull has settled. */
    static void loadMore(SmartRefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        // A further second of fake time lets the load-more reply and its spinner run before the
        // caller checks the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
