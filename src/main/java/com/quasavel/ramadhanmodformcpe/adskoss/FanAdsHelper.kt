package com.quasavel.ramadhanmodformcpe.adskoss

import android.content.Context
import com.facebook.ads.InterstitialAd
import com.quasavel.ramadhanmodformcpe.model.AdModel

/**
 * Holds the FAN configuration, the native ad height in pixels and one interstitial, created on
 * first use for adModel's interstitial placement.
 */
class FanAdsHelper(@JvmField val context: Context) {
    var adModel: AdModel? = null
    /**
     * 300 dp in pixels, truncated. For example, density 2.75 gives 825 px.
     */
    @JvmField val adHeight = (300 * context.resources.displayMetrics.density).toInt()
    /**
     * Built on first read from the adModel of that moment; later changes to adModel do not reach
     * it.
     */
    val interstitial: InterstitialAd by lazy { InterstitialAd(context, adModel?.interstitial) }

    fun interstitialAd() = interstitial
}
