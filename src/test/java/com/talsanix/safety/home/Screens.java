package com.talsanix.safety.home;

import static com.talsanix.safety.AppHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talsanix.safety.AppHarness;
import com.talsanix.safety.R;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.home.fragment.HomeFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** What the tests of the home and information screens look at: the home tab, row taps, dialogs, started screens. */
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

    /** Ten older articles of the first channel, titled prefix1 to prefix10. */
    static void addOldArticles(String prefix) {
        Store store = AppHarness.server().store();
        synchronized (store) {
            for (int i = 1; i <= 10; i++) {
                Store.Article a = new Store.Article();
                a.id = "old" + i;
                a.title = prefix + i;
                a.categoryId = "n1";
                a.source = "自贡应急";
                a.createTime = "2020-01-" + (10 + i) + " 08:00:00";
                store.articles.add(a);
            }
        }
    }

    /**
     * On a list showing its first page: while the server refuses the login, a pull down and a pull up each close
     * their spinner; once it takes the login again, the next pull up brings the second page.
     */
    static void aRefusedPageIsAskedForAgain(SmartRefreshLayout refresh, RecyclerView list, int total) {
        Store store = AppHarness.server().store();
        Map<String, String> tokens;
        synchronized (store) {
            tokens = new HashMap<>(store.tokens);
            store.tokens.clear();
        }
        refresh.autoRefresh();
        settlesAfterRefusal(refresh);
        InformationListTest.loadMore(refresh);
        settlesAfterRefusal(refresh);
        synchronized (store) {
            store.tokens.putAll(tokens);
        }
        InformationListTest.loadMore(refresh);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() == total);
    }

    private static void settlesAfterRefusal(SmartRefreshLayout refresh) {
        AppHarness.waitForToast("登录已失效，请重新登录");
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
    }
}
