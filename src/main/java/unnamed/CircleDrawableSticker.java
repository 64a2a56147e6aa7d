/*
 * A drawable sticker that can draw a circle beside its image and that is also a touch listener. It
 * passes both touch callbacks on to actionListener when one is set. This lets it be used as a
 * control that hands its work to an action such as delete or flip.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class CircleDrawableSticker extends DrawableSticker
        implements StickerTouchListener {
    public float centerX;
    public float centerY;
    public float radius = 30.0f;
    private float touchRadius = 10.0f;
    public StickerTouchListener actionListener;

    public CircleDrawableSticker(Drawable drawable, int index) {
        super(drawable);
        // Field initializers run before the rest of the constructor body, so the "= 0" on index
        // does not undo this assignment.
        this.index = index;
    }

    /**
     * The circle is drawn in plain canvas coordinates at centerX, centerY, before super.draw
     * applies the sticker matrix, so the circle does not follow the sticker's rotation or scale.
     */
    public final void drawWithHandle(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.draw(canvas);
    }

    public int index = 0;

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        // With no listener set, both callbacks do nothing.
        if (actionListener != null) {
            actionListener.onTouchDown(stickerView, motionEvent);
        }
    }

    @Override
    public final void onAction(StickerView stickerView, MotionEvent motionEvent) {
        if (actionListener != null) {
            actionListener.onAction(stickerView, motionEvent);
        }
    }
}
