/*
 * Drives the category course list and the native course detail under Robolectric against the stub
 * server's Store, which the tests both seed and read back. The list test logs in through
 * MainActivity first so the user detail is loaded. It then fetches the category tree through the
 * app's own API client and passes one secondary category plus the whole tree as extras. From there
 * it works the sort pop-up and the two-level category picker, and taps a course to reach the web
 * course page. The detail test checks the shown fields, expands each chapter's media from the
 * server, and checks that like and collect reach the Store and change the icons.
 */
package com.talsanix.safety.course;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.bean.CategoryBean;
import com.talsanix.safety.bean.ChapterMediaBean;
import com.talsanix.safety.bean.CourseChapterBean;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.sort.activity.CourseDetailActivity;
import com.talsanix.safety.ui.sort.activity.CourseListActivity;
import com.talsanix.safety.ui.sort.adapter.ChapterAdapter;

import java.io.Serializable;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The course list of a category and the native course detail, started as their jumpActivity says. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    /**
     * The harness rule through which each test launches or starts screens and takes the next
     * screen started.
     */
    @Rule
    public AppHarness app = new AppHarness();

    /**
     * Shortcut to the stub server's Store; the list test writes to it before loading so the screen
     * receives the changed course.
     */
    private static Store store() {
        return AppHarness.server().store();
    }

    /**
     * The pop-up most recently shown in the application as Robolectric records it; the sort and
     * category menus are read through it right after their button is clicked.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void courseListOfACategorySortsAndSwitchesCategoryThroughItsPopUps() {
        // 起重吊装作业规范 filed under 高处作业 too, so the category lists two courses to sort.
        store().course("k2").categoryId2 = "c11";
        AppHarness.storeLogin("13800000001", "Aa123456");
        app.launch(MainActivity.class);
        // Waits for the login done by MainActivity to fill the user detail before the category
        // tree is fetched and the list screen started.
        AppHarness.waitFor(() -> SafetyApplication.getInstance().userDetailBean != null);
        // blockingFirst takes the first emission of the RxJava call synchronously, so the extras
        // below hold the same tree the server serves.
        List<CategoryBean> categories = HttpHelper.getApi().getCategoryApi().blockingFirst().getData();
        // The first secondary category of the first top category is passed, and its name is
        // expected as the screen title below.
        CourseListActivity screen = app.start(CourseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("category", categories.get(0).getSecondary().get(0))
                .putExtra("categoryList", (Serializable) categories));
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        assertEquals("高处作业", text(root, R.id.left_textview));
        // The default order puts 起重吊装作业规范 first; the learner-count sort chosen below must reverse
        // the two.
        AppHarness.waitFor(() -> texts(list, R.id.course_title).equals(List.of("起重吊装作业规范", "高处作业安全防护")));

        screen.findViewById(R.id.btn_sort).performClick();
        PopupWindow sorts = latestPopup();
        assertTrue(sorts.isShowing());
        // One click on person_sort_layout must both close the pop-up and relabel the sort button.
        sorts.getContentView().findViewById(R.id.person_sort_layout).performClick();
        assertFalse(sorts.isShowing());
        assertEquals("按学习人数", text(root, R.id.btn_sort));
        AppHarness.waitFor(() -> texts(list, R.id.course_title).equals(List.of("高处作业安全防护", "起重吊装作业规范")));

        screen.findViewById(R.id.left_menu).performClick();
        PopupWindow picker = latestPopup();
        RecyclerView left = picker.getContentView().findViewById(R.id.rlv_left);
        RecyclerView right = picker.getContentView().findViewById(R.id.rlv_right);
        assertEquals(List.of("建筑施工", "危险化学品", "消防安全"), texts(left, R.id.category_name));
        // Row 1 of the left list is the second top category; its secondaries fill the right list,
        // and picking one closes the picker, retitles the screen and reloads the courses.
        row(left, 1).performClick();
        assertEquals(List.of("储存运输", "应急处置"), texts(right, R.id.category_name));
        row(right, 1).performClick();
        assertFalse(picker.isShowing());
        assertEquals("应急处置", text(root, R.id.left_textview));
        AppHarness.waitFor(() -> texts(list, R.id.course_title).equals(List.of("危化品泄漏应急处置")));

        // A course row opens HtmlActivity, not a native screen, with the course id k4 in its url
        // extra.
        row(list, 0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://training.example/examAPP/#/pages/training-detail/training-detail?id=k4", page.getStringExtra("url"));
    }

    /**
     * Returns the resource id the ImageView's current drawable was created from, so icon states
     * can be compared with mipmap ids.
     */
    private static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void courseDetailShowsTheCourseAndItsChaptersAndStoresLikeCollectAndUncollect() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        // Started directly with only a courseId extra, after the stored login.
        CourseDetailActivity screen = app.start(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", "k1"));
        View root = screen.getWindow().getDecorView();
        AppHarness.waitFor(() -> text(root, R.id.course_name).equals("高处作业安全防护"));
        assertEquals("讲解安全带、安全网与脚手架的正确使用。", text(root, R.id.detail_intro));
        assertEquals("4.3分", text(root, R.id.course_score));
        assertEquals("122人已学习", text(root, R.id.study_count));
        // Course k1 starts out collected for this user, which the two collect clicks at the end
        // depend on.
        assertEquals(R.mipmap.collection_selected, icon(screen, R.id.iv_collection));

        RecyclerView chapters = screen.findViewById(R.id.chapter_rv);
        AppHarness.waitFor(() -> texts(chapters, R.id.chapter_name).equals(List.of("第一章 基础知识", "第二章 案例分析")));
        // The adapter's own data list is read so each chapter's media list can be compared by
        // reference.
        List<CourseChapterBean> data = ((ChapterAdapter) chapters.getAdapter()).getData();
        for (int i = 0; i < 2; i++) { // each tap replaces that chapter's media with the server's
            List<ChapterMediaBean> before = data.get(i).getMediaList();
            row(chapters, i).performClick();
            int chapter = i;
            // The wait uses identity (!=): a chapter counts as loaded only once its media list
            // object has been replaced.
            AppHarness.waitFor(() -> data.get(chapter).getMediaList() != before);
        }
        assertEquals(List.of("安全带讲解（上）", "安全带讲解（下）", "脚手架检查"), texts(row(chapters, 0).findViewById(R.id.media_rv), R.id.media_name));
        assertEquals(List.of("案例讲解"), texts(row(chapters, 1).findViewById(R.id.media_rv), R.id.media_name));

        // u1 is the account logged in above; its likes and collections sets are where the server
        // records the toggles.
        Store.User user = store().user("u1");
        screen.findViewById(R.id.likes_layout).performClick();
        AppHarness.waitFor(() -> user.likes.contains("k1"));
        AppHarness.waitFor(() -> icon(screen, R.id.iv_likes) == R.mipmap.likes_selected);

        // Collect toggles: the first click removes k1 and shows collection_nor, and the second
        // restores both; each wait needs the Store and the icon to agree.
        screen.findViewById(R.id.collection_layout).performClick();
        AppHarness.waitFor(() -> !user.collections.contains("k1") && icon(screen, R.id.iv_collection) == R.mipmap.collection_nor);
        screen.findViewById(R.id.collection_layout).performClick();
        AppHarness.waitFor(() -> user.collections.contains("k1") && icon(screen, R.id.iv_collection) == R.mipmap.collection_selected);
    }
}
