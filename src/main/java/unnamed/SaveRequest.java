/*
 * save takes a snapshot of compressFormat, then submits a task to the crop view's executor. The
 * task opens the uri, compresses the bitmap into it, and posts exactly one listener callback
 * through a main-thread Handler. The view and image fields are read when the task runs, not when
 * save is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.OutputStream;

/**
 * Writes a bitmap to a uri on the crop view's executor and reports back on the main thread.
 */
public class SaveRequest {
    public CropImageView view;
    public Bitmap image;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    public SaveRequest(CropImageView view, Bitmap image) {
        this.view = view;
        this.image = image;
    }

    /**
     * Compresses image in compressFormat at quality 100 into the stream the content resolver opens
     * for uri, then calls listener.onSaved(uri) or listener.onSaveError(e).
     */
    public void save(final Uri uri, final SaveListener listener) {
        // Captured now, so changing compressFormat after save returns does not affect a save
        // already queued.
        final Bitmap.CompressFormat format = compressFormat;
        final Handler handler = new Handler(Looper.getMainLooper());
        view.executor.submit(new Runnable() {
            @Override
            public void run() {
                // Mode "wt" truncates any existing content before writing. try-with-resources
                // closes the stream, and a failure while closing also ends in the catch.
                try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri, "wt")) {
                    // Quality 100 is the maximum for lossy formats; PNG is lossless and ignores
                    // the value.
                    image.compress(format, 100, out);
                } catch (final Exception e) {
                    handler.post(() -> listener.onSaveError(e));
                    // Returning here keeps onSaved from being posted after an error.
                    return;
                }
                handler.post(() -> listener.onSaved(uri));
            }
        });
    }
}
