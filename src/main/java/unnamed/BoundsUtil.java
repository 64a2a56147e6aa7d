package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

final class BoundsUtil {
    /**
     * Fits the smallest box around the x,y pairs in fArr and ignores an odd trailing value. An
     * empty array leaves the infinities, which sort() turns into an unbounded box.
     */
    public static void getBoundingRect(@NonNull RectF rectF, @NonNull float[] fArr) {
        rectF.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        int i = 1;
        while (i < fArr.length) {
            // coordinates are rounded to one decimal place
            float f = fArr[i - 1];
            // Example: 12.345 times 10 is 123.45, which rounds to 123, giving 12.3.
            float f2 = ((float) Math.round(10.0f * f)) / 10.0f;
            float f3 = fArr[i];
            float f4 = ((float) Math.round(10.0f * f3)) / 10.0f;
            rectF.left = f2 < rectF.left ? f2 : rectF.left;
            rectF.top = f4 < rectF.top ? f4 : rectF.top;
            if (!(f2 > rectF.right)) {
                f2 = rectF.right;
            }
            rectF.right = f2;
            if (!(f4 > rectF.bottom)) {
                f4 = rectF.bottom;
            }
            rectF.bottom = f4;
            i += 2;
        }
        // sort() swaps inverted edges. After at least one pair the edges are already ordered.
        rectF.sort();
    }
}
