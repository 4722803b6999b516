/*
 * Checks the course tab against the server's seed courses. A logged-in user launches into
 * MainActivity, switches to the course tab and waits for the first list. The first test then
 * compares titles in order after each sort and category tap, and opens a course. The second uses
 * an unverified user, whose row tap shows the real-name dialog that leads to identity
 * verification.
 */
package com.talsanix.safety.course;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.course.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.ui.sort.fragment.SortFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The course tab lists the server's courses by category and sort; a row opens the course page behind the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Resets seed data and binds MusicService before each test, and destroys the started screens
     * afterwards.
     */
    @Rule
    public AppHarness app = new AppHarness();

    /** Logs in, opens the course tab and waits for its first courses; returns the tab's view. */
    private View openCourseTab(String phone, String password) {
        // Login data must be stored before launch, because the launcher reads it to decide to open
        // MainActivity.
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        // The user details are waited for before switching tabs, so that request has finished
        // before the course tab loads.
        AppHarness.waitFor(() -> SafetyApplication.getInstance().userDetailBean != null);
        ((CommonTabLayout) main.findViewById(R.id.common_tablayout)).setCurrentTab(1);
        // The course tab's fragment is looked up in MainActivity.
        SortFragment sort = fragment(main, SortFragment.class);
        AppHarness.waitFor(sort::isVisible);
        RecyclerView list = sort.getView().findViewById(R.id.list_rv);
        // Waits for the first page of courses, so the later title checks start from a filled list.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return sort.getView();
    }

    /**
     * Polls until the list shows exactly these titles in this order; each poll lays out and
     * scrolls to every row. Extra or missing rows keep it waiting until the 10 s timeout.
     */
    private static void waitForTitles(RecyclerView list, String... titles) {
        AppHarness.waitFor(() -> texts(list, R.id.course_title).equals(List.of(titles)));
    }

    @Test
    public void categoriesAndSortsListTheServersCoursesAndARowOpensTheCoursePage() {
        // 13800000001 is the real-name verified user in the seed data, so row taps open the course
        // page without the gate.
        View root = openCourseTab("13800000001", "Aa123456");
        RecyclerView list = root.findViewById(R.id.list_rv);
        // 最新: newest first; the course taken off the shelf (消防器材使用) is not listed.
        waitForTitles(list, "火场疏散逃生", "危化品泄漏应急处置", "起重吊装作业规范", "高处作业安全防护", "危化品储存与运输");
        RecyclerView first = root.findViewById(R.id.first_level_rv);
        RecyclerView second = root.findViewById(R.id.second_level_rv);
        RecyclerView sorts = root.findViewById(R.id.screen_rv);
        assertEquals(List.of("全部分类", "建筑施工", "危险化学品", "消防安全"), texts(first, R.id.category_name));
        assertEquals(List.of("最新", "好评优先", "学习人数", "收藏量"), texts(sorts, R.id.category_name));
        // Category and sort rows are laid out narrower than the 1080 px test screen.
        assertTrue(row(first, 0).getWidth() < 1080 && row(sorts, 0).getWidth() < 1080);

        // Sort rows 1 to 3 are 好评优先, 学习人数 and 收藏量, as listed above; each tap reloads the list in a
        // new order.
        row(sorts, 1).performClick();
        waitForTitles(list, "火场疏散逃生", "高处作业安全防护", "危化品储存与运输", "起重吊装作业规范", "危化品泄漏应急处置");
        row(sorts, 2).performClick();
        waitForTitles(list, "火场疏散逃生", "高处作业安全防护", "起重吊装作业规范", "危化品泄漏应急处置", "危化品储存与运输");
        row(sorts, 3).performClick();
        waitForTitles(list, "火场疏散逃生", "高处作业安全防护", "危化品泄漏应急处置", "起重吊装作业规范", "危化品储存与运输");

        // First-level row 1 is 建筑施工. It fills the second level with its subcategories and limits
        // the list to its two courses.
        row(first, 1).performClick();
        assertEquals(List.of("全部分类", "高处作业", "起重吊装"), texts(second, R.id.category_name));
        waitForTitles(list, "高处作业安全防护", "起重吊装作业规范");
        // Second-level row 2 is 起重吊装, which leaves one course.
        row(second, 2).performClick();
        waitForTitles(list, "起重吊装作业规范");

        // The remaining course, 起重吊装作业规范, is k2 in the seed data, so the course page URL ends in
        // id=k2.
        row(list, 0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://training.example/examAPP/#/pages/training-detail/training-detail?id=k2", opened.getStringExtra("url"));
    }

    @Test
    public void withoutRealNameARowAsksForVerification() {
        // 13800000003 has not passed real-name verification.
        RecyclerView list = openCourseTab("13800000003", "Cc123456").findViewById(R.id.list_rv);
        row(list, 0).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals("请先实名认证", text(gate.getWindow().getDecorView(), R.id.title_tv));
        gate.findViewById(R.id.confirm_tv).performClick();
        // Confirming the dialog must start IdentityAuthenticationOneActivity; next asserts the
        // class and brings the screen up.
        app.next(IdentityAuthenticationOneActivity.class);
    }
}
