// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

/** Events of an interstitial or banner; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
