// Stand-in for the IronSource mediation SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** An ad unit has ads once init was given a non-empty app key for it. */
public class IronSource {
    private static final Set<AD_UNIT> available = EnumSet.noneOf(AD_UNIT.class);
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO
    }

    /**
     * Makes no network call, and the listed units count as ready at once.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (appKey != null && !appKey.isEmpty()) {
            Collections.addAll(available, adUnits);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available.contains(AD_UNIT.INTERSTITIAL)) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError());
            }
        });
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        // Skips any ready check and never reports a show failure, so it plays with no ad loaded,
        // whereas the SDK reports a failure then.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Never announced through onRewardedVideoAvailabilityChanged, which the SDK calls as
     * availability changes.
     */
    public static boolean isRewardedVideoAvailable() {
        return available.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isRewardedVideoAvailable()) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
