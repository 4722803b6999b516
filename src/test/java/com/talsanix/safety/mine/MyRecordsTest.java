/*
 * Opens record screens from the mine tab's content tiles with openTile. It logs in, taps the tile
 * bearing the given label and takes the started activity of the expected type. List screens are
 * awaited with loaded until their list_recycler has rows. Each test then acts through the UI and
 * checks the result in the stub server's Store, in toasts, or in started intents whose image URLs
 * sit under AppHarness.server().baseUrl(). Collection and real-name tests use the plain user;
 * certificate and archive tests use the unit user, whose tiles include them.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.row;
import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.function.ShowImageActivity;
import com.talsanix.safety.ui.mine.activity.MyAuthenticationActivity;
import com.talsanix.safety.ui.mine.activity.MyCertificateActivity;
import com.talsanix.safety.ui.mine.activity.MyCertificateTwoActivity;
import com.talsanix.safety.ui.mine.activity.MyCollectionActivity;
import com.talsanix.safety.ui.mine.activity.MyPersonalProfileActivity;
import com.talsanix.safety.ui.mine.activity.PersonalInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My collection, training and held certificates, the three-level archive and my real-name record. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The tile label must be one that account has; the plain user lacks the unit tiles.
     */
    private <T extends android.app.Activity> T openTile(String phone, String password, String tile, Class<T> screen) {
        View mine = Screens.mine(app, phone, password).requireView();
        Screens.tapTile(mine.findViewById(R.id.content_recycler), tile);
        return app.next(screen);
    }

    /**
     * Waits for at least one row only; tests that need an exact count wait again.
     */
    private static RecyclerView loaded(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void collectionRemovesTheSelectedCourseOnTheServer() {
        MyCollectionActivity collection = openTile("13800000001", "Aa123456", "我的收藏", MyCollectionActivity.class);
        RecyclerView list = loaded(collection);
        assertEquals("高处作业安全防护", text(row(list, 0), R.id.course_name));
        assertEquals("消防器材使用", text(row(list, 1), R.id.course_name));

        // btn_complete switches the list into edit mode, which reveals the delete bar.
        collection.findViewById(R.id.btn_complete).performClick();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.bottom_del_layout).getVisibility());
        // Removing the first of the two courses leaves only k5 in u1's collection on the server,
        // and the second course moves up to row 0.
        row(list, 0).findViewById(R.id.item_choose_layout).performClick();
        collection.findViewById(R.id.btn_delete).performClick();
        AppHarness.waitForToast("课程移除成功");
        assertEquals(List.of("k5"), AppHarness.server().store().user("u1").collections);
        assertEquals("消防器材使用", text(row(list, 0), R.id.course_name));
    }

    @Test
    public void collectionAsksForASelectionAndRemovesAllWithSelectAll() {
        MyCollectionActivity collection = openTile("13800000001", "Aa123456", "我的收藏", MyCollectionActivity.class);
        loaded(collection);
        collection.findViewById(R.id.btn_complete).performClick();
        // Deleting with nothing chosen only shows a toast; the Store still holds both courses.
        collection.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择要移除的课程", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppHarness.server().store().user("u1").collections.size());

        // Select-all followed by delete empties u1's collection on the server.
        collection.findViewById(R.id.all_check).performClick();
        collection.findViewById(R.id.btn_delete).performClick();
        AppHarness.waitForToast("课程移除成功");
        assertTrue(AppHarness.server().store().user("u1").collections.isEmpty());
    }

    @Test
    public void collectionOpensACourseButNotAWithdrawnOne() {
        MyCollectionActivity collection = openTile("13800000001", "Aa123456", "我的收藏", MyCollectionActivity.class);
        RecyclerView list = loaded(collection);
        // Row 1 is the withdrawn course, so tapping it shows a toast instead of opening anything.
        row(list, 1).findViewById(R.id.item_layout).performClick();
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.item_layout).performClick();
        Intent course = Screens.started();
        assertEquals(HtmlActivity.class.getName(), course.getComponent().getClassName());
        // An available course opens in HtmlActivity, with a url ending in the course id, here k1.
        assertTrue(course.getStringExtra("url").endsWith("training-detail?id=k1"));
    }

    @Test
    public void trainingCertificatesSearchAndShowTheImageWhichSaves() throws Exception {
        MyCertificateActivity certificates = openTile("13800000002", "Bb123456", "培训证书", MyCertificateActivity.class);
        RecyclerView list = loaded(certificates);
        assertEquals("当前共2个证书", text(certificates, R.id.list_count));
        ((EditText) certificates.findViewById(R.id.et_keyword)).setText(" 三级 ");
        // The keyword was typed with spaces around it, and the search still narrows the two
        // certificates down to one.
        certificates.findViewById(R.id.btn_search).performClick();
        AppHarness.waitFor(() -> "当前共1个证书".equals(text(certificates, R.id.list_count)));
        assertEquals("《三级安全教育合格证》", text(row(list, 0), R.id.certificate_name));
        assertEquals("PX20230107", text(row(list, 0), R.id.certificate_num));

        // Tapping a certificate opens the image viewer on its file under the server's files path.
        row(list, 0).performClick();
        ShowImageActivity image = app.next(ShowImageActivity.class);
        String url = image.getIntent().getStringExtra("url");
        assertEquals(AppHarness.server().baseUrl() + "files/cert-3level.png", url);
        image.findViewById(R.id.btn_download).performClick();
        // The save toast ends with the saved file's path. The test strips the prefix to get the
        // path, fetches the same URL directly with OkHttp and requires the saved file to match it
        // byte for byte.
        AppHarness.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至".length()));
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // Tapping the blank area around the image closes the viewer.
        image.findViewById(R.id.blank_view).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void heldCertificatesShowTheirDetailsAndAttachment() {
        MyCertificateTwoActivity held = openTile("13800000002", "Bb123456", "持证情况", MyCertificateTwoActivity.class);
        // Held certificates come as pages of a ViewPager, and both the count label and the page
        // count read 2.
        AppHarness.waitFor(() -> "共2个证书".equals(text(held, R.id.list_count)));
        ViewPager pager = held.findViewById(R.id.viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages are awaited as child views before reading them, since the adapter count alone
        // does not mean the page views exist yet.
        AppHarness.waitFor(() -> pager.getChildCount() == 2);
        View first = pager.getChildAt(0);
        assertEquals("特种作业操作证", text(first, R.id.certificate_name));
        assertEquals("自贡市应急管理局", text(first, R.id.issuing_authority));
        // The attachment is listed by its file name, and view_annex opens that file from the
        // server's files path.
        assertEquals("cert-held-1.png", text(first, R.id.annex_name));
        first.findViewById(R.id.view_annex).performClick();
        ShowImageActivity image = app.next(ShowImageActivity.class);
        assertEquals(AppHarness.server().baseUrl() + "files/cert-held-1.png", image.getIntent().getStringExtra("url"));
    }

    @Test
    public void archiveFiltersByCategoryAndOpensTheAttachment() {
        MyPersonalProfileActivity archive = openTile("13800000002", "Bb123456", "三级教育", MyPersonalProfileActivity.class);
        RecyclerView list = loaded(archive);
        // Three records before any filter; the category popup below narrows the list.
        assertEquals(3, list.getAdapter().getItemCount());
        // The team record has no attachment.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.annex_layout).getVisibility());

        // The right text opens a category popup. Picking the workshop item relabels the button and
        // reloads the list with only that category's single record.
        archive.findViewById(R.id.right_textview).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.workshop_sort_layout).performClick();
        assertEquals("车间教育", text(archive, R.id.right_textview));
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View workshop = row(list, 0);
        assertEquals("车间教育", text(workshop, R.id.education_type));
        assertEquals("16学时", text(workshop, R.id.study_time));
        // Unlike the team record, the workshop record has an attachment, which opens in the image
        // viewer.
        workshop.findViewById(R.id.view_annex).performClick();
        ShowImageActivity image = app.next(ShowImageActivity.class);
        assertEquals(AppHarness.server().baseUrl() + "files/archive-dept.png", image.getIntent().getStringExtra("url"));
    }

    @Test
    public void realNameRecordOfAVerifiedUser() {
        View mine = Screens.mine(app, "13800000001", "Aa123456").requireView();
        mine.findViewById(R.id.user_info_layout).performClick();
        PersonalInfoActivity info = app.next(PersonalInfoActivity.class);
        // The info screen must report the user as verified before its authentication layout leads
        // to the record.
        AppHarness.waitFor(() -> "已认证".equals(text(info, R.id.authentication)));
        info.findViewById(R.id.authentication_layout).performClick();
        MyAuthenticationActivity record = app.next(MyAuthenticationActivity.class);
        AppHarness.waitFor(() -> text(record, R.id.card_no).length() > 0);
        assertEquals("王明", text(record, R.id.user_name));
        assertEquals("510302199005120011", text(record, R.id.card_no));
        // The verified time must equal the Store's materialTime as text.
        assertEquals(AppHarness.server().store().user("u1").materialTime, text(record, R.id.verified_time));
    }
}
