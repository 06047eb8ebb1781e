package com.quaretor.tipsabidancecc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdStandIn;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android runs it, with Robolectric as the host: the launcher activity of the
 * manifest first, then each activity the app starts, with the lifecycle calls in Android's order.
 * Tests extend it; each gets the stubs/ config server and a clean process state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    public static final String PACKAGE = "com.quaretor.tipsabidancecc";
    public static final Path DATA = Paths.get("stubs/config-server/data");
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public ConfigServer server;

    @Before
    public void startProcess() throws IOException {
        // statics outlive a test in Robolectric's sandbox, as they would not outlive a process
        otlroohelp_Splash_Screen.adConfigs.clear();
        otlroohelp_Splash_Screen.configCount = 0;
        otlroohelp_AdMobAppOpenManager.isShowingAd = false;
        AdStandIn.failLoads = false;
        AdStandIn.shown.clear();
        controllers.clear();
        grantStorage();
        serve(DATA);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the config data in dir (the default data with some text replaced, see variant). */
    public void serve(Path dir) throws IOException {
        stopServer();
        server = new ConfigServer(dir);
        server.start();
    }

    /** Serves the app's config with each pair (old, new) of texts replaced. */
    public void serveVariant(String... replacements) throws IOException {
        String json = Files.readString(DATA.resolve(PACKAGE + ".json"));
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve(PACKAGE + ".json"), json);
        serve(dir);
    }

    /** Grants the storage permissions, as a user does at the prompt. */
    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, with the lifecycle provider the host installs. */
    public static Activity launch() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return start(app().getPackageManager().getLaunchIntentForPackage(PACKAGE));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app run (main looper and real time) until the condition holds, 10 s at most. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** The activity that the app starts next from the one in front, which pauses, then stops. */
    public static Activity next(Activity from) {
        if (!waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null)) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        ActivityController<? extends Activity> previous = controllers.get(from);
        previous.pause();
        Activity started = start(shadowOf(app()).getNextStartedActivity());
        previous.stop();
        if (from.isFinishing()) {
            previous.destroy();
        }
        return started;
    }

    /** From the launcher through the splash to the first screen. */
    public static otlroohelp_MainActivity_1 startApp() {
        return (otlroohelp_MainActivity_1) next(launch());
    }

    public static ActivityController<? extends Activity> controller(Activity activity) {
        return controllers.get(activity);
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
