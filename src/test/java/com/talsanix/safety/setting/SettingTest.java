/*
 * Runs the screens reached from settings against the stub server under Robolectric: log out,
 * account cancellation, phone and password change, notifications, the general page with cache and
 * permissions, and about with its update check. Most tests begin with openSettings, which stores
 * u1's login, starts MainActivity and keeps it in main. From there, open taps a row and takes the
 * screen that tap started. Assertions read toasts, view texts, started intents and the stub
 * server's store, which tests also change before a step. Tests that start mid-flow store the login
 * and start their screen with app.start instead.
 */
package com.talsanix.safety.setting;

import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.login.activity.LogOffActivity;
import com.talsanix.safety.ui.login.activity.LoginActivity;
import com.talsanix.safety.ui.mine.activity.PersonalInfoActivity;
import com.talsanix.safety.ui.mine.fragment.MineFragment;
import com.talsanix.safety.ui.setting.activity.AboutActivity;
import com.talsanix.safety.ui.setting.activity.AccountSafeActivity;
import com.talsanix.safety.ui.setting.activity.ChangePhoneActivity;
import com.talsanix.safety.ui.setting.activity.ChangePhoneOneActivity;
import com.talsanix.safety.ui.setting.activity.ChangePhoneThreeActivity;
import com.talsanix.safety.ui.setting.activity.ChangePhoneTwoActivity;
import com.talsanix.safety.ui.setting.activity.ChangePwdFourActivity;
import com.talsanix.safety.ui.setting.activity.ChangePwdOneActivity;
import com.talsanix.safety.ui.setting.activity.ChangePwdThreeActivity;
import com.talsanix.safety.ui.setting.activity.ChangePwdTwoActivity;
import com.talsanix.safety.ui.setting.activity.GenericActivity;
import com.talsanix.safety.ui.setting.activity.MessageNoticeSettingActivity;
import com.talsanix.safety.ui.setting.activity.SettingActivity;
import com.talsanix.safety.ui.setting.activity.SystemAuthorityActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The settings reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * The stub server's store, read for sent codes and user records. Changes made to it here show
     * up in the server's later replies.
     */
    private final Store store = AppHarness.server().store();
    /**
     * Set only by openSettings. mineTab and the singleTask check need openSettings to have run
     * first, or main is null.
     */
    private MainActivity main;

    /** Logged in as the verified seed user, the app started, the mine tab's settings row tapped. */
    private SettingActivity openSettings() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        main = app.launch(MainActivity.class);
        // The user detail arrives from the server after launch. The settings row is tapped only
        // once the application holds it.
        AppHarness.waitFor(() -> SafetyApplication.getInstance().userDetailBean != null);
        mineTab().getView().findViewById(R.id.jump_setting).performClick();
        return app.next(SettingActivity.class);
    }

    private MineFragment mineTab() {
        // Selecting the last tab and idling the main looper lets the tab switch commit before the
        // fragment list is searched for the mine fragment.
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        tabs.setCurrentTab(tabs.getTabCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * tap has already idled the looper, so the screen the click started is recorded when app.next
     * takes it.
     */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        tap(from, row);
        return app.next(screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick fires even on a disabled view. This assertion is what makes a tap fail when
        // a user could not have made it.
        assertTrue("disabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        // Runs whatever the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static, so it outlives each test as the app's fast-click time does.
     */
    private static long lastTap;

    /**
     * LogOffActivity drops a second tap within 0.5 s (CommonUtil.isFastClick keeps the last tap's time in a static): the
     * clock moves on past the last tap of any test, as each test starts the clock anew.
     */
    private static void afterLastTap() {
        // Example: if lastTap is 5000 and a fresh test's clock reads 100, lastTap becomes 6000 and
        // the clock moves on by 5900 ms. The next tap is then at least 1000 ms after any tap
        // recorded before, past the 0.5 s limit.
        lastTap = Math.max(lastTap, SystemClock.elapsedRealtime()) + 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTap - SystemClock.elapsedRealtime()));
    }

    private static Intent started() {
        // The launch may come only after a server reply. The intent is then taken off the queue,
        // so later checks start from an empty one.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app starts once the server has answered. */
    private <T extends Activity> T nextAfterReply(Class<T> screen) {
        // Only peeks, leaving the intent for app.next to take.
        AppHarness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return app.next(screen);
    }

    private static void assertNothingStarted() {
        // Only peeks, so a pending intent would still be there for a later check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static String otherCode(String code) {
        // Maps 00000 to 11111 and any other code to 00000, so the result never equals the code it
        // was given.
        return code.equals("00000") ? "11111" : "00000";
    }

    /** The server's answer to a password login. */
    private static String login(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        // The password gets a fixed suffix appended and is Base64-encoded without line breaks
        // before it goes in the JSON body.
        params.put("password", Base64.encodeToString((password + "emd5akAxMjM").getBytes(), Base64.NO_WRAP));
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // The request is posted through the app's own API client. blockingFirst waits for the
        // reply, and only its message text is returned for the callers to compare.
        return HttpHelper.getApi().loginPsdApi(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)))
                .blockingFirst().getMsg();
    }

    @Test
    public void logOutClearsTheLoginAndShowsTheLoginScreen() {
        SettingActivity settings = openSettings();
        tap(settings, R.id.login_out_layout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        // Confirming is done on the dialog's own view, and the idle lets the logout work posted by
        // the click run.
        confirm.getWindow().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(confirm.isShowing());
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        // The default here is true, so the flag must be stored as false; a missing key would fail
        // this check.
        assertFalse(MMKV.defaultMMKV().getBoolean(Constant.IS_LOGIN, true));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // LoginActivity is the screen started on logout. Launching it afterwards checks that it
        // comes up with the cleared login.
        app.next(LoginActivity.class);
        app.launch(LoginActivity.class);
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        AccountSafeActivity safe = open(openSettings(), R.id.account_safe_layout, AccountSafeActivity.class);
        tap(safe, R.id.log_off_layout);
        // Confirms the cancellation warning, which leads to the cancel screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        LogOffActivity logOff = app.next(LogOffActivity.class);
        assertEquals("注销", text(logOff, R.id.btn_login));
        type(logOff, R.id.phone_num, "13800000001");
        tap(logOff, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        // The code is the one the store recorded as sent to that number.
        type(logOff, R.id.verification_code, store.smsCode("13800000001"));
        // Moves the clock on so the cancel tap is not dropped as a fast click after the code tap.
        afterLastTap();
        tap(logOff, R.id.btn_login);
        AppHarness.waitForToast("注销成功");

        // The server has deleted the account. The app has cleared the token and closed both
        // MainActivity and the cancel screen.
        assertNull(store.userByPhone("13800000001"));
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertTrue(main.isFinishing());
        assertTrue(logOff.isFinishing());
        LoginActivity login = app.next(LoginActivity.class);
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "Aa123456");
        ((CheckBox) login.findViewById(R.id.select)).setChecked(true);
        tap(login, R.id.btn_login);
        // Logging in again with the old credentials is refused because the number is no longer
        // registered.
        AppHarness.waitForToast("该手机号尚未注册");
    }

    /** Another user's number gets no code; an empty or wrong code cancels nothing. */
    @Test
    public void cancellingNeedsTheOwnPhoneAndItsCode() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        // Starts the cancel screen directly with only the login stored, skipping the settings
        // path.
        LogOffActivity logOff = app.start(LogOffActivity.class, null);
        type(logOff, R.id.phone_num, "13800000002");
        tap(logOff, R.id.get_verfy_code);
        AppHarness.waitForToast("手机号与当前账号绑定的手机号不一致");
        // The store recorded no SMS, so the refusal came before any code was sent.
        assertTrue(store.sms.isEmpty());

        type(logOff, R.id.phone_num, "13800000001");
        tap(logOff, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        // With the code empty the button is off; the screen's own check stands behind it.
        assertFalse(logOff.findViewById(R.id.btn_login).isEnabled());
        afterLastTap();
        logOff.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        // A code that differs from the one sent must leave the account in place and keep the
        // screen open.
        type(logOff, R.id.verification_code, otherCode(store.smsCode("13800000001")));
        afterLastTap();
        tap(logOff, R.id.btn_login);
        AppHarness.waitForToast("验证码错误或已失效");
        assertNotNull(store.userByPhone("13800000001"));
        assertFalse(logOff.isFinishing());
    }

    @Test
    public void changePhoneThenBackHomeAndPersonalInfoShowsTheNewNumber() {
        SettingActivity settings = openSettings();
        AccountSafeActivity safe = open(settings, R.id.account_safe_layout, AccountSafeActivity.class);
        ChangePhoneActivity current = open(safe, R.id.change_phone_layout, ChangePhoneActivity.class);
        // Shows the number currently bound to the account.
        assertEquals("13800000001", text(current, R.id.phone_num));
        ChangePhoneOneActivity one = open(current, R.id.btn_next, ChangePhoneOneActivity.class);
        type(one, R.id.phone_num, "13800000001");
        tap(one, R.id.btn_next);
        // Step one checks the number with the server, so step two is awaited.
        ChangePhoneTwoActivity two = nextAfterReply(ChangePhoneTwoActivity.class);
        type(two, R.id.phone_num, "13911112222");
        tap(two, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        type(two, R.id.verification_code, store.smsCode("13911112222"));
        tap(two, R.id.btn_next);
        ChangePhoneThreeActivity three = nextAfterReply(ChangePhoneThreeActivity.class);
        assertEquals("13911112222", text(three, R.id.phone_num));
        // The store already holds the new number when step three shows.
        assertEquals("13911112222", store.user("u1").phone);

        tap(three, R.id.btn_next);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home closes every screen of the flow.
        for (Activity a : new Activity[]{settings, safe, current, one, two, three}) {
            assertTrue(a.getLocalClassName(), a.isFinishing());
        }
        // MainActivity is singleTask: the intent comes to the running one, which was on the mine tab.
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        // Index 2 is the last tab, the mine tab openSettings left selected. The delivered intent
        // switches back to the first tab.
        assertEquals(2, tabs.getCurrentTab());
        // The started intent is only recorded, so the test delivers it to the running MainActivity
        // itself.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, home);
        assertEquals(0, tabs.getCurrentTab());

        mineTab().getView().findViewById(R.id.user_info_layout).performClick();
        PersonalInfoActivity info = app.next(PersonalInfoActivity.class);
        // The personal info screen loads the user again and shows the new number once that reply
        // arrives.
        AppHarness.waitFor(() -> "13911112222".equals(text(info, R.id.phone_num)));
    }

    /** A malformed number or another user's number stops step one; a wrong code stops step two. */
    @Test
    public void changePhoneChecks() {
        AppHarness.storeLogin("13800000001", "Aa123456");
        ChangePhoneOneActivity one = app.start(ChangePhoneOneActivity.class, null);
        type(one, R.id.phone_num, "12345678901");
        tap(one, R.id.btn_next);
        // A number failing the format check is refused on the screen itself, so the toast is read
        // at once without waiting.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(one, R.id.phone_num, "13800000002");
        tap(one, R.id.btn_next);
        // A well-formed number not bound to the account is refused in the server's reply.
        AppHarness.waitForToast("手机号与当前账号绑定的手机号不一致");
        assertNothingStarted();

        // Starts step two directly to test the code check alone.
        ChangePhoneTwoActivity two = app.start(ChangePhoneTwoActivity.class, null);
        type(two, R.id.phone_num, "13911112222");
        tap(two, R.id.get_verfy_code);
        AppHarness.waitForToast("验证码发送成功！");
        type(two, R.id.verification_code, otherCode(store.smsCode("13911112222")));
        tap(two, R.id.btn_next);
        AppHarness.waitForToast("验证码错误或已失效");
        assertNothingStarted();
        // The refused code left u1's number unchanged.
        assertEquals("13800000001", store.user("u1").phone);
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        // A saved password in login_state lets the test see the flow remove it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE)
                .edit().putString("password", "Aa123456").commit();
        SettingActivity settings = openSettings();
        AccountSafeActivity safe = open(settings, R.id.account_safe_layout, AccountSafeActivity.class);
        ChangePwdOneActivity one = open(safe, R.id.change_password_layout, ChangePwdOneActivity.class);
        type(one, R.id.phone_num, "13800000001");
        tap(one, R.id.btn_next);
        ChangePwdTwoActivity two = nextAfterReply(ChangePwdTwoActivity.class);
        // Step two sends a code by itself when it opens.
        AppHarness.waitForToast("验证码发送成功！");
        ((EditText) two.findViewById(R.id.editCode)).setText(store.smsCode("13800000001"));
        ChangePwdThreeActivity three = nextAfterReply(ChangePwdThreeActivity.class);
        type(three, R.id.password, "Fresh#2024");
        tap(three, R.id.btn_next);
        ChangePwdFourActivity four = nextAfterReply(ChangePwdFourActivity.class);
        assertEquals("Fresh#2024", store.user("u1").password);
        // The saved password is removed once the change succeeds.
        assertNull(four.getSharedPreferences("login_state", Context.MODE_PRIVATE).getString("password", null));

        tap(four, R.id.btn_back_home);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        for (Activity a : new Activity[]{settings, safe, one, two, three, four}) {
            assertTrue(a.getLocalClassName(), a.isFinishing());
        }
        // Both logins go straight to the server: the old password is refused and the new one is
        // accepted.
        assertEquals("账号或密码错误", login("13800000001", "Aa123456"));
        assertEquals("操作成功", login("13800000001", "Fresh#2024"));
    }

    @Test
    public void notificationSettingsShowTheStateAndOpenTheSystemPage() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are off before the screen opens, so it first shows the closed state.
        shadowOf(notifications).setNotificationsEnabled(false);
        MessageNoticeSettingActivity notice = open(openSettings(), R.id.new_message_layout, MessageNoticeSettingActivity.class);
        assertEquals("已关闭", text(notice, R.id.open_state));
        assertEquals("前往开启消息通知", text(notice, R.id.btn_next));
        tap(notice, R.id.btn_next);
        Intent system = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The button opens the system's details page for this app's package.
        assertEquals("package:com.talsanix.safety", system.getDataString());

        shadowOf(notifications).setNotificationsEnabled(true);
        // Replaying onResume after enabling shows that the screen re-reads the state on resume, as
        // it would when coming back from the system page.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(notice);
        assertEquals("已开启", text(notice, R.id.open_state));
        assertEquals("前往关闭消息通知", text(notice, R.id.btn_next));
    }

    @Test
    public void generalShowsAndClearsTheCacheAndShowsPermissionStates() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // 2048 bytes in a subfolder of the internal cache plus 1024 bytes in the external cache
        // make 3072 bytes, shown as 3.0KB.
        File cached = new File(context.getCacheDir(), "images/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), "b.bin"))) {
            out.write(new byte[1024]);
        }
        GenericActivity general = open(openSettings(), R.id.generic_layout, GenericActivity.class);
        assertEquals("3.0KB", text(general, R.id.cache_size));
        tap(general, R.id.clear_cache_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // After confirming, the screen shows its zero form, the nested file is gone and the
        // external cache is empty.
        assertEquals("0k", text(general, R.id.cache_size));
        assertFalse(cached.exists());
        assertEquals(0, context.getExternalCacheDir().list().length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Camera and overlay are both allowed, so their rows show the allowed state. The photo row
        // shows a settings label instead.
        ShadowSettings.setCanDrawOverlays(true);
        SystemAuthorityActivity authority = open(general, R.id.rights_management_layout, SystemAuthorityActivity.class);
        assertEquals("权限设置", text(authority, R.id.photo_authority));
        assertEquals("已允许", text(authority, R.id.camera_authority));
        assertEquals("已允许", text(authority, R.id.float_authority));
        tap(authority, R.id.float_window_layout);
        Intent system = started();
        // The overlay row opens the system's overlay page for this app's package.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, system.getAction());
        assertEquals("package:com.talsanix.safety", system.getDataString());
    }

    @Test
    public void aboutShowsTheVersionTheAgreementsAndChecksForUpdates() {
        AboutActivity about = open(openSettings(), R.id.about_layout, AboutActivity.class);
        assertEquals("V1.0.0", text(about, R.id.version_name));
        tap(about, R.id.service_agreement_layout);
        Intent agreement = started();
        assertEquals(HtmlActivity.class.getName(), agreement.getComponent().getClassName());
        // The service agreement opens in HtmlActivity with its address in the url extra.
        assertEquals("https://safety-app.example/examAPP/#/pages/protocol/service", agreement.getStringExtra("url"));

        tap(about, R.id.checkUpdate);
        AppHarness.waitForToast("已是最新版本");
        // With the store's version unchanged, the check only shows a toast and creates no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Both version fields are changed inside the store's monitor, so any code reading them
        // under the same lock sees them change together.
        synchronized (store) {
            store.version.appCode = 2;
            store.version.appVersion = "1.1.0";
        }
        tap(about, R.id.checkUpdate);
        AppHarness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog names the new version from the store's appVersion.
        assertEquals("发现新版本V1.1.0，是否立即更新？", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        tip.findViewById(R.id.ok).performClick();
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Accepting starts an install intent with the package-archive type and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
