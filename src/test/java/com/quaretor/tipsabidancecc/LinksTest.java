/*
 * Checks the quiz buttons on every screen, the three local ad rows, and the second screen's large
 * local ad, first with the default config and then with switches turned off. Each click is checked
 * through Robolectric's queue of started intents: a link starts one ACTION_VIEW intent, and an
 * empty link leaves the queue empty. The last test edits the entry in adConfigs after the splash
 * filled it, so only screens created afterwards can reflect the change.
 */
package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.config.AdConfig;

import java.util.List;

import org.junit.Test;

/** The qureka link buttons and the local (cross-promotion) ads. */
public class LinksTest extends AppRun {

    /**
     * Each screen has only some of these nine ids; the ids it lacks come back null and are
     * skipped.
     */
    private static final int[] QUREKA = {R.id.btn_qureka1, R.id.btn_qureka2, R.id.btn_qureka3, R.id.btn_qureka4,
            R.id.btn_qureka5, R.id.btn_qureka6, R.id.btn_qureka7, R.id.btn_qureka8, R.id.btn_qureka9};
    /**
     * Parallel arrays, where index i holds the row, icon and title of local ad i+1.
     */
    private static final int[] ROWS = {R.id.localad1, R.id.localad2, R.id.localad3};
    private static final int[] ICONS = {R.id.icon1, R.id.icon2, R.id.icon3};
    private static final int[] NAMES = {R.id.appname1, R.id.appname2, R.id.appname3};

    @Test
    public void qurekaButtonsShowAndOpenTheQuizLinkAsACustomTab() {
        for (Activity screen : everyScreen()) {
            for (int id : QUREKA) {
                View button = screen.findViewById(id);
                if (button != null) {
                    assertEquals(View.VISIBLE, button.getVisibility());
                    button.performClick();
                    // Taking the intent off the queue keeps each click's check apart from the next
                    // one.
                    Intent link = shadowOf(app()).getNextStartedActivity();
                    assertEquals(Intent.ACTION_VIEW, link.getAction());
                    assertEquals("https://example.com/quiz", link.getDataString());
                    // This extra marks the view intent as a custom tab rather than a plain browser
                    // link.
                    assertTrue(link.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
                }
            }
        }
    }

    @Test
    public void qurekaFlagOffInAnyCaseHidesThem() throws Exception {
        // The new value has a capital O, so the buttons hide only if the app compares the flag
        // without regard to case.
        serveVariant("\"check_qureka_btn\": \"on\"", "\"check_qureka_btn\": \"Off\"");

        for (Activity screen : everyScreen()) {
            for (int id : QUREKA) {
                View button = screen.findViewById(id);
                if (button != null) {
                    assertEquals(View.GONE, button.getVisibility());
                }
            }
        }
    }

    @Test
    public void localAdsShowTheirAppsAndOpenTheirStoreLinks() {
        Activity main = startApp();
        Activity exit = back(main);
        List<String> names = List.of("Stand-in App One", "Stand-in App Two", "Stand-in App Three");
        for (Activity screen : List.of(main, exit)) {
            for (int i = 0; i < 3; i++) {
                assertEquals(View.VISIBLE, screen.findViewById(ROWS[i]).getVisibility());
                assertEquals(names.get(i), ((TextView) screen.findViewById(NAMES[i])).getText().toString());
                // Icons are checked only by the URL handed to Glide; index 0, for example, expects
                // /img/icon1.png.
                assertTrue(loading(screen.findViewById(ICONS[i])).contains("/img/icon" + (i + 1) + ".png"));
                screen.findViewById(ROWS[i]).performClick();
                assertEquals("https://example.com/store/app" + (i + 1), shadowOf(app()).getNextStartedActivity().getDataString());
            }
        }

        // The second screen, reached by No then Start, holds the single large local ad.
        Activity second = tap(tap(exit, R.id.text_no), R.id.linear_letstart);
        assertEquals(View.VISIBLE, second.findViewById(R.id.rel_localad).getVisibility());
        assertTrue(loading(second.findViewById(R.id.localad_img)).contains("/img/banner.png"));
        second.findViewById(R.id.localad_img).performClick();
        // The large ad's link ends in app0, apart from the three rows' app1 to app3.
        assertEquals("https://example.com/store/app0", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void localAdsOffAreHiddenAndEmptyLinksDoNothing() {
        Activity main = startApp();
        // main was built before these edits and is not checked; exit and mainAgain are created
        // afterwards and must show them.
        AdConfig config = otlroohelp_Splash_Screen.adConfigs.get(0);
        config.localAd1Status = "off";
        config.localAd2Link = "";
        config.localAdVisible = "off";
        config.localAdUrl = "";

        Activity exit = back(main);
        Activity mainAgain = tap(exit, R.id.text_no);
        for (Activity screen : List.of(exit, mainAgain)) {
            assertEquals(View.GONE, screen.findViewById(R.id.localad1).getVisibility());
            screen.findViewById(R.id.localad2).performClick();
            // Peeking leaves any wrongly started intent in the queue, so it would fail this null
            // check.
            assertNull(shadowOf(app()).peekNextStartedActivity());
        }
        Activity second = tap(mainAgain, R.id.linear_letstart);
        assertEquals(View.GONE, second.findViewById(R.id.rel_localad).getVisibility());
        second.findViewById(R.id.localad_img).performClick();
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /** What Glide loads into the view (its request names the model). */
    private static String loading(View view) {
        // Glide stores its request under this tag on the target view, and the request's text
        // includes the model URL that the assertions search for.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
