package app.ads.config;

import com.google.android.gms.ads.AdListener;
import com.quaretor.tipsabidancecc.otlroohelp_Splash_Screen;

/**
 * Listener of the splash interstitial: shows it once loaded, and goes on to the main screen when it
 * is closed or fails to load.
 */
public class SplashAdListener extends AdListener {

    public final otlroohelp_Splash_Screen screen;

    public SplashAdListener(otlroohelp_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        // Only a loaded ad is shown; the close of that ad is what moves the splash on.
        if (screen.admobInterstitial.isLoaded()) {
            screen.admobInterstitial.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load and a close both go on, so the splash does not wait for an ad that will
        // not come.
        otlroohelp_Splash_Screen.goToMainActivity(screen);
    }

    @Override
    public void onAdClosed() {
        otlroohelp_Splash_Screen.goToMainActivity(screen);
    }
}
