// Stand-in for photofilters' imageprocessors.Filter (not served by any registry): pixel work in plain Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/** A named per-pixel colour transform; a plain Filter leaves the colours as they are. */
public class Filter {
    private final String name;

    public Filter() {
        this(null);
    }

    protected Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Applies the filter to the bitmap in place when it is mutable, otherwise to a mutable
     * ARGB_8888 copy, and returns the bitmap that was changed.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        // The real Filter runs its added sub-filters and passes a null bitmap through. This stub
        // has no sub-filters, sends every pixel through transform, and throws on null.
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = transform(p >>> 24, (p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Returns the new ARGB colour of one pixel given its channels (0..255). */
    protected int transform(int a, int r, int g, int b) {
        return argb(a, r, g, b);
    }

    /** Clamps each channel to 0..255 and packs them. */
    protected static int argb(int a, int r, int g, int b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
