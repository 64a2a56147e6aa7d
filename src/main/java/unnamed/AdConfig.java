/*
 * Holds shared mutable settings as public static fields: ad unit ids, user and display text,
 * ad-free and loaded flags, screen metrics and an item list. Any class can read or overwrite them.
 * The interstitial and native ad loaders read their unit ids from here at each request.
 */
package unnamed;

import java.util.ArrayList;

public final class AdConfig {
    public static String privacyPolicyUrl = "https://policy.example/privacy";
    public static String userName = "";
    public static String userEmail = "";
    public static String userId = "";
    public static String adMobAppId = "YOUR_ADMOB_APP_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static boolean isAdFree = false;
    public static boolean isLoaded = false;
    public static String titleText = "";
    public static String subtitleText = "";
    public static String buttonText = "";
    public static String messageText = "";
    public static String footerText = "";
    /**
     * Both stay at zero until InternetCheckActivity.showNoInternetDialog stores the default
     * display's width and density here.
     */
    public static int screenWidth = 0;
    public static float screenDensity = 0.0F;
    public static ArrayList<Object> items = new ArrayList<>();
}
