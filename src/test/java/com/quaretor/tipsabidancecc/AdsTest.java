/*
 * Checks that, with the default config, every reachable screen fills each native container it has
 * and its banner container with exactly one ad text. It then checks that turning those switches
 * off leaves every such container with no children.
 */
package com.quaretor.tipsabidancecc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;

/** Native and banner ads on every screen, per each screen's flags. */
public class AdsTest extends AppRun {

    /**
     * Not every screen has all four ids, so the ids a screen lacks come back null and are skipped.
     */
    private static final int[] NATIVE_CONTAINERS = {R.id.native_main_container_setc,
            R.id.native_main_container_setc1, R.id.native_main_container_setc2, R.id.native_main_container_setc3};

    @Test
    public void flagsOnFillEveryScreensNativeAndBannerContainers() {
        for (Activity screen : everyScreen()) {
            for (int id : NATIVE_CONTAINERS) {
                ViewGroup container = screen.findViewById(id);
                if (container != null) {
                    assertEquals(List.of("Test native ad: standin-native"), visibleTexts(container));
                }
            }
            ViewGroup banner = screen.findViewById(R.id.ad_view_container);
            assertEquals(List.of("Test banner ad: standin-banner"), visibleTexts(banner));
        }
    }

    @Test
    public void flagsOffLeaveThemEmpty() throws Exception {
        // Each replace hits every key ending in native or banner whose value is on, so all
        // screens' flags flip together.
        serveVariant("native\": \"on\"", "native\": \"off\"", "banner\": \"on\"", "banner\": \"off\"");

        for (Activity screen : everyScreen()) {
            for (int id : NATIVE_CONTAINERS) {
                ViewGroup container = screen.findViewById(id);
                if (container != null) {
                    assertEquals(0, container.getChildCount());
                }
            }
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ad_view_container)).getChildCount());
        }
    }
}
