package unnamed;

import android.util.Log;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class DeleteAction implements StickerTouchListener {
    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {}

    @Override
    public final void onAction(StickerView stickerView, MotionEvent motionEvent) {
        // Removes the current sticker from the list, clears it if it is still current, then redraws.
        // A sticker not in the list is only logged.
        Sticker currentSticker = stickerView.currentSticker;
        if (stickerView.stickers.contains(currentSticker)) {
            stickerView.stickers.remove(currentSticker);
            if (stickerView.currentSticker == currentSticker) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
        }
    }
}
