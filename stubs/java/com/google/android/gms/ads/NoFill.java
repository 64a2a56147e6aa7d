// Part of the Google Mobile Ads stand-in: the one way every load ends.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Ads never fill: a load reports onAdFailedToLoad(ERROR_CODE_NO_FILL) later on the main looper. */
final class NoFill {
    /** The source gives the listener at the time the posted failure runs, so a later setter counts. */
    interface ListenerSource {
        AdListener listener();
    }

    private NoFill() {
    }

    static void report(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
