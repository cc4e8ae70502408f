package com.quasavel.ramadhanmodformcpe.adskoss;

import com.google.android.gms.ads.VideoController;

/**
 * Used for the medium layout. Like NativeVideoLifecycleCallback, it only forwards onVideoEnd.
 */
public final class NativeVideoLifecycleCallbackAlt extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
