package unnamed;

import android.util.Log;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class DeleteAction implements StickerTouchListener {
    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {}

    @Override
    public final void onAction(StickerView stickerView, MotionEvent motionEvent) {
        // Removes the sticker read from g out of a_4, clears g if it still holds it, then redraws.
        // A sticker not in a_4 is only logged.
        Sticker currentSticker = stickerView.g;
        if (stickerView.a_4.contains(currentSticker)) {
            stickerView.a_4.remove(currentSticker);
            if (stickerView.g == currentSticker) {
                stickerView.g = null;
            }
            stickerView.invalidate();
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
        }
    }
}
