/*
 * Checks the mine tab and the screens it opens for three accounts logged in through Screens.mine:
 * a plain user, a unit user and a government user. Several expected values are computed from the
 * stub server's Store, such as unread counts, yearly points and department sizes, so those
 * assertions follow the seed data. Screens that hand control back to MainActivity finish with a
 * result. The tests deliver that result by hand with receiveResult and then check which tab
 * MainActivity selected. The helpers dayCell and shownIn find a calendar cell by its text and
 * check that it is fully inside the calendar after layout.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.mine.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.activity.IntegralDetailActivity;
import com.talsanix.safety.ui.mine.activity.IntegralManageActivity;
import com.talsanix.safety.ui.mine.activity.IntegralRankingActivity;
import com.talsanix.safety.ui.mine.activity.SecurityCodeActivity;
import com.talsanix.safety.ui.mine.activity.SpecialAnswerQuestionActivity;
import com.talsanix.safety.ui.mine.fragment.MineFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The mine tab's user card, badge and points; points tasks, calendar and ranking; the security code. */
@RunWith(RobolectricTestRunner.class)
public class MineDashboardTest {

    @Rule
    public AppHarness app = new AppHarness();

    @Test
    public void dashboardShowsUserUnreadCountPointsAndUnitTiles() {
        View mine = Screens.mine(app, "13800000002", "Bb123456").requireView();
        assertEquals("李工", text(mine, R.id.user_name));
        assertEquals("13800000002", text(mine, R.id.user_phone));
        // The unit name on the card is shortened and ends in three dots; the info screen in
        // PersonalInfoTest shows it in full.
        assertEquals("自贡安达建筑有限公...", text(mine, R.id.user_company));
        assertEquals("架子工", text(mine, R.id.user_post));
        // The badge is filled by a request of its own. The test waits for text before comparing it
        // with u2's unread count computed from the Store.
        AppHarness.waitFor(() -> text(mine, R.id.message_count).length() > 0);
        long unread = AppHarness.server().store().messages.stream().filter(m -> m.userId.equals("u2") && !m.read).count();
        assertEquals(String.valueOf(unread), text(mine, R.id.message_count));
        AppHarness.waitFor(() -> text(mine, R.id.tv_integral).length() > 0 && text(mine, R.id.tv_hour).length() > 0);
        // Seed points 9.5 and today's first login 1; 3300 s of learning records.
        assertEquals("10.5", text(mine, R.id.tv_integral));
        // 3300 s / 60 = 55, so the figure is shown in minutes with the unit inside the text, and
        // the separate hour_unit field is left empty.
        assertEquals("55分钟", text(mine, R.id.tv_hour));
        assertEquals("", text(mine, R.id.hour_unit));

        RecyclerView tasks = mine.findViewById(R.id.list_recycler);
        RecyclerView content = mine.findViewById(R.id.content_recycler);
        // The unit user gets three task tiles and nine content tiles. The plain user in the next
        // test gets two and six, so unit membership adds one task tile and three content tiles.
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertNotNull(withText(row(tasks, 2), "随机抽考"));
        assertEquals(9, content.getAdapter().getItemCount());
        assertNotNull(withText(row(content, 1), "培训证书"));
    }

    @Test
    public void plainUserSeesNoUnitTiles() {
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.list_recycler)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) mine.findViewById(R.id.content_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void governmentUserSeesTheGovernmentExam() {
        View gov = Screens.mine(app, "13800000004", "Dd123456").requireView();
        RecyclerView tasks = gov.findViewById(R.id.list_recycler);
        // The government user has one task tile more than a unit user; the fourth tile is the
        // government random exam.
        assertEquals(4, tasks.getAdapter().getItemCount());
        assertNotNull(withText(row(tasks, 3), "随机抽考·政府"));
    }

    @Test
    public void unreadBadgeShowsEllipsisAbove99() {
        // Adds 100 messages for u1 straight into the Store before logging in, without setting
        // read, so the unread count goes past 99.
        Store store = AppHarness.server().store();
        for (int i = 0; i < 100; i++) {
            Store.Message m = new Store.Message();
            m.id = "n" + i;
            m.userId = "u1";
            m.newsStatus = "2";
            m.newsTitle = "系统通知";
            m.newsText = "第" + i + "条";
            m.createTime = "2024-01-01 00:00:00";
            store.messages.add(m);
        }
        // Login happens after seeding, so the first badge request already counts the added
        // messages.
        MineFragment fragment = Screens.mine(app, "13800000001", "Aa123456");
        TextView badge = fragment.requireView().findViewById(R.id.message_count);
        AppHarness.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Above 99 the badge shows a single ellipsis character instead of a number.
        assertEquals("…", badge.getText().toString());
    }

    @Test
    public void pointsTasksListTheUsersTasksAndAnUnfinishedOneLeadsToItsTab() {
        // The mine fragment's host is MainActivity, whose tab layout is checked after the task
        // screen's result comes back.
        MainActivity main = (MainActivity) Screens.mine(app, "13800000001", "Aa123456").requireActivity();
        main.findViewById(R.id.study_integral_layout).performClick();
        IntegralManageActivity tasks = app.next(IntegralManageActivity.class);
        RecyclerView list = tasks.findViewById(R.id.integral_task_rv);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The plain user's points today are only the first-login point.
        assertEquals("1", text(tasks, R.id.today_integral));
        String year = LocalDate.now().getYear() + "";
        // The expected history total is rebuilt from the Store. It sums u1's points whose time
        // starts with the current year, rounds half-up to two places and drops trailing zeros. For
        // example, a sum of 9.5 becomes 9.50 after setScale and is shown as 9.5.
        double total = 0;
        for (Store.Point p : AppHarness.server().store().points) {
            total += p.userId.equals("u1") && p.time.startsWith(year) ? Double.parseDouble(p.integral) : 0;
        }
        assertEquals(new java.math.BigDecimal(total).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(),
                text(tasks, R.id.history_integral));
        // Seven rules; the training task is for unit users only.
        assertEquals(7, list.getAdapter().getItemCount());
        View login = row(list, 0);
        assertEquals("登录", text(login, R.id.task_name));
        assertEquals("1分", text(login, R.id.current_point));
        // The login task's button leaves the task screen open, unlike the article task below.
        login.findViewById(R.id.btn_view).performClick();
        assertFalse(tasks.isFinishing());

        View article = row(list, 1);
        assertEquals("选读资讯文章", text(article, R.id.task_name));
        assertEquals("每日上限3分", text(article, R.id.task_limit));
        // The article task finishes the screen with RESULT_OK. The test hands that result to
        // MainActivity as the system would, which selects tab 0.
        article.findViewById(R.id.btn_view).performClick();
        assertTrue(tasks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tasks).getResultCode());
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        shadowOf(main).receiveResult(tasks.getIntent(), shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void topicTaskOpensTheTopicQuizAndTrainingTaskTheTrainingTab() {
        MainActivity main = (MainActivity) Screens.mine(app, "13800000002", "Bb123456").requireActivity();
        main.findViewById(R.id.study_integral_layout).performClick();
        IntegralManageActivity tasks = app.next(IntegralManageActivity.class);
        RecyclerView list = tasks.findViewById(R.id.integral_task_rv);
        // Waits for exactly eight rows, the unit user's list, so rows 4 and 6 exist.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 8);
        View topic = row(list, 6);
        assertEquals("专项答题", text(topic, R.id.task_name));
        // The topic quiz opens its own screen and leaves the task list open.
        topic.findViewById(R.id.btn_view).performClick();
        assertEquals(SpecialAnswerQuestionActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertFalse(tasks.isFinishing());

        View training = row(list, 4);
        assertEquals("完成培训任务", text(training, R.id.task_name));
        training.findViewById(R.id.btn_view).performClick();
        // The training task's result, delivered by hand, makes MainActivity select tab 2.
        shadowOf(main).receiveResult(tasks.getIntent(), shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        assertEquals(2, ((CommonTabLayout) main.findViewById(R.id.common_tablayout)).getCurrentTab());
    }

    @Test
    public void pointsCalendarShowsTodayAndADaysDetailOnTap() {
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        mine.findViewById(R.id.integral_detail_layout).performClick();
        IntegralDetailActivity detail = app.next(IntegralDetailActivity.class);
        // Waits for today's points to load before checking them. The text avatar shows the first
        // character of the plain user's nickname.
        AppHarness.waitFor(() -> text(detail, R.id.today_integral).length() > 0);
        assertEquals("1分", text(detail, R.id.today_integral));
        assertEquals("小", text(detail, R.id.tv_user_head));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        View calendar = detail.findViewById(R.id.default_calendar_viewpager);
        // The calendar cell of yesterday shows the day's points from the 30-day list.
        AppHarness.waitFor(() -> withText(calendar, "3.5分") != null);
        View screen = detail.findViewById(android.R.id.content);
        // Laying the screen out gives cells real positions and sizes, which shownIn and the width
        // check below depend on.
        AppHarness.layout(screen);
        assertTrue(shownIn(dayCell(calendar, "今日"), calendar));
        // Past cells are labelled MM.dd, for example 03.07 for 7 March, while today's cell carries
        // the 今日 label found above.
        View day = dayCell(calendar, yesterday.format(DateTimeFormatter.ofPattern("MM.dd")));
        assertEquals("3.5分", text(day, R.id.tv_score));
        day.performClick();
        // Tapping a day puts its ISO date into sign_time2 and reloads that day's points and point
        // items.
        assertEquals(yesterday.toString(), text(detail, R.id.sign_time2));
        AppHarness.waitFor(() -> "3.5分".equals(text(detail, R.id.today_integral)));
        RecyclerView items = detail.findViewById(R.id.integral_sign_rv);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.daily_layout).getVisibility());
        // A non-zero width of the first item's title shows that the daily list was laid out as
        // well as filled.
        assertTrue(row(items, 0).findViewById(R.id.info_title).getWidth() > 0);

        // The month before shows all its weeks, down to its last day.
        ((ViewPager) calendar).setCurrentItem(10, false);
        // After the non-animated page switch, the screen is laid out again so the newly shown
        // month's cells get positions.
        AppHarness.layout(screen);
        // The day before the first of this month is the previous month's last day, for example 31
        // May when today is in June.
        LocalDate lastDay = LocalDate.now().withDayOfMonth(1).minusDays(1);
        assertTrue(shownIn(dayCell(calendar, lastDay.format(DateTimeFormatter.ofPattern("MM.dd"))), calendar));
    }

    /** The tappable calendar cell that shows text. */
    private static View dayCell(View calendar, String text) {
        // Walks up from the view holding the text to the nearest ancestor with a click listener.
        // The text must exist in a clickable cell inside the calendar.
        View cell = withText(calendar, text);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    /** Whether cell has a height and lies whole within the calendar's height. */
    private static boolean shownIn(View cell, View calendar) {
        // The calendar must be an ancestor of the cell. The loop adds getTop of the cell and of
        // each parent below the calendar, giving the cell's top relative to the calendar. For
        // example, a page at 0, a row at 120 and a cell at 40 in that row give 160.
        int top = 0;
        for (View v = cell; v != calendar; v = (View) v.getParent()) {
            top += v.getTop();
        }
        // A zero height counts as not shown, so a cell that was never laid out fails the check.
        return cell.getHeight() > 0 && top + cell.getHeight() <= calendar.getHeight();
    }

    @Test
    public void rankingShowsTheDepartmentThenThePlatformAndTheRules() {
        View mine = Screens.mine(app, "13800000002", "Bb123456").requireView();
        mine.findViewById(R.id.integral_ranking_layout).performClick();
        IntegralRankingActivity ranking = app.next(IntegralRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.integral_rank_rv);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Users of the department e1 only; 李强 leads with 10.5 points.
        Store store = AppHarness.server().store();
        // The department ranking holds exactly the Store's users of department e1.
        assertEquals(store.users.stream().filter(u -> "e1".equals(u.deptId)).count(), list.getAdapter().getItemCount());
        assertEquals("1", text(ranking, R.id.my_ranking));
        assertEquals("李强", text(row(list, 0), R.id.user_name));
        assertEquals("10.5", text(row(list, 0), R.id.user_integral));

        // Switching to the platform ranking reloads the list with every user in the Store.
        ranking.findViewById(R.id.plat_self).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == store.users.size());

        // The title bar's right image opens the rules page in HtmlActivity, with url and title
        // passed as extras.
        ranking.findViewById(R.id.right_imageview).performClick();
        Intent rules = Screens.started();
        assertEquals(HtmlActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://exam.example/examAPP/#/pages/activity/rules", rules.getStringExtra("url"));
        assertEquals("规则", rules.getStringExtra("title"));
    }

    @Test
    public void plainUserRanksOnThePlatformOnly() {
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        mine.findViewById(R.id.integral_ranking_layout).performClick();
        IntegralRankingActivity ranking = app.next(IntegralRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.integral_rank_rv);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // For the plain user the list covers the whole platform from the start. Both the
        // department/platform switch and the rules button are gone.
        assertEquals(AppHarness.server().store().users.size(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, ranking.findViewById(R.id.rank_plat_layout).getVisibility());
        assertEquals(View.GONE, ranking.findViewById(R.id.right_imageview).getVisibility());
    }

    @Test
    public void redSecurityCodeShowsTheReasonInRedAndLeadsHome() {
        MineFragment fragment = Screens.mine(app, "13800000002", "Bb123456");
        View mine = fragment.requireView();
        MainActivity main = (MainActivity) fragment.requireActivity();
        mine.findViewById(R.id.jump_safe_code).performClick();
        SecurityCodeActivity code = app.next(SecurityCodeActivity.class);
        AppHarness.waitFor(() -> text(code, R.id.code_tips).length() > 0);
        // A red status shows its reason text in #ED6753 together with the red code image.
        assertEquals("未完成本周学习任务，扣除10能量", text(code, R.id.code_tips));
        assertEquals(Color.parseColor("#ED6753"), ((TextView) code.findViewById(R.id.code_tips)).getCurrentTextColor());
        assertEquals(R.mipmap.red_code, shadowOf(((android.widget.ImageView) code.findViewById(R.id.code_image)).getDrawable())
                .getCreatedFromResId());
        AppHarness.waitFor(() -> text(code, R.id.user_name).length() > 0);
        assertEquals("李工", text(code, R.id.user_name));

        // The jump layout finishes the code screen. Its result, delivered with a null intent, has
        // MainActivity select tab 0.
        code.findViewById(R.id.jump_layout).performClick();
        assertTrue(code.isFinishing());
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        shadowOf(main).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void greenAndUninitialisedSecurityCodes() {
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        mine.findViewById(R.id.jump_safe_code).performClick();
        SecurityCodeActivity code = app.next(SecurityCodeActivity.class);
        AppHarness.waitFor(() -> text(code, R.id.code_tips).length() > 0);
        assertEquals("学习计划正常，请保持", text(code, R.id.code_tips));
        assertEquals(R.mipmap.green_code, shadowOf(((android.widget.ImageView) code.findViewById(R.id.code_image)).getDrawable())
                .getCreatedFromResId());
        code.finish();

        // Changing codingStatus in the Store alters what the server returns next, so reopening the
        // screen shows the uninitialised state.
        AppHarness.server().store().user("u1").security.codingStatus = "0";
        mine.findViewById(R.id.jump_safe_code).performClick();
        SecurityCodeActivity none = app.next(SecurityCodeActivity.class);
        AppHarness.waitFor(() -> text(none, R.id.code_tips).length() > 0);
        assertEquals("学习后更新", text(none, R.id.code_tips));
        // The uninitialised state shows no code reason and only tells when the code will next
        // update.
        assertTrue(text(none, R.id.refresh_time).startsWith("将于"));
    }
}
