// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry): never fills.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads; loadAd reports a no-fill failure later. */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts onAdFailedToLoad(3) to the main looper, to the listener set by the time it runs. */
    public void loadAd(AdRequest request) {
        NoFill.report(() -> adListener);
    }

    /** Always false: no ad ever fills. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, since nothing is ever loaded. */
    public void show() {
    }
}
