/*
 * Edits the user's profile through PersonalInfoActivity and checks each change both in the stub
 * server's Store and on screen. info() logs in, keeps the MineFragment in the mine field and opens
 * the info screen, then waits for the nickname as the sign that server data has arrived. Editors
 * that are separate activities hand their result back through returnResult. The birthday uses a
 * dialog whose DatePicker is found with the recursive find. The region uses a popup of three
 * MyWheelView wheels moved by synthetic taps from tapBelowMiddle.
 */
package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.mine.activity.PersonalInfoActivity;
import com.talsanix.safety.ui.mine.activity.SetNicknameAndPhoneActivity;
import com.talsanix.safety.ui.mine.activity.SetSexActivity;
import com.talsanix.safety.ui.mine.fragment.MineFragment;
import com.talsanix.safety.widget.mywheelview.weight.wheel.MyWheelView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import stubserver.Store;

/** My information from the server and the avatar, nickname, gender, birthday and region stored on it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Rule
    public AppHarness app = new AppHarness();

    /**
     * Set by info(); tests read the mine tab through it after an edit to check that the tab
     * refreshed too.
     */
    private MineFragment mine;

    private PersonalInfoActivity info(String phone, String password) {
        mine = Screens.mine(app, phone, password);
        mine.requireView().findViewById(R.id.user_info_layout).performClick();
        PersonalInfoActivity info = app.next(PersonalInfoActivity.class);
        // A non-empty nickname is taken as the sign that the info screen has applied the server
        // data.
        AppHarness.waitFor(() -> text(info, R.id.nickname).length() > 0);
        return info;
    }

    private static Store.User user(String id) {
        // Reads the live server-side record, so each call sees the changes the app has sent so
        // far.
        return AppHarness.server().store().user(id);
    }

    /** Hands the result of a screen the info screen started for one back once it closes, as the host does. */
    private static void returnResult(PersonalInfoActivity info, Activity editor) {
        // Waits until the editor is finishing, when its result code and intent are final, before
        // passing them on.
        AppHarness.waitFor(editor::isFinishing);
        shadowOf(info).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Depth-first search that returns the first view, root included, that is an instance of type,
     * or null if none is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void infoOfAUnitUserAndAPhoneChangedElsewhere() {
        PersonalInfoActivity info = info("13800000002", "Bb123456");
        assertEquals("李工", text(info, R.id.nickname));
        assertEquals("13800000002", text(info, R.id.phone_num));
        assertEquals("男", text(info, R.id.sex));
        assertEquals("1988年03月03日", text(info, R.id.birthday));
        assertEquals("已认证", text(info, R.id.authentication));
        assertEquals(View.VISIBLE, info.findViewById(R.id.cdv_unit_layout).getVisibility());
        assertEquals("自贡安达建筑有限公司", text(info, R.id.unit));
        assertEquals("架子工", text(info, R.id.post));
        assertEquals(View.VISIBLE, info.findViewById(R.id.user_head).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_user_head).getVisibility());

        // Changes the phone directly in the Store, then posts the phone_completed event with an
        // empty payload. The screen must fetch again and show the new number.
        user("u2").phone = "13900000002";
        EventBus.getDefault().post("", "phone_completed");
        AppHarness.waitFor(() -> "13900000002".equals(text(info, R.id.phone_num)));
    }

    @Test
    public void plainUserHasNoUnitCardAndATextAvatar() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        assertEquals(View.GONE, info.findViewById(R.id.cdv_unit_layout).getVisibility());
        // Without an uploaded icon the avatar is a text view holding the first character of the
        // nickname.
        assertEquals("小", text(info, R.id.tv_user_head));
        // The region is shown as province, city and district joined by hyphens.
        assertEquals("四川省-自贡市-自流井区", text(info, R.id.address));
    }

    @Test
    public void newAvatarIsUploadedStoredAndShownOnTheMineTab() throws Exception {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        // Makes a blue image file. Tapping the avatar asks for permissions, which are granted, and
        // then the file is handed back as the picked photo.
        File photo = Screens.picture("me.png", Color.BLUE);
        info.findViewById(R.id.user_head_layout).performClick();
        Screens.answerPermissions(info, true);
        Screens.pick(info, photo);

        // Once the Store's icon is non-empty, the test downloads it and requires exactly the bytes
        // of the picked file.
        AppHarness.waitFor(() -> !user("u1").icon.isEmpty());
        String icon = user("u1").icon;
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(icon).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored);
        AppHarness.waitFor(() -> info.findViewById(R.id.user_head).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.tv_user_head).getVisibility());
        // refresh_user_detail has the mine tab load the new avatar.
        View tab = mine.requireView();
        AppHarness.waitFor(() -> tab.findViewById(R.id.profile_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_user_head).getVisibility());
    }

    @Test
    public void refusedStoragePermissionPointsToSettings() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        // Both storage permissions are denied before the tap, so the request is answered with a
        // refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.user_head_layout).performClick();
        Screens.answerPermissions(info, false);
        assertEquals("你已拒绝相关权限，请手动到设置页打开", ShadowToast.getTextOfLatestToast());
        // No picker activity is started and the Store's icon stays empty.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", user("u1").icon);
    }

    @Test
    public void nicknameIsStoredAndShownHereAndOnTheMineTab() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        info.findViewById(R.id.nickname_layout).performClick();
        SetNicknameAndPhoneActivity editor = app.next(SetNicknameAndPhoneActivity.class);
        assertEquals("小王", text(editor, R.id.nickname));
        ((EditText) editor.findViewById(R.id.nickname)).setText(" 安全员小王 ");
        // Spaces around the typed nickname are gone in both the stored and the shown value.
        editor.findViewById(R.id.btn_complete).performClick();
        returnResult(info, editor);
        assertEquals("安全员小王", user("u1").nickName);
        assertEquals("安全员小王", text(info, R.id.nickname));
        AppHarness.waitFor(() -> "安全员小王".equals(text(mine.requireView(), R.id.user_name)));
    }

    @Test
    public void blankNicknameIsRefused() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        info.findViewById(R.id.nickname_layout).performClick();
        SetNicknameAndPhoneActivity editor = app.next(SetNicknameAndPhoneActivity.class);
        ((EditText) editor.findViewById(R.id.nickname)).setText("");
        // An empty field disables the button. A field of spaces only keeps the button enabled but
        // is refused with a toast, and the editor stays open with the Store unchanged.
        assertFalse(editor.findViewById(R.id.btn_complete).isEnabled());
        ((EditText) editor.findViewById(R.id.nickname)).setText("   ");
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals("小王", user("u1").nickName);
    }

    @Test
    public void aPhoneNumberWithoutItsSmsCodeIsNotTakenAsSaved() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        // Opens the editor straight through jumpActivity with the current nickname and phone; the
        // test then edits its phone field.
        SetNicknameAndPhoneActivity.jumpActivity(info, 1, "小王", "13800000001");
        SetNicknameAndPhoneActivity editor = app.next(SetNicknameAndPhoneActivity.class);
        ((EditText) editor.findViewById(R.id.phone_num)).setText("13900000009");
        // With no SMS code entered, the change fails: the error toast appears, the editor stays
        // open and the Store keeps the old phone.
        editor.findViewById(R.id.btn_complete).performClick();
        AppHarness.waitForToast("验证码错误或已失效");
        assertFalse(editor.isFinishing());
        assertEquals("13800000001", user("u1").phone);
    }

    @Test
    public void genderIsStoredAndShown() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        assertEquals("男", text(info, R.id.sex));
        info.findViewById(R.id.sex_layout).performClick();
        SetSexActivity editor = app.next(SetSexActivity.class);
        // The editor opens with the current gender already selected.
        assertTrue(editor.findViewById(R.id.male_chk).isSelected());
        editor.findViewById(R.id.female_layout).performClick();
        returnResult(info, editor);
        // Choosing female stores sex as "1" on the server and shows 女 on the info screen.
        assertEquals("1", user("u1").sex);
        assertEquals("女", text(info, R.id.sex));
    }

    /**
     * DatePicker months count from zero, so the month value minus 1 is passed, giving 5 for June.
     * The dialog's 确定 button then confirms the choice.
     */
    private static void pickDate(LocalDate date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        find(root, DatePicker.class).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        Screens.withText(root, "确定").performClick();
    }

    @Test
    public void birthdayIsStoredAndShown() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        assertEquals("1990年05月12日", text(info, R.id.birthday));
        info.findViewById(R.id.birthday_layout).performClick();
        // The picker opens on the stored birthday; month 4 is May because months count from zero.
        DatePicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        assertEquals(1990, picker.getYear());
        assertEquals(4, picker.getMonth());
        pickDate(LocalDate.of(1991, 6, 15));
        // The Store holds the ISO form yyyy-MM-dd, while the screen shows 年月日 with a two-digit
        // month and day.
        AppHarness.waitFor(() -> "1991-06-15".equals(user("u1").birthday));
        AppHarness.waitFor(() -> "1991年06月15日".equals(text(info, R.id.birthday)));
    }

    @Test
    public void futureBirthdayIsRefused() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        info.findViewById(R.id.birthday_layout).performClick();
        // A date one day after today is refused with a toast, and neither the Store nor the label
        // changes.
        pickDate(LocalDate.now().plusDays(1));
        assertEquals("出生日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
        assertEquals("1990-05-12", user("u1").birthday);
        assertEquals("1990年05月12日", text(info, R.id.birthday));
    }

    /** Taps the item right below the middle of a wheel. */
    private static void tapBelowMiddle(MyWheelView wheel) {
        // The tap point is the wheel's middle plus 40 dp converted by screen density. For example,
        // a 300 px wheel at density 2 gives 150 + 80 = 230 px.
        float y = wheel.getHeight() / 2f + 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
    }

    @Test
    public void regionPickedOnTheWheelIsStoredAndShown() {
        PersonalInfoActivity info = info("13800000001", "Aa123456");
        info.findViewById(R.id.address_layout).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MyWheelView province = wheels.findViewById(R.id.province_wheel);
        MyWheelView city = wheels.findViewById(R.id.city_wheel);
        MyWheelView district = wheels.findViewById(R.id.district_wheel);
        // The wheels start at the user's region 四川省 / 自贡市 / 自流井区 from assets/address/map.json.
        AppHarness.waitFor(() -> province.getSelectedIndex() == 2 && city.getSelectedIndex() == 1);
        assertEquals(0, district.getSelectedIndex());
        // One tap below the middle moves the district wheel to its next item, index 1.
        tapBelowMiddle(district);
        assertEquals(1, district.getSelectedIndex());
        wheels.findViewById(R.id.confirm_button).performClick();

        // The stored area carries a name (pn, cn, an) and an id (pid, cid, aid) for each level,
        // and the district name changes to the newly picked one.
        AppHarness.waitFor(() -> "贡井区".equals(user("u1").area.an));
        Store.Area area = user("u1").area;
        assertEquals("四川省", area.pn);
        assertEquals("510000", area.pid);
        assertEquals("自贡市", area.cn);
        assertEquals("510300", area.cid);
        assertEquals("510303", area.aid);
        AppHarness.waitFor(() -> "四川省-自贡市-贡井区".equals(text(info, R.id.address)));
    }

    @Test
    public void cityWithoutDistrictsIsStoredWithoutOne() {
        PersonalInfoActivity info = info("13800000003", "Cc123456");
        // u3 has no region, so the label is empty and the province wheel starts at index 0.
        assertEquals("", text(info, R.id.address));
        info.findViewById(R.id.address_layout).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MyWheelView province = wheels.findViewById(R.id.province_wheel);
        MyWheelView city = wheels.findViewById(R.id.city_wheel);
        AppHarness.waitFor(() -> province.getSelectedIndex() == 0);
        // One tap each moves the province and city wheels to their next items; the city reached
        // this way has no districts.
        tapBelowMiddle(province);
        tapBelowMiddle(city);
        wheels.findViewById(R.id.confirm_button).performClick();
        AppHarness.waitFor(() -> user("u3").area != null);
        assertEquals("东莞市", user("u3").area.cn);
        assertNotNull(user("u3").area.pn);
        // With no district, an stays null and the label has only two parts.
        assertEquals(null, user("u3").area.an);
        AppHarness.waitFor(() -> "广东省-东莞市".equals(text(info, R.id.address)));
    }
}
