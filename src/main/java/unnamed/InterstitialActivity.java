/*
 * Loads an interstitial ad and moves on to another activity afterwards. Each call replaces the
 * stored ad with a new one for AdConfig's interstitial unit. The ad shows as soon as it loads.
 * activityClass is started either when loading fails or after the user closes the ad, so
 * navigation happens either way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialActivity extends Activity {
    private static InterstitialAd interstitialAd;

    public static void showInterstitialAd(final Context adContext, Class<?> activityClass) {
        interstitialAd = new InterstitialAd(adContext);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(
                new AdListener() {
                    @Override
                    public final void onAdLoaded() {
                        super.onAdLoaded();
                        // The ad is shown only if the stored instance exists and reports itself
                        // loaded.
                        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
                    }

                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // On failure the target activity starts at once, with no ad shown.
                        adContext.startActivity(new Intent(adContext, activityClass));
                    }

                    @Override
                    public final void onAdClosed() {
                        super.onAdClosed();
                        adContext.startActivity(new Intent(adContext, activityClass));
                    }
                });
    }
}
