// Stand-in for the Google Mobile Ads SDK (AdMob).
package com.google.android.gms.ads;

/** Media of a native ad; the stand-in's ads carry no video. */
public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
