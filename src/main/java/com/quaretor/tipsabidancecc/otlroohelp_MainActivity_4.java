/*
 * Runs a screen whose start area, back key and nine image buttons are driven by the first entry of
 * the splash screen's static adConfigs list. Flags in that entry decide whether an interstitial ad
 * plays before moving on, whether native and banner ads load, and whether the buttons show. Each
 * ad path sets exitTarget first, shows the blocking loading dialog, then calls
 * showInterstitialThenNavigate, whose callbacks read exitTarget to pick the next screen:
 * otlroohelp_MainActivity_5 forward, otlroohelp_MainActivity_3 back, or no move after the ad shown
 * on entry. The nine buttons all open the configured URL through a view intent carrying custom-tab
 * extras.
 */
package com.quaretor.tipsabidancecc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class otlroohelp_MainActivity_4 extends AppCompatActivity {


    /**
     * A new instance replaces this one on each call of showInterstitialThenNavigate, so only the
     * latest ad and its listener are held here.
     */
    public InterstitialAd interstitialAd;
    // Where to go after the interstitial: 1 = next screen, 2 = previous screen, 3 = stay
    public int exitTarget;
    public ImageView button1, button2, button3, button4, button5, button6, button7, button8, button9;
    public LinearLayout startLayout;
    /**
     * Built non-cancelable in onCreate, so it stays up until a dismiss call in
     * showInterstitialThenNavigate runs; the empty-id path, onAdLoaded and onAdFailedToLoad each
     * dismiss it.
     */
    public Dialog loadingDialog;


    /**
     * Precondition: adConfigs holds at least one entry, since get(0) is unchecked here; each
     * caller checks this first. An empty ad unit id skips the ad and navigates at once; otherwise
     * the listener navigates on close or on load failure, so the user reaches the target either
     * way. exitTarget is read when a callback fires, not when this method is called.
     */
    public void showInterstitialThenNavigate() {
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {
            loadingDialog.dismiss();
            if (exitTarget == 1) {
                startActivity(new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_5.class));
            }
            if (exitTarget == 2) {
                startActivity(new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_3.class));
            }
        } else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(
                    otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId
            );
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Registers one device id so that device receives test ads for this request; other
            // devices get normal ads.
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest request = requestBuilder.build();
            interstitialAd.loadAd(request);


            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Dismissed before showing so the dialog does not sit over the ad; isLoaded
                    // guards the show call.
                    loadingDialog.dismiss();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // There is no branch for exitTarget 3, so after the ad opened from onCreate
                    // closes, this activity stays on screen.
                    loadingDialog.dismiss();
                    if (exitTarget == 1) {
                        Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_5.class);
                        startActivity(i);
                    }
                    if (exitTarget == 2) {
                        Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_3.class);
                        startActivity(i);
                    }
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    // Same routing as onAdClosed, so a failed load still moves the user on rather
                    // than leaving them stuck behind the dismissed dialog.
                    loadingDialog.dismiss();
                    if (exitTarget == 1) {
                        Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_5.class);
                        startActivity(i);
                    }
                    if (exitTarget == 2) {
                        Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_3.class);
                        startActivity(i);
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });

        }
    }

    /**
     * Sends an ACTION_VIEW intent; a browser that supports custom tabs reads the extras below,
     * while other apps handle it as a plain view of the URL.
     */
    public void openUrlInCustomTab() {
        try {
            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            // The session extra must be present, even as a null binder, for a browser to treat the
            // intent as a custom tab request.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // qurekaUrl comes from the first ad config entry; a missing entry or an
            // activity-not-found error is caught below and only logged, so the tap does nothing.
            Uri uri = Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl);
            customTabsIntent.setData(uri);
            // The null second argument passes no launch options.
            startActivity(customTabsIntent, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Set before the config checks so that, if an ad runs, its callbacks route back to
        // otlroohelp_MainActivity_3.
        exitTarget = 2;
        // Without a config entry, or when backInterstitial is not exactly "on" (case sensitive, so
        // "On" counts as off), the previous screen opens at once.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            if (otlroohelp_Splash_Screen.adConfigs.get(0).backInterstitial.equals("on")) {
                loadingDialog.show();
                showInterstitialThenNavigate();
            } else {
                Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_3.class);
                startActivity(i);
            }
        } else {
            Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_3.class);
            startActivity(i);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlroohelp_activity_main4);

        startLayout = (LinearLayout)findViewById(R.id.linear_letstart);

        button1 = findViewById(R.id.btn_qureka1);
        button2 = findViewById(R.id.btn_qureka2);
        button3 = findViewById(R.id.btn_qureka3);
        button4 = findViewById(R.id.btn_qureka4);
        button5 = findViewById(R.id.btn_qureka5);
        button6 = findViewById(R.id.btn_qureka6);
        button7 = findViewById(R.id.btn_qureka7);
        button8 = findViewById(R.id.btn_qureka8);
        button9 = findViewById(R.id.btn_qureka9);

        loadingDialog = new Dialog(otlroohelp_MainActivity_4.this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);

        // Handed to AdHelper below; they are looked up even when both ad flags are off.
        LinearLayout nativeContainer = (LinearLayout) findViewById(R.id.native_main_container_setc);
        FrameLayout adxContainer = (FrameLayout) findViewById(R.id.ad_view_container);


        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            // Compared ignoring case, unlike the other flags, so "ON" shows the buttons; a value
            // such as "hidden" matches neither branch and leaves the visibility set by the layout.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("on")) {
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button4.setVisibility(View.VISIBLE);
                button5.setVisibility(View.VISIBLE);
                button6.setVisibility(View.VISIBLE);
                button7.setVisibility(View.VISIBLE);
                button8.setVisibility(View.VISIBLE);
                button9.setVisibility(View.VISIBLE);
            } else if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("off")) {
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
            }

            // Value 3 makes the ad callbacks only dismiss the dialog, so the interstitial shown on
            // entry does not navigate away from this screen.
            exitTarget = 3;
            if (otlroohelp_Splash_Screen.adConfigs.get(0).openInterstitial.equals("on")) {
                loadingDialog.show();
                showInterstitialThenNavigate();

            }

            // Native and banner ads load independently of the interstitial and of each other, each
            // gated by its own flag.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).nativeAd.equals("on")) {
                AdHelper.loadNativeAd(otlroohelp_MainActivity_4.this, nativeContainer);
            }

            if (otlroohelp_Splash_Screen.adConfigs.get(0).bannerAd.equals("on")) {
                AdHelper.loadBannerAd(otlroohelp_MainActivity_4.this, adxContainer);
            }


        }

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set on each tap, replacing the 3 from onCreate, so a later ad callback goes
                // forward to otlroohelp_MainActivity_5.
                exitTarget = 1;
                // With no config entry, or startInterstitial not exactly "on", the next screen
                // opens with no ad and no dialog.
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).startInterstitial.equals("on")) {
                        loadingDialog.show();
                        showInterstitialThenNavigate();

                    } else {
                        Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_5.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(otlroohelp_MainActivity_4.this, otlroohelp_MainActivity_5.class);
                    startActivity(i);
                }
            }
        });

        // All nine buttons share one action; listeners are attached whatever the visibility flag
        // says, so a button works whenever it is shown.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInCustomTab();
            }
        });

    }
}
