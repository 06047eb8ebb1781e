// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** An interstitial's ad request, built from a zzzo. */
public class zzzl {

    public final List<String> testDevices;

    public zzzl(zzzo builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
