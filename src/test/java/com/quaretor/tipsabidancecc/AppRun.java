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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    /**
     * Keys both the served config file (PACKAGE + ".json") and the launcher intent.
     */
    public static final String PACKAGE = "com.quaretor.tipsabidancecc";
    public static final Path DATA = Paths.get("stubs/config-server/data");
    /**
     * LinkedHashMap keeps the start order, so endProcess ends the activities in the order they
     * started.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();
    /**
     * Activities already stopped, so that endProcess does not pause and stop them a second time.
     */
    private static final Set<Activity> stopped = new HashSet<>();
    /**
     * The application whose lifecycle provider is set up; each test gets a new application, and
     * the provider is set up once per application.
     */
    private static Application providersOf;

    public ConfigServer server;

    @Before
    public void startProcess() throws IOException {
        // statics outlive a test in Robolectric's sandbox, as they would not outlive a process
        otlroohelp_AdMobAppOpenManager.isShowingAd = false;
        AdStandIn.failLoads = false;
        AdStandIn.shown.clear();
        controllers.clear();
        stopped.clear();
        // Granted up front so the splash goes on without a prompt; LaunchTest denies them where it
        // needs the prompt.
        grantStorage();
        serve(DATA);
    }

    /**
     * Ends every activity, so that the process-wide lifecycle, which outlives the test, sees the
     * app leave the foreground and the app-open managers of the test have no activity left.
     */
    @After
    public void endProcess() {
        for (Activity activity : controllers.keySet()) {
            // Activities that next() has already destroyed are skipped.
            if (!activity.isDestroyed()) {
                if (!stopped.contains(activity)) {
                    controllers.get(activity).pause().stop();
                }
                controllers.get(activity).destroy();
            }
        }
        // One second of idling lets work the lifecycle has posted run before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stopServer();
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the config data in dir. */
    public void serve(Path dir) throws IOException {
        // Stopped first, since the new server binds the same port.
        stopServer();
        server = new ConfigServer(dir);
        server.start();
    }

    /** Serves this "data" array as the app's config. */
    public void serveJson(String json) throws IOException {
        // A fresh directory per call, holding only this package's file, which is what the server
        // looks up.
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve(PACKAGE + ".json"), json);
        serve(dir);
    }

    /** Serves the app's config with each pair (old, new) of texts replaced. */
    public void serveVariant(String... replacements) throws IOException {
        String json = defaultJson();
        // Replacements come in pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last one. Each pair replaces every occurrence and sees the result of the pairs before
        // it.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        serveJson(json);
    }

    public static String defaultJson() throws IOException {
        return Files.readString(DATA.resolve(PACKAGE + ".json"));
    }

    /** Grants the storage permissions, as a user does at the prompt. */
    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity in a new process, with the host's lifecycle provider. */
    public static Activity launch() {
        // These statics outlive an earlier launch in the same test; they are cleared so that each
        // launch starts as a new process would.
        otlroohelp_Splash_Screen.adConfigs.clear();
        otlroohelp_Splash_Screen.configCount = 0;
        // Set up once per application; later launches in the same test reuse it.
        if (providersOf != app()) {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            providersOf = app();
        }
        return start(app().getPackageManager().getLaunchIntentForPackage(PACKAGE));
    }

    public static Activity start(Intent intent) {
        try {
            // The class is taken from the intent's component; next() drops intents without one
            // before they get here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and makes the window visible, as a launch does.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app run (main looper and real time) until the condition holds, 20 s at most. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // Returns false at the deadline instead of throwing, so each caller decides whether that
        // is a failure.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Both idles the looper and sleeps: the config server and the HTTP client answer on
            // real threads, and their results are posted to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** Lets the app run for the time given. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A false result here is expected and ignored.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The activity that the app starts next from the one in front, which pauses, then stops. */
    public static Activity next(Activity from) {
        // what the system shows (the permission prompt) is not a screen of the app
        if (!waitUntil(() -> {
            Intent intent = shadowOf(app()).peekNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                // Taken off the queue, so that the next peek sees the app's own start.
                shadowOf(app()).getNextStartedActivity();
                return false;
            }
            return intent != null;
        })) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        ActivityController<? extends Activity> previous = controllers.get(from);
        // Pause the old one, create the new one, then stop the old one, as Android orders it when
        // one activity starts another.
        previous.pause();
        Activity started = start(shadowOf(app()).getNextStartedActivity());
        previous.stop();
        stopped.add(from);
        // Destroyed only if it finished itself, like the splash; otherwise it stays stopped on the
        // back stack.
        if (from.isFinishing()) {
            previous.destroy();
        }
        return started;
    }

    /** The next activity after a tap on the view. */
    public static Activity tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return next(activity);
    }

    /** The next activity after Back. */
    public static Activity back(Activity activity) {
        activity.onBackPressed();
        return next(activity);
    }

    /** From the launcher through the splash to the first screen. */
    public static otlroohelp_MainActivity_1 startApp() {
        return (otlroohelp_MainActivity_1) next(launch());
    }

    /** The user leaves the app from this activity: it pauses and stops. */
    public static void leave(Activity activity) {
        controllers.get(activity).pause().stop();
        // Recorded so that endProcess does not stop it again.
        stopped.add(activity);
    }

    /** The user comes back to this activity: it restarts (which starts it) and resumes. */
    public static void comeBack(Activity activity) {
        controllers.get(activity).restart().resume();
        stopped.remove(activity);
    }

    /**
     * Every screen, reached as a user reaches it: the first screen, the exit screen (Back), the
     * first screen again (No), then screens 2 to 5 (Start) and 6 (the first guide).
     */
    public static List<Activity> everyScreen() {
        List<Activity> screens = new ArrayList<>();
        screens.add(startApp());
        screens.add(back(screens.get(0)));
        screens.add(tap(screens.get(1), R.id.text_no));
        // Four taps on Start go from screen 1 to screen 5; the first guide then opens screen 6,
        // for 8 screens in all.
        for (int i = 0; i < 4; i++) {
            screens.add(tap(screens.get(screens.size() - 1), R.id.linear_letstart));
        }
        screens.add(tap(screens.get(screens.size() - 1), R.id.btn_guide1));
        return screens;
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree
        // contributes nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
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
