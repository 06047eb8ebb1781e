package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdStandIn;

import java.util.List;

import org.junit.Test;

/** The ad on the splash, per check_ad_splash_inter. */
public class SplashAdTest extends AppRun {

    @Test
    public void splashInterstitialShowsThenTheFirstScreenOpens() {
        startApp();

        // The unchanged config selects "admob", so exactly the splash interstitial is expected.
        assertEquals(List.of("standin-splash-interstitial"), AdStandIn.shown);
    }

    @Test
    public void splashAppOpenAdShowsOnTheSplashThenTheFirstScreenOpens() throws Exception {
        // The interstitial id stays set, so the single app-open id expected below proves only the
        // app-open ad was shown.
        serveSplash("appopen", "standin-splash-interstitial");

        otlroohelp_Splash_Screen splash = (otlroohelp_Splash_Screen) launch();
        Activity main = next(splash);

        assertNotNull(splash.appOpenAd);
        assertEquals(List.of("standin-app-open"), AdStandIn.shown);
        assertEquals(otlroohelp_MainActivity_1.class, main.getClass());
    }

    @Test
    public void failedLoadsEmptyIdAndOtherValuesGoOnWithoutAnAd() throws Exception {
        AdStandIn.failLoads = true;
        serveSplash("admob", "standin-splash-interstitial");
        startApp();
        serveSplash("appopen", "standin-splash-interstitial");
        startApp();
        // Reset so the next two launches test an empty id and an unknown value rather than failed
        // loads.
        AdStandIn.failLoads = false;

        serveSplash("admob", "");
        startApp();
        serveSplash("none", "standin-splash-interstitial");
        startApp();

        assertTrue(AdStandIn.shown.isEmpty());
    }

    /** Serves the config with that splash ad and splash interstitial id, and the app-open ad off. */
    private void serveSplash(String splashAd, String interstitialId) throws Exception {
        serveVariant("\"check_ad_splash_inter\": \"admob\"", "\"check_ad_splash_inter\": \"" + splashAd + "\"",
                "\"admob_splash_interid\": \"standin-splash-interstitial\"", "\"admob_splash_interid\": \"" + interstitialId + "\"",
                "\"check_appopenad\": \"on\"", "\"check_appopenad\": \"off\"");
    }
}
