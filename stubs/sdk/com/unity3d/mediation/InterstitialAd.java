// Stand-in for the Unity mediation SDK.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final String adUnitId;
    private boolean loaded;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(IInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id loads with no network request, unlike the SDK.
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailedLoad(this, "Missing ad unit id");
            }
        });
    }

    /** Reports shown, then closed; fails unless loaded. */
    public void show(IInterstitialAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                listener.onInterstitialFailedShow(this, "Ad not loaded");
                return;
            }
            loaded = false;
            listener.onInterstitialShowed(this);
            listener.onInterstitialClosed(this);
        });
    }
}
