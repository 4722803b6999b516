/*
 * Checks MainActivity's shell: the tab set chosen by user type, the user's details loaded into
 * SafetyApplication and the activity, the first-back exit warning, and the update flow. The update
 * test raises the store's appCode, launches, confirms the dialog and waits for the download to
 * yield an install intent for a real APK in the external cache. Each test stores a login first so
 * MainActivity starts as that user.
 */
package com.talsanix.safety.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.widget.UpdateProgressDialog;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The main shell (tabs by user type, the user's details, back twice to leave) and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The same store answers the app's requests; tests change its version data and read users
     * through it.
     */
    private final Store store = AppHarness.server().store();

    @Test
    public void unitUserGetsTheTrainingTabAndTheirDetails() {
        // 13800000002 is the unit user, who gets four tabs with the training tab at index 2.
        AppHarness.storeLogin("13800000002", "Bb123456");
        MainActivity main = app.launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("培训", tabs.getTitleView(2).getText().toString());
        // The details arrive from a request, so the test waits before comparing phone and nickname
        // with the store.
        AppHarness.waitFor(() -> SafetyApplication.getInstance().userDetailBean != null);
        assertEquals("13800000002", SafetyApplication.getInstance().userDetailBean.getPhone());
        assertEquals(store.userByPhone("13800000002").nickName, main.userDetail.getNickName());

        // The first back only warns; a second one within 3 s would end the process (System.exit).
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The server may be reading the store on another thread while it answers requests, so the
        // version fields are changed under the store's lock.
        synchronized (store) {
            // With appCode set to 2, the launch shows the new-version dialog, and its body is the
            // updateInfo text.
            store.version.appCode = 2;
            store.version.updateInfo = "修复已知问题";
        }
        AppHarness.storeLogin("13800000001", "Aa123456");
        MainActivity main = app.launch(MainActivity.class);
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        TextView ok = tip.findViewById(R.id.ok);
        assertEquals("立即更新", ok.getText().toString());
        // Tapping update replaces the tip with an UpdateProgressDialog while the file downloads.
        ok.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);

        // The install intent appears only after the download ends; it views the file by the APK
        // MIME type so the package installer handles it.
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Opening the file as a zip and finding AndroidManifest.xml shows the download wrote a
        // whole package archive, not an error body.
        File apk = new File(main.getExternalCacheDir(), "zgyj.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("AndroidManifest.xml") != null);
        }
        // Once the install intent is sent, the progress dialog is closed and the main activity
        // finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(main.isFinishing());
    }
}
