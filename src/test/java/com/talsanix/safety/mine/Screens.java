package com.talsanix.safety.mine;

import static com.talsanix.safety.AppHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.mine.fragment.MineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** What the tests of the mine tab share: logging in and opening the tab, tiles, pictures, started screens. */
final class Screens {

    private Screens() {
    }

    /** Logs in as phone, starts the app and opens the mine tab (the last one) once it shows the user. */
    static MineFragment mine(AppHarness app, String phone, String password) {
        AppHarness.storeLogin(phone, password);
        MainActivity main = app.launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.common_tablayout);
        tabs.setCurrentTab(tabs.getTabCount() - 1);
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        View root = mine.requireView();
        AppHarness.waitFor(() -> ((TextView) root.findViewById(R.id.user_name)).getText().length() > 0);
        return mine;
    }

    /** The first view under root showing exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a tile list that shows name. */
    static void tapTile(RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View row = row(tiles, i);
            if (withText(row, name) != null) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The screen the app started last from anywhere, without bringing it up. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Answers the permission request the screen made last as the user would: all allowed or all refused. */
    static void answerPermissions(Activity activity, boolean allow) {
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked", asked);
        // The system's prompt is the screen the request started; the user answers it.
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file of the device, as the picker copies it (a small PNG with the given colour). */
    static File picture(String name, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the image picker the screen started, as the host returns its result: the files picked. */
    static void pick(Activity activity, File... files) {
        Intent picker = started();
        assertEquals("com.donkingliang.imageselector.ImageSelectorActivity", picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
