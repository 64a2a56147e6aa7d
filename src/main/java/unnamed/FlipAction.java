package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Mirrors the current sticker when the action fires; touch down does nothing.
 */
public abstract class FlipAction implements StickerTouchListener {
    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {}

    @Override
    public final void onAction(StickerView stickerView, MotionEvent motionEvent) {
        Sticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            currentSticker.getCenter(stickerView.midPoint);
            // Scales x by -1 about the unmapped center that getCenter wrote into midPoint. The flag
            // toggles so getBoundPoints orders the corners to match.
            currentSticker.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
            currentSticker.flippedHorizontally = !(currentSticker.flippedHorizontally);
            stickerView.invalidate();
        }
    }
}
