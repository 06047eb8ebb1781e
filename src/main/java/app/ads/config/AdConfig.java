/*
 * Holds one entry of the fetched ad settings as public string fields and has no logic of its own.
 * Each field stays null until it is set, and switches are kept as text rather than booleans, so
 * any code reading them compares strings.
 */
package app.ads.config;

/**
 * One entry of the ad configuration that otlroohelp_Splash_Screen fetches; every screen reads
 * otlroohelp_Splash_Screen.adConfigs.get(0).
 */
public class AdConfig {
    public String admobAppId;
    public String admobSplashInterId;
    public String adUnitId;
    /**
     * AdHelper.loadNativeAd passes this unchanged to AdLoader as the unit id.
     */
    public String admobNativeId;
    /**
     * AdHelper.loadBannerAd passes this unchanged to the AdView as its unit id.
     */
    public String admobBannerId;
    public String appOpenAdId;
    public String appOpenStatus;
    public String qurekaUrl;
    public String buttonsVisible;
    public String nativeAdStatus;
    public String showNativeTop;
    public String showNativeTopAlt;
    public String nativeAd;
    public String nativeAdsEnabled;
    public String checkAdSixActNative;
    public String nativeStatus;
    public String bannerAdStatus;
    public String showBannerAd;
    public String showBannerAdAlt;
    public String bannerAd;
    public String bannerAdsEnabled;
    public String checkAdSixActBanner;
    public String bannerStatus;
    public String checkAdSplashInter;
    public String startInterstitialStatus;
    public String startAdFlag;
    public String startAdFlagAlt;
    public String startInterstitial;
    public String clickDialogEnabled;
    public String interstitialStatus;
    public String backInterstitialStatus;
    public String backAdFlag;
    public String backAdFlagAlt;
    public String backInterstitial;
    public String backPressEnabled;
    public String checkAdBackpressSixActInter;
    public String mainInterstitialStatus;
    public String showLoadingOnStart;
    public String showLoadingOnStartAlt;
    public String openInterstitial;
    public String openDialogOnCreate;
    public String checkAdOnCreateSixActInter;
    /**
     * LinksTest expects "off" here to hide the second screen's large local ad (rel_localad). It
     * expects an empty localAdUrl to make a tap on that ad open nothing.
     */
    public String localAdVisible;
    public String localAdImageUrl;
    public String localAdUrl;
    /**
     * LinksTest expects "off" to hide the first local ad row. The status, name, icon URL and link
     * fields pair up by their number.
     */
    public String localAd1Status;
    public String localAd2Status;
    public String localAd3Status;
    public String localAd1Name;
    public String localAd2Name;
    public String localAd3Name;
    public String localAd1IconUrl;
    public String localAd2IconUrl;
    public String localAd3IconUrl;
    public String localAd1Link;
    public String localAd2Link;
    public String localAd3Link;
}
