/*
 * Shows a screen of six text guide buttons, three image buttons that open a configured link, and
 * optional native and banner ads, all driven by the first entry of
 * otlroohelp_Splash_Screen.adConfigs. Each guide click stores its number in selectedIndex. It then
 * either starts otlroohelp_MainActivity_6 with the matching string resource under the extra "bb4",
 * or first shows the loading dialog and calls showAdThenNavigate. That method reads selectedIndex
 * only when the ad step ends, so selectedIndex must be set before it is called. A back press takes
 * the same path with index 17, which leads to otlroohelp_MainActivity_4 instead.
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

/**
 * Routing state lives in instance fields, and the ad callbacks read it later, so fields set before
 * an ad loads are the ones used after it closes.
 */
public class otlroohelp_MainActivity_5 extends AppCompatActivity {

    /**
     * These three image views are shown or hidden by the buttonsVisible flag, and a tap on any of
     * them calls openCustomTab.
     */
    public ImageView qurekaButton1, qurekaButton2, qurekaButton3;

    /**
     * Each of the six guide views is bound to one index from 1 to 6 and to the string with the
     * same position.
     */
    public TextView  btnGuide1, btnGuide2, btnGuide3, btnGuide4,btnGuide5,btnGuide6;

    /**
     * Built in onCreate before anything can call showAdThenNavigate, and made non-cancelable, so
     * only the dismiss calls in showAdThenNavigate close it once it is shown.
     */
    public Dialog loadingDialog;

    /**
     * Replaced with a new instance on each call of showAdThenNavigate that has an ad unit, and
     * onAdLoaded reads this field to show the ad.
     */
    public InterstitialAd interstitialAd;


    /**
     * Filled from R.string.text1 to text6 in onCreate before any click listener is registered, so
     * a click always finds them set.
     */
    public String firstText,secondText,thirdText,fourthText,fifthText,sixthText;

    /**
     * Routing code read by showAdThenNavigate: 1 to 6 pick a guide text, 17 goes to
     * otlroohelp_MainActivity_4, and 18 (set in onCreate) matches no branch, so the ad step ends
     * without starting anything.
     */
    public int selectedIndex;


    // function to show ad then navigate-----------------------------------------------
    public void showAdThenNavigate() {

        // Precondition: adConfigs must be non-null and non-empty because get(0) is read here, and
        // every shown caller checks that first.
        String adUnitId = otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId;

        // With an empty ad unit id, no ad is requested. The dialog is dismissed at once and
        // routing happens immediately.
        if (adUnitId.equals("")){
            loadingDialog.dismiss();
            // The ifs are independent, but selectedIndex holds one value, so at most one branch
            // fires. For example, selectedIndex 3 starts otlroohelp_MainActivity_6 with thirdText
            // under "bb4".
            if (selectedIndex == 1) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", firstText);
                startActivity(openNewActivity);
            }

            if (selectedIndex == 2) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", secondText);
                startActivity(openNewActivity);
            }

            if (selectedIndex == 3) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", thirdText);
                startActivity(openNewActivity);
            }

            if (selectedIndex == 4) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", fourthText);
                startActivity(openNewActivity);
            }

            if (selectedIndex == 5) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", fifthText);
                startActivity(openNewActivity);
            }

            if (selectedIndex == 6) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                openNewActivity.putExtra("bb4", sixthText);
                startActivity(openNewActivity);
            }



            // The back-press route starts otlroohelp_MainActivity_4 without any extra.
            if (selectedIndex == 17) {
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_4.class);
                startActivity(openNewActivity);
            }



        }else {

            // A fresh interstitial is created on every call, and the field is overwritten so that
            // onAdLoaded works on the one just requested.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The device id is registered as a test device on this request only.
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(adRequestBuilder.build());
            interstitialAd.setAdListener(new AdListener() {
                public void onAdClicked() {
                }

                // Runs after the user closes a shown ad. It repeats the same routing as the
                // empty-id branch and onAdFailedToLoad, so a route changed in one copy must be
                // changed in all three.
                public void onAdClosed() {
                    loadingDialog.dismiss();
                    if (selectedIndex == 1) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", firstText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 2) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", secondText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 3) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", thirdText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 4) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fourthText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 5) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fifthText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 6) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", sixthText);
                        startActivity(openNewActivity);
                    }



                    if (selectedIndex == 17) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_4.class);
                        startActivity(openNewActivity);
                    }




                }

                // The error code i is ignored. A failed load still dismisses the dialog and routes
                // as selectedIndex says, so the user is not left behind the dialog.
                public void onAdFailedToLoad(int i) {
                    loadingDialog.dismiss();
                    if (selectedIndex == 1) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", firstText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 2) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", secondText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 3) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", thirdText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 4) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fourthText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 5) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fifthText);
                        startActivity(openNewActivity);
                    }

                    if (selectedIndex == 6) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", sixthText);
                        startActivity(openNewActivity);
                    }



                    if (selectedIndex == 17) {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_4.class);
                        startActivity(openNewActivity);
                    }




                }

                public void onAdLeftApplication() {
                }

                // The dialog is dismissed so the ad is not covered. Navigation waits for
                // onAdClosed rather than happening here, and the isLoaded check keeps show from
                // running on an ad that is not ready.
                public void onAdLoaded() {
                    loadingDialog.dismiss();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                public void onAdOpened() {
                }
            });
        }
    }




    // tab function --------------------------------------

    public void openCustomTab()
    {

        try{

            // A plain view intent for the configured URL, with extras added below that ask a
            // browser supporting Custom Tabs to open it as a custom tab.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            // A session extra with a null binder is the Custom Tabs convention for asking for a
            // tab without a bound session.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // qurekaUrl comes from adConfigs.get(0) without a null or size check. If adConfigs is
            // null or empty, the exception lands in the catch below.
            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl));
            startActivity(intent, null);
        }

        catch (Exception e)
        {
            // Any failure, such as no app handling the intent or missing config, is only printed,
            // and the tap then does nothing visible.
            e.printStackTrace();
        }

    }


    // back press override----------------------------------

    @Override
    public void onBackPressed() {

        // Set before the branch so that showAdThenNavigate routes to otlroohelp_MainActivity_4
        // when the ad step ends.
        selectedIndex = 17;

        // Without any config entry, the back press goes straight to otlroohelp_MainActivity_4 with
        // no ad.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {

            // The flag must be exactly "on", case-sensitive, unlike buttonsVisible, which
            // ignores case.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).backPressEnabled.equals("on")) {

                // The dialog is shown first and stays up until showAdThenNavigate dismisses it on
                // an empty id, ad load, or load failure.
                loadingDialog.show();
                showAdThenNavigate();

            } else {

                // super.onBackPressed is not called on any path, so this activity is not finished
                // and otlroohelp_MainActivity_4 is started on top of it.
                Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_4.class);
                startActivity(openNewActivity);
            }

        } else {

            Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_4.class);
            startActivity(openNewActivity);
        }

    }

    // on create -------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set here, before the findViewById calls below, which look up views in
        // it.
        setContentView(R.layout.otlroohelp_activity_main5);



        // qureka buttons
        qurekaButton1 = (ImageView) findViewById(R.id.btn_qureka1);
        qurekaButton2 = (ImageView) findViewById(R.id.btn_qureka2);
        qurekaButton3 = (ImageView) findViewById(R.id.btn_qureka3);


        btnGuide1 = (TextView) findViewById(R.id.btn_guide1);
        btnGuide2 = (TextView) findViewById(R.id.btn_guide2);
        btnGuide3 = (TextView) findViewById(R.id.btn_guide3);
        btnGuide4 = (TextView) findViewById(R.id.btn_guide4);
        btnGuide5 = (TextView) findViewById(R.id.btn_guide5);
        btnGuide6 = (TextView) findViewById(R.id.btn_guide6);


        // getting strings
        firstText = getResources().getString(R.string.text1);
        secondText = getResources().getString(R.string.text2);
        thirdText = getResources().getString(R.string.text3);
        fourthText = getResources().getString(R.string.text4);
        fifthText = getResources().getString(R.string.text5);
        sixthText = getResources().getString(R.string.text6);


        // dialog
        loadingDialog = new Dialog(otlroohelp_MainActivity_5.this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses cannot close it, so a shown dialog stays until code dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);

        // native ads container
        LinearLayout nativeAdsContainer1 = (LinearLayout) findViewById(R.id.native_main_container_setc1);
        LinearLayout nativeAdsContainer2 = (LinearLayout) findViewById(R.id.native_main_container_setc2);
        LinearLayout nativeAdsContainer3 = (LinearLayout) findViewById(R.id.native_main_container_setc3);
        // Banner ads container
        FrameLayout adContainer = findViewById(R.id.ad_view_container);


        // When there is no config, no ads are loaded and the image buttons keep their layout
        // visibility, but every click listener below is still registered.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {


            // Matching here ignores case, and any value other than on or off leaves the layout's
            // own visibility unchanged.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("on")) {

                qurekaButton1.setVisibility(View.VISIBLE);
                qurekaButton2.setVisibility(View.VISIBLE);
                qurekaButton3.setVisibility(View.VISIBLE);

            } else if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("off")) {

                qurekaButton1.setVisibility(View.GONE);
                qurekaButton2.setVisibility(View.GONE);
                qurekaButton3.setVisibility(View.GONE);

            }


            // Index 18 matches no route. If openDialogOnCreate is "on", an ad is shown on entry
            // and the user stays on this screen once it ends.
            selectedIndex = 18;

            if (otlroohelp_Splash_Screen.adConfigs.get(0).openDialogOnCreate.equals("on")) {

                loadingDialog.show();
                showAdThenNavigate();

            }

            // Each container gets its own native ad request through AdHelper.loadNativeAd.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).nativeAdsEnabled.equals("on")) {
                AdHelper.loadNativeAd(otlroohelp_MainActivity_5.this, nativeAdsContainer1);
                AdHelper.loadNativeAd(otlroohelp_MainActivity_5.this, nativeAdsContainer2);
                AdHelper.loadNativeAd(otlroohelp_MainActivity_5.this, nativeAdsContainer3);

            }

            // One banner is loaded into adContainer when bannerAdsEnabled is exactly "on".
            if (otlroohelp_Splash_Screen.adConfigs.get(0).bannerAdsEnabled.equals("on")) {

                AdHelper.loadBannerAd(otlroohelp_MainActivity_5.this, adContainer);

            }

        }


        // click listeners-------------------------------------------------------


        // qureka buttons
        qurekaButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


              // All three image buttons do the same thing and open the single configured URL.
              openCustomTab();


            }
        });

        qurekaButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


               openCustomTab();

            }
        });

        qurekaButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openCustomTab();

            }
        });






        btnGuide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored before any branch because showAdThenNavigate reads it only later, in a
                // callback.
                selectedIndex = 1;
                // Guide clicks show the dialog and ad only when a config exists and
                // clickDialogEnabled is exactly "on". In every other case,
                // otlroohelp_MainActivity_6 starts at once with the same text.
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {
                        loadingDialog.show();
                        showAdThenNavigate();
                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", firstText);
                        startActivity(openNewActivity);
                    }

                } else {
                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", firstText);
                    startActivity(openNewActivity);
                }
            }
        });

        btnGuide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the first guide, routing secondText through index 2.
                selectedIndex = 2;
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {

                        loadingDialog.show();
                        showAdThenNavigate();
                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", secondText);
                        startActivity(openNewActivity);
                    }

                } else {
                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", secondText);
                    startActivity(openNewActivity);
                }
            }
        });

        btnGuide3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with index 3 selecting thirdText in every route.
                selectedIndex = 3;
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {

                        loadingDialog.show();
                        showAdThenNavigate();
                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", thirdText);
                        startActivity(openNewActivity);
                    }

                } else {
                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", thirdText);
                    startActivity(openNewActivity);
                }
            }
        });

        btnGuide4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with index 4 selecting fourthText.
                selectedIndex = 4;
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {

                        loadingDialog.show();
                        showAdThenNavigate();
                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fourthText);
                        startActivity(openNewActivity);
                    }

                } else {
                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", fourthText);
                    startActivity(openNewActivity);
                }
            }
        });


        btnGuide5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with index 5 selecting fifthText. The direct and ad routes must
                // stay in step with the index 5 branches of showAdThenNavigate.
                selectedIndex = 5;
                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {

                        loadingDialog.show();
                        showAdThenNavigate();


                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", fifthText);
                        startActivity(openNewActivity);
                    }

                }

                else {

                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", fifthText);
                    startActivity(openNewActivity);
                }


            }
        });


        btnGuide6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with index 6 selecting sixthText, the last guide that
                // showAdThenNavigate routes to otlroohelp_MainActivity_6.
                selectedIndex = 6;

                if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                    if (otlroohelp_Splash_Screen.adConfigs.get(0).clickDialogEnabled.equals("on")) {

                        loadingDialog.show();
                        showAdThenNavigate();

                    } else {
                        Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                        openNewActivity.putExtra("bb4", sixthText);
                        startActivity(openNewActivity);
                    }

                } else {
                    Intent openNewActivity = new Intent(otlroohelp_MainActivity_5.this, otlroohelp_MainActivity_6.class);
                    openNewActivity.putExtra("bb4", sixthText);
                    startActivity(openNewActivity);
                }

            }
        });



    }
}
