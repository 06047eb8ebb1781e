/*
 * Exit screen that asks the user to confirm leaving, showing up to three promoted-app entries plus
 * optional native and banner ads, all driven by the first splash-screen config entry. Tapping yes
 * or no records the choice in pendingAction, 1 or 2. When interstitials are switched on, the tap
 * shows a non-cancelable loading dialog and calls showExitAd; otherwise it navigates at once.
 * showExitAd navigates directly when no ad unit id is configured, or loads an interstitial whose
 * close or failure callbacks dismiss the dialog and start the activity matching pendingAction: 1
 * opens the thank-you screen, 2 the first main activity.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class otlroohelp_ExitActivity extends AppCompatActivity {

    public LinearLayout localAd1Layout;
    public LinearLayout localAd2Layout;
    public LinearLayout localAd3Layout;


    public ImageView iconImage1;
    public ImageView iconImage2;
    public ImageView iconImage3;
    public TextView appName1;
    public TextView appName2;
    public TextView appName3;
    public TextView yesText, noText;
    /**
     * Stays 0 until a button is tapped; 1 means yes (thank-you screen) and 2 means no (main
     * activity), and the ad callbacks read it later to pick the destination.
     */
    public int pendingAction = 0;
    /**
     * Shown by the button handlers before showExitAd runs and dismissed by each branch or ad
     * callback that follows.
     */
    public Dialog loadingDialog;
    public InterstitialAd interstitialAd;

    /**
     * Expects adConfigs to have a first entry, which both callers check first. With an empty
     * adUnitId no ad is requested and navigation happens immediately; otherwise navigation waits
     * for the interstitial to close or fail to load.
     */
    public void showExitAd() {
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {
            loadingDialog.dismiss();
            if (pendingAction == 1) {
                startActivity(new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class));
            }
            if (pendingAction == 2) {
                Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                startActivity(intent);
            }
        } else {
            // A new interstitial is built and loaded on each call, at tap time, which is why the
            // loading dialog covers the wait.
            interstitialAd = new InterstitialAd(otlroohelp_ExitActivity.this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Requests from the listed test device receive test ads instead of live ones.
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(requestBuilder.build());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The dialog is removed before the ad appears; navigation is deferred until
                    // the user closes the ad.
                    loadingDialog.dismiss();
                    // show is guarded by isLoaded so it is called only on a ready ad.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClosed() {
                    // The dialog was already dismissed in onAdLoaded; dismissing it again has no
                    // further effect.
                    loadingDialog.dismiss();
                    if (pendingAction == 1) {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class);
                        startActivity(intent);
                    }
                    if (pendingAction == 2) {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    // A load failure does not strand the user: the same destination is opened as
                    // when no ad is configured, and the error code is ignored.
                    loadingDialog.dismiss();
                    if (pendingAction == 1) {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class);
                        startActivity(intent);
                    }
                    if (pendingAction == 2) {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                        startActivity(intent);
                    }
                }

                // The remaining callbacks need no action, since navigation depends only on the ad
                // closing or failing to load.
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlrdremy3_activity_exit);

        yesText = findViewById(R.id.text_yes);
        noText = findViewById(R.id.text_no);
        localAd1Layout = findViewById(R.id.localad1);
        localAd2Layout = findViewById(R.id.localad2);
        localAd3Layout = findViewById(R.id.localad3);

        iconImage1 = findViewById(R.id.icon1);
        iconImage2 = findViewById(R.id.icon2);
        iconImage3 = findViewById(R.id.icon3);

        appName1 = findViewById(R.id.appname1);
        appName2 = findViewById(R.id.appname2);
        appName3 = findViewById(R.id.appname3);

        // Selecting the name views lets long names scroll when the layout gives them marquee
        // ellipsizing, since a marquee runs only on a selected view.
        appName1.setSelected(true);
        appName2.setSelected(true);
        appName3.setSelected(true);

        // The dialog cannot be cancelled by back or outside taps, so it stays until the ad flow
        // dismisses it; the transparent background leaves only the layout's own content visible.
        loadingDialog = new Dialog(this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);

        LinearLayout native_main_container_setc = findViewById(R.id.native_main_container_setc);
        FrameLayout ad_view_container = findViewById(R.id.ad_view_container);

        // Without a config entry none of the ad views are set up and the local entries keep their
        // layout's default visibility; the buttons below still work through their own checks.
        if (otlroohelp_Splash_Screen.adConfigs != null) {
            if (otlroohelp_Splash_Screen.adConfigs.size() > 0) {

                // Native and banner switches need exactly "on", while the local-entry switches
                // below use equalsIgnoreCase, so "ON" enables a local entry but not the native ad.
                if (otlroohelp_Splash_Screen.adConfigs.get(0).nativeStatus.equals("on")) {
                    AdHelper.loadNativeAd(this, native_main_container_setc);
                }

                if (otlroohelp_Splash_Screen.adConfigs.get(0).bannerStatus.equals("on")) {
                    AdHelper.loadBannerAd(this, ad_view_container);
                }

                if (otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Status.equalsIgnoreCase("on")) {
                    localAd1Layout.setVisibility(View.VISIBLE);
                } else {
                    localAd1Layout.setVisibility(View.GONE);
                }

                if (otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Status.equalsIgnoreCase("on")) {
                    localAd2Layout.setVisibility(View.VISIBLE);
                } else {
                    localAd2Layout.setVisibility(View.GONE);
                }

                if (otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Status.equalsIgnoreCase("on")) {
                    localAd3Layout.setVisibility(View.VISIBLE);
                } else {
                    localAd3Layout.setVisibility(View.GONE);
                }
                // Icons and names are filled in for every entry, including hidden ones.
                Glide.with(this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1IconUrl).into(iconImage1);
                Glide.with(this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2IconUrl).into(iconImage2);
                Glide.with(this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3IconUrl).into(iconImage3);

                appName1.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Name);
                appName2.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Name);
                appName3.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Name);

                // A tap opens the entry's link with ACTION_VIEW; an empty link makes the tap do
                // nothing, and any exception, such as no app able to handle the URI, is swallowed
                // so a bad link cannot crash the screen.
                localAd1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Link.equals("")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Link));
                                startActivity(intent);
                            } catch (Exception e) {
                            }

                        }
                    }
                });

                localAd2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Link.equals("")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Link));
                                startActivity(intent);
                            } catch (Exception e) {
                            }

                        }
                    }
                });

                localAd3Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Link.equals("")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Link));
                                startActivity(intent);
                            } catch (Exception e) {
                            }

                        }
                    }
                });
            }
        }

        // Every branch without an enabled interstitial, whether the config is missing, empty or
        // switched off, goes straight to the thank-you screen.
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 1;
                if (otlroohelp_Splash_Screen.adConfigs != null) {
                    if (otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                            if (otlroohelp_Splash_Screen.adConfigs.get(0).interstitialStatus.equals("on")) {
                                // The dialog is shown first because the ad request is asynchronous
                                // and navigation happens only in its callbacks.
                                loadingDialog.show();
                                showExitAd();
                            } else {
                                Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class);
                                startActivity(intent);
                            }
                    }else {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_ThankYouActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Mirrors the yes handler, but with pendingAction 2 and the first main activity as the
        // destination in every branch.
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 2;
                if (otlroohelp_Splash_Screen.adConfigs != null) {
                    if (otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                            if (otlroohelp_Splash_Screen.adConfigs.get(0).interstitialStatus.equals("on")) {
                                loadingDialog.show();
                                showExitAd();
                            } else {
                                Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                                startActivity(intent);
                            }
                    }else {
                        Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(otlroohelp_ExitActivity.this, otlroohelp_MainActivity_1.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Leaving super out means the back button does nothing here, so the user has to choose yes or
     * no.
     */
    @Override
    public void onBackPressed() {
    }
}
