/*
 * Video lifecycle callback for small native ads. Its only override passes the end-of-video event
 * on to the base class.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import com.google.android.gms.ads.VideoController;

public final class SmallNativeVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
