/*
 * Walks the chain of screens with Start, the guide buttons and Back, and counts the interstitials
 * recorded in AdStandIn.shown under different ad switches. It also checks the guide texts and the
 * exit screen's Back, No and Yes. Each walk begins with startApp, so the splash's own interstitial
 * is always the first entry.
 */
package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The screens: Start and Back, guides, qureka buttons, local ads, exit and thank-you. */
public class ScreensTest extends AppRun {

    /**
     * Twelve classes: screens 1 to 5 by Start, 6 by the first guide, then Back through 5 down to 1
     * and on to the exit screen.
     */
    private static final List<Class<?>> CHAIN = List.of(otlroohelp_MainActivity_1.class,
            otlroohelp_MainActivity_2.class, otlroohelp_MainActivity_3.class, otlroohelp_MainActivity_4.class,
            otlroohelp_MainActivity_5.class, otlroohelp_MainActivity_6.class, otlroohelp_MainActivity_5.class,
            otlroohelp_MainActivity_4.class, otlroohelp_MainActivity_3.class, otlroohelp_MainActivity_2.class,
            otlroohelp_MainActivity_1.class, otlroohelp_ExitActivity.class);
    private static final String APP_OPEN_ON = "\"check_appopenad\": \"on\"";
    private static final String APP_OPEN_OFF = "\"check_appopenad\": \"off\"";

    /** Start from 1 to 5, the first guide to 6, then Back from 6 to the exit screen. */
    private static List<Class<?>> walk() {
        // Records the class of each screen reached, for comparison with CHAIN.
        List<Class<?>> visited = new ArrayList<>();
        Activity screen = startApp();
        visited.add(screen.getClass());
        for (int i = 0; i < 4; i++) {
            screen = tap(screen, R.id.linear_letstart);
            visited.add(screen.getClass());
        }
        screen = tap(screen, R.id.btn_guide1);
        visited.add(screen.getClass());
        // Six Backs lead from screen 6 through 5, 4, 3, 2 and 1 to the exit screen.
        for (int i = 0; i < 6; i++) {
            screen = back(screen);
            visited.add(screen.getClass());
        }
        return visited;
    }

    @Test
    public void startAndBackMoveThroughTheScreensAfterAnInterstitial() {
        assertEquals(CHAIN, walk());

        // 1 splash interstitial plus 11 moves (5 forward, 6 back), each with one interstitial,
        // gives 12 entries.
        List<String> expected = new ArrayList<>(List.of("standin-splash-interstitial"));
        expected.addAll(Collections.nCopies(11, "standin-interstitial"));
        assertEquals(expected, AdStandIn.shown);
    }

    @Test
    public void flagsOffMoveDirectly() throws Exception {
        // Turns off every key ending in _inter, so only the splash ad, whose key does not match,
        // remains.
        serveVariant("_inter\": \"on\"", "_inter\": \"off\"");

        assertEquals(CHAIN, walk());
        assertEquals(List.of("standin-splash-interstitial"), AdStandIn.shown);
    }

    @Test
    public void anEmptyInterstitialIdOrAFailedLoadMovesWithoutAnAd() throws Exception {
        // the app-open ad off, as it would show on the second start
        serveVariant("\"admob_interid\": \"standin-interstitial\"", "\"admob_interid\": \"\"", APP_OPEN_ON, APP_OPEN_OFF);
        assertEquals(CHAIN, walk());

        // This walk keeps the interstitial id and sets app-open off again, so only failLoads can
        // keep the moves free of ads.
        serveVariant(APP_OPEN_ON, APP_OPEN_OFF);
        AdStandIn.failLoads = true;
        assertEquals(CHAIN, walk());

        // the splash has an id of its own
        assertEquals(List.of("standin-splash-interstitial"), AdStandIn.shown);
    }

    @Test
    public void onCreateFlagsShowAnInterstitialAndTheUserStays() throws Exception {
        // Replacements run in order: first every _inter switch goes off, then each screen's
        // onCreate switch is set back on.
        List<String> onCreateOnly = new ArrayList<>(List.of("_inter\": \"on\"", "_inter\": \"off\""));
        for (String screen : List.of("first", "second", "third", "four", "five", "six")) {
            onCreateOnly.add("onCreate_" + screen + "_act_inter\": \"off\"");
            onCreateOnly.add("onCreate_" + screen + "_act_inter\": \"on\"");
        }
        serveVariant(onCreateOnly.toArray(new String[0]));
        Activity screen = startApp();
        for (int i = 0; i < 5; i++) {
            // the ad closes, as its user closes it, and nothing else opens
            runFor(300);
            // At step i the list holds the splash ad plus one per screen created so far; i = 0
            // gives 2.
            assertEquals(i + 2, AdStandIn.shown.size());
            assertNull(shadowOf(app()).peekNextStartedActivity());
            // The first four taps use Start, and the fifth uses the first guide to reach screen 6.
            screen = tap(screen, i < 4 ? R.id.linear_letstart : R.id.btn_guide1);
        }
        runFor(300);

        assertEquals(otlroohelp_MainActivity_6.class, screen.getClass());
        // Entries 1 to 6 are the six screens' onCreate interstitials, after the splash's at index
        // 0.
        assertEquals(Collections.nCopies(6, "standin-interstitial"), AdStandIn.shown.subList(1, 7));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void guidesOpenScreenSixWithTheirTexts() {
        Activity screen = startApp();
        for (int i = 0; i < 4; i++) {
            screen = tap(screen, R.id.linear_letstart);
        }
        // Parallel arrays, where guide button i on screen 5 must show string text(i+1) on screen
        // 6.
        int[] guides = {R.id.btn_guide1, R.id.btn_guide2, R.id.btn_guide3, R.id.btn_guide4, R.id.btn_guide5, R.id.btn_guide6};
        int[] texts = {R.string.text1, R.string.text2, R.string.text3, R.string.text4, R.string.text5, R.string.text6};
        for (int i = 0; i < 6; i++) {
            Activity guide = tap(screen, guides[i]);
            // Each guide opens a new screen 6, and Back must return to screen 5 before the next
            // guide is tried.
            assertEquals(app().getString(texts[i]), ((TextView) guide.findViewById(R.id.text)).getText().toString());
            screen = back(guide);
            assertEquals(otlroohelp_MainActivity_5.class, screen.getClass());
        }
    }

    @Test
    public void exitBackStaysNoReturnsAndYesThanksAndEndsTheApp() {
        Activity main = startApp();
        Activity exit = back(main);
        // Back on the exit screen must neither start anything nor finish it.
        exit.onBackPressed();
        runFor(300);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(exit.isFinishing());

        Activity mainAgain = tap(exit, R.id.text_no);
        assertEquals(otlroohelp_MainActivity_1.class, mainAgain.getClass());
        Activity thanks = tap(back(mainAgain), R.id.text_yes);
        assertEquals(otlroohelp_ThankYouActivity.class, thanks.getClass());
        // 2000 ms outlasts the thank-you screen's 1500 ms delay before finishAffinity, after its
        // ACTION_CLOSE broadcast has gone out.
        runFor(2000);

        // Both instances of the first screen must be finishing, the one left behind the exit
        // screen as well as the one reopened through No.
        assertTrue(main.isFinishing());
        assertTrue(mainAgain.isFinishing());
        assertTrue(thanks.isFinishing());
    }
}
