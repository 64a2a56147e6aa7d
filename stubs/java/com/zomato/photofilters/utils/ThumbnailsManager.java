// Stand-in for photofilters' utils.ThumbnailsManager (not served by any registry).
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Queues thumbnail items and renders them, each a small copy with its filter applied. */
public final class ThumbnailsManager {
    static final int THUMB_WIDTH = 100;

    private static final List<ThumbnailItem> queue = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void clearThumbs() {
        queue.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        queue.add(item);
    }

    /**
     * For each queued item in order: scales its image to a mutable ARGB_8888 copy 100 px wide
     * (keeping the ratio), applies its filter when it has one, and stores the result back in
     * image. Returns the queued items.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem item : queue) {
            Bitmap source = item.image;
            // The real manager sizes thumbnails from a dimension resource read through context.
            // This stub ignores context and makes each thumbnail 100 px wide, keeping the
            // picture's ratio.
            int height = Math.max(1, Math.round(source.getHeight() * (float) THUMB_WIDTH / source.getWidth()));
            Bitmap thumb = Bitmap.createScaledBitmap(source, THUMB_WIDTH, height, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
            if (item.filter != null) {
                thumb = item.filter.processFilter(thumb);
            }
            item.image = thumb;
        }
        return new ArrayList<>(queue);
    }
}
