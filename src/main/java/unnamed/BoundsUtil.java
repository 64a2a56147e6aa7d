package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

final class BoundsUtil {
    /**
     * Fits the smallest box around the x,y pairs in points and ignores an odd trailing value. An
     * empty array leaves the infinities, which sort() turns into an unbounded box.
     */
    public static void getBoundingRect(@NonNull RectF rect, @NonNull float[] points) {
        rect.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        int i = 1;
        while (i < points.length) {
            // coordinates are rounded to one decimal place
            // Example: 12.345 times 10 is 123.45, which rounds to 123, giving 12.3.
            float x = Math.round(10.0f * points[i - 1]) / 10.0f;
            float y = Math.round(10.0f * points[i]) / 10.0f;
            rect.left = x < rect.left ? x : rect.left;
            rect.top = y < rect.top ? y : rect.top;
            if (!(x > rect.right)) {
                x = rect.right;
            }
            rect.right = x;
            if (!(y > rect.bottom)) {
                y = rect.bottom;
            }
            rect.bottom = y;
            i += 2;
        }
        // sort() swaps inverted edges. After at least one pair the edges are already ordered.
        rect.sort();
    }
}
