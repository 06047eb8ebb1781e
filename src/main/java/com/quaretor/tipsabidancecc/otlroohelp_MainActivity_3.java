/*
 * Runs the next screen in the same chain and mirrors the previous screen's logic, but reads the
 * Alt-suffixed flags of the first otlroohelp_Splash_Screen.adConfigs entry. These flags decide the
 * on-start interstitial, the native ad, the banner ad, and the ads on the start and back actions.
 * startLayout leads to otlroohelp_MainActivity_4, and back leads to otlroohelp_MainActivity_2.
 * Each path stores a destination code before calling showAdThenNavigate, and the ad callbacks read
 * that code later to decide where to go. The shared buttonsVisible flag and the single adUnitId
 * are read here too, and there is no local promo image on this screen.
 */
package com.quaretor.tipsabidancecc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

public class otlroohelp_MainActivity_3 extends AppCompatActivity {
    public LinearLayout startLayout;
    public Dialog loadingDialog;
    public InterstitialAd interstitialAd;
    // 1 = next screen, 2 = back, 3 = shown on start
    public int destination;
    /**
     * These nine views all call openCustomTab and are shown or hidden together according to
     * buttonsVisible.
     */
    public ImageView qurekaButton1, qurekaButton2, qurekaButton3, qurekaButton4, qurekaButton5, qurekaButton6, qurekaButton7, qurekaButton8, qurekaButton9;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlroohelp_activity_main3);

        startLayout = findViewById(R.id.linear_letstart);

        qurekaButton1 = findViewById(R.id.btn_qureka1);
        qurekaButton2 = findViewById(R.id.btn_qureka2);
        qurekaButton3 = findViewById(R.id.btn_qureka3);
        qurekaButton4 = findViewById(R.id.btn_qureka4);
        qurekaButton5 = findViewById(R.id.btn_qureka5);
        qurekaButton6 = findViewById(R.id.btn_qureka6);
        qurekaButton7 = findViewById(R.id.btn_qureka7);
        qurekaButton8 = findViewById(R.id.btn_qureka8);
        qurekaButton9 = findViewById(R.id.btn_qureka9);

        // The dialog is not cancelable, so every exit from showAdThenNavigate, whether immediate
        // or through a callback, dismisses it explicitly.
        loadingDialog = new Dialog(this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);
        LinearLayout nativeMainContainerTop = findViewById(R.id.native_main_container_setc);
        FrameLayout adViewContainer2 = findViewById(R.id.ad_view_container);

        // When configs are null or empty, view visibility stays as the layout defines it and no
        // ads are requested.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0){
            // Matching ignores case here, while the Alt flags below use exact equals, so only a
            // lowercase "on" turns them on.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("on")){
                qurekaButton1.setVisibility(View.VISIBLE);
                qurekaButton2.setVisibility(View.VISIBLE);
                qurekaButton3.setVisibility(View.VISIBLE);
                qurekaButton4.setVisibility(View.VISIBLE);
                qurekaButton5.setVisibility(View.VISIBLE);
                qurekaButton6.setVisibility(View.VISIBLE);
                qurekaButton7.setVisibility(View.VISIBLE);
                qurekaButton8.setVisibility(View.VISIBLE);
                qurekaButton9.setVisibility(View.VISIBLE);
            }else if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("off")){
                qurekaButton1.setVisibility(View.GONE);
                qurekaButton2.setVisibility(View.GONE);
                qurekaButton3.setVisibility(View.GONE);
                qurekaButton4.setVisibility(View.GONE);
                qurekaButton5.setVisibility(View.GONE);
                qurekaButton6.setVisibility(View.GONE);
                qurekaButton7.setVisibility(View.GONE);
                qurekaButton8.setVisibility(View.GONE);
                qurekaButton9.setVisibility(View.GONE);
            }
            // Code 3 means the on-start interstitial navigates nowhere when it closes or fails,
            // leaving the user on this screen.
            destination = 3;
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showLoadingOnStartAlt.equals("on")) {
                loadingDialog.show();
                showAdThenNavigate();
            }
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showNativeTopAlt.equals("on")) {
                AdHelper.loadNativeAd(this, nativeMainContainerTop);
            }
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showBannerAdAlt.equals("on")) {
                AdHelper.loadBannerAd(this, adViewContainer2);
            }
        }

        // destination must be 1 before showAdThenNavigate runs, so the later callbacks open
        // otlroohelp_MainActivity_4.
        startLayout.setOnClickListener(v -> {
            destination = 1;
            // With no configs, navigation happens directly, because showAdThenNavigate reads
            // adConfigs.get(0) without checking.
            if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                if (otlroohelp_Splash_Screen.adConfigs.get(0).startAdFlagAlt.equals("on")) {
                    loadingDialog.show();
                    showAdThenNavigate();
                } else {
                    Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_4.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_4.class);
                startActivity(intent);
            }
        });

        qurekaButton1.setOnClickListener(view -> openCustomTab());
        qurekaButton2.setOnClickListener(view -> openCustomTab());
        qurekaButton3.setOnClickListener(view -> openCustomTab());
        qurekaButton4.setOnClickListener(view -> openCustomTab());
        qurekaButton5.setOnClickListener(view -> openCustomTab());
        qurekaButton6.setOnClickListener(view -> openCustomTab());
        qurekaButton7.setOnClickListener(view -> openCustomTab());
        qurekaButton8.setOnClickListener(view -> openCustomTab());
        qurekaButton9.setOnClickListener(view -> openCustomTab());
    }

    // Shows an interstitial when an ad unit is configured, then opens the screen chosen by destination.
    public void showAdThenNavigate() {
        // With an empty adUnitId, no request is made. The dialog is dismissed and the destination
        // is acted on immediately.
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {
            loadingDialog.dismiss();
            if (destination == 1) {
                startActivity(new Intent(this, otlroohelp_MainActivity_4.class));
            }
            if (destination == 2) {
                startActivity(new Intent(this, otlroohelp_MainActivity_2.class));
            }
            if (destination == 3) {

            }
        } else {
            // A new ad object is created per call and stored in the field. The listener reads it
            // through the field when onAdLoaded fires.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            AdRequest request = requestBuilder.build();
            interstitialAd.loadAd(request);
            // The listener is attached after loadAd. The destination is not captured at request
            // time, because each callback reads the field when it fires.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Dismisses first, then navigates, so the next screen starts only after the
                    // user closes the interstitial.
                    loadingDialog.dismiss();
                    if (destination == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_4.class);
                        startActivity(intent);
                    }

                    if (destination == 2) {
                        Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_2.class);
                        startActivity(intent);
                    }
                    if (destination == 3) {

                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A load failure leads to the same navigation as a closed ad, so the ad is
                    // never a hard requirement for moving on.
                    loadingDialog.dismiss();
                    if (destination == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_4.class);
                        startActivity(intent);
                    }

                    if (destination == 2) {
                        Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_2.class);
                        startActivity(intent);
                    }

                    if (destination == 3) {

                    }
                }

                @Override
                public void onAdLoaded() {
                    // Showing is guarded by isLoaded. Navigation happens later in onAdClosed, once
                    // the ad is dismissed.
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
                public void onAdClicked() {
                }
            });
        }
    }

    /**
     * Opens qurekaUrl from the first config entry with a view intent. The session extra with a
     * null binder lets a Custom Tabs browser open it as a tab. Any exception, including missing
     * configs, is printed and otherwise ignored.
     */
    public void openCustomTab() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl));
            startActivity(intent, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Code 2 routes showAdThenNavigate and its callbacks to otlroohelp_MainActivity_2.
        destination = 2;
        // super.onBackPressed is not called, so this activity stays in the stack.
        // otlroohelp_MainActivity_2 is started as a new activity on top.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            if (otlroohelp_Splash_Screen.adConfigs.get(0).backAdFlagAlt.equals("on")) {
                loadingDialog.show();
                showAdThenNavigate();
            } else {
                Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_2.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(otlroohelp_MainActivity_3.this, otlroohelp_MainActivity_2.class);
            startActivity(intent);
        }
    }

}
