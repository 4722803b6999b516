package com.talsanix.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.LauncherActivity;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The app as the tests run it: one stand-in server per JVM with the app's base URL and OBS endpoint pointed at it,
 * its seed data restored before each test, screens started the way the app starts them and destroyed after the test.
 * Use it as a JUnit @Rule.
 */
public class AppHarness extends ExternalResource {

    private static StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("safety.baseUrl", server.baseUrl());
            System.setProperty("safety.obsEndpoint", server.baseUrl());
        }
        return server;
    }

    @Override
    protected void before() {
        server().store().reset();
        Constant.SKIN_COLOR = 1;
        // FileProvider keeps its roots in a static cache, but each test has its own cache folders.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The host plays the home video the server serves (15 s); MediaPlayer under Robolectric needs its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "files/home-video.mp4"),
                new ShadowMediaPlayer.MediaInfo(15000, 0));
        // The host's part of bindService: Android creates MusicService and hands its binder to the screens.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        services.add(service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class),
                service.get().onBind(new Intent()));
    }

    @Override
    protected void after() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        controllers.clear();
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        services.clear();
    }

    /** Starts the app at its launcher and returns the screen the launcher opened. */
    public <T extends Activity> T launch(Class<T> expected) {
        start(LauncherActivity.class, null);
        return next(expected);
    }

    /** Starts a screen with the given intent (null for a plain one), as the app does with startActivity. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        controllers.add(c);
        return c.setup().get();
    }

    /** Takes a finished screen down as Android does: pause, stop, destroy. */
    public void close(Activity screen) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Takes the next screen the app started, checks its class and brings it up. */
    public <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Runs the main looper until done holds, for up to 10 s (server replies arrive on the io thread). */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the latest toast says text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the server as LoginActivity does and stores what it stores, so the launcher opens MainActivity. */
    public static LoginBean storeLogin(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", Base64.encodeToString((password + "emd5akAxMjM").getBytes(), Base64.NO_WRAP));
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        BaseResponse<LoginBean> response = HttpHelper.getApi()
                .loginPsdApi(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)))
                .blockingFirst();
        assertEquals(response.getMsg(), 200, response.getCode());
        LoginBean login = response.getData();
        MMKV store = MMKV.defaultMMKV();
        store.putString("userType", login.getUserVo().getUserType());
        store.putString("platform", login.getUserVo().getPlatform());
        store.putString("token", login.getAccessToken());
        store.putString("user_id", login.getTenantUserId());
        store.putBoolean(Constant.IS_LOGIN, true);
        store.putBoolean("is_show_privacy", true);
        return login;
    }

    /** The row at position of a list as the screen shows it: laid out on a phone-sized screen and scrolled to. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of the TextView id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id on a screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row of the list that has one, each row shown in turn. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(id) != null) {
                out.add(text(row, id));
            }
        }
        return out;
    }

    /** Measures and lays out view as a 1080x1920 screen would. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
