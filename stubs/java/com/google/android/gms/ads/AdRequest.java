// Stand-in for Google Mobile Ads' AdRequest (not served by any registry): carries nothing.
package com.google.android.gms.ads;

/** An ad request; this stand-in holds no targeting data. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builds an empty request. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
