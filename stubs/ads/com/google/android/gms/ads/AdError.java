// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

public class AdError {

    /** The message. */
    public final String b;

    public AdError(String message) {
        b = message;
    }
}
