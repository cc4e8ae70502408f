// Stand-in for the Start.io (StartApp) SDK.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
