// Stand-in for the Unity mediation SDK.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(IRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id loads with no network request, unlike the SDK.
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                listener.onRewardedLoaded(this);
            } else {
                listener.onRewardedFailedLoad(this, "Missing ad unit id");
            }
        });
    }

    /** Reports shown, rewards the user, then closed; fails unless loaded. */
    public void show(IRewardedAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                listener.onRewardedFailedShow(this, "Ad not loaded");
                return;
            }
            loaded = false;
            listener.onRewardedShowed(this);
            // Always rewarded here, since nothing is played.
            listener.onUserRewarded(this);
            listener.onRewardedClosed(this);
        });
    }
}
