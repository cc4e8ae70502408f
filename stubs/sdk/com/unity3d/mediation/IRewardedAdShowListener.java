// Stand-in for the Unity mediation SDK.
package com.unity3d.mediation;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd ad);

    void onUserRewarded(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);

    void onRewardedFailedShow(RewardedAd ad, String message);
}
