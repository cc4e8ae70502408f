/*
 * Handles a Google Mobile Ads load failure by loading a backup native ad from the network named in
 * the stored ad rule. When the rule's nativeBackup equals AdType.Fan's name, it builds an Audience
 * Network native ad and hands the result to FanAdListener, which gets the layout. When it equals
 * ApplovinMax's name, it creates a MaxNativeAdLoader on the shared applovinMaxAds object and puts
 * each loaded ad view into adLayout. Any other value, including a missing rule, leaves the layout
 * untouched. The other callbacks only defer to AdListener.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.quasavel.ramadhanmodformcpe.model.AdType

class AdLoadListener(private val manager: AdsManager,
                     private val adLayout: FrameLayout, private val activity: Activity) : AdListener(){
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {

        val adRule = manager.appPreference.adRule
        val nativeBackup = adRule?.nativeBackup
        // The stored string is compared with the enum constant names, so it must match one of them
        // exactly.
        when(nativeBackup){
            AdType.Fan.name -> {
                with(manager.fanAds){
                    // The placement id comes from adModel?.nativeAd and is passed on even when null.
                    val nativeAd = NativeAd(context, adModel?.nativeAd)
                    val fanAdListener = FanAdListener(this, nativeAd, adLayout)
                    nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig().withAdListener(fanAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build()
                    )
                }
            }
            AdType.ApplovinMax.name -> {
                with(manager.applovinMaxAds){

                    var nativeAd : MaxAd? = null
                    // The new loader replaces whatever loader applovinMaxAds held before, and it
                    // uses adModel?.nativeAd as its ad unit.
                    nativeAdLoader = MaxNativeAdLoader(adModel?.nativeAd, activity)

                    nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                        override fun onNativeAdLoaded(
                            nativeAdView: MaxNativeAdView?,
                            ad: MaxAd
                        ) {
                            super.onNativeAdLoaded(nativeAdView, ad)
                            // nativeAd remembers the ad from the previous load of this loader, so
                            // a repeat load destroys the old ad before keeping the new one.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd)
                            }

                            nativeAd = ad!!

                            // Clearing the layout first keeps a single ad view in it at a time.
                            adLayout.removeAllViews()

                            // Add ad view to view.
                            adLayout.addView(nativeAdView)
                        }

                        override fun onNativeAdLoadFailed(
                            adUnitId: String,
                            error: MaxError
                        ) {
                            // On failure, only the superclass is called, and adLayout keeps
                            // whatever it already showed.
                            super.onNativeAdLoadFailed(adUnitId, error)
                        }
                    })

                    nativeAdLoader.loadAd()
                }
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
