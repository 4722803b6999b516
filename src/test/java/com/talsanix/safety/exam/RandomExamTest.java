/*
 * Covers random exams: a user's own exams sorted into not-started, running and ended tabs, and the
 * dialog shown when the login has expired. The government flow has RandomExamMakeActivity collect
 * a company, a post, examinees, a built paper and exam info from child screens, then publish.
 * Records and score ranking are checked last. Child screens are either driven for real, with their
 * results handed back by returnResult, or skipped with pick when only the make screen's state
 * matters. List helpers wait for server-filled row counts, and the Store is seeded before screens
 * load and checked after publishing.
 */
package com.talsanix.safety.exam;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.exam.ExamTest.store;
import static com.talsanix.safety.exam.ExamTest.tapMineTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.bean.ExaminationPaperBean;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.activity.ChooseEnterpriseActivity;
import com.talsanix.safety.ui.mine.activity.ChoosePersonActivity;
import com.talsanix.safety.ui.mine.activity.CompletePaperInfoActivity;
import com.talsanix.safety.ui.mine.activity.MakingTestPapersActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamMakeActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamRecordsActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamViewActivity;
import com.talsanix.safety.ui.mine.activity.ScoreRankActivity;
import com.talsanix.safety.ui.mine.fragment.ExamItemFragment;
import com.tencent.mmkv.MMKV;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A user's random exams; the government exam built step by step and published; records and score ranking. */
@RunWith(RobolectricTestRunner.class)
public class RandomExamTest {

    /**
     * The harness rule through which screens are launched, started and taken.
     */
    @Rule
    public AppHarness app = new AppHarness();

    <T extends Activity> T awaitNext(Class<T> type) {
        // peekNextStartedActivity leaves the intent queued for app.next; the wait covers screens
        // started after a server reply.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return app.next(type);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        // The callee must have finished itself; its intent, result code and result intent are then
        // delivered to the caller through Robolectric, which needs this done explicitly.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /**
     * Waiting for an exact row count also waits for the server reply that fills the adapter.
     */
    static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /**
     * Each status tab is an ExamItemFragment told apart by its title argument; its train_rcv is
     * waited on like list(), and an unknown title fails the test.
     */
    static RecyclerView fragmentList(RandomExamViewActivity view, String title, int rows) {
        for (Fragment f : view.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamItemFragment && title.equals(f.getArguments().getString("title"))) {
                RecyclerView rv = f.getView().findViewById(R.id.train_rcv);
                AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == rows);
                return rv;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The child row (a company, post or person) of a letter group in the picker lists. */
    static View childRow(RecyclerView groups, int group, int child) {
        // Picker rows are letter groups, each holding a nested children_rv, so row() is applied
        // twice: to the group, then to its child.
        return row((RecyclerView) row(groups, group).findViewById(R.id.children_rv), child);
    }

    /** The name a picker row shows, which must have room on the row. */
    static String shownName(View row) {
        // A zero width would mean the name view got no room on the row, so the set text would not
        // be visible.
        assertTrue(row.findViewById(R.id.name).getWidth() > 0);
        return text(row, R.id.name);
    }

    static void touchIndex(View sideBar, String letter) {
        // The side bar gets a fixed 60 by 270 pixel size, so its 27 index characters get 10 pixels
        // each if the height is split evenly. The touch at y = index * 10 + 5 aims at the middle
        // of that band: C is index 3, so y = 35.
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 60, 270);
        int index = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, index * 10 + 5, 0));
    }

    @Test
    public void myRandomExamsByStatusOpenTheExamOrItsResult() {
        Store.Exam running = store().exam("x2");
        // x2 is made running now: opened 10 minutes ago with a 60-minute duration, so it lands in
        // the 进行中 tab with an 进入 button.
        running.examOpenTime = LocalDateTime.now().minusMinutes(10).format(Store.TIME);
        running.answerDurationTime = "60";
        tapMineTile(app, "13800000002", "Bb123456", "随机抽考");
        RandomExamViewActivity view = app.next(RandomExamViewActivity.class);

        View coming = row(fragmentList(view, "未开始", 1), 0);
        // An exam that has not started hides its jump layout, so it cannot be opened.
        assertEquals(View.GONE, coming.findViewById(R.id.jump_layout).getVisibility());

        View ended = row(fragmentList(view, "已结束", 1), 0);
        assertEquals("已结束", text(ended, R.id.enterprise_name));
        assertEquals("85分", text(ended, R.id.test_score));
        assertEquals("查看", text(ended, R.id.btn_jump));
        // The ended exam x1 opens the result page with type 5 and its id.
        ended.findViewById(R.id.jump_layout).performClick();
        HtmlActivity result = awaitNext(HtmlActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/result?type=5&id=x1", result.getIntent().getStringExtra("url"));

        View now = row(fragmentList(view, "进行中", 1), 0);
        assertEquals("进入", text(now, R.id.btn_jump));
        now.findViewById(R.id.jump_layout).performClick();
        ExamActivity exam = awaitNext(ExamActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/index?type=5&id=x2", exam.getIntent().getStringExtra("url"));
        // The entry names the exam by examInfoId and carries five questions, the first scored 10.
        JsonObject entry = JsonParser.parseString(exam.getQuestionEntry()).getAsJsonObject();
        assertEquals("x2", entry.get("examInfoId").getAsString());
        assertEquals(5, entry.getAsJsonArray("questions").size());
        assertEquals("10", entry.getAsJsonArray("questions").get(0).getAsJsonObject().get("score").getAsString());
    }

    @Test
    public void expiredLoginOnMyRandomExamsAsksToLogInAgain() {
        AppHarness.storeLogin("13800000002", "Bb123456");
        // Clearing every token under the Store's lock leaves the stored login unknown to the
        // server, so the screen's first request is refused and noLoginDialog shows.
        synchronized (store()) {
            store().tokens.clear();
        }
        RandomExamViewActivity view = app.start(RandomExamViewActivity.class, null);
        AppHarness.waitFor(() -> view.noLoginDialog.isShowing());
    }

    @Test
    public void governmentExamIsBuiltStepByStepAndPublished() {
        tapMineTile(app, "13800000004", "Dd123456", "随机抽考·政府");
        RandomExamMakeActivity make = app.next(RandomExamMakeActivity.class);
        // Post and publish start disabled; the post needs a company first, and publish needs every
        // step.
        assertFalse(make.findViewById(R.id.post_layout).isEnabled());
        assertFalse(make.findViewById(R.id.btn_publish).isEnabled());

        // The company through the letter index and the local search, the post from the list
        make.findViewById(R.id.company_layout).performClick();
        ChooseEnterpriseActivity companies = app.next(ChooseEnterpriseActivity.class);
        // Three letter groups load, the first headed A.
        RecyclerView groups = list(companies, R.id.list_recycler, 3);
        assertEquals("A", text(row(groups, 0), R.id.name));
        touchIndex(companies.findViewById(R.id.side_bar), "C");
        assertEquals("C", text(companies, R.id.cp_overlay));
        // A 10-pixel-high layout leaves about one row in view, so findFirstVisibleItemPosition
        // shows where the index touch scrolled: group 1.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 10);
        assertEquals(1, ((LinearLayoutManager) groups.getLayoutManager()).findFirstVisibleItemPosition());
        companies.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) companies.findViewById(R.id.et_keyword)).setText("自贡");
        // Typing alone shows the search results, with no click, and the search finds one company.
        assertEquals(View.VISIBLE, companies.findViewById(R.id.search_result_layout).getVisibility());
        RecyclerView found = companies.findViewById(R.id.search_recycler);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("自贡安达建筑有限公司", shownName(row(found, 0)));
        row(found, 0).performClick();
        // The returned company fills the make screen and enables the post step.
        returnResult(make, companies);
        assertEquals("自贡安达建筑有限公司", text(make, R.id.company_name));
        assertTrue(make.findViewById(R.id.post_layout).isEnabled());

        make.findViewById(R.id.post_layout).performClick();
        ChooseEnterpriseActivity posts = app.next(ChooseEnterpriseActivity.class);
        groups = list(posts, R.id.list_recycler, 2);
        // The same picker screen serves posts, retitled 选择岗位, with two groups.
        assertEquals("选择岗位", text(posts.findViewById(R.id.title_bar), R.id.left_textview));
        childRow(groups, 0, 0).performClick();
        returnResult(make, posts);
        assertEquals("架子工", text(make, R.id.post_name));

        // The examinees of that company's post, one from the list and one found by name
        make.findViewById(R.id.choose_person_layout).performClick();
        ChoosePersonActivity people = app.next(ChoosePersonActivity.class);
        // One person is picked from the grouped list and one from the name search; both go to the
        // chosen list, and the make screen joins their names with a comma in pick order.
        groups = list(people, R.id.list_recycler, 2);
        assertEquals("陈刚", shownName(childRow(groups, 0, 0)));
        childRow(groups, 0, 0).performClick();
        ((EditText) people.findViewById(R.id.et_keyword)).setText("刘");
        RecyclerView byName = people.findViewById(R.id.search_recycler);
        assertEquals(1, byName.getAdapter().getItemCount());
        row(byName, 0).performClick();
        assertEquals(2, ((RecyclerView) people.findViewById(R.id.choosed_person_rv)).getAdapter().getItemCount());
        people.findViewById(R.id.right_imageview).performClick();
        returnResult(make, people);
        assertEquals("陈刚,刘洋", text(make, R.id.person_name));

        // Counts and scores per type, the paper built on the server, preview, then on
        make.findViewById(R.id.make_exam_layout).performClick();
        MakingTestPapersActivity paper = app.next(MakingTestPapersActivity.class);
        // Committing with no count shows the count toast; the first section is then committed once
        // with only a count, to get the score toast.
        paper.findViewById(R.id.single_choice_commit).performClick();
        assertEquals("请输入题目数量！", ShadowToast.getTextOfLatestToast());
        // Each row holds count field, score field, commit button, count, and points per question:
        // 2×10 + 1×20 + 1×10 + 1×20 gives 70 points over 5 questions.
        int[][] sections = {{R.id.single_choice_number, R.id.single_choice_point, R.id.single_choice_commit, 2, 10},
                {R.id.multi_choice_number, R.id.multi_choice_point, R.id.multi_choice_commit, 1, 20},
                {R.id.true_false_number, R.id.true_false_point, R.id.true_false_commit, 1, 10},
                {R.id.subjective_question_number, R.id.subjective_question_point, R.id.subjective_question_commit, 1, 20}};
        for (int[] s : sections) {
            ((EditText) paper.findViewById(s[0])).setText(String.valueOf(s[3]));
            if (s == sections[0]) {
                paper.findViewById(s[2]).performClick();
                assertEquals("请输入题目分值！", ShadowToast.getTextOfLatestToast());
            }
            // Start stays disabled until every section has been committed.
            assertFalse(paper.findViewById(R.id.btn_start).isEnabled());
            ((EditText) paper.findViewById(s[1])).setText(String.valueOf(s[4]));
            paper.findViewById(s[2]).performClick();
        }
        assertEquals("5", text(paper, R.id.total_number));
        // The total shows as 70.0 on screen, while the built paper's testScores below is 70.
        assertEquals("70.0", text(paper, R.id.total_point));
        assertTrue(paper.findViewById(R.id.btn_start).isEnabled());
        // The size is taken before start, so the new paper sits at index before.
        int before = store().papers.size();
        paper.findViewById(R.id.btn_start).performClick();
        AppHarness.waitFor(() -> store().papers.size() == before + 1);
        Store.Paper built = store().papers.get(before);
        assertEquals("e1", built.deptId);
        assertEquals("p1", built.postId);
        assertEquals("70", built.testScores);
        assertEquals(5, built.questionIds.size());
        // Waits for the built-paper dialog in particular: the latest dialog must exist and contain
        // title_tv.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_tv) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("组卷成功", text(done.getWindow().getDecorView(), R.id.title_tv));
        // cancel_tv opens a type 1 result preview of the built paper, and the dialog is still used
        // afterwards; confirm_tv then finishes the paper screen so its result reaches make.
        done.findViewById(R.id.cancel_tv).performClick();
        HtmlActivity preview = app.next(HtmlActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/result?type=1&id=" + built.id, preview.getIntent().getStringExtra("url"));
        done.findViewById(R.id.confirm_tv).performClick();
        returnResult(make, paper);
        assertEquals("已制作", text(make, R.id.exam_name));

        // Date, time, pass mark and duration
        make.findViewById(R.id.complete_info_layout).performClick();
        CompletePaperInfoActivity info = app.next(CompletePaperInfoActivity.class);
        assertEquals("70.0", text(info, R.id.total_point));
        // Tomorrow's date, so the exam opens in the future.
        LocalDate day = LocalDate.now().plusDays(1);
        info.findViewById(R.id.time_year_layout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback update the shown date before the time picker opens.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.time_hour_layout).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.format(Store.DAY), text(info, R.id.tv_time_year));
        assertEquals("09:30", text(info, R.id.tv_time_hour));
        ((EditText) info.findViewById(R.id.tv_pass_line)).setText("80");
        ((EditText) info.findViewById(R.id.et_duration)).setText("90");
        // A pass mark of 80 above the 70-point total is refused; 60 is accepted.
        info.findViewById(R.id.btn_confirm).performClick();
        assertEquals("及格分不能大于总分", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.tv_pass_line)).setText("60");
        info.findViewById(R.id.btn_confirm).performClick();
        returnResult(make, info);
        assertEquals("已完善", text(make, R.id.info_state));

        // Publish: the server holds the exam for the chosen people, and the records open
        assertTrue(make.findViewById(R.id.btn_publish).isEnabled());
        // The count is taken first, so the published exam is the one at index exams.
        int exams = store().exams.size();
        make.findViewById(R.id.btn_publish).performClick();
        AppHarness.waitForToast("派发成功");
        Store.Exam published = store().exams.get(exams);
        assertEquals("u4", published.creatorId);
        assertEquals(built.id, published.paperId);
        // Only the two people picked, u5 and u6, get the exam, and its open time joins the picked
        // day and time with seconds set to 00.
        assertEquals(Arrays.asList("u5", "u6"), published.users);
        assertEquals(day.format(Store.DAY) + " 09:30:00", published.examOpenTime);
        assertEquals("60", published.baseScore);
        assertEquals("90", published.answerDurationTime);
        // Publishing finishes the make screen and opens the records screen.
        assertTrue(make.isFinishing());
        app.next(RandomExamRecordsActivity.class);
    }

    /** Taps a step of the government exam and hands back what its screen would return. */
    static void pick(Activity make, int step, Intent result) {
        // Clicks the step, takes the intent it started and delivers RESULT_OK with the given
        // extras, so the child screen never runs.
        make.findViewById(step).performClick();
        shadowOf(make).receiveResult(shadowOf(make).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    @Test
    public void anotherCompanyOrPostLocksPublishAgain() {
        AppHarness.storeLogin("13800000004", "Dd123456");
        RandomExamMakeActivity make = app.start(RandomExamMakeActivity.class, null);
        Gson gson = new Gson();
        EnterpriseBean.ChildrenBean company = gson.fromJson("{\"id\":\"e1\",\"name\":\"自贡安达建筑有限公司\"}", EnterpriseBean.ChildrenBean.class);
        EnterpriseBean.ChildrenBean post = gson.fromJson("{\"id\":\"p2\",\"name\":\"起重工\"}", EnterpriseBean.ChildrenBean.class);
        // Two passes: after all five steps enable publish, the first pass re-picks the company and
        // the second the post, and each must disable publish even though the value is unchanged.
        for (int step : new int[]{R.id.company_layout, R.id.post_layout}) {
            pick(make, R.id.company_layout, new Intent().putExtra("dataValue", company));
            pick(make, R.id.post_layout, new Intent().putExtra("dataValue", post));
            // The person list is a one-item list built from the post bean.
            pick(make, R.id.choose_person_layout, new Intent().putExtra("personList", new ArrayList<>(List.of(post))));
            pick(make, R.id.make_exam_layout, new Intent().putExtra("examinationPaper",
                    gson.fromJson("{\"id\":\"b1\",\"totalPoint\":\"100\"}", ExaminationPaperBean.class)));
            // An empty result for exam info still counts as done, as the next assertion shows.
            pick(make, R.id.complete_info_layout, new Intent());
            assertTrue(make.findViewById(R.id.btn_publish).isEnabled());
            pick(make, step, new Intent().putExtra("dataValue", step == R.id.company_layout ? company : post));
            assertFalse(make.findViewById(R.id.btn_publish).isEnabled());
        }
    }

    /**
     * Starts the paper screen directly with company e1 and post p2, without going through the make
     * screen.
     */
    MakingTestPapersActivity paperScreen() {
        AppHarness.storeLogin("13800000004", "Dd123456");
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakingTestPapersActivity.class);
        intent.putExtra("company", gson.fromJson("{\"id\":\"e1\",\"name\":\"自贡安达建筑有限公司\"}", EnterpriseBean.ChildrenBean.class));
        intent.putExtra("post", gson.fromJson("{\"id\":\"p2\",\"name\":\"起重工\"}", EnterpriseBean.ChildrenBean.class));
        return app.start(MakingTestPapersActivity.class, intent);
    }

    @Test
    public void useLastFillsThePaperFromTheLastOneBuilt() {
        MakingTestPapersActivity paper = paperScreen();
        // use_old_layout fills and commits every section from the user's last paper, for example 2
        // single-choice questions and 20 per subjective question; the total reads 70 here, not
        // 70.0.
        paper.findViewById(R.id.use_old_layout).performClick();
        AppHarness.waitFor(() -> paper.findViewById(R.id.btn_start).isEnabled());
        assertEquals("2", text(paper, R.id.single_choice_number));
        assertEquals("20", text(paper, R.id.subjective_question_point));
        assertEquals("70", text(paper, R.id.total_point));
        assertEquals("已确定", text(paper, R.id.true_false_commit));
    }

    @Test
    public void useLastWithoutALastPaperSaysSo() {
        // With u4's lastPaper null, the button only shows the toast, and start stays disabled.
        store().user("u4").lastPaper = null;
        MakingTestPapersActivity paper = paperScreen();
        paper.findViewById(R.id.use_old_layout).performClick();
        AppHarness.waitForToast("未获取到上次试题");
        assertFalse(paper.findViewById(R.id.btn_start).isEnabled());
    }

    @Test
    public void drawingAgainFromThePreviewDropsTheBuiltPaper() {
        MakingTestPapersActivity paper = paperScreen();
        paper.findViewById(R.id.use_old_layout).performClick();
        AppHarness.waitFor(() -> paper.findViewById(R.id.btn_start).isEnabled());
        paper.findViewById(R.id.btn_start).performClick();
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_tv) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // The built paper is for post p2, the post paperScreen passed in.
        assertEquals("p2", store().papers.get(store().papers.size() - 1).postId);
        done.findViewById(R.id.cancel_tv).performClick();
        HtmlActivity preview = app.next(HtmlActivity.class);
        // The preview opened from the built-paper dialog shows a retry button.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_retry).getVisibility());
        // Confirming retry closes the preview and the built-paper dialog, and leaves the paper
        // screen's result without examinationPaper.
        preview.findViewById(R.id.btn_retry).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertTrue(preview.isFinishing());
        assertFalse(done.isShowing());
        assertFalse(shadowOf(paper).getResultIntent().hasExtra("examinationPaper"));
    }

    @Test
    public void recordsAndScoreRanking() {
        tapMineTile(app, "13800000004", "Dd123456", "随机抽考·政府");
        RandomExamMakeActivity make = app.next(RandomExamMakeActivity.class);
        make.findViewById(R.id.btn_records).performClick();
        RandomExamRecordsActivity records = app.next(RandomExamRecordsActivity.class);
        // Three records load, and the count label agrees.
        RecyclerView rows = list(records, R.id.list_recycler, 3);
        assertEquals("共3条记录", text(records, R.id.list_count));
        // Row 2 is x1, with 3 expected and 2 who sat; row 0 hides its jump layout.
        View x1 = row(rows, 2);
        assertEquals("应考3人,实考2人", text(x1, R.id.person_number));
        assertEquals("详情", text(x1, R.id.btn_jump));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.jump_layout).getVisibility());
        x1.findViewById(R.id.jump_layout).performClick();

        ScoreRankActivity rank = app.next(ScoreRankActivity.class);
        RecyclerView ranking = list(rank, R.id.score_rank_rv, 3);
        // Expected order: 85, then 58, then the person who did not take part; scores match by
        // prefix because the shown text goes on after the number.
        List<String> names = Arrays.asList("李强", "陈刚", "刘洋");
        List<String> scores = Arrays.asList("85", "58", "未参与");
        for (int i = 0; i < 3; i++) {
            assertEquals(names.get(i), text(row(ranking, i), R.id.user_name));
            assertTrue(text(row(ranking, i), R.id.score).startsWith(scores.get(i)));
        }
        // Of the first two rows, only row 1, the one at 58, shows the pass-line layout.
        assertEquals(View.VISIBLE, row(ranking, 1).findViewById(R.id.pass_line_layout).getVisibility());
        assertEquals(View.GONE, row(ranking, 0).findViewById(R.id.pass_line_layout).getVisibility());
        // view_test opens the result page, whose memberId is the user_id stored in MMKV for the
        // logged-in account.
        row(ranking, 0).findViewById(R.id.view_test).performClick();
        HtmlActivity result = app.next(HtmlActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/result?type=5&id=x1&memberId=" + MMKV.defaultMMKV().getString("user_id", ""),
                result.getIntent().getStringExtra("url"));
    }
}
