package com.quaretor.tipsabidancecc;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, from the manifest's launcher, against the config
 * server already running (see the README), and prints the screen it lands on with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppRun.grantStorage();
        // next moves from the launched splash to the screen it opens, so the printed screen is the
        // one after the splash.
        Activity screen = AppRun.next(AppRun.launch());
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ", showing:");
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
