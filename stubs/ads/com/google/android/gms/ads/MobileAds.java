// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK's entry point: initialised with the app id. */
public class MobileAds {

    /** The app id the SDK was initialised with; null before. */
    public static String appId;

    /** Initialises the SDK with the app id. */
    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
