// Stand-in for Google Mobile Ads' VideoController (not served by any registry).
package com.google.android.gms.ads;

/** Video state of an ad; this stand-in never has video. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        // Always false, unlike the real check for video.
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
