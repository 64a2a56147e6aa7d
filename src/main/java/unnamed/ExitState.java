/*
 * Each public entry point loads a new InterstitialAd with the AdConfig unit id. It hands show a
 * Runnable that raises that entry point's flag pair, and the ad is shown as soon as it loads. The
 * flags are static volatile fields, so writes made in the ad listener's callbacks are visible to
 * the timers that poll them.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial and, once it has closed or failed to load, sets a pair of flags that the
 * screens' timers poll and reset: showAd sets adShown/adClosed, start sets
 * exitPending/exitConfirmed, prepare sets readyToShare/shareRequested. In each pair the second flag
 * is set first, so a poll that sees the first one also sees the second.
 */
public final class ExitState {
    public static volatile boolean adShown;
    public static volatile boolean adClosed;
    public static volatile boolean exitPending;
    public static volatile boolean exitConfirmed;
    public static volatile boolean readyToShare;
    public static volatile boolean shareRequested;

    public static void showAd(Activity activity) {
        show(activity, () -> {
            adClosed = true;
            adShown = true;
        });
    }

    public static void start(Activity activity) {
        show(activity, () -> {
            exitConfirmed = true;
            exitPending = true;
        });
    }

    public static void prepare(Activity activity) {
        show(activity, () -> {
            shareRequested = true;
            readyToShare = true;
        });
    }

    /** Runs done once the interstitial has closed or failed to load. */
    private static void show(Activity activity, final Runnable done) {
        // A new ad object for every call; no reference to it is kept here.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                // Shows the ad only if it reports itself loaded at that point.
                if (interstitialAd.isLoaded()) interstitialAd.show();
            }

            // A failed load still runs done, so the flag pair is still raised and the waiting
            // screen carries on without an ad.
            @Override public void onAdFailedToLoad(int errorCode) {
                done.run();
            }

            // If the ad loads but is never closed, done does not run and the flags stay unset.
            @Override public void onAdClosed() {
                done.run();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
