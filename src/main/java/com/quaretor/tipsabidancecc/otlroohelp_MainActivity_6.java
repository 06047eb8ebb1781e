/*
 * Shows a screen whose text comes from the launching intent, with optional ad slots and two image
 * buttons that open a configured link, all driven by entry 0 of the static
 * otlroohelp_Splash_Screen.adConfigs list. Flags in that entry, compared with "on", decide whether
 * an interstitial runs on create or on back press, and whether AdHelper loads native and banner
 * ads. Both interstitial paths show loadingDialog, set launchState and call showInterstitial,
 * whose callbacks read launchState later. Only the back-press value 1 moves on to
 * otlroohelp_MainActivity_5 when the ad closes, fails or is skipped.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class otlroohelp_MainActivity_6 extends AppCompatActivity {

    public ImageView btnQureka1, btnQureka2;
    public TextView textView;
    /**
     * Must be set before showInterstitial is called: 1 for a back press, 2 for onCreate. The ad
     * callbacks read it after that call has returned.
     */
    public int launchState;
    /**
     * Callers show it before calling showInterstitial, and every branch of that method dismisses
     * it.
     */
    public Dialog loadingDialog;
    public InterstitialAd interstitialAd;

    //--------------------Interstitial Work---------------------------//

    public void showInterstitial() {
        // Callers have already checked that adConfigs holds an entry. An empty interstitial id
        // skips the ad, so a back press navigates at once.
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {
            loadingDialog.dismiss();
            if (launchState == 1) {
                startActivity(new Intent(otlroohelp_MainActivity_6.this, otlroohelp_MainActivity_5.class));
            }

        } else {
            // A new ad object is built on each call, so every trigger loads its own interstitial.
            interstitialAd = new InterstitialAd(otlroohelp_MainActivity_6.this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(requestBuilder.build());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing a shown ad and failing to load end the same way: the overlay goes
                    // and, only for a back press, MainActivity_5 starts.
                    loadingDialog.dismiss();
                    if (launchState == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_6.this, otlroohelp_MainActivity_5.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onAdFailedToLoad(int error_code) {
                    loadingDialog.dismiss();
                    if (launchState == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_6.this, otlroohelp_MainActivity_5.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {

                    // The overlay is dismissed before the ad shows; closing the ad later arrives
                    // in onAdClosed above.
                    loadingDialog.dismiss();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });
        }

    }

    //--------------------End Interstitial Work---------------------------//



    //-------------------Open Url In custom Tabs------------------------//
    public void openQurekaLink() {

        Intent intent = null;

        try {
            intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            // The SESSION extra is put even with a null binder because a Custom Tabs browser looks
            // only for the key. With it the link opens as a custom tab, while other browsers treat
            // the intent as a plain view.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // An empty config list, or a device with no app for the link, throws here, and the
            // catch only logs it.
            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl));
            startActivity(intent, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-------------------Open Url In custom Tabs------------------------//


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never finishes this activity; it starts
        // MainActivity_5 instead, directly or after the ad.
        launchState = 1;

        // With a null or empty config list there is no flag to read, so navigation is immediate.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            if (otlroohelp_Splash_Screen.adConfigs.get(0).checkAdBackpressSixActInter.equals("on")) {
                loadingDialog.show();
                showInterstitial();
            } else {
                startActivity(new Intent(otlroohelp_MainActivity_6.this, otlroohelp_MainActivity_5.class));
            }
        } else {
            startActivity(new Intent(otlroohelp_MainActivity_6.this, otlroohelp_MainActivity_5.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.otlroohelp_activity_main6);


        btnQureka1 = findViewById(R.id.btn_qureka1);
        btnQureka2 = findViewById(R.id.btn_qureka2);
        textView = findViewById(R.id.text);


        String tempText = getIntent().getStringExtra("bb4");
        textView.setText(tempText);


        loadingDialog = new Dialog(this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key cannot close it while an ad loads.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);

        LinearLayout nativeCont = findViewById(R.id.native_main_container_setc);
        FrameLayout frameLayoutBanner = findViewById(R.id.ad_view_container);


        if(otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size()>0){


        // Matched ignoring case; a value other than "on" or "off" leaves the buttons as the layout
        // sets them.
        if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("on")) {
            btnQureka1.setVisibility(View.VISIBLE);
            btnQureka2.setVisibility(View.VISIBLE);
        } else if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("off")) {
            btnQureka1.setVisibility(View.GONE);
            btnQureka2.setVisibility(View.GONE);
        }

        // Set before the on-create interstitial, so closing that ad keeps the user on this screen.
        launchState = 2;
        if (otlroohelp_Splash_Screen.adConfigs.get(0).checkAdOnCreateSixActInter.equals("on")) {
            loadingDialog.show();
            showInterstitial();
        }


        if (otlroohelp_Splash_Screen.adConfigs.get(0).checkAdSixActNative.equals("on")) {
            AdHelper.loadNativeAd(otlroohelp_MainActivity_6.this, nativeCont);
        }
        if (otlroohelp_Splash_Screen.adConfigs.get(0).checkAdSixActBanner.equals("on")) {
            AdHelper.loadBannerAd(this, frameLayoutBanner);
        }
    }


        // Listeners are attached even when there is no config; a click then reaches the catch in
        // openQurekaLink.
        btnQureka1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openQurekaLink();
        }
      });

        btnQureka2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openQurekaLink();
        }
       });
    }
}
