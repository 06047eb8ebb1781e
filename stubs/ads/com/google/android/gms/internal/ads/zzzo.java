// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Builds an interstitial's ad request. */
public class zzzo {

    final List<String> testDevices = new ArrayList<>();

    /** Adds a test device. */
    public void zzcg(String deviceId) {
        testDevices.add(deviceId);
    }
}
