// Stand-in for photofilters' FilterPack (not served by any registry): a few filters of its own.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/** The list of ready-made filters offered to the user. */
public final class FilterPack {
    private FilterPack() {
    }

    /** Warm, Cool, Mono, Sepia, Bright and Invert, in that order. */
    public static List<Filter> getFilterPack(Context context) {
        // The real pack returns a longer list of named filters built from sub-filters. This stub
        // returns six simple per-pixel transforms of its own.
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Warm") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                return argb(a, r + 30, g + 10, b - 20);
            }
        });
        filters.add(new Filter("Cool") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                return argb(a, r - 20, g + 5, b + 30);
            }
        });
        filters.add(new Filter("Mono") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                int y = (r * 299 + g * 587 + b * 114) / 1000;
                return argb(a, y, y, y);
            }
        });
        filters.add(new Filter("Sepia") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                return argb(a, (r * 393 + g * 769 + b * 189) / 1000, (r * 349 + g * 686 + b * 168) / 1000,
                        (r * 272 + g * 534 + b * 131) / 1000);
            }
        });
        filters.add(new Filter("Bright") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                return argb(a, r + 40, g + 40, b + 40);
            }
        });
        filters.add(new Filter("Invert") {
            @Override
            protected int transform(int a, int r, int g, int b) {
                return argb(a, 255 - r, 255 - g, 255 - b);
            }
        });
        return filters;
    }
}
