package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Mirrors the sticker read from g when the action fires; touch down does nothing.
 */
public abstract class FlipAction implements StickerTouchListener {
    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {}

    @Override
    public final void onAction(StickerView stickerView, MotionEvent motionEvent) {
        Sticker currentSticker = stickerView.g;
        if (currentSticker != null) {
            currentSticker.getCenter(stickerView.d);
            // Scales x by -1 about the unmapped center that getCenter wrote into d. The flag
            // toggles so getBoundPoints orders the corners to match.
            currentSticker.matrix.preScale(-1.0f, 1.0f, stickerView.d.x, stickerView.d.y);
            currentSticker.flippedHorizontally = !(currentSticker.flippedHorizontally);
            stickerView.invalidate();
        }
    }
}
