// Stand-in for the Unity mediation SDK.
package com.unity3d.mediation;

public interface IInterstitialAdLoadListener {
    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialFailedLoad(InterstitialAd ad, String message);
}
