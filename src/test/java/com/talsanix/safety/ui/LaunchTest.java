/*
 * Checks where a launch leads with and without a stored login: a fresh install shows the privacy
 * dialog over LoginActivity, and a stored login lets MainActivity load the user's details.
 */
package com.talsanix.safety.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.ui.login.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher routes by the stored login; the first start asks for privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public AppHarness app = new AppHarness();

    @Test
    public void freshInstallOpensLoginWithPrivacyConsent() {
        LoginActivity login = app.launch(LoginActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Accepting stores is_show_privacy in MMKV and checks the select box, and the stored flag
        // keeps the dialog away on the next launch.
        dialog.getWindow().findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MMKV.defaultMMKV().getBoolean("is_show_privacy", false));
        assertTrue(((CheckBox) login.findViewById(R.id.select)).isChecked());

        // Resetting clears the latest dialog, so a null result after the second launch shows that
        // no dialog was built.
        ShadowAlertDialog.reset();
        app.launch(LoginActivity.class);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storedLoginOpensMainActivity() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        MainActivity main = app.launch(MainActivity.class);
        // The user detail arrives asynchronously, so the test waits for the application to hold it
        // before reading main.userDetail.
        AppHarness.waitFor(() -> SafetyApplication.getInstance().userDetailBean != null);
        assertNotNull(main.userDetail);
    }
}
