// Stand-in for the Google Mobile Ads SDK (AdMob).
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Always false here; the SDK reports whether the loaded ad holds video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
