/*
 * Starts the app-wide services when the process starts. Koin starts first with appModule, so its
 * declarations can be resolved. The AdMob and Audience Network SDKs start next. AppLovin starts
 * last, with the MAX mediation provider and the key from the applovin_sdk_key string.
 */
package com.quasavel.ramadhanmodformcpe

import android.app.Application
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.quasavel.addonsjavaedition.R
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(KoinSetup(this, listOf(appModule)))
        MobileAds.initialize(this)
        AudienceNetworkAds.initialize(this)
        // AppLovin's listeners fire only once its SDK is initialised.
        AppLovinSdk.getInstance(this).initialize(
            AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
                .setMediationProvider(AppLovinMediationProvider.MAX).build()
        ) { }
    }
}
