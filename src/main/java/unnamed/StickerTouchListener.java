package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Two callbacks; the delete and flip actions implement them, and CircleDrawableSticker forwards
 * both.
 */
public interface StickerTouchListener {
    void onTouchDown(final StickerView stickerView, final MotionEvent motionEvent);
    void onAction(final StickerView stickerView, final MotionEvent motionEvent);
}
