/*
 * One object handles loading and showing a Unity rewarded ad. A successful load dismisses the
 * dialog and shows unityAd, passing itself as the show listener. onUserRewarded sets earned, a
 * close reports it, and a load or show failure goes through fail.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment
import com.unity3d.mediation.IRewardedAdLoadListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.RewardedAd

/**
 * Shows the Unity rewarded ad once it loads. Closing reports (earned, false); a failure to load or
 * show reports (false, true).
 */
class UnityRewardListener(
    private val dialog: ProgressDialogFragment,
    private val adShowCallback: (Boolean, Boolean) -> Unit,
    private val unityAd: RewardedAd?
) : IRewardedAdLoadListener, IRewardedAdShowListener {
    /**
     * Stays false unless onUserRewarded fires before the close. Closing early therefore reports
     * (false, false), which a caller can tell apart from the (false, true) of a failure.
     */
    private var earned = false

    override fun onRewardedLoaded(ad: RewardedAd) {
        dialog.dismiss()
        unityAd?.show(this)
    }

    override fun onRewardedFailedLoad(ad: RewardedAd, message: String) = fail()

    override fun onRewardedShowed(ad: RewardedAd) {}

    override fun onUserRewarded(ad: RewardedAd) {
        earned = true
    }

    override fun onRewardedClosed(ad: RewardedAd) = adShowCallback(earned, false)

    override fun onRewardedFailedShow(ad: RewardedAd, message: String) = fail()

    internal fun fail() {
        dialog.dismiss()
        adShowCallback(false, true)
    }
}
