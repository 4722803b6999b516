/*
 * Runs the real-name verification flow against the stub server under Robolectric. stepOne logs in
 * through the mine tab, opens personal info and taps its authentication row to reach step one.
 * enter fills the name and ID fields and taps next. Each test then checks the toasts, the screens
 * started and the records in the server's store: one success through the face step, blank fields,
 * and an ID number already held by another account.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.ui.mine.activity.PersonalInfoActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationThreeActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationTwoActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Real-name verification from my information: name and number checked, the face step, the result. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Rule
    public AppHarness app = new AppHarness();

    private IdentityAuthenticationOneActivity stepOne() {
        View mine = Screens.mine(app, "13800000003", "Cc123456").requireView();
        mine.findViewById(R.id.user_info_layout).performClick();
        PersonalInfoActivity info = app.next(PersonalInfoActivity.class);
        // The row is tapped only once its label shows the unverified state, so the click acts on a
        // screen that has already loaded the user.
        AppHarness.waitFor(() -> "去认证".equals(text(info, R.id.authentication)));
        info.findViewById(R.id.authentication_layout).performClick();
        return app.next(IdentityAuthenticationOneActivity.class);
    }

    /**
     * The fields are set and next is tapped together, so the screen's own checks decide whether
     * anything is started.
     */
    private static void enter(IdentityAuthenticationOneActivity one, String name, String idNo) {
        ((EditText) one.findViewById(R.id.user_name)).setText(name);
        ((EditText) one.findViewById(R.id.credentials_num)).setText(idNo);
        one.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void verifiedUserIsMarkedOnTheServerAndTheGatesOpen() {
        IdentityAuthenticationOneActivity one = stepOne();
        // Granting the camera up front means no permission request has to be answered on the way
        // to step two.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The name has spaces on both sides; the assertions below show that step two and the
        // server both get it trimmed.
        enter(one, " 张伟 ", "510302199508081236");
        // Step one asks the server before starting step two, so the test waits for a started
        // screen rather than taking it at once.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        IdentityAuthenticationTwoActivity two = app.next(IdentityAuthenticationTwoActivity.class);
        assertEquals("张伟", two.getIntent().getStringExtra("name"));
        assertEquals("请正对屏幕，点击画面拍照", ShadowToast.getTextOfLatestToast());

        // No camera under the test host: the tap sends the check without a photo.
        two.findViewById(R.id.textureView).performClick();
        // Step two finishes itself once the server accepts the check, and the result screen is
        // taken only after that.
        AppHarness.waitFor(two::isFinishing);
        IdentityAuthenticationThreeActivity three = app.next(IdentityAuthenticationThreeActivity.class);
        assertEquals("人脸认证成功!", text(three, R.id.tv_state));
        // The server now marks u3 as verified with the trimmed name and the number. The recorded
        // check has no faceImage field because no photo was taken.
        Store.User user = AppHarness.server().store().user("u3");
        assertTrue(user.material);
        assertEquals("张伟", user.name);
        assertEquals("510302199508081236", user.idCard);
        JsonObject check = AppHarness.server().store().identityChecks.get(0);
        assertEquals("510302199508081236", check.get("cardNo").getAsString());
        assertFalse(check.has("faceImage"));

        // The result screen closes itself after 4 s and posts Identity_success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(three.isFinishing());
        // The event reaches step one, which closes, and the application's cached user detail,
        // whose material flag is now set.
        assertTrue(one.isFinishing());
        assertTrue(SafetyApplication.getInstance().userDetailBean.isMaterial());
    }

    @Test
    public void nameAndNumberAreRequired() {
        IdentityAuthenticationOneActivity one = stepOne();
        // A name made only of spaces counts as empty. The number is well formed, so only the name
        // check fires.
        enter(one, "  ", "510302199508081236");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        enter(one, "张伟", "  ");
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void numberOfAnotherVerifiedAccountIsRefused() {
        // Giving seed user u1 the same ID number before the flow starts makes the server find it
        // on another account.
        AppHarness.server().store().user("u1").idCard = "510302199508081236";
        IdentityAuthenticationOneActivity one = stepOne();
        enter(one, "王明", "510302199508081236");
        // The refusal comes in the server's reply, so the toast is awaited rather than read at
        // once.
        AppHarness.waitForToast("该证件号码已被其他账号认证");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // u3 stays unverified.
        assertFalse(AppHarness.server().store().user("u3").material);
    }
}
