/*
 * Creates a new BANNER AdView using the unit id from AdConfig, adds it to the container and starts
 * loading it. Each call adds another banner view.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a container.
 */
public final class AdBannerHelper {

    public static void attach(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
