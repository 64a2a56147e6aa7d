/*
 * A successful crop delivers the bitmap; a failure delivers the throwable instead.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the result of a crop, on the main thread.
 */
public interface CropListener {
    void onBitmapReady(Bitmap bitmap);

    void onCropError(Throwable error);
}
