// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's one instance: initialised with the app id. */
public class zzzs {

    private static final zzzs instance = new zzzs();

    /** The app id the SDK was initialised with; null before. */
    public String appId;

    public static zzzs zzry() {
        return instance;
    }

    /** Initialises the SDK with the app id; the listener, when given, runs once that is done. */
    public void zza(Context context, String appId, Runnable listener) {
        this.appId = appId;
        if (listener != null) {
            listener.run();
        }
    }
}
