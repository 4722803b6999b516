/*
 * Exercises the home tab's channel bar, sub-channel strip and mixed course/article list against
 * the stub server, then the channel editor's two grids. Both tests start from openHome, which
 * stores a login, launches the main screen and waits for the channel bar and user detail, so later
 * steps act on loaded data. Taps go through Screens.clickRow, and started screens are read from
 * the intent queue with Screens.nextStarted instead of being brought up. The editing test checks
 * the grids after an add, a delete and a long-press drag, then checks that leaving edit mode
 * writes the order to the server's store and to the home bar.
 */
package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.home.Screens.homeTab;
import static com.talsanix.safety.home.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.ChannelEditActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing a channel of the home tab, and editing my channels. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The login is stored before the launch. The wait then blocks until the bar holds four
     * channels and MainActivity has its userDetail, which is the state both tests start from.
     */
    private HomeFragment openHome() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        MainActivity main = app.launch(MainActivity.class);
        HomeFragment home = homeTab(main);
        RecyclerView channels = view(home, R.id.my_channel_rv);
        AppHarness.waitFor(() -> channels.getAdapter().getItemCount() == 4 && main.userDetail != null);
        return home;
    }

    /** The title each row of a mixed course / article list shows. */
    static List<String> rowTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row counts as a course when its course_layout is visible, and its title is then
            // read from course_title; otherwise info_title is read. For example, after the
            // sub-channel tap, row 1 is read as a course, and tapping it opens the course page.
            boolean course = row.findViewById(R.id.course_layout).getVisibility() == View.VISIBLE;
            out.add(text(row, course ? R.id.course_title : R.id.info_title));
        }
        return out;
    }

    @Test
    public void channelAndSubChannelListTheServersItemsAndRowsOpenThem() {
        HomeFragment home = openHome();
        RecyclerView channels = view(home, R.id.my_channel_rv);
        RecyclerView subChannels = view(home, R.id.class_two_rv);
        RecyclerView list = view(home, R.id.information_rv);
        // Position 3 is the last of the four bar entries. It is a channel with sub-channels, so
        // its list shows and the banner is hidden.
        Screens.clickRow(channels, 3);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view(home, R.id.banner).getVisibility());
        // The sub-channel strip begins with an entry covering all of them, followed by each
        // sub-channel.
        assertEquals(Arrays.asList("全部", "高处作业", "起重吊装"), texts(subChannels, R.id.level_name));
        assertEquals(Arrays.asList("高处作业十不准", "起重吊装作业规范", "高处作业安全防护"), rowTitles(list));

        // Picking the first real sub-channel narrows the three rows to the two that belong to it,
        // in the same order.
        Screens.clickRow(subChannels, 1);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("高处作业十不准", "高处作业安全防护"), rowTitles(list));
        // An article row starts InformationDetailActivity with its infoId. A course row starts
        // HtmlActivity with a training-detail url.
        Screens.clickRow(list, 0);
        Intent article = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a6", article.getStringExtra("infoId"));
        Screens.clickRow(list, 1);
        Intent course = Screens.nextStarted();
        assertEquals(HtmlActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("url").endsWith("training-detail?id=k1"));

        // A channel without sub-channels lists its own articles.
        Screens.clickRow(channels, 2);
        // The previous list also held two rows, so a count alone could pass before the new reply
        // arrives. Checking for one of the channel's own titles prevents that.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2 && rowTitles(list).contains("安全生产法修订要点解读"));
        // This channel has no sub-channels, so the strip is hidden.
        assertEquals(View.GONE, subChannels.getVisibility());
        assertEquals(Arrays.asList("安全生产法修订要点解读", "危险化学品安全管理条例要点"), rowTitles(list));
    }

    @Test
    public void editedChannelsAreSavedOnLeavingEditModeAndShownOnTheHomeBar() {
        HomeFragment home = openHome();
        // The more button opens ChannelEditActivity, which app.next picks up from the started
        // screens.
        view(home, R.id.more_channel).performClick();
        ChannelEditActivity edit = app.next(ChannelEditActivity.class);
        GridView mine = edit.findViewById(R.id.my_gridview);
        GridView all = edit.findViewById(R.id.all_gridview);
        // The mine grid shows the bar's three channels without the leading recommend entry. The
        // all grid holds the other three.
        AppHarness.waitFor(() -> mine.getAdapter().getCount() == 3 && all.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("安全资讯", "政策法规", "建筑施工"), names(mine));
        assertEquals(Arrays.asList("事故警示", "危险化学品", "消防安全"), names(all));
        // The first two cells share a top edge, which shows the grid lays out more than one
        // column.
        assertEquals(cell(mine, 0).getTop(), cell(mine, 1).getTop());

        // The first tap enters edit mode. The second tap, further down, leaves it and saves.
        edit.findViewById(R.id.btn_edit).performClick();
        // The fixed channel has no delete button.
        assertEquals(View.GONE, cell(mine, 0).findViewById(R.id.delete_img).getVisibility());
        // Tapping the last cell of the all grid appends that channel to the end of mine.
        cell(all, 2).findViewById(R.id.channel_content_layout).performClick();
        settle();
        assertEquals(Arrays.asList("安全资讯", "政策法规", "建筑施工", "消防安全"), names(mine));
        // Deleting cell 1 of mine puts that channel back at the front of the all grid, as the next
        // two checks show.
        cell(mine, 1).findViewById(R.id.delete_img).performClick();
        settle();
        assertEquals(Arrays.asList("安全资讯", "建筑施工", "消防安全"), names(mine));
        assertEquals(Arrays.asList("政策法规", "事故警示", "危险化学品"), names(all));
        // Dragging cell 2 onto cell 1 inserts the dragged channel at position 1 and pushes the
        // other one down.
        drag(mine, 2, 1);
        assertEquals(Arrays.asList("安全资讯", "消防安全", "建筑施工"), names(mine));

        edit.findViewById(R.id.btn_edit).performClick();
        // The saved list holds channel ids in the grid's new order.
        AppHarness.waitFor(() -> AppHarness.server().store().user("u1").channels.equals(Arrays.asList("n1", "c3", "c1")));
        RecyclerView channels = view(home, R.id.my_channel_rv);
        // The home bar shows the recommend entry first, followed by the edited order.
        AppHarness.waitFor(() -> texts(channels, R.id.channel_name).equals(Arrays.asList("推荐", "安全资讯", "消防安全", "建筑施工")));
    }

    private static void settle() {
        // Advances the main looper's clock by one second, so posts delayed up to a second run.
        // Plain idle() runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View cell(GridView grid, int position) {
        Screens.idle();
        // getChildAt takes a child index, not an adapter position, so the first visible position
        // is subtracted.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static List<String> names(GridView grid) {
        Screens.idle();
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so the list reflects what the grid currently lays
        // out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        return out;
    }

    /** Long-presses the cell at from (beside its name and buttons), moves the finger onto the cell at to and lifts it. */
    private static void drag(GridView grid, int from, int to) {
        View start = cell(grid, from);
        View end = cell(grid, to);
        // All three events share one down time, so the grid treats them as a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(grid, down, MotionEvent.ACTION_DOWN, start);
        // One second of fake time passes between down and move, which lets the platform's
        // long-press delay expire while the finger is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(grid, down, MotionEvent.ACTION_MOVE, end);
        touch(grid, down, MotionEvent.ACTION_UP, end);
        Screens.idle();
    }

    private static void touch(GridView grid, long down, int action, View at) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at.getLeft() + at.getWidth() / 8f, (at.getTop() + at.getBottom()) / 2f, 0);
        grid.dispatchTouchEvent(event);
        // Returns the event to the platform's pool once the grid has handled it.
        event.recycle();
    }
}
