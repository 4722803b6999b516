/*
 * Exercises the login, SMS-login, registration and password-reset screens against the server's
 * in-memory store, checking what each screen refuses locally and what the server records. Most
 * tests start from loginScreen, which launches LoginActivity and accepts the privacy dialog so the
 * agreement box is ticked. type fills a field, tap clicks an enabled view and drains the main
 * looper, and started waits for the next activity intent without consuming it. SMS codes are read
 * back from the store, and assertLoggedInAs compares the MMKV login entries with the store's user
 * and token table.
 */
package com.talsanix.safety.login;

import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.Html2Activity;
import com.talsanix.safety.ui.login.activity.ForgetPsdActivity;
import com.talsanix.safety.ui.login.activity.InputVerificationCodeActivity;
import com.talsanix.safety.ui.login.activity.LoginActivity;
import com.talsanix.safety.ui.login.activity.LoginSmsActivity;
import com.talsanix.safety.ui.login.activity.RegisterActivity;
import com.talsanix.safety.ui.login.activity.SetNicknameActivity;
import com.talsanix.safety.ui.login.activity.SetPasswordActivity;
import com.talsanix.safety.widget.ZoomWebView;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Agreements, log in with a password or an SMS code, register, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The same store answers the app's requests, so tests read codes, tokens and users from it and
     * assert on what those requests changed.
     */
    private final Store store = AppHarness.server().store();

    /** The login screen of a fresh install, privacy consent given (which ticks the agreement box). */
    private LoginActivity loginScreen() {
        // A fresh launch shows the privacy consent dialog; clicking its ok button dismisses it and
        // ticks the agreement box, so later login taps pass the agreement check.
        LoginActivity login = app.launch(LoginActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.ok).performClick();
        return login;
    }

    /**
     * Package-private and static, so other tests in this package can call it.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap: only an enabled view takes it. */
    static void tap(Activity a, int id) {
        // The failure message names the view's resource entry, so a disabled button is identified
        // by name; idling afterwards runs click handlers posted to the main thread.
        View v = a.findViewById(id);
        assertTrue("disabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start a screen and returns its intent without taking it. */
    static Intent started() {
        // Peeking rather than taking leaves the intent queued for app.next or a later call; the
        // wait covers screens started only after a network reply.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The stored login belongs to the user with this phone on the server. */
    private void assertLoggedInAs(String phone) {
        // Reads the default MMKV instance the app writes its login to; the stored token must map,
        // in the store's token table, to this user's id, which shows the server issued it.
        MMKV storage = MMKV.defaultMMKV();
        Store.User user = store.userByPhone(phone);
        assertTrue(storage.getBoolean(Constant.IS_LOGIN, false));
        assertEquals(user.id, store.tokens.get(storage.getString("token", "")));
        assertEquals(user.id, storage.getString("user_id", ""));
        assertEquals(user.userType, storage.getString("userType", ""));
        assertEquals(user.platform, storage.getString("platform", ""));
    }

    @Test
    public void agreementLinksOpenTheProtocolPages() {
        LoginActivity login = loginScreen();
        tap(login, R.id.privates);
        // getNextStartedActivity consumes the privacy link's intent, so the next queued start is
        // the services page opened by the following tap.
        assertEquals("https://safety-study.example/examAPP/#/pages/protocol/privacy",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        tap(login, R.id.services);
        Html2Activity page = app.next(Html2Activity.class);
        // Html2Activity shows its own title bar, whose text is the agreement's name.
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_layout).getVisibility());
        assertEquals("服务协议", text(page, R.id.left_textview));
        assertEquals("https://safety-study.example/examAPP/#/pages/protocol/service",
                ((ZoomWebView) page.findViewById(R.id.browser_view)).getUrl());
    }

    @Test
    public void passwordLoginStoresTheLoginAndOpensTheHomeTab() {
        LoginActivity login = loginScreen();
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "Aa123456");
        // Correct password for user 13800000001: the home intent is checked before that screen is
        // taken, and the login screen must be finishing.
        tap(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertLoggedInAs("13800000001");

        MainActivity main = app.next(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        // This user gets three tabs and starts on the first; the unit user in the reset test gets
        // four.
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.phone_num, "13800000001");
        // A password that differs from the stored one: the server's message is toasted and no
        // token is written, so MMKV still returns the empty default.
        type(login, R.id.password, "Aa654321");
        tap(login, R.id.btn_login);
        AppHarness.waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
    }

    /** The screen's own checks: a malformed phone, a short password, the agreement not ticked. None reaches the server. */
    @Test
    public void loginFormIsCheckedBeforeSending() {
        // Stores a login, then clears IS_LOGIN; under these conditions the launch shows no consent
        // dialog and leaves the agreement box unticked, as the next two assertions confirm.
        AppHarness.storeLogin("13800000001", "Aa123456");
        MMKV.defaultMMKV().putBoolean(Constant.IS_LOGIN, false);
        // The token count before and after shows the three refused attempts never reached the
        // server and the final one issued exactly one token.
        int tokens = store.tokens.size();
        LoginActivity login = app.launch(LoginActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(((CheckBox) login.findViewById(R.id.select)).isChecked());

        // Checks run phone first, then password length, then agreement: 12800000001 fails the
        // phone check while 13800000001 passes, and Aa123 fails as too short.
        type(login, R.id.phone_num, "12800000001");
        type(login, R.id.password, "Aa123456");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "Aa123");
        tap(login, R.id.btn_login);
        assertEquals("您输入密码太短!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "Aa123456");
        tap(login, R.id.btn_login);
        assertEquals("请先阅读并同意协议后可进行下一步", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.select)).setChecked(true);
        tap(login, R.id.btn_login);
        // Only after the box is ticked does the login go through and the screen finish.
        AppHarness.waitFor(login::isFinishing);
        assertEquals(tokens + 1, store.tokens.size());
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_code_login);
        LoginSmsActivity sms = app.next(LoginSmsActivity.class);
        type(sms, R.id.phone_num, "13800000002");
        ((CheckBox) sms.findViewById(R.id.select)).setChecked(true);
        tap(sms, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        // The 60 s countdown holds the button.
        assertTrue(text(sms, R.id.get_verfy_code).matches("[1-6]?\\dS"));
        assertFalse(sms.findViewById(R.id.get_verfy_code).isClickable());
        // The countdown's own text colours read on the screen's light ground: the button has no fill.
        assertNull(sms.findViewById(R.id.get_verfy_code).getBackground());

        // The code is the one the store recorded for this phone.
        type(sms, R.id.verification_code, store.smsCode("13800000002"));
        tap(sms, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertLoggedInAs("13800000002");
    }

    /** An empty phone or code is refused by the screen; a wrong code by the server; an unknown number goes on to set a password. */
    @Test
    public void smsLoginBranches() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_code_login);
        LoginSmsActivity sms = app.next(LoginSmsActivity.class);
        ((CheckBox) sms.findViewById(R.id.select)).setChecked(true);
        tap(sms, R.id.get_verfy_code);
        // An empty phone is refused before any SMS is recorded, so the store's sms map stays
        // empty.
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        assertTrue(store.sms.isEmpty());

        // 13912345678 has no account in the store, so a correct code leads to SetPasswordActivity
        // instead of a login.
        type(sms, R.id.phone_num, "13912345678");
        tap(sms, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        // With the code empty the button is off; the screen's own check stands behind it.
        assertFalse(sms.findViewById(R.id.btn_login).isEnabled());
        sms.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        String code = store.smsCode("13912345678");
        // Picks a code sure to be wrong: 00000 unless that is the real code, in which case 11111.
        type(sms, R.id.verification_code, code.equals("00000") ? "11111" : "00000");
        tap(sms, R.id.btn_login);
        AppHarness.waitForToast("验证码错误或已失效");

        type(sms, R.id.verification_code, code);
        tap(sms, R.id.btn_login);
        Intent next = started();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13912345678", next.getStringExtra("phone"));
        // The intent carries the phone and the deviceId recorded with the SMS; no token is stored
        // because no account exists yet.
        assertEquals(store.sms.get("13912345678").deviceId, next.getStringExtra("deviceId"));
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
    }

    @Test
    public void registerCreatesTheUserAndOpensHome() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_register);
        RegisterActivity register = app.next(RegisterActivity.class);
        // After phone and agreement, the code screen sends the SMS itself on opening, hence the
        // toast wait before any input.
        type(register, R.id.phone_num, "13912345678");
        ((CheckBox) register.findViewById(R.id.select)).setChecked(true);
        tap(register, R.id.btn_next);
        InputVerificationCodeActivity code = app.next(InputVerificationCodeActivity.class);
        AppHarness.waitForToast("验证码发送成功！");
        ((EditText) code.findViewById(R.id.editCode)).setText(store.smsCode("13912345678"));
        started();
        SetPasswordActivity password = app.next(SetPasswordActivity.class);
        type(password, R.id.password, "Safe#2024");
        tap(password, R.id.btn_next);
        SetNicknameActivity nickname = app.next(SetNicknameActivity.class);
        type(nickname, R.id.nickname, "小安");
        tap(nickname, R.id.btn_next);

        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        Store.User user = store.userByPhone("13912345678");
        assertEquals("小安", user.nickName);
        assertEquals("Safe#2024", user.password);
        assertLoggedInAs("13912345678");
        // Every screen of the flow must be finishing once home opens, leaving none of them on the
        // back stack.
        for (Activity a : new Activity[]{login, register, code, password, nickname}) {
            assertTrue(a.getLocalClassName(), a.isFinishing());
        }
        AppHarness.storeLogin("13912345678", "Safe#2024");
    }

    /** Each step's own check: phone format, agreement, a wrong code, the password rule, a blank nickname. */
    @Test
    public void registerStepsRefuseBadInput() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_register);
        RegisterActivity register = app.next(RegisterActivity.class);
        // 12912345678 fails the format check; with a valid phone but the box unticked, the
        // agreement check refuses and no screen starts.
        type(register, R.id.phone_num, "12912345678");
        tap(register, R.id.btn_next);
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.phone_num, "13912345678");
        tap(register, R.id.btn_next);
        assertEquals("请先阅读并同意后进行下一步", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Later steps are started directly with the extras each reads, so each step's refusal is
        // checked without passing through the earlier ones.
        InputVerificationCodeActivity code = app.start(InputVerificationCodeActivity.class,
                new Intent().putExtra("phone", "13912345678"));
        AppHarness.waitForToast("验证码发送成功！");
        String sent = store.smsCode("13912345678");
        ((EditText) code.findViewById(R.id.editCode)).setText(sent.equals("00000") ? "11111" : "00000");
        AppHarness.waitForToast("验证码错误或已失效");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        SetPasswordActivity password = app.start(SetPasswordActivity.class,
                new Intent().putExtra("phone", "13912345678").putExtra("deviceId", store.sms.get("13912345678").deviceId));
        // safepassword uses only lowercase letters, one kind where the rule needs three, so it is
        // refused; the toast equals the psd_tip text plus "!".
        type(password, R.id.password, "safepassword");
        tap(password, R.id.btn_next);
        assertEquals("密码长度8-20位，须包含数字、大小字母、符号至少3种及以上元素!", ShadowToast.getTextOfLatestToast());
        assertEquals(text(password, R.id.psd_tip) + "!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        SetNicknameActivity nickname = app.start(SetNicknameActivity.class, new Intent().putExtra("phone", "13912345678")
                .putExtra("password", "Safe#2024").putExtra("deviceId", store.sms.get("13912345678").deviceId));
        // A whitespace nickname is refused before any account is created, so the store still has
        // no user for this phone.
        type(nickname, R.id.nickname, "  ");
        tap(nickname, R.id.btn_next);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(store.userByPhone("13912345678"));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_forget);
        ForgetPsdActivity forget = app.next(ForgetPsdActivity.class);
        type(forget, R.id.phone_num, "13800000002");
        tap(forget, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        // Reset takes the phone, the SMS code and the new password on one screen; success stores
        // the new password and logs the user in directly.
        type(forget, R.id.verification_code, store.smsCode("13800000002"));
        type(forget, R.id.password, "New#2024");
        tap(forget, R.id.btn_login);
        AppHarness.waitForToast("设置成功！");
        assertEquals("New#2024", store.userByPhone("13800000002").password);
        assertLoggedInAs("13800000002");

        // The unit user's home has the training tab.
        MainActivity main = app.next(MainActivity.class);
        assertEquals(4, ((CommonTabLayout) main.findViewById(R.id.common_tablayout)).getTabCount());
        AppHarness.storeLogin("13800000002", "New#2024");
    }
}
