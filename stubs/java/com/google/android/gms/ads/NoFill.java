// Part of the Google Mobile Ads stand-in: the one way every load ends.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/** Ads never fill: a load reports onAdFailedToLoad(ERROR_CODE_NO_FILL) later on the main looper. */
final class NoFill {
    private NoFill() {
    }

    /** The listener is read when the failure runs, so one set after loadAd still hears it. */
    static void report(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) listener.get().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
