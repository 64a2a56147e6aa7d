// Stand-in for Google Mobile Ads' AdListener (not served by any registry).
package com.google.android.gms.ads;

/** Ad events; every method is empty so callers override only what they need. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
