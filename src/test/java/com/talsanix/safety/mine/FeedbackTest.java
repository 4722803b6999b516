/*
 * Covers the complaints and feedback screen reached from the mine tab's tile: picking a picture,
 * choosing a type, writing content and submitting. A submission is checked in the store's feedback
 * list, and the stored image URL is fetched back over HTTP and compared byte for byte with the
 * picked file. The other tests cover the screen's required-field checks, a refused storage
 * permission and the records button.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.mine.activity.FeedbackActivity;
import com.talsanix.safety.ui.mine.activity.FeedbackListActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Complaints and feedback with pictures uploaded to the object store. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public AppHarness app = new AppHarness();

    private FeedbackActivity feedback() {
        // Logs in as 13800000001, opens the mine tab and taps the tile titled 投诉建议; requireView
        // throws if the fragment has no view yet.
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        Screens.tapTile(mine.findViewById(R.id.content_recycler), "投诉建议");
        return app.next(FeedbackActivity.class);
    }

    /**
     * Returns the first child of the last row; with no pictures picked that row is the only item
     * in the list.
     */
    private static View addCell(FeedbackActivity feedback) {
        RecyclerView pictures = feedback.findViewById(R.id.rlv_upload);
        // The adapter's footer holds the add cell.
        return ((android.view.ViewGroup) row(pictures, pictures.getAdapter().getItemCount() - 1)).getChildAt(0);
    }

    @Test
    public void feedbackWithAPictureIsStoredOnTheServer() throws Exception {
        FeedbackActivity feedback = feedback();
        // Writes a picture filled with red; storage permissions are granted before the add cell is
        // tapped so the tap goes straight to the picker.
        File picture = Screens.picture("crack.png", Color.RED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addCell(feedback).performClick();
        Screens.pick(feedback, picture);
        // One picked picture plus the add cell makes two items.
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.rlv_upload)).getAdapter().getItemCount());

        feedback.findViewById(R.id.type_bug).performClick();
        ((EditText) feedback.findViewById(R.id.feedbk_content)).setText("课程视频无法播放");
        ((EditText) feedback.findViewById(R.id.contact)).setText("13800000001");
        feedback.findViewById(R.id.btn_confirm).performClick();
        AppHarness.waitFor(feedback::isFinishing);

        assertEquals(1, AppHarness.server().store().feedback.size());
        JsonObject sent = AppHarness.server().store().feedback.get(0);
        // The bug type chosen above is sent as "2"; u1 is the id of user 13800000001 in the store.
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("课程视频无法播放", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("contact").getAsString());
        assertEquals("u1", sent.get("userId").getAsString());
        assertEquals(1, sent.getAsJsonArray("images").size());
        String url = sent.getAsJsonArray("images").get(0).getAsString();
        // A separate OkHttp client downloads the stored URL; equal bytes show the upload kept the
        // picked file unchanged.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), stored);
    }

    @Test
    public void typeAndContentAreRequired() {
        // Content without a type is refused first; after a type is chosen, whitespace-only content
        // is refused; neither reaches the server.
        FeedbackActivity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.feedbk_content)).setText("内容");
        feedback.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        feedback.findViewById(R.id.type_advise).performClick();
        ((EditText) feedback.findViewById(R.id.feedbk_content)).setText("  ");
        feedback.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.server().store().feedback.isEmpty());
    }

    @Test
    public void refusedStoragePermissionPointsToSettings() {
        FeedbackActivity feedback = feedback();
        // With storage refused and the permission answer denied, the screen toasts a pointer to
        // settings and starts no activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addCell(feedback).performClick();
        Screens.answerPermissions(feedback, false);
        assertEquals("你已拒绝相关权限，请手动到设置页打开", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recordsOpenTheFeedbackList() {
        FeedbackActivity feedback = feedback();
        feedback.findViewById(R.id.btn_records).performClick();
        app.next(FeedbackListActivity.class);
    }
}
