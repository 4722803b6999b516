/*
 * Exercises the quiz flows that end in the web exam page: the daily quiz, and the topic quiz
 * chosen by industry or by keyword search. It also covers the bridge calls ExamActivity answers
 * for the page, the exit dialog, and the result page's review and retry. The shared helpers log in
 * and tap a tile on the mine tab, wait for the next started screen, and find the user's answer
 * paper in the stub server's Store. That lets each test check that the paper the server created is
 * the one the exam page was opened with.
 */
package com.talsanix.safety.exam;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.ExamResultActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.activity.SpecialAnswerQuestionActivity;
import com.talsanix.safety.ui.mine.activity.SpecialAnswerSearchActivity;
import com.talsanix.safety.ui.mine.fragment.MineFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Daily quiz, topic quiz and its search, answering through the exam page's bridge, result and retry. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The harness rule used to launch MainActivity, start screens and take the next screen
     * started.
     */
    @Rule
    public AppHarness app = new AppHarness();

    /** Logs in, opens the mine tab and taps the tile with the given name, as a user does. */
    static void tapMineTile(AppHarness app, String phone, String password, String tile) {
        // The login is stored before MainActivity launches, so the mine tab loads for that
        // account.
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        // The mine tab is the last tab; idling the main looper lets the fragment switch complete
        // before the fragments are searched.
        tabs.setCurrentTab(tabs.getTabCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // Keeps the last MineFragment found; assertNotNull fails the test if the tab never created
        // one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        RecyclerView tiles = mine.getView().findViewById(R.id.list_recycler);
        // Tiles are matched by their shown project_name; the first match is clicked, and a tile
        // that is not there fails the test.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View row = row(tiles, i);
            if (tile.equals(text(row, R.id.project_name))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** Waits until the app starts a screen of the given class and brings it up. */
    <T extends Activity> T awaitNext(Class<T> type) {
        // peekNextStartedActivity leaves the intent queued so app.next can still take it; the wait
        // covers screens started only after a server reply.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return app.next(type);
    }

    static Store store() {
        return AppHarness.server().store();
    }

    /**
     * Keeps the last match in the Store's list order, which the retry test relies on to get the
     * second paper; returns null when the user has no paper of that type.
     */
    static Store.AnswerPaper paper(String userId, String type) {
        Store.AnswerPaper found = null;
        for (Store.AnswerPaper p : store().answerPapers) {
            if (p.userId.equals(userId) && p.type.equals(type)) found = p;
        }
        return found;
    }

    /**
     * getQuestionEntry is the JSON the page receives; it is parsed so paper ids and question
     * counts can be compared with the Store.
     */
    static JsonObject questionEntry(ExamActivity exam) {
        return JsonParser.parseString(exam.getQuestionEntry()).getAsJsonObject();
    }

    /** Opens the topic quiz from the mine tile and starts the quiz of the first topic shown for 高处作业. */
    ExamActivity startTopicQuiz() {
        // Logs in as u2, whose papers paper("u2", …) reads afterwards.
        tapMineTile(app, "13800000002", "Bb123456", "专项答题");
        SpecialAnswerQuestionActivity topics = app.next(SpecialAnswerQuestionActivity.class);
        RecyclerView list = topics.findViewById(R.id.list_recycler);
        // Two topics show at first; row 0 of title_second_rv is 全部, and choosing row 1 narrows the
        // list to the single post 架子工.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView second = topics.findViewById(R.id.title_second_rv);
        assertEquals("全部", text(row(second, 0), R.id.level_name));
        row(second, 1).performClick();
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("架子工", text(row, R.id.post_name));
        row.findViewById(R.id.btn_go_question).performClick();
        return awaitNext(ExamActivity.class);
    }

    @Test
    public void dailyQuizCreatesTodaysPaperAndOpensTheExamPage() {
        // Type "1" is the daily paper: the server must create one, not yet handed in, and the exam
        // url ends with its id.
        tapMineTile(app, "13800000002", "Bb123456", "每日答题");
        ExamActivity exam = awaitNext(ExamActivity.class);

        Store.AnswerPaper p = paper("u2", "1");
        assertNotNull(p);
        assertFalse(p.handPaper);
        assertEquals("https://exam.example/examAPP/#/pages/exam/index?type=1&id=" + p.id, exam.getIntent().getStringExtra("url"));
        JsonObject entry = questionEntry(exam);
        assertEquals(p.id, entry.get("answerPaperId").getAsString());
        JsonArray questions = entry.getAsJsonArray("questions");
        assertEquals(p.questionIds.size(), questions.size());
        // Questions are sent in the paper's order, so the first question id must equal the paper's
        // first.
        assertEquals(p.questionIds.get(0), questions.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void dailyQuizAlreadyHandedInOpensTheResultPage() {
        // This account's daily paper ap1 is already handed in, so the result page opens instead,
        // and the Store still holds only that one paper.
        tapMineTile(app, "13800000004", "Dd123456", "每日答题");
        HtmlActivity result = awaitNext(HtmlActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/result?type=2&id=ap1", result.getIntent().getStringExtra("url"));
        assertEquals(1, store().answerPapers.size());
    }

    @Test
    public void topicQuizByIndustryOpensThePostsPaper() {
        ExamActivity exam = startTopicQuiz();
        Store.AnswerPaper p = paper("u2", "3");
        assertEquals("p1", p.businessId);
        // The topic paper takes exactly the post's question ids, five for p1, as the entry count
        // below confirms.
        assertEquals(store().post("p1").questionIds, p.questionIds);
        assertEquals("https://exam.example/examAPP/#/pages/exam/index?type=3&id=" + p.id, exam.getIntent().getStringExtra("url"));
        assertEquals(5, questionEntry(exam).getAsJsonArray("questions").size());
    }

    @Test
    public void topicSearchNeedsAKeywordAndFindsThePost() {
        AppHarness.storeLogin("13800000002", "Bb123456");
        SpecialAnswerQuestionActivity topics = app.start(SpecialAnswerQuestionActivity.class, null);
        topics.findViewById(R.id.right_imageview).performClick();
        SpecialAnswerSearchActivity search = app.next(SpecialAnswerSearchActivity.class);

        // An empty keyword is refused with a toast before any list is shown.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("消防");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView list = search.findViewById(R.id.list_recycler);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("消防安全员", text(row, R.id.post_name));
        row.findViewById(R.id.btn_go_question).performClick();
        ExamActivity exam = awaitNext(ExamActivity.class);
        Store.AnswerPaper p = paper("u2", "3");
        assertEquals("p4", p.businessId);
        assertEquals(p.id, questionEntry(exam).get("answerPaperId").getAsString());
    }

    @Test
    public void examPageGetsTokenAndQuestionsAndSubmitOpensTheResult() {
        ExamActivity exam = startTopicQuiz();
        Store.AnswerPaper p = paper("u2", "3");

        // getToken hands the page the token stored in MMKV, which the Store maps back to u2.
        String token = exam.getToken();
        assertEquals(MMKV.defaultMMKV().getString("token", ""), token);
        assertEquals("u2", store().tokens.get(token));
        assertEquals(p.id, exam.getExamId());
        assertEquals(p.id, questionEntry(exam).get("answerPaperId").getAsString());
        // Once loaded, the page is told the user's id and token.
        com.tencent.smtt.sdk.WebView x5 = exam.findViewById(R.id.browser_view);
        // onPageFinished is called by hand because no page really loads; a second of looper time
        // lets the script call that follows it run.
        x5.getWebViewClient().onPageFinished(x5, exam.getIntent().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The page receives user id and token joined by a bar in a single getTokenAndId call.
        assertEquals("javascript:getTokenAndId('u2|" + token + "')", shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());

        // submiAnswers is the page's hand-in callback; it finishes the exam screen and opens the
        // result with the type and id from its JSON.
        exam.submiAnswers("{\"id\":\"" + p.id + "\",\"type\":\"3\"}");
        assertTrue(exam.isFinishing());
        ExamResultActivity result = app.next(ExamResultActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/detail?type=3&id=" + p.id, result.getIntent().getStringExtra("url"));
        assertEquals(token, result.getToken());
    }

    @Test
    public void exitArrowAsksBeforeLeaving() {
        ExamActivity exam = startTopicQuiz();
        // Confirm keeps the exam open, both for the arrow and for the page's backPress; cancel_tv,
        // labelled 退出, is the button that leaves.
        exam.findViewById(R.id.left_imageview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertFalse(exam.isFinishing());
        exam.backPress(); // the exam page's own back button
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertFalse(exam.isFinishing());

        exam.findViewById(R.id.left_imageview).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.cancel_tv)).getText().toString());
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void retryOnTheResultPageStartsANewPaper() {
        ExamActivity exam = startTopicQuiz();
        Store.AnswerPaper first = paper("u2", "3");
        first.handPaper = true; // what the exam page does when it hands the answers in
        exam.submiAnswers("{\"id\":\"" + first.id + "\",\"type\":\"3\"}");
        ExamResultActivity result = app.next(ExamResultActivity.class);

        // After a handed-in submit, the result screen shows a 查看结果 button that opens the type 2
        // result of the first paper.
        assertTrue(result.findViewById(R.id.right_textview).isShown());
        assertEquals("查看结果", text(result, R.id.right_textview));
        result.findViewById(R.id.right_textview).performClick();
        HtmlActivity review = app.next(HtmlActivity.class);
        assertEquals("https://exam.example/examAPP/#/pages/exam/result?type=2&id=" + first.id, review.getIntent().getStringExtra("url"));

        // questionAgain gets a new paper for the same post p1, opens a fresh exam on it and
        // finishes the result screen.
        result.questionAgain("{\"id\":\"" + first.id + "\",\"type\":\"3\"}");
        ExamActivity again = awaitNext(ExamActivity.class);
        Store.AnswerPaper second = paper("u2", "3");
        assertNotEquals(first.id, second.id);
        assertEquals("p1", second.businessId);
        assertFalse(second.handPaper);
        assertEquals("https://exam.example/examAPP/#/pages/exam/index?type=3&id=" + second.id, again.getIntent().getStringExtra("url"));
        assertEquals(second.id, questionEntry(again).get("answerPaperId").getAsString());
        assertTrue(result.isFinishing());
    }
}
