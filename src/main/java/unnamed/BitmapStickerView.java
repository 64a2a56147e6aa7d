/*
 * Keeps the sticker's on-screen rectangle in bounds. place computes it whenever the bitmap or the
 * view size changes, onDraw draws into it, and onTouchEvent moves it by the finger's deltas.
 * Removal, selection and bring-to-front go to an OperationListener, which must be set before the
 * user first touches the bitmap or its delete circle. A size change re-centres the sticker, so any
 * earlier drag position is lost.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size view that draws one overlay bitmap, centred when placed and then dragged by touch.
 * In edit mode the bitmap gets a border and a delete circle at its top-right corner. Touches
 * outside the bitmap are not taken, so they reach the views below.
 */
public class BitmapStickerView extends View {

    private Bitmap bitmap;
    /**
     * The drawn rectangle in view coordinates. It stays empty until place runs with a bitmap and a
     * non-zero view size.
     */
    private final RectF bounds = new RectF();
    private boolean inEdit;
    /**
     * True from a DOWN inside the bitmap until the next UP or CANCEL.
     */
    private boolean dragging;
    private float lastX;
    private float lastY;
    private OperationListener listener;
    private final float deleteRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BitmapStickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // A circle 20dp across: at density 3 the radius is 30px.
        deleteRadius = 20 * density / 2;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the bitmap at its own size, scaled down when it is larger than half the view. */
    private void place() {
        // Without a size the rectangle is left as it was; onSizeChanged calls place again once the
        // view is laid out.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // Example: in a 1000x800 view, a 600x300 bitmap gets min(500/600, 400/300) = 0.833, so it
        // is drawn 500x250 at (250, 275). A 200x100 bitmap keeps scale 1.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(),
            getHeight() / 2f / bitmap.getHeight()));
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        bounds.set(left, top, left + w, top + h);
    }

    @Override protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // A null source rectangle draws the whole bitmap, scaled into bounds.
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (inEdit) {
            canvas.drawRect(bounds, borderPaint);
            // The circle is centred on the top-right corner, so a quarter of it overlaps the
            // bitmap and the rest lies outside.
            canvas.drawCircle(bounds.right, bounds.top, deleteRadius, deletePaint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete hit test runs before the bitmap test, so a touch on the part of the
                // circle over the bitmap removes the sticker instead of dragging it. It applies
                // only in edit mode.
                if (inEdit && Math.hypot(x - bounds.right, y - bounds.top) <= deleteRadius) {
                    listener.onRemove();
                    return true;
                }
                if (bounds.contains(x, y)) {
                    listener.onSelect(this);
                    listener.onBringToFront(this);
                    dragging = true;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                // Returning false on DOWN means this view gets no more events of the gesture, and
                // the views below handle it.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // The rectangle moves by the change since the last event. Example: from (100,100)
                // to (130,90) it shifts 30 right and 10 up.
                bounds.offset(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        // Other actions, such as a second pointer, are consumed only while a drag is in progress.
        return dragging;
    }

    public interface OperationListener {
        void onRemove();

        void onSelect(BitmapStickerView view);

        void onBringToFront(BitmapStickerView view);
    }
}
