// Stand-in for SimpleCropView's load job (com.isseiaoki.simplecropview), which no registry serves.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import unnamed.ErrorListener;

/**
 * Loads the image at uri into the view and shows it. Errors go to callback.onIgnoredError on the
 * main thread. frameRect and useThumbnail are not used; the frame comes from the view's mode.
 */
public class LoadTask implements Runnable {
    private final CropImageView view;
    private final Uri uri;
    private final ErrorListener callback;

    public LoadTask(CropImageView view, Uri uri, RectF frameRect, boolean useThumbnail,
            ErrorListener callback) {
        this.view = view;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Bitmap bitmap = view.decode(uri);
            view.setSource(bitmap);
            handler.post(() -> view.showSource());
        } catch (Exception e) {
            handler.post(() -> callback.onIgnoredError(e));
        }
    }
}
