/*
 * Keeps at most one app-open ad cached and shows it when the app process comes back to the
 * foreground. The constructor registers the object for per-activity callbacks, which record the
 * activity the ad is shown over. It also registers as a process lifecycle observer, whose start
 * event calls showAdIfAvailable. An ad is shown only when one is cached, still fresh and none is
 * already on screen; otherwise a new load is started. Dismissal or a failed show drops the cached
 * ad and requests another, with the ad unit and on/off switch taken from the first entry of the
 * splash screen's shared adConfigs list.
 */
package com.quaretor.tipsabidancecc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class otlroohelp_AdMobAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the flag is shared by every instance; it is set only once the ad actually appears
     * and cleared on dismissal, which blocks a second show while one is on screen.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final otlroohelp_Application application;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; it is 0 before any load, but appOpenAd is
     * then null, so isAdAvailable is false anyway.
     */
    public long loadTime = 0;

    /**
     * Both registrations keep this object reachable from the framework, so the caller need not
     * hold a reference to it.
     */
    public otlroohelp_AdMobAppOpenManager(otlroohelp_Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns without requesting when a fresh ad is already cached; on success the callback stores
     * the ad and stamps loadTime, while a failed load changes nothing, so a later call simply
     * requests again.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        // Reads the first config entry's ad unit id, so adConfigs must be non-null and non-empty
        // before this runs; orientation is fixed to portrait.
        AppOpenAd.load(application, otlroohelp_Splash_Screen.adConfigs.get(0).appOpenAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {

        // a loaded ad counts as available for four hours
        boolean isFresh = (new Date()).getTime() - loadTime < (4 * 60 * 60 * 1000);
        // Both conditions are needed: a stale ad still held in appOpenAd counts as unavailable,
        // e.g. with loadTime 0 and a limit of 14,400,000 ms the ad counts only until 14,399,999 ms
        // have passed.
        return appOpenAd != null && isFresh;
    }

    /**
     * Either shows the cached ad over currentActivity or, when an ad is already showing or none is
     * fresh, starts a load so a later call has one.
     */
    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Clearing the field before loadAd matters: while the shown ad is
                            // still fresh, isAdAvailable would report it and loadAd would return
                            // without requesting a new one.
                            appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is the activity most recently reported as started or resumed by the
            // callbacks below.
            appOpenAd.show(currentActivity);

        } else {
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The null and size checks keep get(0) from failing before the splash config exists; the
        // ad is shown only when the status string is exactly "on", case included.
        if (otlroohelp_Splash_Screen.adConfigs != null) {
            if (otlroohelp_Splash_Screen.adConfigs.size() > 0 && otlroohelp_Splash_Screen.adConfigs.get(0).appOpenStatus.equals("on"))
                showAdIfAvailable();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (otlroohelp_Splash_Screen.adConfigs != null) {
            // The configCount == 1 test limits this to a single pause; incrementing it afterwards
            // moves the counter past 1, so later pauses skip the show unless other code resets it.
            if (otlroohelp_Splash_Screen.adConfigs.size() > 0 && otlroohelp_Splash_Screen.configCount == 1 && otlroohelp_Splash_Screen.adConfigs.get(0).appOpenStatus.equals("on")) {
                showAdIfAvailable();
                otlroohelp_Splash_Screen.configCount++;
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the activity held is destroyed, so one still visible stays in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
