package com.quaretor.tipsabidancecc;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Helpers every screen calls: the network check, and the native and banner ads whose unit ids
 * come from the first ad config entry.
 */
public class AdHelper {

    /** Whether a network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Loads a native ad and shows it in the container. */
    public static void loadNativeAd(final Activity activity, final LinearLayout container) {
        // Precondition: adConfigs holds at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        new AdLoader(activity, otlroohelp_Splash_Screen.adConfigs.get(0).admobNativeId, nativeAd -> {
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.headline);
            // Cleared before adding, so a second load replaces the shown ad rather than stacking
            // another one.
            container.removeAllViews();
            container.addView(headline);
        }).loadAd(new AdRequest.Builder().build());
    }

    /** Puts a banner into the container and loads it. */
    public static void loadBannerAd(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).admobBannerId);
        // Cleared as well, so a second call leaves one banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
