/*
 * Mutable holder that pairs a crop view with its source uri. The four output sizes start at 0, and
 * the caller sets the ones it needs before copying them to the view.
 */
package unnamed;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Output settings for a crop. A size of 0 means not set. The caller copies them to the view and
 * submits the crop.
 */
public class CropRequest {
    public CropImageView view;
    public Uri uri;
    public int outputWidth;
    public int outputHeight;
    public int outputMaxWidth;
    public int outputMaxHeight;

    public CropRequest(CropImageView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }
}
