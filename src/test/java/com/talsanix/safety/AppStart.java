package com.talsanix.safety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talsanix.safety.ui.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (its host here) against the stand-in server: the launcher routes to the first
 * screen, which is printed and drawn to target/screen.png. Run: mvn -B -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Runs without the AppHarness rule: only server() is used, so there is no seed reset, no bound
     * MusicService and no teardown.
     */
    @Test
    public void start() throws Exception {
        // server() starts the server and sets the base URL properties, so it must run before any
        // activity makes a network call.
        System.out.println("Stand-in server at " + AppHarness.server().baseUrl());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Robolectric only records the launcher's startActivity, so the started screen is read
        // here and built by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // About one second of 10 ms sleeps, idling the main looper each time, so server replies
        // handled off the main thread can post their UI updates.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        // The qualifiers set a 360×640 dp xhdpi (2×) screen, so the decor view is drawn at up to
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + type.getSimpleName() + "; drawn to " + png.getAbsolutePath());
    }

    /**
     * Failure traces are printed, and the exit code is 0 only when the test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
