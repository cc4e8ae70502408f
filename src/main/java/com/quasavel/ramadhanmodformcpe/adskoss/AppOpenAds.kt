package com.quasavel.ramadhanmodformcpe.adskoss

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.quasavel.ramadhanmodformcpe.App
import java.util.Date

/**
 * Loads an AdMob app-open ad for adUnitId each time the app comes to the foreground, and shows it
 * over the current activity through AppOpenLoadCallback.
 */
class AppOpenAds(val application: App) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Shared by every instance, so a second AppOpenAds also sees an ad that is already showing.
     */
    companion object {
        /** True while an app-open ad is on screen. */
        @JvmField
        var isShowing = false

        /** A loaded ad older than this is not shown. */
        private const val MAX_AD_AGE_MS = 4 * 60 * 60 * 1000L
    }

    var adUnitId: String? = null
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Left at 0, canShowAd fails, because now minus 0 is far above 14,400,000 ms (four hours).
     */
    @JvmField var loadTime = 0L
    @JvmField var activity: Activity? = null

    /** An ad is loaded, not stale, and there is an activity to show it over. */
    fun canShowAd() = appOpenAd != null && activity != null && Date().time - loadTime < MAX_AD_AGE_MS

    /**
     * Each time the app comes to the foreground a fresh ad is requested, but not while one is on
     * screen.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isShowing) return
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(),
            AppOpenLoadCallback(this, BooleanCallbackWrapper { Log.d("AppOpenAd", "done, failed to show: $it") }))
    }

    /**
     * The most recently started activity is the one the ad is shown over.
     */
    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    /**
     * Cleared only when the destroyed activity is the tracked one, so an activity started after it
     * stays the target.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
