// Stand-in for photofilters' utils.ThumbnailItem (not served by any registry).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/** One filter preview: the picture, the filter to apply (a plain Filter for none) and its label. */
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter = new Filter();
    public String filterName;
}
