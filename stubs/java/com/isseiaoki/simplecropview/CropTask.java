// Stand-in for SimpleCropView's crop job (com.isseiaoki.simplecropview), which no registry serves.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import unnamed.CropListener;

/**
 * Crops the view's rotated image (decoded from uri if none is loaded) to the frame of the current
 * mode, applies the output sizes and reports to callback on the main thread.
 */
public class CropTask implements Runnable {
    private final CropImageView view;
    private final Uri uri;
    private final CropListener callback;

    public CropTask(CropImageView view, Uri uri, CropListener callback) {
        this.view = view;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Bitmap source = view.getSource();
            if (source == null) {
                source = view.decode(uri);
            }
            Bitmap image = view.rotate(source);
            Rect frame = view.getFrame(image.getWidth(), image.getHeight());
            Bitmap result = Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height());
            if (view.isCircle()) {
                result = circle(result);
            }
            result = resize(result);
            final Bitmap ready = result;
            handler.post(() -> callback.onBitmapReady(ready));
        } catch (Exception e) {
            handler.post(() -> callback.onCropError(e));
        }
    }

    /** A copy whose pixels outside the inscribed circle are transparent. */
    private static Bitmap circle(Bitmap square) {
        int width = square.getWidth();
        int height = square.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return out;
    }

    /**
     * Scales to the output width/height (keeping the ratio when only one is set), then down to the
     * max width/height (outputMaxWidth, outputMaxHeight) when larger.
     */
    private Bitmap resize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int outWidth = view.getOutputWidth();
        int outHeight = view.getOutputHeight();
        if (outWidth > 0 && outHeight > 0) {
            width = outWidth;
            height = outHeight;
        } else if (outWidth > 0) {
            height = Math.round((float) height * outWidth / width);
            width = outWidth;
        } else if (outHeight > 0) {
            width = Math.round((float) width * outHeight / height);
            height = outHeight;
        }
        if (view.outputMaxWidth > 0 && width > view.outputMaxWidth) {
            height = Math.round((float) height * view.outputMaxWidth / width);
            width = view.outputMaxWidth;
        }
        if (view.outputMaxHeight > 0 && height > view.outputMaxHeight) {
            width = Math.round((float) width * view.outputMaxHeight / height);
            height = view.outputMaxHeight;
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
