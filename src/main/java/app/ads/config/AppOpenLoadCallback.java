package app.ads.config;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quaretor.tipsabidancecc.otlroohelp_Splash_Screen;

/**
 * Load callback of the splash app-open ad: keeps the ad on the splash screen and shows it there with
 * the screen's content callback, which goes on once the ad is dismissed. A failed load goes on at
 * once.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final otlroohelp_Splash_Screen screen;

    public AppOpenLoadCallback(otlroohelp_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        screen.appOpenAd = ad;
        // Set before show, so that the dismissal reaches the splash's callback, which goes on to
        // the main screen.
        ad.setFullScreenContentCallback(screen.callback);
        ad.show(screen);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load must not leave the splash waiting, so it goes on at once.
        otlroohelp_Splash_Screen.goToMainActivity(screen);
    }
}
