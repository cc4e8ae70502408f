/*
 * Loads and shows AdMob banner, native, interstitial and rewarded ads, and falls back to Fan,
 * Unity, AppLovin MAX, IronSource or StartApp when an AdMob ad is missing, using the ad rule's
 * backup fields. applyAdModels has to run first, because every AdMob unit ID is read from adModel
 * and is null until then. Interstitials are preloaded by loadInterstitial into the shared
 * interstitialAd field, and showInterstitial later shows that ad or runs the backup. A rewarded ad
 * is loaded fresh on each call and shown as soon as it loads. Results reach the caller through
 * callbacks, and the backup listeners receive the optional progress dialog so they can close it.
 */
package com.quasavel.ramadhanmodformcpe.adskoss

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.quasavel.ramadhanmodformcpe.App
import com.quasavel.ramadhanmodformcpe.database.AdDao
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdBinding
import com.quasavel.ramadhanmodformcpe.databinding.NativeAdMediumBinding
import com.quasavel.ramadhanmodformcpe.model.AdModel
import com.quasavel.ramadhanmodformcpe.model.AdType
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment
import com.startapp.sdk.adsbase.StartAppAd

/**
 * The constructor takes one helper per backup network, and applyAdModels fills in each helper's
 * adModel.
 */
class AdsManager(
    application: Application,
    val context: Context,
    val adDao: AdDao,
    val appPreference: ConfigPreferences,
    val fanAds: FanAdsHelper,
    val unityAds: UnityAdsHelper,
    val applovinMaxAds: ApplovinMaxAdsHelper,
    val ironSourceAds: IronSourceAdsHelper,
    val startAppAds: StartAppAdsHelper
) {
    companion object {
        val instance: AdsManager? = null

        val MATCH_WIDTH_PARAMS = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Built in init by casting the application to App, so a different Application subclass throws
     * ClassCastException at construction.
     */
    val appOpenAds: AppOpenAds
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * The AdMob model, chosen by name in applyAdModels; while it is null, every AdMob load gets a
     * null unit ID.
     */
    var adModel: AdModel? = null
    /**
     * Holds the preloaded AdMob interstitial. It is set only by loadInterstitial's callback and
     * cleared once the ad shows or fails to show, so no ad is shown twice.
     */
    var interstitialAd: InterstitialAd? = null

    init {
        appOpenAds = AppOpenAds(application as App)
    }

    /**
     * Loading is asynchronous, so a showInterstitial right after this call can still find the
     * field null and go to the backup.
     */
    fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adModel?.interstitial,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("interestial", "failed")
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("interestial", "Ad was loaded")
                    interstitialAd = ad
                }
            }
        )
    }

    /**
     * Puts an AdMob banner for the AdMob model's banner unit into the container.
     */
    fun loadBanner(container: ViewGroup, activity: Activity) {
        AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            setAdUnitId(adModel?.banner)
            // Each call adds a new AdView and never clears the container, so calling this twice
            // stacks two banners.
            container.addView(this, MATCH_WIDTH_PARAMS)
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Loads an AdMob native ad for the nativeAd unit into the card, in the medium or small layout.
     * On failure AdLoadListener falls back to the rule's nativeBackup.
     */
    fun loadNative(container: CardView, medium: NativeAdMediumBinding, small: NativeAdBinding, activity: Activity) {
        AdLoader.Builder(activity, adModel?.nativeAd)
            .forNativeAd(NativeAdLoadedListener(this, container, medium, small))
            .withAdListener(AdLoadListener(this, container, activity))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Networks are matched by comparing each model's name with the AdType enum name, and a network
     * missing from the list sets its helper's model to null. The Fan, Unity, AppLovin MAX and
     * IronSource helpers are replaced on every call.
     */
    fun applyAdModels(admodels: List<AdModel>) {
        // The AdMob model is set by the first call whose list holds it; later calls leave AdMob
        // untouched. The app-open observers are registered once (the lifecycle ignores a repeat).
        if (adModel === null) {
            //not set
            adModel = admodels.find { it.name == AdType.AdMob.name }

            var appOpenId = adModel?.appOpen
            if (appOpenAds.adUnitId === null) appOpenAds.application.registerActivityLifecycleCallbacks(appOpenAds)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAds)
            // If there is no AdMob model, or it has no appOpen ID, a fixed unit ID is used
            // instead.
            appOpenId = appOpenId ?: "ca-app-pub-3940256099942544/3419835294"
            appOpenAds.adUnitId = appOpenId
            Log.d("AppOpenAd", appOpenId)
        }

        fanAds.adModel = admodels.find { it.name == AdType.Fan.name }
        unityAds.adModel = admodels.find { it.name == AdType.Unity.name }
        applovinMaxAds.adModel = admodels.find { it.name == AdType.ApplovinMax.name }
        ironSourceAds.adModel = admodels.find { it.name == AdType.IronSource.name }
    }

    fun showInterstitial(
        activity: Activity,
        fragmentManager: FragmentManager,
        ignoreInterval: Boolean,
        showDialog: Boolean,
        loadLatest: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The count is only read here, never incremented. With an interval of 10, counts 0, 10 and
        // 20 show an ad, while a count of 7 goes straight to callback(false).
        var clickCount = appPreference.prefs.getInt("CLICK_COUNT", 0)
        var rule = appPreference.getAdRule()
        // An interval of 10 is used when no ad rule is stored.
        var interval = rule?.interval ?: 10

        if (clickCount % interval == 0 || ignoreInterval) {

            // The dialog stays null when showDialog is false, which is why every listener takes a
            // nullable dialog.
            var dialog: ProgressDialogFragment? = null
            if (showDialog) {
                dialog = ProgressDialogFragment()
                dialog.show(fragmentManager, "")
            }

            // fallback networks used when the AdMob interstitial is unavailable
            val loadAd = {
                when (appPreference.getAdRule()?.interstitialBackup) {
                    // The rule is read again each time the lambda runs, so it reflects the rule at
                    // fallback time, not at call time.
                    AdType.Fan.name -> {
                        val fanInterstitialListener = FanInterstitialListener(
                            fanAds,
                            dialog,
                            callback
                        )
                        fanAds.interstitialAd().loadAd(
                            fanAds.interstitialAd().buildLoadAdConfig().withAdListener(fanInterstitialListener)
                                .build()
                        )
                    }
                    AdType.Unity.name -> {
                        // With no Unity interstitial ID, the ad is null and the listener reports
                        // at once.
                        var interstitialAd = unityAds.adModel?.interstitial?.let {
                            com.unity3d.mediation.InterstitialAd(
                                activity,
                                it
                            )
                        }
                        val unityInterstitialListener =
                        UnityInterstitialListener(dialog, callback, interstitialAd)
                        interstitialAd?.load(unityInterstitialListener) ?: unityInterstitialListener.finish()
                    }
                    AdType.ApplovinMax.name -> {
                        // A new MaxInterstitialAd is created on each fallback and stored on the
                        // helper, and the helper is also handed to the listener.
                        applovinMaxAds.interstitialAd = MaxInterstitialAd(
                            applovinMaxAds.adModel?.interstitial,
                            activity
                        )
                        applovinMaxAds.interstitialAd.setListener(
                            ApplovinInterstitialListener(
                                applovinMaxAds, dialog, callback
                            )
                        )
                        Log.d("applovinMax Inject", "Interstitial Load")
                        applovinMaxAds.interstitialAd.loadAd()
                    }
                    AdType.IronSource.name -> {
                        // The IronSource model's interstitial value is passed as the init key, and
                        // the load follows after the listener is set.
                        IronSource.init(
                            activity,
                            ironSourceAds.adModel?.interstitial,
                            IronSource.AD_UNIT.INTERSTITIAL
                        )
                        IronSource.setInterstitialListener(
                            IronSourceInterstitialListener(
                                dialog,
                                callback
                            )
                        )
                        IronSource.loadInterstitial()
                    }
                    else -> {
                        // No backup network, or an unknown name, means the dialog closes and false
                        // is reported.
                        dialog?.dismiss()
                        callback(false)
                    }
                }
            }
            // When loadLatest is set, the preloaded AdMob ad is skipped, even if one is ready, and
            // the backup runs at once.
            if (loadLatest) {
                loadAd()
            } else {

                if (interstitialAd != null) {
                    // The callback is attached before show, so the dismiss and failure events go
                    // to it.
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d("interestial", "Ad was dismissed.")
                                dialog?.dismiss()
                                // Dismissal reports false, the same value as the no-ad paths, and
                                // then preloads the next interstitial.
                                callback(false)
                                loadInterstitial()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.d("interestial", "Ad failed to show.")
                                // A failed show drops the ad, preloads the next one and goes to the
                                // backup; the dialog stays open until the backup's listener
                                // handles it.
                                interstitialAd = null
                                loadInterstitial()
                                loadAd()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("interestial", "Ad showed fullscreen content.")
                                // The field is null while the ad is on screen and is refilled only
                                // by the loadInterstitial started on dismissal.
                                interstitialAd = null
                            }
                        }
                }
                if (interstitialAd != null) {
                    interstitialAd?.show(activity)
                } else {
                    Log.d("interestial", "The interstitial ad wasn't ready yet.")
                    loadAd()
                }
            }
        } else {
            // Below the interval the callback runs at once, and neither a dialog nor a load
            // happens.
            callback(false)
        }
    }

    fun showRewardedAd(
        activity: Activity,
        fragmentManager: FragmentManager,
        adShowCallback: (earned: Boolean, noAd: Boolean) -> Unit //1st boolean: reward earned, 2nd: no ad available
    ) {

        // No rewarded ad is preloaded; this local variable holds only the ad loaded during this
        // call.
        var mRewardedAd: RewardedAd? = null
        var dialog = ProgressDialogFragment()
        // The dialog stays open during the AdMob load and is passed to the backup listeners when
        // the load fails.
        dialog.show(fragmentManager, "")

        // The lambda closes the dialog first. The state captured here becomes true only through
        // the reward listener, and dismissal reports it. For example, a user who watches to the
        // end gets (true, false), and one who closes early gets (false, false).
        var showRewardedVideo = {
            var state = false
            dialog.dismiss()
            if (mRewardedAd != null) {
                mRewardedAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("--rewarded ad", "Ad was dismissed.")
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mRewardedAd = null
                            // The ad reference is already null at this point, so a second
                            // dismissal cannot reuse it.
                            adShowCallback(state, false)
                        }

                        // A failed show reports no ad available.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.d("--rewarded ad", "Ad failed to show.")
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mRewardedAd = null
                            adShowCallback(false, true)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is showed fullscreen content.
                            Log.d("--rewarded ad", "Ad showed fullscreen content.")
                        }
                    }
                mRewardedAd!!.show(activity,
                    OnUserEarnedRewardListener {
                        // Handle the reward.
                        Log.d("--rewarded ad", "User earned the reward.")
                        state = true

                    })
            } else {
                // This branch is reached when no ad loaded, for example through the else branch
                // after a failed load, and reports (false, true).
                adShowCallback(false, true)
            }
        }
        RewardedAd.load(
            context,
            adModel?.rewarded,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                // The backup is chosen from the rule stored at the moment the load fails.
                override fun onAdFailedToLoad(ad: LoadAdError) {
                    //            reward backup
                    when (appPreference.getAdRule()?.rewardBackup) {
                        AdType.Unity.name -> {
                            var unityAd = unityAds.adModel?.rewarded?.let {
                                com.unity3d.mediation.RewardedAd(
                                    activity, it
                                )
                            }
                            var unityListener =
                                UnityRewardListener(
                                    dialog = dialog,
                                    adShowCallback,
                                    unityAd
                                )
                            // With no Unity rewarded ID, nothing loads and the listener reports
                            // no ad at once.
                            unityAd?.load(unityListener) ?: unityListener.fail()
                        }
                        AdType.ApplovinMax.name -> {
                            // The listener receives the same MaxRewardedAd instance so it can show
                            // the ad once it has loaded.
                            val rewardedAd = MaxRewardedAd.getInstance(
                                applovinMaxAds.adModel?.rewarded,
                                activity
                            )
                            rewardedAd.setListener(
                                ApplovinRewardListener(
                                    dialog, rewardedAd, adShowCallback
                                )
                            )

                            //load the ad
                            rewardedAd.loadAd()

                            Log.d("Applovinmax", "Reward ad is loading.")
                        }
                        AdType.IronSource.name -> {
                            IronSource.init(
                                activity,
                                ironSourceAds.adModel?.rewarded,
                                IronSource.AD_UNIT.REWARDED_VIDEO
                            )
                            IronSource.setRewardedVideoListener(
                                IronSourceRewardListener(
                                    dialog,
                                    adShowCallback
                                )
                            )
                            // The video is shown straight after init under the placement name
                            // "DefaultRewardedVideo"; no separate load call is made here.
                            IronSource.showRewardedVideo("DefaultRewardedVideo")
                        }
                        AdType.StartApp.name -> {
                            // The StartAppAd is built from the helper's context, not from the
                            // activity, and it is passed to its own listener.
                            StartAppAd(startAppAds.context).apply {
                                loadAd(
                                    StartAppAd.AdMode.REWARDED_VIDEO,
                                    StartAppRewardListener(dialog, adShowCallback, this)
                                )
                            }
                        }
                        else -> {
                            // When no backup is configured, mRewardedAd is still null, so this
                            // closes the dialog and reports (false, true).
                            showRewardedVideo()
                        }

                    }
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    mRewardedAd = ad
                    Log.d("--rewarded ad", "loaded")

                    // A loaded ad is shown straight away instead of being kept for a later call.
                    showRewardedVideo()
                }
            })
    }

}
