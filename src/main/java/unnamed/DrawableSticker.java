/*
 * Draws a Drawable through the sticker matrix and reports its intrinsic size as the sticker's
 * width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker{

        public Drawable drawable;
        private Rect bounds;

        public DrawableSticker(Drawable drawable) {
            this.drawable = drawable;
            // The bounds are fixed to the drawable's intrinsic size at construction. getWidth and
            // getHeight read that size again on each call.
            bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        }

        @NonNull
        @Override
        public final Drawable getDrawable() {
            return drawable;
        }

        @Override
        public final void draw(@NonNull Canvas canvas) {
            // Wrapping concat between save and restore keeps the matrix from leaking into whatever
            // draws on this canvas afterwards.
            canvas.save();
            canvas.concat(matrix);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public final int getWidth() {
            return drawable.getIntrinsicWidth();
        }

        @Override
        public final int getHeight() {
            return drawable.getIntrinsicHeight();
        }

    }
