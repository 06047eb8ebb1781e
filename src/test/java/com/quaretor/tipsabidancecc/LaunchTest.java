package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzzs;

import org.junit.Test;

public class LaunchTest extends AppRun {

    @Test
    public void launchFetchesTheConfigAndLandsOnTheFirstScreenWithItApplied() {
        otlroohelp_MainActivity_1 main = startApp();

        assertEquals(1, otlroohelp_Splash_Screen.adConfigs.size());
        assertEquals("standin-app-id", zzzs.zzry().appId);
        assertTrue(visibleTexts(main).contains("Stand-in App One"));
    }
}
