// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** What every stand-in ad shares: loads answer on the main looper, shown ads are listed. */
public final class AdStandIn {

    /** Set only by a test's own call: every load then fails with "no fill". */
    public static boolean failLoads = false;

    /** Ad unit ids of the full-screen ads shown, in order. */
    public static final List<String> shown = new ArrayList<>();

    private AdStandIn() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** A shown full-screen ad is closed by its user this long after it shows. */
    public static void closeAfterShowing(Runnable close) {
        // Closes itself after 100 ms, while the SDK's ad stays until its user closes it.
        new Handler(Looper.getMainLooper()).postDelayed(close, 100);
    }

    /** Answers a load on the main looper: loaded, or failed when loads are set to fail. */
    public static void answerLoad(Runnable loaded, Runnable failed) {
        post(() -> (failLoads ? failed : loaded).run());
    }
}
