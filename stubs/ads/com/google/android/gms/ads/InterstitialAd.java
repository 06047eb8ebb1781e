// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loads, then shows when asked and reports opened, then closed. */
public class InterstitialAd {

    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; the listener is told on the main looper. */
    public void loadAd(AdRequest request) {
        AdStandIn.answerLoad(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(3));
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.shown.add(adUnitId);
        listener.onAdOpened();
        AdStandIn.closeAfterShowing(listener::onAdClosed);
    }
}
