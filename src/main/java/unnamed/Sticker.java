package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base sticker with size, drawing and a matrix placing it in the view. The float arrays and rect
 * are scratch reused on every call to contains.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final float[] mappedPoints = new float[8];
    private final float[] touchPoint = new float[2];
    private final float[] boundPoints = new float[8];
    private final float[] tempPoints = new float[8];
    private final RectF boundsRect = new RectF();
    boolean flippedHorizontally;
    boolean flippedVertically;

    @NonNull
    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract void draw(@NonNull Canvas canvas);

    public final Sticker setMatrix(@Nullable Matrix matrix2) {
        matrix.set(matrix2);
        return this;
    }

    /**
     * Writes the four corners as x,y pairs into fArr, which needs 8 slots. Unflipped 100x50 gives
     * 0,0 100,0 0,50 100,50; flipped horizontally gives 100,0 0,0 100,50 0,50.
     */
    public final void getBoundPoints(@NonNull float[] fArr) {
        if (flippedHorizontally) {
            if (flippedVertically) {
                fArr[0] = (float) getWidth();
                fArr[1] = (float) getHeight();
                fArr[2] = 0.0f;
                fArr[3] = (float) getHeight();
                fArr[4] = (float) getWidth();
                fArr[5] = 0.0f;
                fArr[6] = 0.0f;
                fArr[7] = 0.0f;
                return;
            }
            fArr[0] = (float) getWidth();
            fArr[1] = 0.0f;
            fArr[2] = 0.0f;
            fArr[3] = 0.0f;
            fArr[4] = (float) getWidth();
            fArr[5] = (float) getHeight();
            fArr[6] = 0.0f;
            fArr[7] = (float) getHeight();
        } else if (flippedVertically) {
            fArr[0] = 0.0f;
            fArr[1] = (float) getHeight();
            fArr[2] = (float) getWidth();
            fArr[3] = (float) getHeight();
            fArr[4] = 0.0f;
            fArr[5] = 0.0f;
            fArr[6] = (float) getWidth();
            fArr[7] = 0.0f;
        } else {
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = (float) getWidth();
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = (float) getHeight();
            fArr[6] = (float) getWidth();
            fArr[7] = (float) getHeight();
        }
    }

    public final void mapPoints(@NonNull float[] fArr, @NonNull float[] fArr2) {
        matrix.mapPoints(fArr, fArr2);
    }

    /**
     * Center in the sticker's own coordinates, before the matrix: 100x50 gives (50, 25).
     */
    public final void getCenter(@NonNull PointF pointF) {
        pointF.set(((float) getWidth()) * 1.0f / 2.0f, ((float) getHeight()) * 1.0f / 2.0f);
    }

    /**
     * fArr2 is input scratch needing 2 slots. The mapped center ends up in pointF and in
     * fArr[0..1].
     */
    public final void mapCenter(@NonNull PointF pointF, @NonNull float[] fArr, @NonNull float[] fArr2) {
        getCenter(pointF);
        fArr2[0] = pointF.x;
        fArr2[1] = pointF.y;
        mapPoints(fArr, fArr2);
        pointF.set(fArr[0], fArr[1]);
    }

    /**
     * matrixValues is shared scratch, overwritten on each call. i must index the nine matrix
     * values.
     */
    private float getMatrixValue(@NonNull Matrix matrix2, @IntRange(from = 0, to = 9) int i) {
        matrix2.getValues(matrixValues);
        return matrixValues[i];
    }

    public final boolean contains(@NonNull float[] fArr) {
        // undo the sticker's rotation so the hit test runs against an axis-aligned box
        Matrix matrix2 = new Matrix();
        // Values 0 and 1 are MSCALE_X and MSKEW_X, which for a rotation by a are cos a and -sin a.
        // At 30 degrees, atan2(-0.5, 0.866) is -30, negated twice into setRotate(-30).
        matrix2.setRotate(-((float) Math.toDegrees(-Math.atan2((double) getMatrixValue(matrix, 1), (double) getMatrixValue(matrix, 0)))));
        // The corners are mapped into view space, then both they and the touch point are rotated
        // back by the same matrix so they share one frame.
        getBoundPoints(boundPoints);
        mapPoints(tempPoints, boundPoints);
        matrix2.mapPoints(mappedPoints, tempPoints);
        matrix2.mapPoints(touchPoint, fArr);
        BoundsUtil.getBoundingRect(boundsRect, mappedPoints);
        return boundsRect.contains(touchPoint[0], touchPoint[1]);
    }
}
