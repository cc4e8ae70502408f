/*
 * Drives one AppLovin MAX rewarded ad from loading to close. The progress dialog stays up while
 * the ad loads, and onAdLoaded dismisses it and shows the ad. onUserRewarded records the reward,
 * and hiding or failing reports to adShowCallback.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment

/**
 * Shows the AppLovin MAX rewarded ad once it loads. Hiding reports (earned, false); a failure to
 * load or display reports (false, true).
 */
class ApplovinRewardListener(
    private val dialog: ProgressDialogFragment,
    private val rewardedAd: MaxRewardedAd,
    private val adShowCallback: (Boolean, Boolean) -> Unit
) : MaxRewardedAdListener {
    /**
     * Set only by onUserRewarded and read when the ad is hidden, so a user who closes the ad early
     * gets (false, false).
     */
    private var earned = false

    override fun onAdLoaded(ad: MaxAd) {
        dialog.dismiss()
        rewardedAd.showAd()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        earned = true
    }

    override fun onAdHidden(ad: MaxAd) = adShowCallback(earned, false)

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = fail()

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = fail()

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * Dismisses the dialog in case onAdLoaded never ran. The second argument true lets the caller
     * tell a failure from a closed ad.
     */
    private fun fail() {
        dialog.dismiss()
        adShowCallback(false, true)
    }
}
