// Stand-in for the ad helper com.ru.admaster.FB_Google_Intertitial (not served by any registry): shows nothing.
package com.ru.admaster;

import android.app.Activity;

/** Interstitial helper whose flags callers poll; no ad is ever shown, so both stay false. */
public final class FB_Google_Intertitial {
    public static volatile boolean adFinished;
    public static volatile boolean adShown;

    private FB_Google_Intertitial() {
    }

    /** Shows nothing and leaves adFinished false, so a caller's poll stops at once. */
    public static void showAd(Activity activity) {
    }
}
