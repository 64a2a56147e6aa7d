/*
 * Exposes the system display's pixel width through one shared Size instance, created when
 * ScreenInfo first loads.
 */
package unnamed;

import android.content.res.Resources;

/**
 * The display's size in pixels, read when this class is first used.
 */
public final class ScreenInfo {
    public static final Size size = new Size();

    public static final class Size {
        public final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
