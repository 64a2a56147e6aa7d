package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial and, once it has closed or failed to load, sets a pair of flags that the
 * screens' timers poll and reset: showAd sets adShown/adClosed, start sets
 * exitPending/exitConfirmed, prepare sets readyToShare/shareRequested.
 */
public final class ExitState {
    public static volatile boolean adShown;
    public static volatile boolean adClosed;
    public static volatile boolean exitPending;
    public static volatile boolean exitConfirmed;
    public static volatile boolean readyToShare;
    public static volatile boolean shareRequested;

    public static void showAd(Activity activity) {
        show(activity, 0);
    }

    public static void start(Activity activity) {
        show(activity, 1);
    }

    public static void prepare(Activity activity) {
        show(activity, 2);
    }

    private static void show(Activity activity, final int pair) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                if (interstitialAd.isLoaded()) interstitialAd.show();
            }

            @Override public void onAdFailedToLoad(int errorCode) {
                done(pair);
            }

            @Override public void onAdClosed() {
                done(pair);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The second flag is set first, so a poll that sees the first one also sees the second. */
    private static void done(int pair) {
        if (pair == 0) {
            adClosed = true;
            adShown = true;
        } else if (pair == 1) {
            exitConfirmed = true;
            exitPending = true;
        } else {
            shareRequested = true;
            readyToShare = true;
        }
    }
}
