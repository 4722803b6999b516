package com.talsanix.safety.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** What the tests of the home and information screens look at: the home tab, list rows, dialogs, started screens. */
final class Screens {
    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeFragment homeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Fragment f, int id) {
        return (T) f.requireView().findViewById(id);
    }

    /** Lays the list out large enough to hold every row, as a tall screen would show it. */
    static void layout(RecyclerView rv) {
        idle();
        int size = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 6000, 6000);
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text each row shows in its view textId. */
    static List<String> texts(RecyclerView rv, int textId) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        idle();
    }

    /** The latest dialog the app created. */
    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString();
    }

    /** The first learning record on the server that matches, or null (the server adds records on its own threads). */
    static Store.Record record(Predicate<Store.Record> matches) {
        Store store = AppHarness.server().store();
        synchronized (store) {
            for (Store.Record r : store.records) {
                if (matches.test(r)) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The next screen the app started (without bringing it up), or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
