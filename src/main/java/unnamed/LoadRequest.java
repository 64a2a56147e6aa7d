/*
 * Mutable holder that pairs a crop view and a source uri with starting-frame options. By default
 * there is no fixed frame, so a full-size frame comes from the scale, and the full image is loaded
 * rather than a thumbnail.
 */
package unnamed;

import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Settings for loading an image into a crop view. The caller reads the fields and submits the load.
 */
public class LoadRequest {
    public CropImageView view;
    public Uri uri;
    /** Frame to start with; null means the frame scale is used instead. */
    public RectF initialFrameRect = null;
    /** Size of the starting frame relative to the largest one; 1.0 is full. */
    public float initialFrameScale = 1.0f;
    /**
     * Off by default; the field is only read when the load is submitted.
     */
    public boolean useThumbnail = false;

    public LoadRequest(CropImageView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }
}
