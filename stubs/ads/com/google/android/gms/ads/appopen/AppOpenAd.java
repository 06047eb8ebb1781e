// Stand-in for the Google Mobile Ads SDK (not served): only what this app calls. No network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An app-open ad: loads, then shows on an activity and reports shown, then dismissed. */
public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Context, request and orientation are ignored here, unlike the SDK, and no network is used.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdStandIn.answerLoad(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)),
                () -> callback.onAdFailedToLoad(new LoadAdError("no fill")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError("no activity to show on"));
            return;
        }
        AdStandIn.shown.add(adUnitId);
        callback.onAdShowedFullScreenContent();
        // Dismisses itself 100 ms after showing, unlike the real SDK, where the ad stays until its
        // user closes it.
        AdStandIn.closeAfterShowing(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
