/*
 * Drives the search screens through Robolectric: each test logs a user in, opens search from the
 * home tab's button or directly, enters keywords and submits them, then waits for the list, tab
 * strip and count views to show the server's answer. The keyword helper sets the text, fires the
 * editor's search action and idles the looper. Results bind asynchronously, so each assertion on
 * them sits behind a waitFor. SEARCH names the request as the server's store logs it, so a test
 * can check that no search went out.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.home.ChannelTest.rowTitles;
import static com.talsanix.safety.home.Screens.homeTab;
import static com.talsanix.safety.home.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.home.activity.HomeSearchActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.activity.InformationListActivity;
import com.talsanix.safety.ui.home.activity.InformationSearchActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching everything from the home tab, and searching the articles from the information list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Matches an entry in the store's request log; used to show that a blank keyword sends
     * nothing.
     */
    private static final String SEARCH = "POST sys/app/home/searchAll";

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * Default user for most tests; the unverified-user test passes its own phone and password.
     */
    private HomeFragment openHome() {
        return openHome("13800000001", "Aa123456");
    }

    /**
     * The login is stored before launch so MainActivity starts as this user; waiting for
     * userDetail means the home tab's user details have loaded before its button is clicked.
     */
    private HomeFragment openHome(String phone, String password) {
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        AppHarness.waitFor(() -> main.userDetail != null);
        return homeTab(main);
    }

    /**
     * The combined search reacts to the editor's search action rather than a button, so the helper
     * fires IME_ACTION_SEARCH; idling afterwards runs posted work, such as a toast, before the
     * caller asserts.
     */
    private static void search(EditText box, String keywords) {
        box.setText(keywords);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    @Test
    public void searchFindsCoursesAndArticlesByTabWithTheirCount() {
        view(openHome(), R.id.btn_search).performClick();
        HomeSearchActivity screen = app.next(HomeSearchActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        RecyclerView tabs = screen.findViewById(R.id.title_tab_rv);
        TextView count = screen.findViewById(R.id.list_count);
        search(screen.findViewById(R.id.search_edit), "安全");
        // The count text is the signal that the reply has been bound: "安全" gives four hits, three
        // articles and one course, which the two tab filters below split as 1 and 3.
        AppHarness.waitFor(() -> "4".contentEquals(count.getText()));
        assertEquals(Arrays.asList("全部", "课程", "资讯"), texts(tabs, R.id.title_name));
        assertEquals(Arrays.asList("节前安全生产大检查全面启动", "安全生产法修订要点解读", "危险化学品安全管理条例要点", "高处作业安全防护"),
                rowTitles(list));

        // Tab 1 filters to courses (one hit) and tab 2 to articles (three); each wait keys on the
        // count changing because the list re-binds asynchronously.
        Screens.clickRow(tabs, 1);
        AppHarness.waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals(Arrays.asList("高处作业安全防护"), rowTitles(list));
        Screens.clickRow(tabs, 2);
        AppHarness.waitFor(() -> "3".contentEquals(count.getText()));
        assertEquals(Arrays.asList("节前安全生产大检查全面启动", "安全生产法修订要点解读", "危险化学品安全管理条例要点"), rowTitles(list));

        // Row 1 of the article tab is the second article, whose id is a3, so the detail intent
        // must carry a3.
        Screens.clickRow(list, 1);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a3", article.getStringExtra("infoId"));
    }

    @Test
    public void aResultAsksAnUnverifiedUserForRealNameFirst() {
        // User 13800000003 is the unverified one: tapping a result raises the real-name dialog and
        // starts no screen, hence the null next intent.
        view(openHome("13800000003", "Cc123456"), R.id.btn_search).performClick();
        HomeSearchActivity screen = app.next(HomeSearchActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        search(screen.findViewById(R.id.search_edit), "安全");
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 4);
        Screens.clickRow(list, 1);
        Dialog gate = Screens.latestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先实名认证", Screens.dialogTitle(gate));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void bothSearchesAskForARefusedPageAgain() {
        // Extra older articles give the search more than one page; the combined search also
        // returns the course, so its number passed to the refused-page helper is one higher than
        // the article search's, 14 against 13.
        Screens.addOldArticles("往期安全资讯");
        view(openHome(), R.id.btn_search).performClick();
        HomeSearchActivity all = app.next(HomeSearchActivity.class);
        RecyclerView list = all.findViewById(R.id.list_recycler);
        search(all.findViewById(R.id.search_edit), "安全");
        // The first page holds ten rows; waiting for exactly 10 shows paging is in effect before
        // the refused page is checked.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Screens.aRefusedPageIsAskedForAgain(all.findViewById(R.id.refresh), list, 14);

        // The article search is started with no extras and submits through a button, not the
        // editor action.
        InformationSearchActivity articles = app.start(InformationSearchActivity.class, null);
        RecyclerView found = articles.findViewById(R.id.list_recycler);
        ((EditText) articles.findViewById(R.id.search_edit)).setText("安全");
        articles.findViewById(R.id.btn_search).performClick();
        AppHarness.waitFor(() -> found.getAdapter().getItemCount() == 10);
        Screens.aRefusedPageIsAskedForAgain(articles.findViewById(R.id.refresh), found, 13);
    }

    @Test
    public void anEmptyKeywordAsksForTextAndSendsNoRequest() {
        // Starts the search screen directly, skipping the home tab, since only the keyword check
        // matters here.
        AppHarness.storeLogin("13800000001", "Aa123456");
        HomeSearchActivity screen = app.start(HomeSearchActivity.class, null);
        // Whitespace-only keywords count as empty: the screen toasts, sends no searchAll request
        // and leaves the list with zero rows.
        search(screen.findViewById(R.id.search_edit), "   ");
        assertEquals("请输入搜索文字", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHarness.server().store().requests.contains(SEARCH));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void informationSearchFindsOnlyArticles() {
        // Reaches article search as a user does: home's more-info button opens the list, whose
        // right image opens search.
        view(openHome(), R.id.btn_more_info).performClick();
        app.next(InformationListActivity.class).findViewById(R.id.right_imageview).performClick();
        InformationSearchActivity screen = app.next(InformationSearchActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        EditText box = screen.findViewById(R.id.search_edit);
        box.setText("安全");
        screen.findViewById(R.id.btn_search).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("节前安全生产大检查全面启动", "安全生产法修订要点解读", "危险化学品安全管理条例要点"), rowTitles(list));
        // Row 0 is the first article, id a2; in the combined search the same article was row 0 of
        // the article tab, with a3 at row 1.
        Screens.clickRow(list, 0);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("infoId"));
    }
}
