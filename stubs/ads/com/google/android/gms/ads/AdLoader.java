// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads;

import android.content.Context;

/** Loads a native ad for a unit id and hands it to the listener on the main looper. */
public class AdLoader {

    private final String adUnitId;
    private final OnNativeAdLoadedListener listener;

    public AdLoader(Context context, String adUnitId, OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.answerLoad(() -> listener.onNativeAdLoaded(new NativeAd("Test native ad: " + adUnitId)), () -> {
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class NativeAd {
        public final String headline;

        NativeAd(String headline) {
            this.headline = headline;
        }
    }
}
