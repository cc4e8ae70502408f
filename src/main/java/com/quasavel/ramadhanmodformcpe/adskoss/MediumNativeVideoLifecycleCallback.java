package com.quasavel.ramadhanmodformcpe.adskoss;

import com.google.android.gms.ads.VideoController;

/**
 * Used for the medium layout. Like SmallNativeVideoLifecycleCallback, it only forwards onVideoEnd.
 */
public final class MediumNativeVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * Does nothing on video end beyond the base class.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
