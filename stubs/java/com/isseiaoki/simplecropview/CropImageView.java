// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which no registry serves:
// loads, rotates and crops the image in plain Java and outlines the frame it cuts. Loading and
// cropping run as LoadTask and CropTask on the executor.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.SaveRequest;

/**
 * Shows the loaded image, rotated, with the outline of the frame it would cut, and crops the centred
 * frame of the current mode out of it.
 */
public class CropImageView extends ImageView {

    /** Frame ratio x:y. FIT_IMAGE and FREE (0:0) take the whole image; CIRCLE is a square cut round. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9),
        /**
         * FREE gives a fixed whole-image frame here, while in SimpleCropView the user can drag
         * that frame to any shape.
         */
        FREE(0, 0), CIRCLE(1, 1);

        final int x;
        final int y;

        CropMode(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    /** Runs loading, cropping and saving, one job at a time. */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Output max width; 0 means none. */
    public int outputMaxWidth;
    /** Output max height; 0 means none. */
    public int outputMaxHeight;

    private CropMode cropMode = CropMode.SQUARE;
    /** Custom ratio set by setCustomRatio(x, y); used while customX > 0. */
    private int customX;
    private int customY;
    private float initialFrameScale = 1.0f;
    private int outputWidth;
    private int outputHeight;
    /** Degrees clockwise, one of 0, 90, 180, 270. */
    private volatile int rotation;
    private volatile Bitmap source;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale;
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        customX = 0;
        customY = 0;
        invalidate();
    }

    /** Uses the custom ratio x:y for the frame. */
    public void setCustomRatio(int x, int y) {
        customX = x;
        customY = y;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        rotation = (rotation + (degrees == RotateDegrees.ROTATE_90D ? 90 : 270)) % 360;
        showSource();
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    int getOutputWidth() {
        return outputWidth;
    }

    int getOutputHeight() {
        return outputHeight;
    }

    boolean isCircle() {
        return customX <= 0 && cropMode == CropMode.CIRCLE;
    }

    Bitmap getSource() {
        return source;
    }

    void setSource(Bitmap bitmap) {
        source = bitmap;
    }

    /** Shows the loaded image with the current rotation; call on the main thread. */
    void showSource() {
        if (source != null) {
            setImageBitmap(rotate(source));
        }
    }

    /** The bitmap turned by the current rotation, or the bitmap itself at 0. */
    Bitmap rotate(Bitmap bitmap) {
        int degrees = rotation;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Outlines, just inside, the frame getFrame gives for the shown image: an oval in the circle mode. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Only the outline is drawn here; SimpleCropView also dims the area outside the frame and
        // draws handles and guide lines.
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF frame = new RectF(getFrame(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        frame.inset(framePaint.getStrokeWidth() / 2, framePaint.getStrokeWidth() / 2);
        if (isCircle()) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }

    /** Decodes the image the content resolver opens for uri. */
    Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }

    /**
     * The largest centred rect of the current ratio inside a width x height image, scaled about its
     * centre by the initial frame scale, with each edge rounded.
     */
    Rect getFrame(int width, int height) {
        // The frame is always centred and recomputed from the mode, unlike SimpleCropView, where
        // the user moves and resizes it by touch before cropping.
        float rx = customX > 0 ? customX : cropMode.x;
        float ry = customX > 0 ? customY : cropMode.y;
        if (rx <= 0) {
            rx = width;
            ry = height;
        }
        float frameWidth;
        float frameHeight;
        if (width * ry > height * rx) {
            frameHeight = height;
            frameWidth = height * rx / ry;
        } else {
            frameWidth = width;
            frameHeight = width * ry / rx;
        }
        frameWidth *= initialFrameScale;
        frameHeight *= initialFrameScale;
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        return new Rect(Math.round(left), Math.round(top),
                Math.round(left + frameWidth), Math.round(top + frameHeight));
    }
}
