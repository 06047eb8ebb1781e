/*
 * Runs the app's first content screen. It shows a start button, nine promo image buttons and three
 * promoted-app rows, and shows or hides each one from the first entry of the static
 * otlroohelp_Splash_Screen.adConfigs list. Opening the screen, tapping start and pressing back can
 * each route through showAdThenNavigate, which reads the shared pendingAction field to choose a
 * destination once an interstitial closes, fails or is skipped. A non-cancelable loading dialog
 * covers the screen while an interstitial is requested. On first launch it posts the package name
 * to a URL from string resources, and it finishes itself when an ACTION_CLOSE broadcast arrives.
 */
package com.quaretor.tipsabidancecc;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.config.InstallCountResponseHandler;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class otlroohelp_MainActivity_1 extends AppCompatActivity {

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it stays null if the try
     * block in onCreate throws before it is built.
     */
    public CloseReceiver closeReceiver;
    /**
     * Shown before each showAdThenNavigate call and dismissed on every outcome of it; it is
     * non-cancelable, so the user cannot close it while an ad loads.
     */
    public Dialog loadingDialog;
    public ImageView qurekaButton9;
    public ImageView qurekaButton8;
    public ImageView qurekaButton7;
    public ImageView qurekaButton6;
    public ImageView qurekaButton5;
    public ImageView qurekaButton4;
    public ImageView qurekaButton3;
    public ImageView qurekaButton2;
    public ImageView qurekaButton1;
    /**
     * A new instance is built each time showAdThenNavigate runs with a non-empty ad unit id.
     */
    public InterstitialAd interstitialAd;

    /**
     * Chooses the destination in showAdThenNavigate: 1 opens otlroohelp_MainActivity_2, 2 opens
     * otlroohelp_ExitActivity, and any other value opens nothing. The ad callbacks read it when
     * they fire, not when the ad was requested.
     */
    public int pendingAction;
    /**
     * Single client used for the one-time install-count post.
     */
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public LinearLayout startLayout;
    public LinearLayout localAdLayout1,localAdLayout2,localAdLayout3;
    public ImageView appIcon1,appIcon2,appIcon3;
    public TextView appName1,appName2,appName3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlrdremy3_activity_main1);
        startLayout = (LinearLayout) findViewById(R.id.linear_letstart);

        localAdLayout1 =(LinearLayout) findViewById(R.id.localad1);
        localAdLayout2=(LinearLayout) findViewById(R.id.localad2);
        localAdLayout3=(LinearLayout) findViewById(R.id.localad3);
        appIcon1=(ImageView) findViewById(R.id.icon1);
        appIcon2=(ImageView) findViewById(R.id.icon2);
        appIcon3=(ImageView) findViewById(R.id.icon3);
        appName1=(TextView) findViewById(R.id.appname1);
        appName2=(TextView) findViewById(R.id.appname2);
        appName3=(TextView) findViewById(R.id.appname3);
        // A TextView must be selected for marquee ellipsizing to scroll, so if the layout uses
        // marquee, long app names scroll instead of staying cut off.
        appName1.setSelected(true);
        appName2.setSelected(true);
        appName3.setSelected(true);

        qurekaButton1 = (ImageView) findViewById(R.id.btn_qureka1);
        qurekaButton2 = (ImageView) findViewById(R.id.btn_qureka2);
        qurekaButton3 = (ImageView) findViewById(R.id.btn_qureka3);
        qurekaButton4 = (ImageView) findViewById(R.id.btn_qureka4);
        qurekaButton5 = (ImageView) findViewById(R.id.btn_qureka5);
        qurekaButton6 = (ImageView) findViewById(R.id.btn_qureka6);
        qurekaButton7 = (ImageView) findViewById(R.id.btn_qureka7);
        qurekaButton8 = (ImageView) findViewById(R.id.btn_qureka8);
        qurekaButton9 = (ImageView) findViewById(R.id.btn_qureka9);

        // The transparent window background leaves only the dialog layout's own content visible
        // over the screen.
        loadingDialog =new Dialog(otlroohelp_MainActivity_1.this, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.otlroohelp_ads_loading_dialog_inter);

        // If registration or any preference or post step throws, the rest of this block is skipped
        // silently and the screen still finishes setting up.
        try {
            IntentFilter intentFilter = new IntentFilter("ACTION_CLOSE");
            closeReceiver = new CloseReceiver();
            registerReceiver(closeReceiver, intentFilter);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The flag is false on first launch. It is set to true as soon as the post is queued,
            // not when the server replies, so the post is attempted at most once for this
            // preference store.
            boolean install_pref = sharedPref.getBoolean("install_pref_vd", false);
            if (!install_pref) {
                RequestParams params = new RequestParams();

                params.put("packagename", getApplicationContext().getPackageName());

                String UPDATE_COUNT = getString(R.string.UPDATE_COUNT);
                // The post runs asynchronously, and its response goes to
                // InstallCountResponseHandler, built with this activity.
                httpClient.post(UPDATE_COUNT, params,
                        new InstallCountResponseHandler(this));

                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("install_pref_vd", true);
                editor.apply();
            }

        }
        catch (Exception e)
        {}

        final LinearLayout admobNativeView = findViewById(R.id.native_main_container_setc);
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);


        // All config-driven UI is gated on a non-empty list. With a null or empty list, the
        // buttons and rows keep their layout defaults, no ads load and the local-ad rows get no
        // click listeners. The start and promo-button listeners below are still attached.
        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
            // A value other than "on" or "off" (case-insensitive) leaves the nine buttons at their
            // layout visibility.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("on")) {
                qurekaButton1.setVisibility(View.VISIBLE);
                qurekaButton2.setVisibility(View.VISIBLE);
                qurekaButton3.setVisibility(View.VISIBLE);
                qurekaButton4.setVisibility(View.VISIBLE);
                qurekaButton5.setVisibility(View.VISIBLE);
                qurekaButton6.setVisibility(View.VISIBLE);
                qurekaButton7.setVisibility(View.VISIBLE);
                qurekaButton8.setVisibility(View.VISIBLE);
                qurekaButton9.setVisibility(View.VISIBLE);
            }
            else if(otlroohelp_Splash_Screen.adConfigs.get(0).buttonsVisible.equalsIgnoreCase("off"))
            {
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
            // 3 matches neither destination, so an interstitial shown on opening only dismisses
            // the dialog and the user stays on this screen.
            pendingAction=3;
            // The interstitial flags use case-sensitive equals, unlike the local-ad checks that
            // use equalsIgnoreCase, so "ON" would not enable this ad.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).mainInterstitialStatus.equals("on")) {
               loadingDialog.show();
                showAdThenNavigate();
            }

            // AdHelper fills the given container itself; this screen only decides whether to ask.
            if (otlroohelp_Splash_Screen.adConfigs.get(0).nativeAdStatus.equals("on")) {
                AdHelper.loadNativeAd(otlroohelp_MainActivity_1.this, admobNativeView);
            }

            if (otlroohelp_Splash_Screen.adConfigs.get(0).bannerAdStatus.equals("on")) {
                AdHelper.loadBannerAd(otlroohelp_MainActivity_1.this, frameLayout);
            }

            //set local ads visibility

            if(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Status.equalsIgnoreCase("on"))
            {
                // Unlike the buttons, each row is hidden for any value other than a
                // case-insensitive "on", including an empty string.
                localAdLayout1.setVisibility(View.VISIBLE);
            }
            else
                localAdLayout1.setVisibility(View.GONE);

            if(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Status.equalsIgnoreCase("on"))
            {
                localAdLayout2.setVisibility(View.VISIBLE);
            }
            else
                localAdLayout2.setVisibility(View.GONE);

            if(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Status.equalsIgnoreCase("on"))
            {
                localAdLayout3.setVisibility(View.VISIBLE);
            }
            else
                localAdLayout3.setVisibility(View.GONE);

            //call local ads
            Glide.with(otlroohelp_MainActivity_1.this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1IconUrl).into(appIcon1);
            // Glide.with(activity) ties each icon request to this activity's lifecycle, so loads
            // stop when the screen is destroyed.
            Glide.with(otlroohelp_MainActivity_1.this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2IconUrl).into(appIcon2);
            Glide.with(otlroohelp_MainActivity_1.this).load(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3IconUrl).into(appIcon3);
            appName1.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Name);
            appName2.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Name);
            appName3.setText(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Name);

            localAdLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link is read from the config at tap time. An empty link makes the tap do
                    // nothing, and if no app can handle the URI, the exception is swallowed.
                    if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Link.equals(""))
                    {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd1Link));
                            startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });

            localAdLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Link.equals(""))
                    {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd2Link));
                            startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });

            localAdLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Link.equals(""))
                    {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(otlroohelp_Splash_Screen.adConfigs.get(0).localAd3Link));
                            startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }



        // pendingAction is set to 1 before the ad starts, so every ad outcome leads to
        // otlroohelp_MainActivity_2. Without a config, or with the start flag off, it navigates
        // straight away.
        startLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        pendingAction=1;
                        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {
                            if (otlroohelp_Splash_Screen.adConfigs.get(0).startInterstitialStatus.equals("on")) {
                                loadingDialog.show();
                                showAdThenNavigate();
                            }
                            else
                            {
                                Intent i = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_MainActivity_2.class);
                                startActivity(i);
                            }
                        }
                        else {
                            Intent i = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_MainActivity_2.class);
                            startActivity(i);
                        }


                    }
                });



        // All nine buttons share one handler and open the same configured URL.
        qurekaButton1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });

        qurekaButton2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });

        qurekaButton3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton7.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton8.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });
        qurekaButton9.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCustomTab();
                    }
                });

    }

    /**
     * Requires adConfigs to hold at least one entry; every caller checks this first. If the ad
     * unit id is empty, it dismisses the dialog and navigates at once. Otherwise onAdLoaded shows
     * the ad and leaves navigation to onAdClosed, while onAdFailedToLoad navigates immediately.
     * For example, with pendingAction 1 and a failed load, the dialog closes and
     * otlroohelp_MainActivity_2 opens.
     */
    public void showAdThenNavigate()
    {
        if (otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId.equals("")) {

            loadingDialog.dismiss();


            if(pendingAction==1) {
                Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_MainActivity_2.class);
                startActivity(intent);
            }

            if(pendingAction==2)
            {
                Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_ExitActivity.class);
                startActivity(intent);
            }
        } else {
            interstitialAd = new InterstitialAd(otlroohelp_MainActivity_1.this);
            interstitialAd.setAdUnitId(otlroohelp_Splash_Screen.adConfigs.get(0).adUnitId);

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.loadAd(requestBuilder.build());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    loadingDialog.dismiss();

                    // The ad is shown only if it still reports loaded when the callback runs;
                    // otherwise the dialog is gone and nothing navigates.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The error code is ignored; every failure navigates the same way as closing
                    // the ad.
                    loadingDialog.dismiss();


                    if(pendingAction==1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_MainActivity_2.class);
                        startActivity(intent);
                    }

                    if(pendingAction==2)
                    {
                        Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_ExitActivity.class);
                        startActivity(intent);
                    }
                }



                @Override
                public void onAdClosed() {
                    // Navigation after the ad happens here because the ad covers the screen until
                    // the user closes it.
                    loadingDialog.dismiss();


                    if(pendingAction==1) {
                        Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_MainActivity_2.class);
                        startActivity(intent);
                    }

                    if(pendingAction==2)
                    {
                        Intent intent = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_ExitActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Under the Custom Tabs protocol, the session extra (present even with a null binder) asks a
     * supporting browser to open the URL in a custom tab; other browsers open it as a plain view
     * intent. A missing config, a null URL or no handling app raises an exception, which is
     * printed rather than thrown.
     */
    public void openCustomTab() {
        try {

            String url = otlroohelp_Splash_Screen.adConfigs.get(0).qurekaUrl;
            // custom tab extras without a session
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setData(Uri.parse(url));
            startActivity(intent, null);

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, which can happen if onCreate's try block failed, so the call is wrapped.
            unregisterReceiver(closeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Declared as an inner class so it can finish the enclosing activity. Any broadcast carrying
     * the ACTION_CLOSE action closes this screen.
     */
    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("ACTION_CLOSE"))
            {
                otlroohelp_MainActivity_1.this.finish();
            }
        }
    }

    /**
     * super is never called, so back does not finish this activity. Instead, pendingAction 2 sends
     * the user to otlroohelp_ExitActivity, either after the back interstitial or directly when the
     * config is missing or the flag is off.
     */
    @Override
    public void onBackPressed() {

        pendingAction=2;

        if (otlroohelp_Splash_Screen.adConfigs != null && otlroohelp_Splash_Screen.adConfigs.size() > 0) {

            if (otlroohelp_Splash_Screen.adConfigs.get(0).backInterstitialStatus.equals("on")) {
               loadingDialog.show();
                showAdThenNavigate();
            }

            else {
                Intent i = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_ExitActivity.class);
                startActivity(i);
            }
        }

        else
        {
            Intent i = new Intent(otlroohelp_MainActivity_1.this, otlroohelp_ExitActivity.class);
            startActivity(i);
        }


    }


    /**
     * Both lifecycle overrides only call the superclass and add no behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
