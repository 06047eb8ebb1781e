/*
 * Runs the launch screen: after a short delay it checks the two storage permissions, fetches this
 * package's ad configuration from a server, and then opens otlroohelp_MainActivity_1. It gets
 * there either directly or through a splash interstitial or an app open ad. Parsed entries fill
 * the static adConfigs list, which other screens such as otlroohelp_MainActivity_6 read at index 0
 * for their ad decisions. Network loss, a failed or malformed fetch, a success value other than 1
 * and an unknown splash ad type all open MainActivity_1 and finish; a denied permission only
 * finishes. Once an ad is being loaded, leaving the splash is up to the callbacks built for it.
 */
package com.quaretor.tipsabidancecc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.config.AdConfig;
import app.ads.config.AppOpenLoadCallback;
import app.ads.config.SplashAdListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class otlroohelp_Splash_Screen extends AppCompatActivity {

    /**
     * One client per splash instance, used by fetchAdConfig for the config request.
     */
    public AsyncHttpClient http_client = new AsyncHttpClient();
    public Context cntx;
    /**
     * Holds the "success" value of the latest reply; 1 is the only value that leads to parsing.
     */
    public int success_flag = 0;
    /**
     * Counts entries parsed over the life of the process; unlike adConfigs, it is not reset when a
     * later reply is parsed.
     */
    public static int configCount = 0;

    //------------- Admob work here-----------------//

    public InterstitialAd admobInterstitial;
    /**
     * Both are assigned in loadAppOpenAd and are public, so AppOpenLoadCallback, which is handed
     * this screen, can reach them.
     */
    public FullScreenContentCallback callback;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    //------------- END Admob work here-----------------//


    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();

    /**
     * Sets up a full-screen window with no title and schedules the permission and network checks;
     * apart from the layout, nothing else runs synchronously here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.otlroohelp_activity_splash);

        // Kept so the delayed Runnable can pass the activity to the permission checks.
        cntx = this;

        // The whole start-up flow runs 100 ms after onCreate, through a Handler bound to the main
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // Above LOLLIPOP, that is API 22 and up, both storage permissions must already
                    // be granted before the fetch; on older levels the check is skipped.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        int check_permission_read = ContextCompat.checkSelfPermission(cntx, Manifest.permission.READ_EXTERNAL_STORAGE);
                        int check_permission_write = ContextCompat.checkSelfPermission(cntx, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (check_permission_read == PackageManager.PERMISSION_GRANTED && check_permission_write == PackageManager.PERMISSION_GRANTED) {

                            // AdHelper.isNetworkConnected gates the network fetch; when it returns
                            // false the app continues to MainActivity_1 with no config and so no ads.
                            if (AdHelper.isNetworkConnected(otlroohelp_Splash_Screen.this)) {
                                fetchAdConfig();
                            } else {
                                // Without network the app still leaves the splash after another
                                // 100 ms, with adConfigs left as it was.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 100);
                            }

                        } else {

                            // Request code 1 is what onRequestPermissionsResult matches; the flow
                            // pauses here until the user answers.
                            ActivityCompat.requestPermissions(otlroohelp_Splash_Screen.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 1);

                        }
                    } else {

                        // Same network branch as above, for API levels that skip the permission
                        // check.
                        if (AdHelper.isNetworkConnected(otlroohelp_Splash_Screen.this)) {
                            fetchAdConfig();
                        } else {

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 100);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 100);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1) {
            // Results follow the order requested: index 0 is read storage and index 1 is write
            // storage, and both must be granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // The granted case continues exactly as the onCreate path does when the
                // permissions were already held.
                if (AdHelper.isNetworkConnected(otlroohelp_Splash_Screen.this)) {
                    fetchAdConfig();
                } else {

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }, 100);
                }
            } else {
                // A denial, or the empty result array Android delivers when the request is
                // interrupted, closes the splash without opening MainActivity_1.
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the app's package name as the form field packagename to the URL held in the
     * ROOT_SERVICE string resource. The request is asynchronous: this method returns at once, and
     * each outcome is handled in the callback methods below.
     */
    public final void fetchAdConfig() {
        RequestParams params = new RequestParams();
        String package_name = getApplicationContext().getPackageName();
        params.put("packagename", package_name);

        String url = getString(R.string.ROOT_SERVICE);
        http_client.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The reply is reparsed from its string form; a null response becomes the text
                    // "null", which throws JSONException and lands in the catch. getInt below
                    // likewise throws when "success" is missing.
                    JSONObject reply = new JSONObject(String.valueOf(response));
                    success_flag = reply.getInt("success");
                    // Any success value other than 1 goes on to MainActivity_1 with no config, as
                    // every other failed fetch does.
                    if (success_flag == 1) {
                        // A new reply replaces the entries of an earlier launch in this process.
                        adConfigs.clear();
                        // getting JSON array from the response
                        JSONArray dataArray = reply.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject phoneObject = dataArray.getJSONObject(i);
                            // Each raw entry is logged under the tag "ARRAY : " before its fields
                            // are read.
                            Log.i("ARRAY : ", "" + phoneObject);

                            // Every key is read with getString, which throws JSONException when
                            // the key is absent. So one missing field in any entry sends the reply
                            // to the catch below, and the entries parsed before it stay in the
                            // list.
                            String admob_appid = phoneObject.getString("admob_appid");
                            String admob_splash_interid = phoneObject.getString("admob_splash_interid");
                            String admob_interid = phoneObject.getString("admob_interid");
                            String admob_nativeid = phoneObject.getString("admob_nativeid");
                            String admob_bannerid = phoneObject.getString("admob_bannerid");
                            String appopenad_id = phoneObject.getString("appopenad_id");
                            String check_appopenad = phoneObject.getString("check_appopenad");
                            String qureka_url = phoneObject.getString("qureka_url");
                            String check_qureka_btn = phoneObject.getString("check_qureka_btn");
                            String check_ad_first_act_native = phoneObject.getString("check_ad_first_act_native");
                            String check_ad_second_act_native = phoneObject.getString("check_ad_second_act_native");
                            String check_ad_third_act_native = phoneObject.getString("check_ad_third_act_native");
                            String check_ad_four_act_native = phoneObject.getString("check_ad_four_act_native");
                            String check_ad_five_act_native = phoneObject.getString("check_ad_five_act_native");
                            String check_ad_six_act_native = phoneObject.getString("check_ad_six_act_native");
                            String check_ad_exit_act_native = phoneObject.getString("check_ad_exit_act_native");
                            String check_ad_first_act_banner = phoneObject.getString("check_ad_first_act_banner");
                            String check_ad_second_act_banner = phoneObject.getString("check_ad_second_act_banner");
                            String check_ad_third_act_banner = phoneObject.getString("check_ad_third_act_banner");
                            String check_ad_four_act_banner = phoneObject.getString("check_ad_four_act_banner");
                            String check_ad_five_act_banner = phoneObject.getString("check_ad_five_act_banner");
                            String check_ad_six_act_banner = phoneObject.getString("check_ad_six_act_banner");
                            String check_ad_exit_act_banner = phoneObject.getString("check_ad_exit_act_banner");
                            String check_ad_splash_inter = phoneObject.getString("check_ad_splash_inter");
                            String check_ad_first_act_inter = phoneObject.getString("check_ad_first_act_inter");
                            String check_ad_second_act_inter = phoneObject.getString("check_ad_second_act_inter");
                            String check_ad_third_act_inter = phoneObject.getString("check_ad_third_act_inter");
                            String check_ad_four_act_inter = phoneObject.getString("check_ad_four_act_inter");
                            String check_ad_five_act_inter = phoneObject.getString("check_ad_five_act_inter");
                            phoneObject.getString("check_ad_six_act_inter");
                            String check_ad_exit_act_inter = phoneObject.getString("check_ad_exit_inter");
                            String check_ad_backpress_first_act_inter = phoneObject.getString("check_ad_backpress_first_act_inter");
                            String check_ad_backpress_second_act_inter = phoneObject.getString("check_ad_backpress_second_act_inter");
                            String check_ad_backpress_third_act_inter = phoneObject.getString("check_ad_backpress_third_act_inter");
                            String check_ad_backpress_four_act_inter = phoneObject.getString("check_ad_backpress_four_act_inter");
                            String check_ad_backpress_five_act_inter = phoneObject.getString("check_ad_backpress_five_act_inter");
                            String check_ad_backpress_six_act_inter = phoneObject.getString("check_ad_backpress_six_act_inter");
                            String check_ad_onCreate_first_act_inter = phoneObject.getString("check_ad_onCreate_first_act_inter");
                            String check_ad_onCreate_second_act_inter = phoneObject.getString("check_ad_onCreate_second_act_inter");
                            String check_ad_onCreate_third_act_inter = phoneObject.getString("check_ad_onCreate_third_act_inter");
                            String check_ad_onCreate_four_act_inter = phoneObject.getString("check_ad_onCreate_four_act_inter");
                            String check_ad_onCreate_five_act_inter = phoneObject.getString("check_ad_onCreate_five_act_inter");
                            String check_ad_onCreate_six_act_inter = phoneObject.getString("check_ad_onCreate_six_act_inter");
                            String check_localad_img = phoneObject.getString("check_localad_img");
                            String localad_img_url = phoneObject.getString("localad_img_url");
                            String localad_img_playstoreurl = phoneObject.getString("localad_img_playstoreurl");
                            String check_localad1 = phoneObject.getString("check_localad1");
                            String appname1 = phoneObject.getString("appname1");
                            String iconurl1 = phoneObject.getString("iconurl1");
                            String playstoreurl1 = phoneObject.getString("playstoreurl1");
                            String check_localad2 = phoneObject.getString("check_localad2");
                            String appname2 = phoneObject.getString("appname2");
                            String iconurl2 = phoneObject.getString("iconurl2");
                            String playstoreurl2 = phoneObject.getString("playstoreurl2");
                            String check_localad3 = phoneObject.getString("check_localad3");
                            String appname3 = phoneObject.getString("appname3");
                            String iconurl3 = phoneObject.getString("iconurl3");
                            String playstoreurl3 = phoneObject.getString("playstoreurl3");
                            phoneObject.getString("privacypolicy");
                            phoneObject.getString("moreapps");


                            //----------------- Fetched Data Added Into Array List---------------//

                            configCount = configCount + 1;

                            // Field names do not follow the JSON keys; the ordinal in the key
                            // (first to six, exit) is what ties a flag to an activity. For
                            // example, the six_act keys fill checkAdSixActNative,
                            // checkAdSixActBanner, checkAdBackpressSixActInter and
                            // checkAdOnCreateSixActInter, which otlroohelp_MainActivity_6 reads.
                            AdConfig adobj = new AdConfig();

                            adobj.admobAppId = admob_appid;
                            adobj.admobSplashInterId = admob_splash_interid;
                            // admob_interid becomes adUnitId, the id otlroohelp_MainActivity_6
                            // loads its interstitial with; an empty value there skips that ad.
                            adobj.adUnitId = admob_interid;
                            adobj.admobNativeId = admob_nativeid;
                            adobj.admobBannerId = admob_bannerid;
                            adobj.appOpenAdId = appopenad_id;
                            adobj.appOpenStatus = check_appopenad;
                            // qurekaUrl and buttonsVisible feed the two link buttons of
                            // otlroohelp_MainActivity_6. There buttonsVisible is matched against
                            // "on" or "off" ignoring case, while the interstitial, native and
                            // banner flags are matched case-sensitively.
                            adobj.qurekaUrl = qureka_url;
                            adobj.buttonsVisible = check_qureka_btn;
                            adobj.nativeAdStatus = check_ad_first_act_native;
                            adobj.showNativeTop = check_ad_second_act_native;
                            adobj.showNativeTopAlt = check_ad_third_act_native;
                            adobj.nativeAd = check_ad_four_act_native;
                            adobj.nativeAdsEnabled = check_ad_five_act_native;
                            adobj.checkAdSixActNative = check_ad_six_act_native;
                            adobj.nativeStatus = check_ad_exit_act_native;
                            adobj.bannerAdStatus = check_ad_first_act_banner;
                            adobj.showBannerAd = check_ad_second_act_banner;
                            adobj.showBannerAdAlt = check_ad_third_act_banner;
                            adobj.bannerAd = check_ad_four_act_banner;
                            adobj.bannerAdsEnabled = check_ad_five_act_banner;
                            adobj.checkAdSixActBanner = check_ad_six_act_banner;
                            adobj.bannerStatus = check_ad_exit_act_banner;
                            // checkAdSplashInter is the value tested after the loop to choose the
                            // splash ad type.
                            adobj.checkAdSplashInter = check_ad_splash_inter;
                            adobj.startInterstitialStatus = check_ad_first_act_inter;
                            adobj.startAdFlag = check_ad_second_act_inter;
                            adobj.startAdFlagAlt = check_ad_third_act_inter;
                            adobj.startInterstitial = check_ad_four_act_inter;
                            adobj.clickDialogEnabled = check_ad_five_act_inter;
                            adobj.interstitialStatus = check_ad_exit_act_inter;
                            adobj.backInterstitialStatus = check_ad_backpress_first_act_inter;
                            adobj.backAdFlag = check_ad_backpress_second_act_inter;
                            adobj.backAdFlagAlt = check_ad_backpress_third_act_inter;
                            adobj.backInterstitial = check_ad_backpress_four_act_inter;
                            adobj.backPressEnabled = check_ad_backpress_five_act_inter;
                            adobj.checkAdBackpressSixActInter = check_ad_backpress_six_act_inter;
                            adobj.mainInterstitialStatus = check_ad_onCreate_first_act_inter;
                            adobj.showLoadingOnStart = check_ad_onCreate_second_act_inter;
                            adobj.showLoadingOnStartAlt = check_ad_onCreate_third_act_inter;
                            adobj.openInterstitial = check_ad_onCreate_four_act_inter;
                            adobj.openDialogOnCreate = check_ad_onCreate_five_act_inter;
                            adobj.checkAdOnCreateSixActInter = check_ad_onCreate_six_act_inter;
                            // The local ad fields are copied as text; none of them is read in this
                            // class.
                            adobj.localAdVisible = check_localad_img;
                            adobj.localAdImageUrl = localad_img_url;
                            adobj.localAdUrl = localad_img_playstoreurl;
                            adobj.localAd1Status = check_localad1;
                            adobj.localAd2Status = check_localad2;
                            adobj.localAd3Status = check_localad3;
                            adobj.localAd1Name = appname1;
                            adobj.localAd2Name = appname2;
                            adobj.localAd3Name = appname3;
                            adobj.localAd1IconUrl = iconurl1;
                            adobj.localAd2IconUrl = iconurl2;
                            adobj.localAd3IconUrl = iconurl3;
                            adobj.localAd1Link = playstoreurl1;
                            adobj.localAd2Link = playstoreurl2;
                            adobj.localAd3Link = playstoreurl3;

                            // Entries are appended in the order of the data array, so index 0, the
                            // only index read here and in MainActivity_6, is the first element.
                            adConfigs.add(adobj);

                            //----------------- Fetched Data Is Added the ArrayList---------------//


                        }

                        // Initialize The AdMob SDK
                        String appid = adConfigs.get(0).admobAppId;
                        // An empty data array skips the loop and leaves the list empty, so get(0)
                        // just above throws IndexOutOfBoundsException. The catch then opens
                        // MainActivity_1 without initializing the SDK.
                        MobileAds.initialize(otlroohelp_Splash_Screen.this, appid);

                        // Network is checked again after the reply; when it is down, no splash ad
                        // is tried.
                        if (AdHelper.isNetworkConnected(otlroohelp_Splash_Screen.this)) {

                            // This is an exact, case-sensitive match: "admob" and "appopen" pick
                            // the ad type. Any other value, such as "off" or "Admob", opens
                            // MainActivity_1 at once.
                            if (adConfigs.get(0).checkAdSplashInter.equals("admob")) {
                                loadAdmobInterstitial(otlroohelp_Splash_Screen.this);
                            } else if (adConfigs.get(0).checkAdSplashInter.equals("appopen")) {
                                loadAppOpenAd();
                            } else {
                                Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        goToMainActivity(otlroohelp_Splash_Screen.this);
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // A malformed reply, or one with no entries, still leaves the splash screen, so
                    // a bad config never blocks startup.
                    Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Every failure overload opens MainActivity_1 and finishes without touching adConfigs,
            // so entries from an earlier parse in this process stay in place. This one receives a
            // failure with a plain text body.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

                goToMainActivity(otlroohelp_Splash_Screen.this);
            }

            // The form that a failure with no body (server unreachable) or a JSON body arrives in.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                goToMainActivity(otlroohelp_Splash_Screen.this);
            }

            // The form that a failure with a JSON array body arrives in.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray res) {
                goToMainActivity(otlroohelp_Splash_Screen.this);
            }
        });
    }

    // Goto Main Activity
    public static void goToMainActivity(otlroohelp_Splash_Screen screen) {

        // Takes the screen as a parameter, so the HTTP callbacks and other code holding an
        // instance can call it. finish takes the splash off the back stack, so back from
        // MainActivity_1 does not return here.
        Intent intent = new Intent(screen, otlroohelp_MainActivity_1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        screen.startActivity(intent);
        screen.finish();
    }

    //---------------- Loading Admob Interstitial Ad---------------//
    public static void loadAdmobInterstitial(otlroohelp_Splash_Screen screen) {

        // An empty splash interstitial id turns off the splash ad.
        if (adConfigs.get(0).admobSplashInterId.equals("")) {
            Intent intent = new Intent(screen, otlroohelp_MainActivity_1.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            screen.startActivity(intent);
            screen.finish();
        } else {
            try {
                // The ad is kept in the screen's admobInterstitial field. This branch does not
                // navigate, so leaving the splash after the load is up to the SplashAdListener
                // built with the same screen.
                screen.admobInterstitial = new InterstitialAd(screen);
                screen.admobInterstitial.setAdUnitId(adConfigs.get(0).admobSplashInterId);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                screen.admobInterstitial.loadAd(requestBuilder.build());

                screen.admobInterstitial.setAdListener(new SplashAdListener(screen));
            } catch (Exception e) {

            }
        }
    }
    //---------------- End Admob Interstitial Ad Loading---------------//


    @Override
    public void onBackPressed() {
    }

    //------------------- Load App Open Ads ------------------------//

    public void loadAppOpenAd() {

        // Returns at once while an ad is held, so a second call on the same instance starts no new
        // load.
        if (appOpenAd != null) {
            return;
        }
        // Both the show-failure callback and the dismiss callback navigate to MainActivity_1 and
        // finish, so either outcome leaves the splash.
        callback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Intent intent = new Intent(otlroohelp_Splash_Screen.this, otlroohelp_MainActivity_1.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };

        // The load result goes to AppOpenLoadCallback, which is handed this screen. callback is
        // only stored in its field here and is not attached to any ad by this method.
        loadCallback = new AppOpenLoadCallback(otlroohelp_Splash_Screen.this);
        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(this, adConfigs.get(0).appOpenAdId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    /**
     * This is an instance field, so each new splash activity starts with null. Nothing in this
     * class assigns it, so only code handed this screen can set it and make the guard in
     * loadAppOpenAd return early.
     */
    public AppOpenAd appOpenAd = null;


}
