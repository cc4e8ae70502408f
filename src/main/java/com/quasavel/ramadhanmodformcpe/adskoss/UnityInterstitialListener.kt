/*
 * One object serves as both the load and the show listener for a Unity interstitial.
 * onInterstitialLoaded dismisses the optional dialog and shows the ad, passing itself as the show
 * listener. A load failure, a close and a show failure all run finish. finish always passes false,
 * so the caller learns only that the flow has ended.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment
import com.unity3d.mediation.IInterstitialAdLoadListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.InterstitialAd

/**
 * Shows the Unity interstitial once it loads and reports false when it closes or fails.
 */
class UnityInterstitialListener(
    private val dialog: ProgressDialogFragment?,
    private val callback: (Boolean) -> Unit,
    private val interstitialAd: InterstitialAd?
) : IInterstitialAdLoadListener, IInterstitialAdShowListener {
    override fun onInterstitialLoaded(ad: InterstitialAd) {
        dialog?.dismiss()
        // Shows interstitialAd, the instance given at construction, rather than ad. When that
        // instance is null, nothing is shown and no callback follows from this path.
        interstitialAd?.show(this)
    }

    override fun onInterstitialFailedLoad(ad: InterstitialAd, message: String) = finish()

    override fun onInterstitialShowed(ad: InterstitialAd) {}

    override fun onInterstitialClosed(ad: InterstitialAd) = finish()

    override fun onInterstitialFailedShow(ad: InterstitialAd, message: String) = finish()

    internal fun finish() {
        dialog?.dismiss()
        callback(false)
    }
}
