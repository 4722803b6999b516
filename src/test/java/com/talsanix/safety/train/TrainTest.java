/*
 * Drives the training screens under Robolectric against the stub server, whose Store the tests
 * read back after acting. Each test first stores a login through AppHarness, then starts a screen.
 * statusPages opens the third tab of MainActivity and collects the list of each of the four status
 * pages by its title. openTraining fetches the user's trainings through the app's own HttpHelper
 * API and starts TrainIntroductionActivity with the matching row as its "train" extra. content
 * waits for the content fragment's rows, and the tests then click rows and check the started
 * intents, toasts and the records those clicks leave in the Store.
 */
package com.talsanix.safety.train;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static com.talsanix.safety.AppHarness.texts;
import static com.talsanix.safety.course.Screens.fragment;
import static com.talsanix.safety.course.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.mine.activity.MessageListActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.talsanix.safety.ui.train.activity.TrainIntroductionActivity;
import com.talsanix.safety.ui.train.fragment.TrainContentFragment;
import com.talsanix.safety.ui.train.fragment.TrainFragment;
import com.talsanix.safety.ui.train.fragment.TrainIntroFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The training tab (userType "1"), a training's introduction, content and practice, and a training notice. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Rule
    public AppHarness app = new AppHarness();

    /** Logs in, opens the training tab and returns the list of each status page (by its title) once all have loaded. */
    private Map<String, RecyclerView> statusPages(String phone, String password) {
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(R.id.common_tablayout)).setCurrentTab(2);
        TrainFragment trainTab = fragment(main, TrainFragment.class);
        // All four child fragments, one per status page, must exist before the loop reads them;
        // reading earlier could leave a page, and its title, out of the map.
        AppHarness.waitFor(() -> trainTab.isVisible() && trainTab.getChildFragmentManager().getFragments().size() == 4);
        Map<String, RecyclerView> pages = new HashMap<>();
        for (Fragment page : trainTab.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.train_rcv);
            // An empty view counts as one item, so a page without trainings also ends this wait,
            // as the ended page in aStatusWithoutTrainingsShowsTheEmptyView does with its single
            // item.
            AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
            // Keys come from each page fragment's "title" argument, so a lookup by any other title
            // gives null.
            pages.put(page.getArguments().getString("title"), list);
        }
        return pages;
    }

    /** The introduction of one of user 13800000002's trainings, opened with the row the training list shows. */
    private TrainIntroductionActivity openTraining(String trainId) {
        AppHarness.storeLogin("13800000002", "Bb123456");
        // The row comes from the same API the list uses, against the stub server, so the extra is
        // the bean a list click would pass. If no record has trainId, row stays null and the
        // activity starts with a null "train" extra; with duplicate ids the last match wins.
        TrainWrapBean.TrainBean row = null;
        for (TrainWrapBean.TrainBean t : HttpHelper.getApi().getUserTrainApi(0, 1, 10).blockingFirst().getData().getRecords()) {
            if (t.getId().equals(trainId)) {
                row = t;
            }
        }
        return app.start(TrainIntroductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainIntroductionActivity.class).putExtra("train", row));
    }

    private static RecyclerView content(TrainIntroductionActivity screen) {
        RecyclerView list = fragment(screen, TrainContentFragment.class).getView().findViewById(R.id.train_rcv);
        // Waits on the adapter's data rather than on getItemCount, because the practice footer and
        // an empty view each add an item before any row has loaded. With three rows the footer
        // sits at position 3.
        AppHarness.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /**
     * The stub server's data, which the app's requests read and change and the tests read back.
     */
    private static Store store() {
        return AppHarness.server().store();
    }

    @Test
    public void statusTabsListTheServersTrainingsAndARowOpensItsIntroduction() {
        Map<String, RecyclerView> pages = statusPages("13800000002", "Bb123456");
        // Six trainings on the all page; the other three pages split them 1 + 3 + 2 = 6.
        assertEquals(List.of("新员工三级安全教育", "高处作业专项培训", "消防安全知识培训", "危化品安全培训", "安全生产月学习", "季度安全例会学习"),
                texts(pages.get("全部"), R.id.train_name));
        // sign_status is shown per row and does not choose the page: the sixth training carries
        // its own sign status, yet the test expects it on the in-progress page.
        assertEquals(List.of("未参与", "参与中", "已学完", "已过期", "未参与", "已作废"), texts(pages.get("全部"), R.id.sign_status));
        assertEquals(List.of("新员工三级安全教育"), texts(pages.get("未开始"), R.id.train_name));
        assertEquals(List.of("高处作业专项培训", "安全生产月学习", "季度安全例会学习"), texts(pages.get("进行中"), R.id.train_name));
        assertEquals(List.of("消防安全知识培训", "危化品安全培训"), texts(pages.get("已结束"), R.id.train_name));

        // The first in-progress row is the training listed first on that page, and the bean the
        // opened screen holds must have id t2.
        row(pages.get("进行中"), 0).performClick();
        TrainIntroductionActivity training = app.next(TrainIntroductionActivity.class);
        assertEquals("t2", training.trainBean.getId());
    }

    @Test
    public void aStatusWithoutTrainingsShowsTheEmptyView() {
        // 13800000005 takes part in a training not started yet and one going on, none ended.
        RecyclerView ended = statusPages("13800000005", "Ee123456").get("已结束");
        // The single item is the empty view, not a training row, because the ended page has no
        // data.
        assertEquals(1, ended.getAdapter().getItemCount());
        assertTrue(shows(row(ended, 0), "暂无数据"));
    }

    @Test
    public void introductionShowsNameTimeDescriptionAndCertificateFromTheServer() {
        TrainIntroductionActivity screen = openTraining("t2");
        View intro = fragment(screen, TrainIntroFragment.class).getView();
        AppHarness.waitFor(() -> text(intro, R.id.train_name).equals("高处作业专项培训"));
        Store.Training t2 = store().training("t2");
        // The expected time joins the store's start and end with a hyphen, so the test fixes no
        // date of its own.
        assertEquals(t2.start + "-" + t2.end, text(intro, R.id.train_time));
        assertEquals("针对架子工的高处作业专项培训。", text(intro, R.id.train_detail_intro));
        // For t2 the certificate block is visible and names its certificate.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.certificate_layout).getVisibility());
        assertEquals("高处作业专项培训合格证", text(intro, R.id.certificate_name));
    }

    @Test
    public void contentListsTheTrainingsCoursesAndArticlesAndOpensThem() {
        TrainIntroductionActivity screen = openTraining("t2");
        RecyclerView items = content(screen);
        assertEquals(List.of("高处作业安全防护", "起重吊装作业规范", "夏季高温作业防暑降温指南"), texts(items, R.id.course_title));
        assertEquals(List.of("进行中", "未开始", "未开始"), texts(items, R.id.study_status));

        // The first row is a course. Its click starts HtmlActivity with a URL that carries course
        // id k1 and training id t2, and it also passes trainId as a separate extra.
        row(items, 0).performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("https://exam.example/examAPP/#/pages/training-detail/training-detail?id=k1&trainId=t2", course.getStringExtra("url"));
        assertEquals("t2", course.getStringExtra("trainId"));
        row(items, 2).performClick();
        // getNextStartedActivity removes the intent it returns, so this call sees the start made
        // by the third row, which opens InformationDetailActivity instead of the web page.
        assertEquals(InformationDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contentRefreshesAfterALessonIsLearnt() {
        TrainIntroductionActivity screen = openTraining("t2");
        RecyclerView items = content(screen);
        assertEquals("未开始", text(row(items, 1), R.id.study_status));
        row(items, 1).performClick();
        HtmlActivity page = app.next(HtmlActivity.class);
        // Calls the bridge method as the web page would, with JSON that names lesson l4 of chapter
        // ch3 in course k2.
        page.jumpToRichTextCourseDetail("{\"courseInfoId\":\"k2\",\"chapterId\":\"ch3\",\"id\":\"l4\",\"type\":\"2\"}");
        GraphicCourseDetailActivity lesson = app.next(GraphicCourseDetailActivity.class);
        // The lesson is open once both replies are in: its text and its catalogue (the speaker shows with the lesson's audio).
        AppHarness.waitFor(() -> text(lesson.getWindow().getDecorView(), R.id.info_title).equals("吊索具检查")
                && lesson.findViewById(R.id.right_imageview).getVisibility() == View.VISIBLE);
        // Once left_imageview is clicked, the row clicked earlier must read in progress without
        // the screen being reopened, and the store must hold a study record of lesson l4 for
        // training t2.
        lesson.findViewById(R.id.left_imageview).performClick();
        AppHarness.waitFor(() -> text(row(items, 1), R.id.study_status).equals("进行中"));
        assertTrue(store().records.stream().anyMatch(r -> "l4".equals(r.mediaInfoId) && "t2".equals(r.trainId)));
    }

    @Test
    public void anArticleOfAnExpiredTrainingIsNotOpened() {
        TrainIntroductionActivity screen = openTraining("t4");
        // For an expired training the second content row only raises a toast; the null next
        // activity below shows that nothing was started.
        row(content(screen), 1).performClick();
        assertEquals("培训已过期,无法观看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anArticleOfATrainingNotStartedIsNotOpened() {
        TrainIntroductionActivity screen = openTraining("t1");
        // Same row as the expired case, but training t1 has not started yet, so a different toast
        // is expected.
        row(content(screen), 1).performClick();
        assertEquals("当前培训还未开始", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void practiceOpensTheExamWithTheTrainingsQuestions() {
        TrainIntroductionActivity screen = openTraining("t2");
        RecyclerView items = content(screen);
        // The footer follows the three content rows, so it is item 3. Its count of four questions
        // matches the four questions the exam receives below.
        View footer = row(items, 3);
        assertEquals("共4道题目", text(footer, R.id.practice_num));
        footer.findViewById(R.id.btn_jump_practice).performClick();
        // peekNextStartedActivity leaves the intent in place for app.next. The start comes only
        // after the server has created the answer paper, so the test waits for it instead of
        // reading it at once.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // If no paper of type "2" exists for user u2, get() throws and the test fails; its
        // businessId ties the paper to t2.
        Store.AnswerPaper paper = store().answerPapers.stream().filter(p -> p.userId.equals("u2") && p.type.equals("2")).findFirst().get();
        assertEquals("t2", paper.businessId);
        ExamActivity exam = app.next(ExamActivity.class);
        // The exam receives the paper's id as examId, along with the training id.
        assertEquals(paper.id, exam.getIntent().getStringExtra("examId"));
        assertEquals("t2", exam.getIntent().getStringExtra("trainId"));
        JsonObject questions = new Gson().fromJson(exam.getQuestionEntry(), JsonObject.class);
        assertEquals(4, questions.getAsJsonArray("questions").size());
    }

    @Test
    public void aTrainingNoticeInTheMessageListOpensItsIntroduction() {
        AppHarness.storeLogin("13800000002", "Bb123456");
        // The list is started directly with newsStatus "1" and a title, without going through
        // another screen.
        MessageListActivity messages = app.start(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("newsStatus", "1").putExtra("title", "培训消息"));
        RecyclerView list = messages.findViewById(R.id.list_recycler);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("培训通知", text(row(list, 0), R.id.message_title));
        // The click goes to card_view inside the row, not to the row view itself.
        row(list, 0).findViewById(R.id.card_view).performClick();
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrainIntroductionActivity screen = app.next(TrainIntroductionActivity.class);
        View intro = fragment(screen, TrainIntroFragment.class).getView();
        AppHarness.waitFor(() -> text(intro, R.id.train_name).equals("高处作业专项培训"));
        // The notice opens the same training as t2: its name and its three content titles match
        // what openTraining("t2") shows.
        assertEquals(List.of("高处作业安全防护", "起重吊装作业规范", "夏季高温作业防暑降温指南"), texts(content(screen), R.id.course_title));
    }
}
