/*
 * Runs a start screen whose extra buttons, local promo image, native ad and banner ad are each
 * switched by fields of the first entry in otlroohelp_Splash_Screen.adConfigs. Tapping startLayout
 * leads to otlroohelp_MainActivity_3, and the back key leads to otlroohelp_MainActivity_1, each
 * optionally behind an interstitial. Every such path sets destination first and then calls
 * showAdThenNavigate, whose ad callbacks read destination to pick the next screen. When adConfigs
 * is null or empty, all config-driven setup is skipped and both navigations happen at once with no
 * ad.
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
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class otlroohelp_MainActivity_2 extends AppCompatActivity {
    public LinearLayout startLayout;
    public Dialog loadingDialog;
    public InterstitialAd interstitialAd;
    public ImageView localAdImage;
    public RelativeLayout localAdLayout;
    // 1 = next screen, 2 = back, 3 = shown on start
    public int destination;
    /**
     * All nine views share one action, openCustomTab, so they differ only in where the layout
     * places them. Their visibility is driven together by buttonsVisible.
     */
    public ImageView qurekaButton1, qurekaButton2, qurekaButton3, qurekaButton4, qurekaButton5, qurekaButton6, qurekaButton7, qurekaButton8, qurekaButton9;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlrdremy3_activity_main2);

        startLayout = findViewById(R.id.linear_letstart);
        localAdImage = findViewById(R.id.localad_img);
        localAdLayout = findViewById(R.id.rel_localad);
        qurekaButton1 = findViewById(R.id.btn_qureka1);
        qurekaButton2 = findViewById(R.id.btn_qureka2);
        qurekaButton3 = findViewById(R.id.btn_qureka3);
        qurekaButton4 = findViewById(R.id.btn_qureka4);
        qurekaButton5 = findViewById(R.id.btn_qureka5);
        qurekaButton6 = findViewById(R.id.btn_qureka6);
        qurekaButton7 = findViewById(R.id.btn_qureka7);
        qurekaButton8 = findViewById(R.id.btn_qureka8);
        qurekaButton9 = findViewById(R.id.btn_qureka9);

        // One dialog per activity, reused by every ad path. It is not cancelable, so the user
        // cannot close it by hand, and each branch of showAdThenNavigate and its listener must
        // dismiss it.
        loadingDialog = new Dialog(this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);
        LinearLayout nativeMainContainerTop = findViewById(R.id.native_main_container_setc);
        FrameLayout adViewContainer2 = findViewById(R.id.ad_view_container);

        // Without config entries, every view below keeps the visibility set in the layout, and no
        // ads or start interstitial are requested.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0){
            // This check ignores case, so "ON" and "on" match. A value other than on or off leaves
            // the buttons as the layout sets them.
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
            // Setting 3 before the start interstitial makes every callback navigate nowhere. The
            // ad then shows over this screen, and closing it returns here.
            destination = 3;
            // Unlike buttonsVisible, this flag and the next two use case-sensitive equals, so only
            // the exact lowercase "on" enables them.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showLoadingOnStart.equals("on")) {
                loadingDialog.show();
                showAdThenNavigate();
            }
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showNativeTop.equals("on")) {
                AdHelper.loadNativeAd(this, nativeMainContainerTop);
            }
            if (otlroohelp_Splash_Screen.adConfigs.get(0).showBannerAd.equals("on")) {
                AdHelper.loadBannerAd(this, adViewContainer2);
            }
            // Any value other than "on", in any case, hides the promo block. This includes an
            // empty string.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).localAdVisible.equalsIgnoreCase("on")){
                localAdLayout.setVisibility(View.VISIBLE);
            }else {
                localAdLayout.setVisibility(View.GONE);
            }

            // The image is loaded even when its layout is hidden, and the click listener is
            // attached either way.
            Glide.with(this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAdImageUrl).into(localAdImage);
            localAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty localAdUrl enables the click and is the link that opens.
                    // Any failure to start the viewer, such as no app handling
                    // the link, is ignored silently.
                    if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAdUrl.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAdUrl));
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }

        // destination is set to 1 before any ad work, because the interstitial callbacks fire
        // later and read it to choose otlroohelp_MainActivity_3.
        startLayout.setOnClickListener(v -> {
            destination = 1;
            // When configs are missing, this falls back to plain navigation rather than calling
            // showAdThenNavigate. That method reads adConfigs.get(0) without checking.
            if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                if (otlroohelp_Splash_Screen.adConfigs.get(0).startAdFlag.equals("on")) {
                    loadingDialog.show();
                    showAdThenNavigate();
                } else {
                    Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_3.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_3.class);
                startActivity(intent);
            }
        });

        // The listeners are attached whether or not configs exist. openCustomTab catches the
        // failure if adConfigs is null.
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
        // An empty adUnitId means no ad request is made. The dialog closes and navigation happens
        // at once, so destination 3 simply ends with nothing further.
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {
            loadingDialog.dismiss();
            if (destination == 1) {
                startActivity(new Intent(this, otlroohelp_MainActivity_3.class));
            }
            if (destination == 2) {
                startActivity(new Intent(this, otlroohelp_MainActivity_1.class));
            }
            if (destination == 3) {
            }
        } else {
            // A new InterstitialAd replaces the field on each call. The listener reaches the ad
            // through this field, so it always uses the latest instance.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            AdRequest request = requestBuilder.build();
            interstitialAd.loadAd(request);
            // destination is read when each callback fires, not when the request is made. The
            // value in force at that moment decides the screen opened.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Navigation waits for the shown ad to close, so the next screen opens only
                    // after the user dismisses the interstitial.
                    loadingDialog.dismiss();
                    if (destination == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_3.class);
                        startActivity(intent);
                    }

                    if (destination == 2) {
                        Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_1.class);
                        startActivity(intent);
                    }
                    if (destination == 3) {
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load takes the same route as a closed ad. This way the user still
                    // reaches the chosen screen when no ad is available.
                    loadingDialog.dismiss();
                    if (destination == 1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_3.class);
                        startActivity(intent);
                    }

                    if (destination == 2) {
                        Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_1.class);
                        startActivity(intent);
                    }

                    if (destination == 3) {
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The dialog is dismissed before show, so the interstitial is not covered.
                    // Navigation is left to onAdClosed.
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
     * Opens adConfigs.get(0).qurekaUrl as a view intent. Putting the session extra, even with a null
     * binder, asks a browser that supports Custom Tabs to open it as a tab. Other browsers handle
     * it as a plain link. Failures, including a bad or missing url, are only logged.
     */
    public void openCustomTab() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            // This extra is a plain boolean read by browsers that support Custom Tabs, and other
            // receivers ignore it.
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl));
            startActivity(intent, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the pending navigation as going back, so showAdThenNavigate and its callbacks open
        // otlroohelp_MainActivity_1.
        destination = 2;
        // super.onBackPressed is never called, so this activity is not finished. Back always
        // starts otlroohelp_MainActivity_1 as a new activity on top of the stack.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            if (otlroohelp_Splash_Screen.adConfigs.get(0).backAdFlag.equals("on")) {
                loadingDialog.show();
                showAdThenNavigate();
            } else {
                Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_1.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(otlroohelp_MainActivity_2.this, otlroohelp_MainActivity_1.class);
            startActivity(intent);
        }
    }


}
