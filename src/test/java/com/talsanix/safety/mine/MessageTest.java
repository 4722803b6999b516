/*
 * Drives the message screens through the real UI under Robolectric, logged in as the unit account
 * through Screens.mine. Each test starts from centre(), which opens the message centre from the
 * mine tab and waits for its list to load. The tests then either check rows and the clear action,
 * or follow a row into that type's message list and on to the screen a notice leads to. Assertions
 * on AppHarness.server().store() read the stub server's state after the app's requests, so they
 * check what the app sent as well as what it drew.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.mine.activity.MessageListActivity;
import com.talsanix.safety.ui.mine.activity.MessageManageActivity;
import com.talsanix.safety.ui.mine.activity.MyCertificateActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The message centre by type, clearing it, and a type's message list with its notices' routes. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * Used by every test. Reaches the centre through the mine tab's jump_message entry and returns
     * the MessageManageActivity that app.next picks up.
     */
    private MessageManageActivity centre() {
        View mine = Screens.mine(app, "13800000002", "Bb123456").requireView();
        mine.findViewById(R.id.jump_message).performClick();
        MessageManageActivity centre = app.next(MessageManageActivity.class);
        RecyclerView list = centre.findViewById(R.id.list_recycler);
        // The list fills from the server after the screen opens, so callers that index rows would
        // see an empty adapter without this wait for at least one row.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return centre;
    }

    @Test
    public void centreShowsTheLatestMessageOfEachTypeAndClearsThem() {
        MessageManageActivity centre = centre();
        RecyclerView list = centre.findViewById(R.id.list_recycler);
        // Six rows, one for the latest message of each type present for u2; row 3 is the random
        // exam notice type used by the other tests.
        assertEquals(6, list.getAdapter().getItemCount());
        View exam = row(list, 3);
        assertEquals("随机抽考通知", text(exam, R.id.message_type_name));
        assertEquals("您有一场新的随机抽考，请按时参加。", text(exam, R.id.message_content));

        // The title bar's right image is the clear action; the test waits for the confirming toast
        // before it inspects the Store.
        centre.findViewById(R.id.right_imageview).performClick();
        AppHarness.waitForToast("已清空");
        // Clearing is checked on the server side: no message of u2 may remain in the Store,
        // whatever its type or read state.
        for (Store.Message m : AppHarness.server().store().messages) {
            assertTrue(!m.userId.equals("u2"));
        }
        // Waits until the laid-out rows are gone, then confirms the adapter itself also reports no
        // items.
        AppHarness.waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void examNoticeListMarksReadAndOpensMyRandomExams() {
        MessageManageActivity centre = centre();
        // Row 3 is the exam notice type; tapping the row opens the list of that type's messages.
        row(centre.findViewById(R.id.list_recycler), 3).performClick();
        MessageListActivity messages = app.next(MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_recycler);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("随机抽考通知", text(messages, R.id.left_textview));
        assertEquals("共1条记录", text(messages, R.id.list_count));
        // Only loading the list happened between login and this check, so the list load is what
        // flags message m6 as read in the Store.
        assertTrue(AppHarness.server().store().messages.stream().filter(m -> m.id.equals("m6")).findFirst().get().read);

        // The tap goes to the row's card_view, and Screens.started returns the intent it launched
        // so the target class can be compared.
        row(list, 0).findViewById(R.id.card_view).performClick();
        Intent next = Screens.started();
        assertEquals(RandomExamViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void trainingNoticesOfAVoidedTrainingAndOfAMissingCertificate() {
        MessageManageActivity centre = centre();
        row(centre.findViewById(R.id.list_recycler), 0).performClick();
        MessageListActivity messages = app.next(MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_recycler);
        // Waits for exactly three rows so the indices below match the order given in the note that
        // follows.
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Newest first: m1 (training t2), m3 (voided t6), m2 (finished t3, certificate not yet there).
        row(list, 1).findViewById(R.id.card_view).performClick();
        assertEquals("当前培训已作废", ShadowToast.getTextOfLatestToast());

        // Row 2 is the finished training whose certificate does not exist yet; its notice leads to
        // the training certificate list instead.
        row(list, 2).findViewById(R.id.card_view).performClick();
        assertEquals(MyCertificateActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
