/*
 * Base for an item placed on a canvas by its own Matrix. Subclasses supply the drawable, size and
 * drawing. Corners are produced in local coordinates, from 0 to width and 0 to height, in an order
 * set by the flip flags. They can be mapped through the matrix, and contains uses them for a hit
 * test against the sticker's rotated outline. The scratch arrays and boundsRect belong to each
 * instance and are reused on every call instead of allocating.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Sticker {
    /**
     * Maps local sticker coordinates to view coordinates. It is public and final, so callers such
     * as FlipAction change its contents in place rather than replacing it.
     */
    public final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final float[] mappedPoints = new float[8];
    private final float[] touchPoint = new float[2];
    private final float[] boundPoints = new float[8];
    private final float[] tempPoints = new float[8];
    private final RectF boundsRect = new RectF();
    /**
     * The flags only reorder the corners in getBoundPoints; they never touch the matrix.
     */
    boolean flippedHorizontally;
    boolean flippedVertically;

    @NonNull
    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract void draw(@NonNull Canvas canvas);

    /**
     * Copies values rather than keeping the given object. Android's Matrix.set resets to identity
     * when passed null.
     */
    public final Sticker setMatrix(@Nullable Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Writes the four corners as x,y pairs into points, which needs 8 slots. Unflipped 100x50 gives
     * 0,0 100,0 0,50 100,50; flipped horizontally gives 100,0 0,0 100,50 0,50.
     */
    public final void getBoundPoints(@NonNull float[] points) {
        if (flippedHorizontally) {
            // With both flips, a 100x50 sticker gives 100,50 0,50 100,0 0,0.
            if (flippedVertically) {
                points[0] = getWidth();
                points[1] = getHeight();
                points[2] = 0.0f;
                points[3] = getHeight();
                points[4] = getWidth();
                points[5] = 0.0f;
                points[6] = 0.0f;
                points[7] = 0.0f;
                return;
            }
            points[0] = getWidth();
            points[1] = 0.0f;
            points[2] = 0.0f;
            points[3] = 0.0f;
            points[4] = getWidth();
            points[5] = getHeight();
            points[6] = 0.0f;
            points[7] = getHeight();
        } else if (flippedVertically) {
            points[0] = 0.0f;
            points[1] = getHeight();
            points[2] = getWidth();
            points[3] = getHeight();
            points[4] = 0.0f;
            points[5] = 0.0f;
            points[6] = getWidth();
            points[7] = 0.0f;
        } else {
            points[0] = 0.0f;
            points[1] = 0.0f;
            points[2] = getWidth();
            points[3] = 0.0f;
            points[4] = 0.0f;
            points[5] = getHeight();
            points[6] = getWidth();
            points[7] = getHeight();
        }
    }

    public final void mapPoints(@NonNull float[] dst, @NonNull float[] src) {
        matrix.mapPoints(dst, src);
    }

    public final void getCenter(@NonNull PointF center) {
        // The center is in local, unmapped coordinates. Multiplying by 1.0f first avoids integer
        // division, so a width of 101 gives 50.5 rather than 50.
        center.set(getWidth() * 1.0f / 2.0f, getHeight() * 1.0f / 2.0f);
    }

    /**
     * src is input scratch needing 2 slots. The mapped center ends up in center and in
     * dst[0..1].
     */
    public final void mapCenter(@NonNull PointF center, @NonNull float[] dst, @NonNull float[] src) {
        getCenter(center);
        src[0] = center.x;
        src[1] = center.y;
        mapPoints(dst, src);
        center.set(dst[0], dst[1]);
    }

    /**
     * matrixValues is shared scratch, overwritten on each call. index must point at one of the
     * nine matrix values.
     */
    private float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    public final boolean contains(@NonNull float[] point) {
        // undo the sticker's rotation so the hit test runs against an axis-aligned box
        Matrix unrotate = new Matrix();
        // Values 1 and 0 are the matrix's x-skew and x-scale. For a pure 30 degree rotation they
        // are -0.5 and 0.866, so atan2 gives -30, the inner negation gives 30 and setRotate
        // receives -30. That undoes the rotation about the origin.
        unrotate.setRotate(-((float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, 1), getMatrixValue(matrix, 0)))));
        // Corners are mapped to view coordinates first. Then both they and the touch point are
        // rotated back by the same angle, so their relative positions are kept. point must hold at
        // least two values.
        getBoundPoints(boundPoints);
        mapPoints(tempPoints, boundPoints);
        unrotate.mapPoints(mappedPoints, tempPoints);
        unrotate.mapPoints(touchPoint, point);
        BoundsUtil.getBoundingRect(boundsRect, mappedPoints);
        // RectF.contains includes the left and top edges but not the right and bottom, so a touch
        // exactly on the right or bottom edge counts as outside.
        return boundsRect.contains(touchPoint[0], touchPoint[1]);
    }
}
