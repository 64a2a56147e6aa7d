// Stand-in for Google Mobile Ads' formats.NativeAd (not served by any registry).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Base of the native ad formats. */
public abstract class NativeAd {
    /** One image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
