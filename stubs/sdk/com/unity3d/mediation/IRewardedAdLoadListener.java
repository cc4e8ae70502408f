// Stand-in for the Unity mediation SDK.
package com.unity3d.mediation;

public interface IRewardedAdLoadListener {
    void onRewardedLoaded(RewardedAd ad);

    void onRewardedFailedLoad(RewardedAd ad, String message);
}
